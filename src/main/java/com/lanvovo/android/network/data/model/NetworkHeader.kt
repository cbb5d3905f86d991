/*
 * Another name for NetworkHeaderResponse; both refer to the same type.
 */
package com.lanvovo.android.network.data.model

typealias NetworkHeader = NetworkHeaderResponse
