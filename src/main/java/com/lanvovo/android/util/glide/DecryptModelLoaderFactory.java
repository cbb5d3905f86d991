/*
 * Factory Glide uses to build DecryptModelLoader instances, so it needs only a Context. On each
 * build call it looks up the GlideAttachmentDownloader through a Hilt entry point and passes it to
 * a new loader.
 */
package com.lanvovo.android.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.lanvovo.android.injection.entrypoints.DecryptModelLoaderFactoryEntryPoint;

import java.nio.ByteBuffer;

import dagger.hilt.android.EntryPointAccessors;

public class DecryptModelLoaderFactory implements ModelLoaderFactory<String, ByteBuffer> {

    public final Context context;

    public DecryptModelLoaderFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<String, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
        // fromApplication resolves the application component from the given context, so any
        // Context from the application works here.
        DecryptModelLoaderFactoryEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(context, DecryptModelLoaderFactoryEntryPoint.class);
        return new DecryptModelLoader(entryPoint.glideAttachmentDownloader());
    }

    @Override
    public void teardown() {

    }
}
