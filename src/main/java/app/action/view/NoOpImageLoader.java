/*
 * An ImageLoader in which every method does nothing, for callers that want no image loading or
 * progress reporting.
 */
package app.action.view;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

public final class NoOpImageLoader implements ImageLoader {
    @Override
    public void clear() {
    }

    @Override
    public void loadImage(@NotNull ImageView view, @NotNull String url) {
    }

    @Override
    public void onProgress(int maxValue, float position, int progress) {
    }

    @Override
    public void release() {
    }
}
