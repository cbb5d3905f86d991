/*
 * Resolves the workflow locale as the first locale in the context's resource configuration,
 * defaulting to English.
 */
package com.ixsafen.workflow.internal.workflow

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

internal class WorkflowPollerLocaleProvider(
    @JvmField val context: Context
) {

    fun getWorkflowLocale(): Locale {
        val deviceLocales = ConfigurationCompat.getLocales(context.resources.configuration)
        // English covers both an empty locale list and a null first entry.
        return if ((deviceLocales.size() > 0)) deviceLocales[0] ?: Locale.ENGLISH
        else Locale.ENGLISH
    }
}
