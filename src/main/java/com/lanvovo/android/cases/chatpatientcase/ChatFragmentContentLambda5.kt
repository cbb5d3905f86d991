package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback; invoking it any number of times has no effect.
 */
internal object ChatFragmentContentLambda5 : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
