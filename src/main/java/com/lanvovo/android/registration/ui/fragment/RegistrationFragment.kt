/*
 * Exposes the step's shared preferences to Java under a method name that does not clash with the
 * property's own getter.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.annotation.LayoutRes

/** A registration step that reads the app's preferences directly. */
abstract class RegistrationFragment(@LayoutRes layoutResId: Int) : BaseRegFlowFragment(layoutResId) {

    @JvmName("readSharedPreferences") // the property already gives Java its getSharedPreferences()
    fun getSharedPreferences() = sharedPreferences
}
