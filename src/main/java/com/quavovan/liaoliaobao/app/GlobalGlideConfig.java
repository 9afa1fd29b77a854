/*
 * App-wide Glide module that keeps Glide's default options and components. Its annotation makes
 * Glide generate the request API used through GlideManager.
 */
package com.quavovan.liaoliaobao.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class GlobalGlideConfig extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    /**
     * Returning false stops Glide from scanning the manifest for older-style modules, so only this
     * module is applied.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
