/*
 * Loads an image from a URL into an ImageView, reports progress, and clears or releases held
 * resources.
 */
package app.action.view;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

public interface ImageLoader {
    void release();
    void clear();
    void loadImage(@NotNull ImageView view, @NotNull String url);
    void onProgress(int maxValue, float position, int progress);
}
