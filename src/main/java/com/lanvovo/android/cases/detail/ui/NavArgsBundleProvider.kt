/*
 * Supplies the fragment's arguments bundle on demand. It throws IllegalStateException when the
 * fragment has no arguments.
 */
package com.lanvovo.android.cases.detail.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
