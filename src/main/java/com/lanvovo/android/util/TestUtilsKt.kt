@file:JvmName("TestUtilsKt")

package com.lanvovo.android.util

// True when the Espresso test framework is on the classpath
val isRunningTest: Boolean by lazy {
    // Resolved once on first access; later reads reuse the cached result rather than probing the
    // classpath again.
    try {
        Class.forName("androidx.test.espresso.Espresso")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
