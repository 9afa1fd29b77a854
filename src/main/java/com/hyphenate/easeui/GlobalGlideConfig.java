/*
 * Glide app module that leaves the default builder options and registry components unchanged, and
 * stops Glide from reading modules declared in the manifest.
 */
package com.hyphenate.easeui;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

public final class GlobalGlideConfig extends AppGlideModule{
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Only delegates, so builder settings stay as Glide's defaults.
        super.applyOptions(context, builder);
    }
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // No extra loaders or decoders are registered here.
        super.registerComponents(context, glide, registry);
    }

    // Disable manifest parsing.
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
