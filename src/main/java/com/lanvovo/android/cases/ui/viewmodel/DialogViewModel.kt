/*
 * Holds dialog callbacks keyed by tag in a map published through LiveData; setDialogCallback adds
 * entries, and getDialogCallbackByTag reads or takes them out.
 */
package com.lanvovo.android.cases.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvovo.tompoes.ui.dialog.util.DialogCallback
import javax.inject.Inject

class DialogViewModel @Inject constructor() : ViewModel() {
    val dialogCallbackMapLiveData = MutableLiveData<MutableMap<String, DialogCallback>>()

    val dialogCallbackMap: MutableMap<String, DialogCallback>?
        get() = dialogCallbackMapLiveData.value

    fun setDialogCallback(tag: String, dialogCallback: DialogCallback) {
        // Before any callback is set the value is null, so a new HashMap is created; a repeated
        // tag overwrites the earlier callback.
        val callbackHashMap = dialogCallbackMap ?: HashMap()
        callbackHashMap[tag] = dialogCallback

        dialogCallbackMapLiveData.value = callbackHashMap
    }

    /**
     * Returns null when no map exists yet or the tag is unknown.
     */
    fun getDialogCallbackByTag(
        tag: String,
        remove: Boolean
    ): DialogCallback? = if (remove) {
        dialogCallbackMap?.remove(tag)
    } else {
        dialogCallbackMap?.get(tag)
    }
}
