/*
 * Lets a subclass pass its layout and back-arrow choice as constructor arguments instead of
 * overriding hooks. A layout id of 0, the default, makes the base set no content view.
 */
package com.lanvovo.android.base.ui.activity

import android.os.Bundle

/**
 * A [LanvovoActivity] given its layout in the constructor, showing the back arrow unless told not
 * to.
 */
open class DefaultLanvovoActivity @JvmOverloads constructor(
    private val layoutId: Int = 0,
    private val displayHomeAsUp: Boolean = true
) : LanvovoActivity() {

    override fun getLayoutResId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which installs the toolbar as the action bar that
        // displayBackArrow changes.
        if (displayHomeAsUp) {
            displayBackArrow()
        }
    }
}
