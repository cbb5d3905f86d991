/*
 * Suspends while sending one beacon event, with its token and identifier, through an interface
 * created from the shared API access.
 */
package com.brisatra.core.services

import com.brisatra.internal.network.beacon.BeaconApi
import com.brisatra.core.internal.api.ApiAccess
import com.brisatra.core.internal.model.BeaconEvent

internal suspend fun sendBeacon(beacon: BeaconEvent, token: String, identifier: String){
    ApiAccess.api.create(BeaconApi::class.java).send(beacon, token, identifier)
}
