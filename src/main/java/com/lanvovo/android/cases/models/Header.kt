/*
 * Immutable section header values; as a data class it gets value equality and copy().
 */
package com.lanvovo.android.cases.models

data class Header(val sectionId: Long,
                  val sectionName: String,
                  val logoUrl: String,
                  val description: String,
                  val count: Int)
