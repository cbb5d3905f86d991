/*
 * Marker type for per-document extra data that adds no members.
 */
package com.brisatra.core.result

import androidx.annotation.Keep
import java.io.Serializable

@Keep
interface DocumentSpecificData : Serializable
