package rest.com.rest.kentiko;

import android.util.Log;

import androidx.annotation.RawRes;

import java.io.InputStream;

import app.lib.core.base.intercept.json.JsonMapper;
import rest.com.rest.RestApplication;

/**
 * Reads the CMS fallbacks bundled as raw JSON, and wraps CMS HTML in the app's style sheet for
 * web views.
 */
public final class KentikoUtil {

    private static final String TAG = "KentikoUtil";

    private static final String CSS = "body{font-family:sans-serif;font-size:16px;color:#1F2937;}a{color:#1565C0;}";

    private KentikoUtil() {
    }

    /**
     * Gives null when the resource can't be read as the given type.
     */
    public static <T> T loadEmbeddedJSON(@RawRes int resourceId, Class<T> type) {
        try (InputStream input = RestApplication.getInstance().getResources().openRawResource(resourceId)) {
            return JsonMapper.getObjectMapper().readValue(input, type);
        } catch (Exception e) {
            Log.e(TAG, "Error reading embedded content JSON", e);
            return null;
        }
    }

    public static String getCssHtmlEmbeddedString(String html) {
        return embed(CSS, html);
    }

    /**
     * The SuperMatch landing shows the page in a text view, which reads no style sheet (it would show
     * its text) and takes only inline colours: the page's colour goes on a block around it.
     */
    public static String getSupermatchCssHtmlEmbeddedString(String html) {
        return "<div style=\"color:#1F2937\">" + (html != null ? html : "") + "</div>";
    }

    private static String embed(String css, String html) {
        return "<html><head><style>" + css + "</style></head><body>" + (html != null ? html : "") + "</body></html>";
    }
}
