/*
 * Holds one ModalInfo, stored as JSON in SharedPreferences, and hands it to observers wrapped in
 * an Event through LiveData. On construction it restores and posts any saved value.
 * setModalInfoToShow stores and posts only a value that differs from the stored one, and
 * markModelInfoAsShown deletes it and clears the LiveData. New values are compared against the
 * stored JSON, which getCurrentModalInfo reads fresh each time.
 */
package com.lanvovo.android.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.model.ModalInfo
import com.lanvovo.android.util.Event
import com.lanvovo.tompoes.util.ModelUtils
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class MainRepository @Inject constructor(
    context: Context,
    private val sharedPreferences: SharedPreferences,
    envelopeRepository: EnvelopeRepository
) {

    private val SAVED_PREF_MODEL_INFO = "SAVED_PREF_MODEL_INFO"

    private val _modalInfoEvent: MutableLiveData<Event<ModalInfo>> = MutableLiveData()
    val modalInfoEvent: LiveData<Event<ModalInfo>>
        get() = _modalInfoEvent

    init {
        val json = sharedPreferences.getString(SAVED_PREF_MODEL_INFO, null)
        json?.let {
            val modalInfo = ModelUtils.fromJson(json, ModalInfo::class.java)
            Timber.d("restoring persisted $modalInfo")

            // postValue hands the value to the main thread later, so this works on whatever thread
            // builds the singleton.
            _modalInfoEvent.postValue(Event(modalInfo))
        }
    }

    fun setModalInfoToShow(modalInfo: ModalInfo) {
        Timber.d("onModalInfoReceived() called with $modalInfo")

        val currentModalInfo = getCurrentModalInfo()
        // Sending an equal ModalInfo twice stores and posts it once. After markModelInfoAsShown
        // removes the key, the same value is posted again.
        if (currentModalInfo == null || currentModalInfo != modalInfo) {
            // persist so it can be restored on the next start
            sharedPreferences.edit()
                .putString(SAVED_PREF_MODEL_INFO, ModelUtils.toJson(modalInfo))
                .apply()

            _modalInfoEvent.postValue(Event(modalInfo))
        }
    }

    fun getCurrentModalInfo(): ModalInfo? {
        val json = sharedPreferences.getString(SAVED_PREF_MODEL_INFO, null)
        json?.let { m ->
            return ModelUtils.fromJson(m, ModalInfo::class.java)
        }

        return null
    }

    fun markModelInfoAsShown() {
        sharedPreferences.edit().remove(SAVED_PREF_MODEL_INFO).apply()

        // setValue must run on the main thread, and observers then receive null instead of an
        // Event.
        _modalInfoEvent.value = null
    }
}
