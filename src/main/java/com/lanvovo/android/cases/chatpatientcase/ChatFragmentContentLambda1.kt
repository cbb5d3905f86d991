package com.lanvovo.android.cases.chatpatientcase

/**
 * No-op callback; being an object, every use shares one instance.
 */
internal object ChatFragmentContentLambda1 : Function0<Unit> {
    override operator fun invoke(): Unit {
      // empty
    }
}
