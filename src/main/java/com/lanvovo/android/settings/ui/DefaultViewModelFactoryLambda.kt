package com.lanvovo.android.settings.ui

/**
 * Lambda class for getting the default view model factory.
 */
class DefaultViewModelFactoryLambda(
    private val viewModels: androidx.activity.ComponentActivity
) {
    /**
     * Returns the activity's default factory each time it is called, so view models come from that
     * activity's provider.
     */
    operator fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = viewModels.defaultViewModelProviderFactory
}
