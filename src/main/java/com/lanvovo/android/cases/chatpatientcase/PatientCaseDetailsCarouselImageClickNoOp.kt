/*
 * Supplies a Function1<Int, Unit> value that fills an Int-taking callback parameter while doing
 * nothing.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * Ignores its Int argument; any value, zero or negative, is accepted.
 */
internal object PatientCaseDetailsCarouselImageClickNoOp : Function1<Int, Unit> {
    override operator fun invoke(page: Int): Unit {
      // empty
    }
}
