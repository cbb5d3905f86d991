/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException when no arguments were
 * set.
 */
package com.lanvovo.android.cases.create.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
