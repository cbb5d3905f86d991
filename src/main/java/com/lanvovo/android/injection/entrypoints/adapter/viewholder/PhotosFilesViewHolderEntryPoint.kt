/*
 * Exposes two accessors, one for ScreenNavigator and one for MediaControl.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.control.MediaControl
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator

interface PhotosFilesViewHolderEntryPoint {
    fun screenNavigator(): ScreenNavigator
    fun mediaControl(): MediaControl
}
