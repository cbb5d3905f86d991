/*
 * Each overload turns a ViewModel constructor lambda into a function that, given constructor
 * arguments, returns a NewInstanceFactory whose create builds the ViewModel from those captured
 * arguments.
 */
package com.lanvovo.nucleus.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <T: ViewModel, A> viewModelFactory(crossinline constructor: (A) -> T): (A) -> ViewModelProvider.NewInstanceFactory {
    return { arg ->
        object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <V: ViewModel> create(modelClass: Class<V>): V {
                // modelClass is not consulted; every create call runs constructor again with the
                // captured argument.
                return constructor(arg) as V
            }
        }
    }
}

inline fun <T: ViewModel, A, B> viewModelFactory(crossinline constructor: (A, B) -> T): (A, B) -> ViewModelProvider.NewInstanceFactory {
    // Same as the one-argument overload, but both arguments are captured together.
    return { firstArg, secondArg ->
        object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <V: ViewModel> create(modelClass: Class<V>): V {
                return constructor(firstArg, secondArg) as V
            }
        }
    }
}
