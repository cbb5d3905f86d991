/*
 * Hilt entry point on the singleton component that lets code outside Hilt injection obtain
 * PatientControl and ScreenNavigator from the application graph.
 */
package com.lanvovo.android.injection.entrypoints.helper

import com.lanvovo.nucleus.android.control.PatientControl
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PatientViewHelperEntryPoint {
    fun patientControl(): PatientControl
    fun screenNavigator(): ScreenNavigator
}
