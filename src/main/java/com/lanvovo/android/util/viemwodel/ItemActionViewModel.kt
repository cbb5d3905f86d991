/*
 * Holds one MutableLiveData of ItemAction values wrapped in Event; because it lives in a
 * ViewModel, the last posted value outlives configuration changes of its owner.
 */
package com.lanvovo.android.util.viemwodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvovo.android.util.Event

/**
 * Shares bottom sheet picks with the screen that opened the sheet, each pick handled once.
 */
class ItemActionViewModel : ViewModel() {
    val itemActionEvent = MutableLiveData<Event<ItemAction>>()
}
