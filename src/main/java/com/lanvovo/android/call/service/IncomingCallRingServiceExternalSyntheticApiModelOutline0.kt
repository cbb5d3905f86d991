/*
 * Declares an empty abstract class that has no members.
 */
package com.lanvovo.android.call.service

abstract class IncomingCallRingServiceExternalSyntheticApiModelOutline0 {
}
