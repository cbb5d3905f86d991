/*
 * Glide loader for string paths that AttachmentUtils.isLanvovoMedia accepts: the fetcher passes
 * the path to GlideAttachmentDownloader.load and wraps the returned byte array in a ByteBuffer.
 * The path string is the cache key, each request gets its own fetcher, and every failure goes back
 * through the callback.
 */
package com.lanvovo.android.util.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.lanvovo.android.util.AttachmentUtils;

import java.nio.ByteBuffer;

/**
 * Loads Lanvovo media paths through the attachment downloader and hands the bytes to Glide.
 */
public class DecryptModelLoader implements ModelLoader<String, ByteBuffer> {

    /**
     * Supplied by the factory and shared by every fetcher this loader creates.
     */
    public final GlideAttachmentDownloader downloader;

    public DecryptModelLoader(GlideAttachmentDownloader downloader) {
        this.downloader = downloader;
    }

    @Nullable
    @Override
    public LoadData buildLoadData(@NonNull String path, int width, int height, @NonNull Options options) {
        // Identical path strings share one cache entry.
        return new LoadData<>(new ObjectKey(path), new DecryptDataFetcher(path));
    }

    @Override
    public boolean handles(@NonNull String path) {
        // Only Lanvovo media paths are handled
        return AttachmentUtils.isLanvovoMedia(path);
    }

    public class DecryptDataFetcher implements DataFetcher<ByteBuffer> {

        public final String model;

        public DecryptDataFetcher(String model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
            if (AttachmentUtils.isLanvovoMedia(model)) {
                try {

                    // Any exception from load, checked or runtime, is caught below and passed to
                    // onLoadFailed instead of escaping loadData.
                    ByteBuffer result = ByteBuffer.wrap(downloader.load(model));
                    callback.onDataReady(result);

                } catch (Exception e) {
                    callback.onLoadFailed(e);
                }

            } else {
                // Paths that fail the media check are reported as an IllegalArgumentException
                // without calling the downloader.
                callback.onLoadFailed(new IllegalArgumentException("path not isLanvovoMedia"));
            }
        }

        /**
         * The byte array is fully loaded before onDataReady, so there is nothing to release, and
         * cancel does not stop a load in progress.
         */
        @Override
        public void cleanup() {

        }

        @Override
        public void cancel() {

        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE is reported for every path, whatever the downloader did internally.
            return DataSource.REMOTE;
        }

    }
}
