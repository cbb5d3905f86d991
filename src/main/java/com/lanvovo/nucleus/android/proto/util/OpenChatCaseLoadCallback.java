/*
 * Opens the case view for one topic of a chat instead of the plain chat. It adds the topic id to
 * the navigation extras, then marks that topic as read on a worker thread. Contact loading and
 * profile redirects are inherited unchanged.
 */
package com.lanvovo.nucleus.android.proto.util;

import android.app.Activity;
import android.os.Bundle;

import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint;
import com.lanvovo.android.repository.ChatRepository;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact;
import com.lanvovo.tompoes.util.SaneExecutor;

import dagger.hilt.android.EntryPointAccessors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public class OpenChatCaseLoadCallback extends OpenChatLoadCallback {

    public final int topicId;

    public OpenChatCaseLoadCallback(Activity activity, long contactId, int topicId, Bundle extras, boolean finishAfterOpening) {
        super(activity, contactId, extras, finishAfterOpening);
        this.topicId = topicId;
    }

    @Override
    public void openChat(Contact contact, Bundle extras) {
        // These extras are the fresh bundle built in onFinishContactLoad, so adding the topic here
        // leaves the caller's extras untouched.
        extras.putInt("topic_id", topicId);
        //Open case view
        getScreenNavigator().openScreen(Screens.CHAT_CASE_VIEW, activity, extras, finishAfterOpening);

        // Navigation happens first; marking as read runs afterwards, off the calling thread.
        SaneExecutor.execute(() -> {
            //Mark case as read in the database
            // The live topicAsRead is ChatRepository's suspend function; this worker thread waits for it.
            ChatRepository chatRepository = EntryPointAccessors.fromApplication(activity, EnvelopeHandlerEntryPoint.class).chatRepository();
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> chatRepository.topicAsRead(contactId, topicId, continuation));
            } catch (InterruptedException e) {
                // Re-sets the interrupt flag so the executor's thread still sees the interruption.
                Thread.currentThread().interrupt();
            }
        });
    }

}
