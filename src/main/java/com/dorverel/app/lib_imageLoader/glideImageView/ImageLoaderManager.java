/*
 * A single shared instance wraps Glide calls that load a URL into a given image view, either
 * plainly or with rounded corners.
 */
package com.dorverel.app.lib_imageLoader.glideImageView;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads network images into views with Glide.
 */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImageViewForUrl(ImageView imageView, String url) {
        // Glide.with(imageView) binds the request to the lifecycle of the view's host, and into()
        // replaces any earlier request on the same view.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * With every corner rounded by radius pixels.
     */
    public void displayImageForCircleAll(ImageView imageView, String url, int radius) {
        Glide.with(imageView).load(url).transform(new RoundedCorners(radius)).into(imageView);
    }
}
