/*
 * Backs a case-creation form, tracking title, description and attachment URIs and republishing
 * form validity whenever one is set. createCase uploads the attachments and turns title,
 * description and each uploaded attachment into typed case fields. It then sends one request
 * through the cases repository and exposes the result as LiveData. A per-user preference key
 * records whether the attachments tooltip was shown.
 */
package com.lanvovo.android.cases.ui.viewmodel

import android.content.ContentResolver
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.lanvovo.android.attachments.repository.AttachmentsRepository
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.repository.CasesRepository
import com.lanvovo.android.repository.ProfileRepository
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.nucleus.android.media.WrappedUri
import com.lanvovo.protocol.nano.AttachmentsProto.Attachment
import com.lanvovo.protocol.nano.CasesProto.CaseFieldValue
import com.lanvovo.protocol.nano.CasesProto.CreateCaseRequest

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class CreateCaseViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val casesRepository: CasesRepository,
    private val profileRepository: ProfileRepository,
    private val attachmentsRepository: AttachmentsRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    init {
        // The section id argument is required, although its value is not kept
        state.get<Number>(SECTION_ID_ARG)!!.toLong()
    }

    val tileDetails = state.get<TileDetails>(TILE_DETAILS_ARG)!!
    val attachmentException = MutableLiveData<Exception>()

    /**
     * Starts as the bare prefix. The launch below appends the user id once the profile loads, so
     * reads before then use the prefix alone. A null profile or userId appends the text null.
     */
    private var tooltipShownPrefKey = PREF_CREATE_CASE_MIN_ATTACHMENTS_TOOLTIP_SHOWN_CONTACT_ID

    init {
        viewModelScope.launch {
            tooltipShownPrefKey += profileRepository.retrieveMyProfileInfo()?.userId
        }
    }

    /**
     * Each of these three setters reruns validateCaseForm, so both flags follow the latest values.
     */
    var title = ""
        set(value) {
            field = value
            validateCaseForm()
        }
    var description = ""
        set(value) {
            field = value
            validateCaseForm()
        }
    var attachments = listOf<String>()
        set(value) {
            field = value
            validateCaseForm()
        }
    private var _isAnyFilled = false
    val isAnyFilled get() = _isAnyFilled

    private val _isCaseFilled = MutableLiveData(false)
    val isCaseFilled: MutableLiveData<Boolean> get() = _isCaseFilled

    /**
     * A case is complete only with a non-empty title and description, while attachments count only
     * toward isAnyFilled. Example: a single attachment gives isCaseFilled false and isAnyFilled
     * true.
     */
    fun validateCaseForm() {
        _isCaseFilled.value = title.isNotEmpty() && description.isNotEmpty()
        _isAnyFilled = title.isNotEmpty() || description.isNotEmpty() || attachments.isNotEmpty()
    }

    /**
     * asLiveData collects the flow only while the LiveData has an active observer, so uploads and
     * the request start then.
     */
    fun createCase(contentResolver: ContentResolver, topicId: LongArray) = resourceFlowWithoutRetry {
        val caseFields = mutableListOf(
            CaseFieldValue().apply {
                // Field types here: 1 is the title, 2 the description, 3 each attachment.
                type = 1
                value = title
            },
            CaseFieldValue().apply {
                type = 2
                value = description
            },
            *uploadAttachments(contentResolver).map { uploadedAttachment ->
                CaseFieldValue().apply {
                    attachment = uploadedAttachment
                    type = 3
                }
            }.toTypedArray()
        )

        casesRepository.createCase(CreateCaseRequest().apply {
            caseField = caseFields.toTypedArray()
            this.topicId = topicId
            tileId = tileDetails.id
        })
    }.asLiveData()

    suspend fun uploadAttachments(
        contentResolver: ContentResolver
    ): List<Attachment> = attachments.mapNotNull {
        // A failed upload is logged and posted to attachmentException, and mapNotNull drops it so
        // the rest still upload. postValue works from any thread.
        try {
            attachmentsRepository.uploadAttachment(contentResolver, WrappedUri.parse(it))
        } catch (uploadEx: Exception) {
            Timber.e(uploadEx, "error uploading attachment")
            attachmentException.postValue(uploadEx)
            null
        }
    }

    /**
     * Returns false while this key has never been written.
     */
    fun wasTooltipShown() = sharedPreferences.getBoolean(tooltipShownPrefKey, false)

    fun markTooltipAsShown() {
        // apply writes asynchronously and returns before the value reaches disk.
        sharedPreferences.edit().putBoolean(tooltipShownPrefKey, true).apply()
    }

    companion object {
        private const val SECTION_ID_ARG = "section_id"
        private const val TILE_DETAILS_ARG = "tile_details"
        private const val PREF_CREATE_CASE_MIN_ATTACHMENTS_TOOLTIP_SHOWN_CONTACT_ID =
            "PREF_CREATE_CASE_MIN_ATTACHMENTS_TOOLTIP_SHOWN_CONTACT_ID_"
    }
}
