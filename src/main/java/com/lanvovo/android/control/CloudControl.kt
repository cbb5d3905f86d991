/*
 * Pre-built cloud and media event instances that code can post on the event bus instead of
 * creating new ones.
 */
package com.lanvovo.android.control

import com.lanvovo.android.event.CloudEvent
import com.lanvovo.android.event.MediaEvent

val CLOUD_ENTRIES_UPDATED_EVENT:CloudEvent = CloudEvent(CloudEvent.Type.CLOUD_ENTRIES_UPDATED)

val CLOUD_SYNC_FINISHED_EVENT:CloudEvent = CloudEvent(CloudEvent.Type.CLOUD_SYNC_FINISHED)

val ARCHIVE_STATUS_UPDATED_EVENT:MediaEvent  =  MediaEvent(MediaEvent.Type.ARCHIVE_STATUS_UPDATED)
