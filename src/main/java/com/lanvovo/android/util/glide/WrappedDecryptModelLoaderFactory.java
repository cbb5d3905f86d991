/*
 * Supplies Glide with a loader that maps string models to byte buffers through
 * WrappedUriDecryptModelLoader; LanvovoGlideModule registers it ahead of the plain decrypt loader
 * for strings.
 */
package com.lanvovo.android.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.nio.ByteBuffer;

public class WrappedDecryptModelLoaderFactory implements ModelLoaderFactory<String, ByteBuffer> {

    public final Context context;

    public WrappedDecryptModelLoaderFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<String, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {

        // Each call builds a new loader holding this factory's context; the multi-factory argument
        // is not used.
        return new WrappedUriDecryptModelLoader(context);

    }

    @Override
    public void teardown() {
        // nothing to release
    }

}
