/*
 * Supplies a Function1<String, Unit> value for String callback parameters where no reaction is
 * wanted.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * Ignores its String argument, so empty text has no effect.
 */
internal object PatientCaseDetailsEditCaseClickNoOp : Function1<String, Unit> {
    override operator fun invoke(it: String): Unit {
      // empty
    }
}
