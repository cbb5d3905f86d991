/*
 * Backs a media gallery screen. configureInput reads the launching Intent into the media set, the
 * analytics context, the picking mode and a type filter taken from the MIME type, and it must run
 * before loadData, the shouldShow checks or logMediaViewAction, since those read lateinit fields.
 * loadData then fetches attachments either for one chat or across the secure archive, and
 * groupItemsByDate turns that list into a mixed list of Date headers and items for display. The
 * screen title lives in a StateFlow exposed as LiveData, and the first non-empty title is kept so
 * resetTitle can restore it. Unpinning and info lookups run on the IO dispatcher and reach the UI
 * as LiveData.
 */
package com.lanvovo.android.ui.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.MediaSetInfo
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class MediaGalleryViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val contactRepository: ContactRepository,
    private val mediaRepository: MediaRepository,
    private val mediaControl: MediaControl,
) : ViewModel() {

    /**
     * Set only by configureInput; its type decides whether the add and delete options show, and
     * its chatContactId picks the loadData branch.
     */
    lateinit var mediaSetInfo: MediaSetInfo
        private set

    lateinit var analyticsContext: String
        private set

    /**
     * True when the Intent's picking_mode extra was set; it hides the add and delete options.
     */
    private var pickingMode: Boolean = false

    /**
     * Null means no filter, and in that case all attachment types are loaded.
     */
    private var filteredMediaType: Type? = null

    /**
     * First non-empty title given to setTitle, which resetTitle restores.
     */
    private var originalTitle: CharSequence? = null

    private val titleFlow = MutableStateFlow<CharSequence>("")
    val titleLiveData = titleFlow.asLiveData()

    fun isOnPickingMode(): Boolean {
        return pickingMode
    }


    /**
     * Throws IllegalArgumentException when analytics_context or media_set_info is absent, and the
     * lateinit field is then left unset. The MIME type maps by prefix, so image/jpeg gives IMAGE
     * and video/mp4 gives VIDEO, while only the exact application/pdf gives PDF; any other type,
     * or a null one, clears the filter.
     */
    fun configureInput(intent: Intent) {
        analyticsContext = intent.getStringExtra("analytics_context")
            ?: throw IllegalArgumentException("analytics_context is required")

        mediaSetInfo = intent.getParcelableExtra<MediaSetInfo>("media_set_info")
            ?: throw IllegalArgumentException("media_set_info is required")

        pickingMode = intent.getBooleanExtra("picking_mode", false)

        filteredMediaType = when {
            intent.type?.startsWith("image/") == true -> Type.IMAGE
            intent.type?.startsWith("video/") == true -> Type.VIDEO
            intent.type == "application/pdf" -> Type.PDF
            else -> null // No filter type --> All attachments --> filteredMediaType == null
        }

        if (filteredMediaType != null) {
            Timber.d("Filtering by: $filteredMediaType")
        }
    }

    /**
     * While originalTitle is null or empty, each call records the given title as the original;
     * once one is set, later calls only change the displayed value.
     */
    fun setTitle(title: CharSequence) {
        if (originalTitle.isNullOrEmpty()) {
            originalTitle = title
        }
        titleFlow.value = title
    }

    /**
     * Falls back to an empty title if setTitle never received a title.
     */
    fun resetTitle() {
        setTitle(originalTitle ?: "")
    }

    /**
     * Only pinned sets outside picking mode allow adding photos; shouldShowDeleteOption applies
     * the same rule.
     */
    fun shouldShowAddPhotos(): Boolean {
        return mediaSetInfo.type == MediaSetInfo.Type.PINNED && !isOnPickingMode()
    }

    fun shouldShowDeleteOption(): Boolean {
        return mediaSetInfo.type == MediaSetInfo.Type.PINNED && !isOnPickingMode()
    }

    fun loadContact(contactId: Long) = viewModelScope.launchForLiveData {
        contactRepository.retrieveById(contactId)
    }

    /**
     * The mediaControl lookup runs on the IO dispatcher and its list is emitted once.
     */
    fun retrieveAttachmentInfos(ids: LongArray) = flow {
        val attInfoList = mediaControl.retrieveAttachmentInfos(ids)
        emit(attInfoList)
    }.flowOn(Dispatchers.IO)
        .asLiveData()

    fun loadData(): LiveData<List<AttachmentInfo>> = viewModelScope.launchForLiveData {
        // A set tied to a chat loads that chat's attachments; filteredMediaType is not passed on
        // this branch.
        if (mediaSetInfo.chatContactId != null) {
            mediaRepository.loadAttachmentsForChat(mediaSetInfo.chatContactId!!)
        } else {
            // Fetches ALL media, across all chats
            mediaRepository.retrieveAttachmentInfos(
                MediaControl.ArchiveSet.SECURE_ONLY,
                filteredMediaType
            )
        }
    }
    
    /**
     * Passing false to pinMediaFiles unpins the files. A true result becomes a success Resource
     * carrying true, and a false one an error Resource carrying false.
     */
    fun unpinAttachments(ids: LongArray) = flow {
        val resource = if (mediaControl.pinMediaFiles(ids, false)) Resource.success(true) else Resource.error(null, false)
        emit(resource)
    }.flowOn(Dispatchers.IO)
        .asLiveData()


    /**
     * Only AttachmentInfo and AttachmentFile are accepted. An AttachmentInfo without metadata
     * throws NullPointerException, and an AttachmentFile supplies no id, so getIdUri receives
     * null.
     */
    fun getWrappedUriForItem(item: Any?): WrappedUri {
        val id: Long?
        val metadata: MediaMetadata = when (item) {
            is AttachmentInfo -> {
                id = item.id
                item.mediaMetadata ?: throw NullPointerException()
            }
            is AttachmentFile -> {
                id = null
                item.mediaMetadata
            }
            else -> throw IllegalArgumentException("Unable to determine the MediaMetadata...OnAttachmentItemClickListener not compatible with usage?")
        }

        // Images get the full-size URI; every other media type, such as video or PDF, gets the
        // thumbnail.
        val size =
            if (metadata.mediaType == Type.IMAGE) AttachmentFile.Size.FULL else AttachmentFile.Size.THUMBNAIL
        val uri: String = AttachmentUtils.getIdUri(id, size)
        return WrappedUri.Builder(uri, metadata).build()
    }

    // Inserts a Date entry before each run of items from the same day
    fun groupItemsByDate(result: List<AttachmentInfo>): List<Any> {
        val itemList = mutableListOf<Any>()

        val currentCalendar = Calendar.getInstance()
        // Starts one day ahead so the first item's day normally differs and opens a group; after
        // that it holds the day of the latest header.
        val tomorrowCalendar: Calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }

        var tomorrowDay = tomorrowCalendar[Calendar.DAY_OF_MONTH]
        var tomorrowMonth = tomorrowCalendar[Calendar.MONTH]
        var tomorrowYear = tomorrowCalendar[Calendar.YEAR]

        result.forEach { attachmentInfo ->
            val tsFromExtras = attachmentInfo.extras?.getLong("msg_ts", -1)
            // A msg_ts extra, when present and not -1, overrides the attachment's own timestamp.
            val actualTs = if (tsFromExtras != null && tsFromExtras != -1L) tsFromExtras else attachmentInfo.timestamp

            val instant = Date(actualTs)
            currentCalendar.time = instant

            val day = currentCalendar[Calendar.DAY_OF_MONTH]
            val month = currentCalendar[Calendar.MONTH]
            val year = currentCalendar[Calendar.YEAR]
            // Compares only with the latest header's day, so a day that comes back after a
            // different day gets a second header, and input is expected in time order. Example:
            // items on days 5, 5 and 4 yield [Date(day 5), item, item, Date(day 4), item].
            val sameDay = day == tomorrowDay && month == tomorrowMonth && year == tomorrowYear
            if (!sameDay) {
                tomorrowCalendar.time = instant
                tomorrowDay = tomorrowCalendar[Calendar.DAY_OF_MONTH]
                tomorrowMonth = tomorrowCalendar[Calendar.MONTH]
                tomorrowYear = tomorrowCalendar[Calendar.YEAR]
                // The header holds the first item's own instant, not midnight of that day.
                itemList.add(instant)
            }
            itemList.add(attachmentInfo)
        }

        return itemList
    }

    /**
     * Reads analyticsContext, so configureInput must have run first.
     */
    fun logMediaViewAction(applicationContext: Context, stringParameter: String) {
        logEvent(LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_VIEW_ACTION).apply {
            this.analyticsContext = this@MediaGalleryViewModel.analyticsContext
            stringParam = stringParameter
        }, applicationContext)
    }

}
