/*
 * Registers the app's model loaders with Glide, turning contacts and string models into byte
 * buffers. prepend places each loader ahead of earlier ones, so for strings the wrapped-URI
 * loader, prepended last, is asked first and the plain decrypt loader comes after it.
 */
package com.lanvovo.android.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.lanvovo.protocol.ContactsProto;

import java.nio.ByteBuffer;

@GlideModule(glideName = "GlideApp")
public class LanvovoGlideModule extends AppGlideModule {
    
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        registry.prepend(ContactsProto.ContactList.Contact.class, ByteBuffer.class, new ContactModelLoaderFactory(context));
        
        registry.prepend(String.class, ByteBuffer.class, new DecryptModelLoaderFactory(context));
        registry.prepend(String.class, ByteBuffer.class, new WrappedDecryptModelLoaderFactory(context));
    }
}
