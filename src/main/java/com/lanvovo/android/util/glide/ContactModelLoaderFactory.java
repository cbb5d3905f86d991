/*
 * Factory that Glide calls to create a ContactModelLoader from the Context it was given. Each
 * build call returns a new loader with its own HTTP client, and teardown has nothing to release.
 */
package com.lanvovo.android.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.lanvovo.protocol.ContactsProto;

import java.nio.ByteBuffer;

public class ContactModelLoaderFactory implements ModelLoaderFactory<ContactsProto.ContactList.Contact, ByteBuffer> {

    public final Context context;

    public ContactModelLoaderFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<ContactsProto.ContactList.Contact, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
        return new ContactModelLoader(context);
    }

    @Override
    public void teardown() {

    }
}
