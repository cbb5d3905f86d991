/*
 * Keeps a list of sent media messages, including their media content, persisted as JSON in an
 * encrypted FileTextDataStorage so they can be found again by message id and timestamp. The list
 * loads lazily. ensureSynced submits syncMessagesFromDisk to a single background thread and waits
 * for it, and the synced flag then gates find and purgeOldRetryData. Each change rewrites the
 * whole list to disk synchronously under the instance lock. InputStream fields are written as
 * Base64 strings and read back as byte-array streams.
 */
package com.lanvovo.nucleus.android.media.util.sendmedia;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.util.io.TextDataStorage;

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

    public final TextDataStorage textDataStorage;
    public final List<SentMediaMessage> messages;
    public final ExecutorService executorService;
    public boolean synced = false;
    public final Gson gson;


    @Inject
    public SentMediaStorage(Context context, MediaControl mediaControl) {
        // Stores the data in the file "sentmediastorage.bin" in the sent-messages directory.
        this.textDataStorage = new FileTextDataStorage(context, mediaControl.getSentMessagesDir(), "sentmediastorage");
        this.messages = new ArrayList<>();
        // A single thread runs the disk loads one at a time, in the order they were submitted.
        this.executorService = Executors.newSingleThreadExecutor();
        // The adapter covers the whole InputStream hierarchy, so any stream field reachable from a
        // descriptor is written as Base64.
        this.gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(InputStream.class, new InputStreamToBase64TypeAdapter())
                .create();
    }

    public SentMediaMessage find(int msgId,  long ts) {
        // This runs outside the lock. If the file is missing, cannot be decrypted or fails to
        // parse, synced stays false and find returns null.
        ensureSynced();
        synchronized (this) {
            if (synced) {
                for (SentMediaMessage message : messages) {
                    if (message.getMsgId() == msgId && message.getTs() == ts) {
                        try {
                            // Rewinds the stream so the caller reads the content from the start.
                            // For loaded messages it is a ByteArrayInputStream, whose reset
                            // returns to position 0 unless it has been marked elsewhere.
                            message.getDescriptor().getInputStream().reset();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                }
            }
            return null;
        }
    }

    public synchronized void add(SentMediaMessage message) {
        messages.add(message);
        syncMessagesToDisk();

        // The reload is submitted without waiting. It needs the same lock, so it runs only after
        // add returns, and it then replaces the list with freshly deserialized copies.
        syncMessagesFromDisk();
    }

    public synchronized void remove(SentMediaMessage message) {
        // Removal relies on SentMediaMessage.equals, which also compares the descriptor.
        messages.remove(message);
        syncMessagesToDisk();
    }

    public final void syncMessagesToDisk() {
        Timber.d("syncMessagesToDisk");
        synchronized (this) {
            try {
                // Serializing reads every message's stream to its end. Errors raised inside store
                // are already logged there and never reach this catch.
                textDataStorage.store(gson.toJson(messages));
            } catch (Exception e) {
                Timber.w(e, "error syncMessagesToDisk");
                e.printStackTrace();
            }
        }
    }

    public final Future<?> syncMessagesFromDisk() {
        Timber.d("syncMessagesFromDisk");
        return executorService.submit(() -> {
            String json = textDataStorage.retrieve();
            // A null result leaves synced false, so each later ensureSynced tries the load again.
            if (json != null) {
                try {
                    Type listType = new TypeToken<List<SentMediaMessage>>() {
                    }.getType();
                    synchronized (this) {
                        this.messages.clear();
                        this.messages.addAll(gson.fromJson(json, listType));
                        this.synced = true;
                    }
                } catch (Exception e) {
                    // Unparseable JSON deletes the file and leaves synced false, so the next load
                    // sees null.
                    textDataStorage.clear();
                    Timber.w(e, "error syncMessagesFromDisk");
                }
            }
        });
    }

    public final void ensureSynced() {
        if (!synced) {
            Future<?> future = syncMessagesFromDisk();
            try {
                // Blocks the caller until the load finishes. An interrupt or a failure is only
                // logged, and callers check synced afterwards.
                future.get();
            } catch (ExecutionException | InterruptedException e) {
                Timber.d(e, "Error ensureSynced");
            }
        }
    }

    public void purgeOldRetryData() {
        ensureSynced();
        if (synced) {
            final long now = System.currentTimeMillis();
            //5 days ago
            final long fiveDagenOud = now - (5 * 24 * 3600 * 1000L);
            List<SentMediaMessage> removables = new ArrayList<>();
            synchronized (this) {
                for (SentMediaMessage message : messages) {
                    if (message.getTs() < fiveDagenOud) {
                        removables.add(message);
                    }
                }
                messages.removeAll(removables);
            }
            // The list is rewritten even when nothing was removed.
            syncMessagesToDisk();
        }
    }

    public static class InputStreamToBase64TypeAdapter implements JsonSerializer<InputStream>, JsonDeserializer<InputStream> {

        /**
         * Private, but the enclosing class can still construct it.
         */
        private InputStreamToBase64TypeAdapter() {
        }

        @Override
        public InputStream deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Input that is not valid Base64 makes this throw. syncMessagesFromDisk catches that
            // and clears the stored file.
            return new ByteArrayInputStream(ByteString.decodeBase64(json.getAsString()).toByteArray());
        }

        @Override
        public JsonElement serialize(InputStream src, Type typeOfSrc, JsonSerializationContext context) {
            try {
                // Rewinds a stream that has already been read, for example by an earlier save, so
                // the full content is written. A MarkableFileInputStream returns to its channel
                // mark. A stream whose reset throws is read from its current position.
                src.reset();
            } catch (IOException ignored) {
                // Stream does not support reset.
            }
            try {
                // Reads to the end and does not close the stream, so the next serialization
                // depends on reset again.
                String serializedInputStream = Okio.buffer(Okio.source(src)).readByteString().base64();

                return new JsonPrimitive(serializedInputStream);
            } catch (IOException e) {
                Timber.w(e, ("error serialize SentMediaStorage"));
            }
            return null;
        }

    }

}
