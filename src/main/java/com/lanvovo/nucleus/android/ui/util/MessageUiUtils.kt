package com.lanvovo.nucleus.android.ui.util

import com.lanvovo.nucleus.android.model.Message

/**
 * Utilities deciding how messages can be interacted with in the user interface.
 */
object MessageUiUtils {

    /**
     * Statuses 500 and 5 cannot be quoted; every other status can.
     */
    @JvmStatic
    fun isMessageQuotable(message: Message): Boolean =
        when (message.status) {
            500,
            5 -> false
            else -> true
        }

    /**
     * Statuses 200, 0, 402 and 4 cannot be selected; every other status can.
     */
    @JvmStatic
    fun isMessageSelectable(message: Message): Boolean =
        when (message.status) {
            200,
            0,
            402,
            4 -> false
            else -> true
        }
}
