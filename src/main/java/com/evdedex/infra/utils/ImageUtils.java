/*
 * Moves image data into app-owned files. getImagePath resolves a URI to a local path, copying
 * content URIs into the cache folder. saveBitmapToDisk writes raw bytes under a per-brand,
 * per-size folder in the files directory. bitmapToBase64 encodes a bitmap as unwrapped PNG Base64.
 * Failures come back as null returns rather than exceptions.
 */
package com.evdedex.infra.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of shared images: kept under the app's files folder, per brand and size.
 */
public final class ImageUtils {

    public enum ImageSize {
        PREVIEW, FULL
    }

    private ImageUtils() {
    }

    /**
     * A local path for the image: a file URI's own path; a content URI is copied into the cache.
     */
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A URI with no scheme is also treated as a plain path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // The name is time-based until the provider supplies a usable display name.
        String name = "shared_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getName keeps only the last path part of the display name, and the check below
                // drops empty, "." and ".." names, so the copy lands directly in the cache folder.
                String shown = new File(cursor.getString(0)).getName();
                if (!shown.isEmpty() && !".".equals(shown) && !"..".equals(shown)) {
                    name = shown;
                }
            }
        } catch (RuntimeException ignored) {
            // the default name is used
        }
        // A later copy with the same name overwrites the earlier file.
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks, writing only as many bytes as each read returned.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the image bytes to files/images/{brand}/{size}/{name or time}.jpg and gives the path (null on failure).
     */
    public static String saveBitmapToDisk(Context context, byte[] bytes, String brandId, ImageSize size, String fileName) {
        // The size's lower-case name picks the subfolder, e.g. PREVIEW gives
        // images/{brand}/preview; a null brand id becomes the folder "null".
        File folder = new File(new File(new File(context.getFilesDir(), "images"), String.valueOf(brandId)), size.name().toLowerCase());
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // Without a file name, the current time in milliseconds names the file, and an existing
        // file of the same name is overwritten.
        File file = new File(folder, (fileName != null ? fileName : String.valueOf(System.currentTimeMillis())) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
