package com.evdedex.lp_structured_content.ui.viewpager;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Callback to expose loading images
 * */
public interface ImageLoader {
    /**
     * Loads image into imageView using the url image address
     * */
    void loadImage(@NotNull ImageView imageView, @NotNull String imageUrl);
}
