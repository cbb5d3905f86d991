/*
 * @Parcelize generates the Parcelable code for this network's id, name and logo URL.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkInfo(
  val networkId: Long,
  val name: String,
  val logoUrl: String,
) : Parcelable
