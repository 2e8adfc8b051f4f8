/*
 * Glide request listener that watches loads without taking them over. Both callbacks return false,
 * so Glide keeps its default handling: on success it sets the resource on the target, and on
 * failure it applies its error handling.
 */
package com.brasalin.ledcaller.e;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageRequestListener<T> implements RequestListener<T> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

}
