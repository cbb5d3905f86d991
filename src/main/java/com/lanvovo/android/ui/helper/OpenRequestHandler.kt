/*
 * Contract for acting on an OpenRequest, reporting whether it was handled.
 */
package com.lanvovo.android.ui.helper

import com.lanvovo.android.actions.OpenRequest

interface OpenRequestHandler {
    fun onOpenRequest(openRequest: OpenRequest, analyticsContext: String? = null): Boolean

}
