package com.lanvovo.android.settings.ui

/**
 * Supplies the activity's default view model factory.
 */
class SettingsActivityViewModelFactoryProducer(
    private val activity: androidx.activity.ComponentActivity
) {
    /**
     * Returns the activity's default factory each time it is called, so view models come from that
     * activity's provider.
     */
    operator fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
