/*
 * A ViewModel for the notifications step of registration that holds an injected AccountControl.
 */
package com.lanvovo.android.registration.viewmodel

import androidx.lifecycle.ViewModel
import com.lanvovo.android.control.AccountControl
import javax.inject.Inject

class NotificationsRegFlowViewModel @Inject constructor(
        private val accountControl: AccountControl
) : ViewModel()
