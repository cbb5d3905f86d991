/*
 * Keeps a list of sent media messages for retries and mirrors it to an encrypted file through
 * FileTextDataStorage. The list is stored as Gson JSON, with InputStreams written as base64.
 * Writes run synchronously under the instance lock. Loads run on one background thread and replace
 * the in-memory list. The synced flag is set only after a successful load, and find and
 * purgeOldRetryData first block on such a load, then do nothing useful if no stored data could be
 * read.
 */
package com.lanvovo.android.media.util.sendmedia;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.util.io.TextDataStorage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

import okio.ByteString;
import okio.Okio;

import timber.log.Timber;

public class SentMediaStorage {

    public final List<SentMediaMessage> messages;
    public final ExecutorService executorService;
    public final Gson gson;
    public final TextDataStorage textDataStorage;
    public boolean synced = false;

    @Inject
    public SentMediaStorage(Context context, MediaControl mediaControl ) {

        // Backed by sentmediastorage.bin in the sent-messages directory.
        textDataStorage =  new FileTextDataStorage(context, mediaControl.getSentMessagesDir(), "sentmediastorage");
        messages = new ArrayList<>();
        // A single thread, so disk loads run one at a time in submission order.
        executorService = Executors.newSingleThreadExecutor();
        // The hierarchy adapter also catches any InputStream subtype held inside a descriptor.
        gson =  new GsonBuilder()
                .registerTypeHierarchyAdapter(InputStream.class, new InputStreamToBase64TypeAdapter())
                .create();
    }


    public SentMediaMessage find(int messageId, long ts) {
        ensureSynced();
        synchronized (SentMediaStorage.this) {
            // Stays false when no file exists or it failed to parse, so lookups return null until
            // a load succeeds.
            if(!synced){
                return null;
            }
            for (SentMediaMessage retryData : messages) {
                if(retryData.getMsgId() == messageId && retryData.getTs() == ts){
                    try {
                        // Rewinds the stream to its mark so the caller reads the media from the
                        // start, because serializing reads it to the end. For a stream rebuilt
                        // from JSON the mark is position 0.
                        retryData.getDescriptor().getInputStream().reset();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return  retryData;
                }
            }
            return null;
        }
    }


    public synchronized void add(SentMediaMessage sentMediaMessage) {

        messages.add(sentMediaMessage);
        // Writes first, then reloads in the background; the reload replaces the list with the
        // parsed file and sets synced. add does not wait for that reload.
        syncMessagesToDisk();
        syncMessagesFromDisk();
    }

    public synchronized void remove(SentMediaMessage sentMediaMessage) {
        messages.remove(sentMediaMessage);
        syncMessagesToDisk();
    }


    public final void syncMessagesToDisk( ) {
        Timber.d("syncMessagesToDisk");
        synchronized (SentMediaStorage.this) {
            try {
                // Any serialization or storage error is logged and swallowed, and the in-memory
                // list is kept either way.
                textDataStorage.store(gson.toJson(messages));
            } catch (Exception e) {
                Timber.w(e, "error syncMessagesToDisk");
                e.printStackTrace();
            }
        }
    }

    public final Future syncMessagesFromDisk() {
        Timber.d("syncMessagesFromDisk");
        return executorService.submit(() -> {
            String fromDisk = textDataStorage.retrieve();
            // No readable file leaves both the list and synced unchanged.
            if(fromDisk==null){
                return;
            }
            try {
                Type type = new TypeToken<List<SentMediaMessage>>() {}.getType();
                synchronized (SentMediaStorage.this) {
                    messages.clear();
                    // Cleared and refilled under the lock so that no reader sees a half-replaced
                    // list.
                    messages.addAll(gson.fromJson(fromDisk, type));
                    synced = true;
                }
            } catch (Exception e) {
                // Content that will not parse is deleted, so later loads start from an empty
                // store.
                textDataStorage.clear();
                Timber.w(e, "error syncMessagesFromDisk");
            }
        });
    }

    public final void ensureSynced(){
        if(!synced){
            Future future = syncMessagesFromDisk();
            try {
                // Blocks the caller until the background load finishes. Failures are only logged,
                // so callers check synced again afterwards.
                future.get();
            } catch (ExecutionException | InterruptedException e) {
                Timber.d(e, "Error ensureSynced");
            }
        }
    }

    public void purgeOldRetryData( ) {
        ensureSynced();
        if(!synced){
            return;
        }
        // The cutoff is five days before now: 1000*60*60*24*5 = 432,000,000 ms, which fits in an
        // int.
        long twoDaysEpoch = System.currentTimeMillis() -1000*60*60*24*5; //1 sec * 1 min * 1 hour * 24 hours * 5 days
        List<SentMediaMessage> toPurge = new ArrayList<>();
        synchronized (SentMediaStorage.this) {
            for ( SentMediaMessage sentMediaMessage: messages) {
                if (sentMediaMessage.getTs() < twoDaysEpoch) {
                    toPurge.add(sentMediaMessage);
                }
            }
            // Messages are collected first and removed after the loop, since removing while
            // iterating would throw ConcurrentModificationException.
            messages.removeAll(toPurge);
        }
        syncMessagesToDisk();
    }

    public static class InputStreamToBase64TypeAdapter implements JsonSerializer<InputStream>, JsonDeserializer<InputStream> {

        private InputStreamToBase64TypeAdapter() {
        }

        @Override
        public InputStream deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return new ByteArrayInputStream(ByteString.decodeBase64(json.getAsString()).toByteArray());
        }

        @Override
        public JsonElement serialize(InputStream stream, Type typeOfSrc, JsonSerializationContext context) {
            try {
                // Rewinds to the mark so the whole stream is encoded even if it was read before.
                // If reset fails, encoding starts at the current position.
                stream.reset();
            } catch (IOException ignored) {
            }
            try {
                // Reads to the end and leaves the stream consumed, which is why find resets it
                // before returning it.
                final String base64 = Okio.buffer(Okio.source(stream)).readByteString().base64();
                return  new JsonPrimitive(base64);
            } catch (IOException e) {
                Timber.w(e, "error serialize SentMediaStorage");
                return  null;
            }
        }
    }
}
