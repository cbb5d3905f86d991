/*
 * Applies contact envelopes to local state on the IO dispatcher: forced contact resyncs,
 * deletions, last-seen updates and QR-scan notifications. ContactControl and EventBus arrive
 * through constructor injection rather than the base class's entry point, so this handler's paths
 * do not depend on postConstruct.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ContactEnvelopeHandler @Inject constructor(context: Context,private val eventBus: EventBus,val contactControl: ContactControl)
    : BaseEnvelopeHandler(context) {
    override suspend fun handle(envelope: Protos.Envelope, sendTimestamp: Int?) {

        withContext(Dispatchers.IO) {

            Timber.d("handle() called with envelope type: %s",envelope.type)

            when (envelope.type) {


                Protos.Envelope.Type.CONTACTS_UPDATED -> {
                    contactControl.ensureContactsSynced(true)
                }

                // A positive groupId names the removed chat. If it is a group contact, the group
                // is disabled; otherwise that id is marked deleted. A zero or negative groupId
                // falls back to the sender's id. Both paths end with a forced contact sync.
                Protos.Envelope.Type.CONTACT_DELETED -> {
                    val groupId: Long = envelope.groupId
                    if (groupId > 0) {
                        if (contactControl.isGroupContact(groupId)) {
                            contactControl.disableGroup(groupId)
                        } else {
                            contactControl.markContactAsDeleted(groupId)
                        }
                    } else {
                        contactControl.markContactAsDeleted(envelope.senderId)
                    }
                    contactControl.ensureContactsSynced(true)

                }

                // The envelope's ts is stored as the sender's last-seen time.
                Protos.Envelope.Type.CONTACT_LAST_SEEN -> {
                    contactControl.updateLastSeen(envelope.senderId, envelope.ts)
                }

                // Only posts an event carrying the sender's id. Nothing is written locally here.
                Protos.Envelope.Type.QRCODE_SCANNED -> {
                    eventBus.post(ContactEvent(ContactEvent.Type.CONTACT_QR_CODE_SCANNED,
                        envelope.senderId))
                }
                else -> { }
            }

        }
    }
}
