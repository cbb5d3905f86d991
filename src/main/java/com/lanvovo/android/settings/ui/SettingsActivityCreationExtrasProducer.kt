package com.lanvovo.android.settings.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Return the [CreationExtras] provided by [extrasProducer]. If there is no producer or it
 * returns `null`, the [activity]'s default extras will be returned.
 */
class SettingsActivityCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    var extras: CreationExtras? = null
    if (extrasProducer == null || extrasProducer.invoke().also { extras = it } == null) {
      extras = activity.defaultViewModelCreationExtras
    }
    // Non-null here: either the producer returned a value or the default extras were assigned
    // above.
    return extras!!
  }
}
