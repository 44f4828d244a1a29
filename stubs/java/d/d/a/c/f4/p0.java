// Stand-in for ExoPlayer's Util (not served here): m0 = getUserAgent.
package d.d.a.c.f4;

import android.content.Context;

public final class p0 {
    private p0() {
    }

    public static String m0(Context context, String applicationName) {
        return applicationName + " (Linux; Android " + android.os.Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
