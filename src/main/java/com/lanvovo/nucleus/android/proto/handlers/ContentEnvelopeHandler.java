/*
 * Turns an incoming message envelope into stored conversation messages. handleMessage first loads
 * every contact the envelope names and drops envelopes that the protocol utility says to skip. It
 * then runs processEnvelope, which decrypts or parses each payload meant for or sent by this user.
 * processEnvelope writes one message per payload inside a single database transaction and
 * announces each one through notifyMessageEvent. When storage reports an orphaned case message, a
 * placeholder message is written and the envelope is processed once more. Any other runtime
 * failure stores an invalid-message entry through the injected InvalidEnvelopeHandler, and the
 * exception is then rethrown.
 */
package com.lanvovo.nucleus.android.proto.handlers;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.CryptoControl;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.persistence.db.dao.ConversationDao;
import com.lanvovo.nucleus.android.persistence.db.dao.OrphanedCaseMessageException;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.proto.util.LanvovoProtocolUtils;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

import org.libsodium.jni.keys.PublicKey;

import timber.log.Timber;

@Singleton
public class ContentEnvelopeHandler extends MessageEnvelopeHandler {

    /**
     * Receives envelopes whose processing threw a RuntimeException other than an orphaned case, so
     * the conversation still gets an invalid-message entry for them.
     */
    public final InvalidEnvelopeHandler invalidEnvelopeHandler;

    @Inject
    public ContentEnvelopeHandler(final Context context,
                                  final EventBus eventBus,
                                  final InvalidEnvelopeHandler invalidEnvelopeHandler) {
        super(context, eventBus);
        this.invalidEnvelopeHandler = invalidEnvelopeHandler;
    }

    // load every contact referenced by the envelope
    public final void ensureRelatedContactsLoaded(final Protos.Envelope env) {
        // A set, so an id shared by a recipient, the sender or the group is retrieved only once;
        // senderId and groupId are added even when the envelope has no payloads.
        Set<Long> contactIdsToLoad = new HashSet<>();

        final Protos.Envelope.Payload[] payloads = env.payload;
        if (!ArrayUtils.isEmpty(payloads)) {
            for (Protos.Envelope.Payload payload : payloads) {
                contactIdsToLoad.add(payload.recipient);
            }
        }

        contactIdsToLoad.add(env.senderId);
        contactIdsToLoad.add(env.groupId);

        ContactControl contactControl = getContactControl();
        for (Long contactId : contactIdsToLoad) {
            // The returned contact is discarded here; only the retrieval itself matters to this
            // method.
            contactControl.retrieveById(contactId, false);
        }
    }

    @Override
    public void handleMessage(final Protos.Envelope env,
                              final Integer type,
                              final Source source) {
        try {
            // Runs before both the skip check and decryption, which each look contacts up through
            // ContactControl.
            ensureRelatedContactsLoaded(env);

            if (LanvovoProtocolUtils.shouldSkipEnvelope(getContactControl(), env)) {
                Timber.i("SKIPPING WALL ENVELOPE....%s", env);
                return;
            }

            processEnvelope(env, type, source);
        } catch (OrphanedCaseMessageException ocme) {
            // can't find the case header, so create a placeholder if possible
            boolean placeholderHeaderCreated = createPlaceHolderCaseHeader(env, type, source);
            // The retry sits outside the try, so a second OrphanedCaseMessageException, or any
            // other failure, propagates to the caller.
            if (placeholderHeaderCreated) {
                // reprocess the dangling message
                processEnvelope(env, type, source);
            } else {
                throw ocme;
            }
        }
    }

