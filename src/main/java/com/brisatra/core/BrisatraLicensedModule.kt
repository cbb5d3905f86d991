/*
 * Base class for licensed modules. The licence manager is built lazily on first access from
 * identifier and the configured licence key, and it is authenticated as it is built.
 */
package com.brisatra.core

import app.sdk.core.AppConfig
import com.brisatra.core.domain.brisatraLicence.LicenceManager
import com.brisatra.core.extensions.EMPTY

abstract class BrisatraLicensedModule {

    var identifier: String? = null
    /**
     * identifier must be set before the first access, because later changes are never seen by the
     * manager.
     */
    val licenceManager: LicenceManager by lazy {
        LicenceManager(identifier ?: String.EMPTY, AppConfig.ConfigHolder.licenceKey ?: String.EMPTY).apply {
            authenticate()
        }
    }

    fun isAuthenticated(): Boolean {
        return licenceManager.isLicensed()
    }

}
