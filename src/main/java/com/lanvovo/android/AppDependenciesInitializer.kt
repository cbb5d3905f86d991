package com.lanvovo.android

import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.teams.repository.TeamRepository
import com.lanvovo.android.util.logInitialized
import javax.inject.Inject

/**
 * Manually initializes dependencies that we don't inject directly into our classes,
 * but are necessary for the app to work.
 */
class AppDependenciesInitializer @Inject constructor(
    val client: Client,
    /** envelopeRepository: no-op dependency, injected only to trigger initialization */
    val envelopeRepository: EnvelopeRepository,
    val lanvovoRepository: LanvovoRepository,
    /** notificationsHelper: no-op dependency, injected only to trigger initialization */
    val notificationsHelper: NotificationsHelper,
    val featuresRepository: FeaturesRepository,
    val teamRepository: TeamRepository
) {
    /**
     * Only logs here; building this object through injection is what forces the listed
     * repositories and helpers to be created.
     */
    init {
        logInitialized(AppDependenciesInitializer::class.java)
    }
}