    /**
     * Writes one placeholder message for the envelope's chat, built from the missing-case resource
     * strings, inside its own transaction, and returns true once that transaction ends; a failure
     * inside the transaction rolls it back and the exception propagates instead of a false result.
     */
    public boolean createPlaceHolderCaseHeader(final Protos.Envelope env,
                                               Integer type,
                                               final Source source) {
        final ConversationDao conversationDao = getConversationDao();
        final SQLiteDatabase db = getClient().getDatabaseHelper().getWritableDatabase();

        db.beginTransaction();
        try {
            // persist the message in the database.
            final long chatContactId = LanvovoProtocolUtils.getEnvelopeChatContactId(getUserId(), env);
            final long senderId = LanvovoProtocolUtils.getEnvelopeSenderId(getUserId(), env);
            // The placeholder gets an id from the DAO rather than env.msgId, which the retried
            // processEnvelope uses for the real message.
            final int msgId = conversationDao.generateMsgId();
            final long timestamp = env.ts;
            final int topicId = env.topicId;
            // On the path through handle the type is null, so the placeholder is stored with type
            // 3.
            if (type == null) type = 3;
            Protos.ContentMessage contentMessage = new Protos.ContentMessage();
            Protos.ContentMessage.Part part = new Protos.ContentMessage.Part();
            part.text = getContext().getString(R.string.missing_cases_placeholder_message);
            contentMessage.parts = new Protos.ContentMessage.Part[]{part};
            contentMessage.title = getContext().getString(R.string.missing_cases_placeholder_title);

            // A missing notification means importance 0; processEnvelope and
            // InvalidEnvelopeHandler apply the same rule.
            final int importance = env.notification != null ? env.notification.importance : 0;

            // The state argument is fixed at 2 here, whereas processEnvelope derives it from the
            // envelope type and the source.
            conversationDao.persistMessage(db, msgId, timestamp, chatContactId, senderId, topicId,
                    contentMessage.title, contentMessage.parts, type, env.mentions, env.quotedMessage,
                    importance, 2, source);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return true;
    }

    /**
     * Returns the id that replaces the envelope sender when the decryption key is chosen; null
     * means the sender is used as is.
     */
    public Long getEnvelopeTreatmentGroupId(final Protos.Envelope env) {
        return LanvovoProtocolUtils.getEnvelopeTreatmentGroupId(getContactControl(), env);
    }

    public void processEnvelope(final Protos.Envelope env,
                                final Integer type,
                                final Source source) {
        try {
            // decrypt if necessary
            final long envelopeSenderUserId = LanvovoProtocolUtils.getEnvelopeSenderId(getUserId(), env);
            final ContactControl contactControl = getContactControl();
            final Protos.Envelope.Payload[] payloads = env.payload;
            // Envelope type 99 always yields 200 and overrides any passed type; otherwise a
            // non-null type wins, else the result is 1 when the client's user id equals
            // env.senderId and 2 otherwise. Example: type null, env.type 3 and senderId equal to
            // the client's id give 1.
            final int correctType = env.type == 99 ? 200 :
                    type != null ? type : getClient().getUserId() == env.senderId ? 1 : 2;
            // Computed once per envelope, so either every payload is decrypted or every payload is
            // parsed as plain text, never a mix.
            final boolean hasEncryptedPayloads = LanvovoProtocolUtils.requiresPayloadDecryption(env);
            // With no payloads, nothing is stored or announced and no transaction is opened.
            if (!ArrayUtils.isEmpty(payloads)) {

                // map the proper payload to the decrypted content message (if possible)
                final Map<Protos.Envelope.Payload, Protos.ContentMessage> decryptedMsgMap = new HashMap<Protos.Envelope.Payload, Protos.ContentMessage>();
                // Payloads added here are skipped again in the write loop, so they get neither a
                // message nor an error entry.
                final Set<Protos.Envelope.Payload> blacklistedPayloads = new HashSet<Protos.Envelope.Payload>();
                for (Protos.Envelope.Payload payload : payloads) {
                    // If we are not the recipient of the message or the sender of message we can ignore it since we can't decode it.
                    if (payload.recipient != getUserId() && env.senderId != getUserId()) {
                        blacklistedPayloads.add(payload);
                        Timber.d("Ignoring payload from envelope.senderId: '" + env.senderId + "' with payload.recipient: '" + payload.recipient + "'");
                        continue;
                    }

                    final byte[] nonce = payload.nonce;
                    final byte[] ciphertext = payload.payload;

                    Protos.ContentMessage decryptedMsg;
                    try {
                        if (hasEncryptedPayloads) {
                            // alter message sender if the message is part of a group
                            long senderId = envelopeSenderUserId;
                            // For an envelope tied to a treatment group, the group's contact
                            // supplies the public key instead of the envelope sender's contact.
                            Long treatmentGroupId = getEnvelopeTreatmentGroupId(env);
                            if (treatmentGroupId != null) {
                                senderId = treatmentGroupId;
                            }

                            // decrypt the message
                            final ContactsProto.ContactList.Contact sender = contactControl.retrieveById(senderId, false);
                            ContactsProto.ContactList.Contact senderContact;
                            // A patient contact with no public box key has its keys populated
                            // first, and the contact returned by populateContactKeys is used for
                            // decryption.
                            if (ContactUtils.isPatientContact(sender) && ArrayUtils.isEmpty(sender.publicBoxKey)) {
                                senderContact = contactControl.populateContactKeys(sender.contactId);
                            } else {
                                senderContact = sender;
                            }
                            final PublicKey senderPublicBoxKey = new PublicKey(senderContact.publicBoxKey);
                            final byte[] protobuffer = LanvovoUtils.decryptMessage(getClient(), ciphertext, nonce, senderContact, senderPublicBoxKey);
                            decryptedMsg = Protos.ContentMessage.parseFrom(protobuffer);
                            decryptedMsgMap.put(payload, decryptedMsg);
                        } else {
                            // treat as plain-text
                            decryptedMsg = Protos.ContentMessage.parseFrom(ciphertext);
                            decryptedMsgMap.put(payload, decryptedMsg);
                        }
                    } catch (CryptoControl.CryptoException ce) {
                        // A failed decryption maps this payload to null and ends the loop, so
                        // later payloads get no map entry; get returns null for both cases, and
                        // each is written as an undecryptable message.
                        decryptedMsgMap.put(payload, null);
                        break;
                    } catch (InvalidProtocolBufferNanoException pbe) {
                        // A payload whose bytes do not parse is logged and left out of the map, so
                        // it too is written as an undecryptable message.
                        Timber.e(pbe, "error processing message");
                    }
                }

                // One transaction covers every payload of the envelope, so their messages are
                // committed together or not at all.
                final SQLiteDatabase db = getClient().getDatabaseHelper().getWritableDatabase();
                db.beginTransaction();

                try {
                    // iterate over the payloads and persist the message
                    for (Protos.Envelope.Payload payload : payloads) {

                        if (blacklistedPayloads.contains(payload)) {
                            continue;
                        }

                        // Null here means the payload failed to decrypt or to parse.
                        final Protos.ContentMessage msg = decryptedMsgMap.get(payload);

                        // message state
                        int state = 0;
                        // for topic envelopes
                        if (env.type == 3) {
                            // msg should never be null...decrypt() should not fail
                            if (msg == null) {
                                Timber.w("Unable to decrypt a topic message....ignoring envelope topic_id: %d", env.topicId);
                                // Returning here ends the transaction in finally without marking
                                // it successful, so any message already written for an earlier
                                // payload of this envelope is rolled back.
                                return;
                            }

                            // Topic envelopes from conversation history get state 2 and those from
                            // any other source get state 1; non-topic envelopes keep 0.
                            if (source == Source.FROM_CONVERSATION_HISTORY) {
                                state = 2;
                            } else {
                                state = 1;
                            }
                        }

                        // persist the message in the database.
                        Message message;

                        if (msg != null) {
                            ConversationDao conversationDao = getConversationDao();
                            // Stores the decrypted title and parts under the envelope's own msgId,
                            // timestamp, sender and topic, with the type worked out above.
                            message = conversationDao.persistMessage(db,
                                    env.msgId,
                                    env.ts,
                                    LanvovoProtocolUtils.getEnvelopeChatContactId(getUserId(), env),
                                    env.senderId,
                                    env.topicId,
                                    msg.title,
                                    msg.parts,
                                    correctType,
                                    env.mentions,
                                    env.quotedMessage,
                                    env.notification != null ? env.notification.importance : 0,
                                    state,
                                    source);
                        } else {
                            Timber.d("Unable to decrypt message from senderId: %d", env.senderId);
                            long chatUserId = LanvovoProtocolUtils.getEnvelopeChatContactId(getUserId(), env);
                            // An undecryptable payload is stored with the unable_decrypt text and
                            // type 500 in place of correctType, under the same msgId and chat.
                            final Protos.ContentMessage errorMsg = LanvovoProtocolUtils.createTextContentMessage(getContext().getString(R.string.unable_decrypt));
                            ConversationDao conversationDao = getConversationDao();
                            message = conversationDao.persistMessage(db,
                                    env.msgId,
                                    env.ts,
                                    chatUserId,
                                    env.senderId,
                                    env.topicId,
                                    errorMsg.title,
                                    errorMsg.parts,
                                    500,
                                    env.mentions,
                                    env.quotedMessage,
                                    env.notification != null ? env.notification.importance : 0,
                                    state,
                                    source);
                            // One analytics event is logged for each undecryptable payload that is
                            // written.
                            new LanvovoEventData(3).log(getContext());
                        }
                        // Posted for each stored message while the transaction is still open,
                        // before it is marked successful.
                        notifyMessageEvent(env, message, source);
                    }

                    // Reached only when every non-skipped payload has been persisted.
                    db.setTransactionSuccessful();
                } catch (OrphanedCaseMessageException | SQLException se) {
                    // Rethrowing lets finally end the transaction without success, which rolls
                    // back every message of this envelope; the outer catch then either passes an
                    // orphaned case through or records an invalid message.
                    throw se;
                } finally {
                    Timber.d("endTransaction()");
                    db.endTransaction();
                }
            }
        } catch (RuntimeException se) {
            // An orphaned case is rethrown untouched so the caller can create the case header;
            // every other RuntimeException first stores an invalid-message entry and is then
            // rethrown.
            if (se instanceof OrphanedCaseMessageException) {
                throw se;
            }
            Timber.e(se, "error processing message, RuntimeException");
            try {
                // The invalid entry is written in its own transaction, after the one above has
                // already ended.
                invalidEnvelopeHandler.handle(env);
            } catch (Exception e) {
                // A failure here is only logged, so the original exception, not this one, reaches
                // the caller.
                Timber.e("Inserting invalid msg failed");
            }
            throw se;
        }
    }
}
