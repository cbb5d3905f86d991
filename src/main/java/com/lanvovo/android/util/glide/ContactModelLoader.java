/*
 * Glide model loader that turns a contact carrying an avatar URL into the raw image bytes,
 * downloaded over HTTP with OkHttp. Glide asks handles whether a contact qualifies, then
 * buildLoadData creates a cache key from the contact and a fresh fetcher for that request. The
 * fetcher downloads synchronously and reports either the wrapped bytes or the error through the
 * callback. All fetchers from one loader share that loader's HTTP client.
 */
package com.lanvovo.android.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.lanvovo.protocol.ContactsProto;

import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ContactModelLoader implements ModelLoader<ContactsProto.ContactList.Contact, ByteBuffer> {

    public final Context context;
    public final OkHttpClient okHttpClient = new OkHttpClient();

    public ContactModelLoader(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public LoadData buildLoadData(ContactsProto.ContactList.Contact contact, int width, int height, Options options) {
        // ObjectKey relies on the contact's equals and hashCode, so equal contacts map to the same
        // cache entry.
        return new LoadData<>(new ObjectKey(contact), new ContactDataFetcher(contact));
    }

    @Override
    public boolean handles(ContactsProto.ContactList.Contact contact) {
        return contact.getAvatarUrl() != null;
    }


    public class ContactDataFetcher implements DataFetcher<ByteBuffer> {

        public final ContactsProto.ContactList.Contact contact;

        public ContactDataFetcher(ContactsProto.ContactList.Contact contact) {
            this.contact = contact;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
            if (contact.getAvatarUrl() != null) {
                try {
                    Request request = new Request.Builder().url(contact.getAvatarUrl()).build();
                    Response response = null;
                    try {
                        // execute() blocks until the response arrives, so the whole download
                        // happens inside loadData.
                        response = okHttpClient.newCall(request).execute();
                        if (!response.isSuccessful()) {
                            // Non-2xx responses are turned into an IOException so they reach
                            // onLoadFailed like network errors.
                            throw new IOException("Unexpected HTTP code " + response.code());
                        }
                        // The whole body is read into memory, then wrapped without copying.
                        ByteBuffer result = ByteBuffer.wrap(response.body().bytes());
                        callback.onDataReady(result);
                    } finally {
                        // The response is closed on both success and failure; it stays null when
                        // execute itself throws.
                        if (response != null) {
                            response.close();
                        }
                    }

                } catch (IOException e) {
                    callback.onLoadFailed(e);
                }

            } else {
                callback.onLoadFailed(new IllegalArgumentException("path not isLanvovoMedia"));
            }
        }

        /**
         * Nothing is held after loadData returns, and cancel does nothing, so a started download
         * runs to completion.
         */
        @Override
        public void cleanup() {

        }

        @Override
        public void cancel() {

        }

        @NonNull
        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
