/*
 * Supplies a fragment's arguments Bundle on demand, failing fast with IllegalStateException when
 * the fragment has none.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
