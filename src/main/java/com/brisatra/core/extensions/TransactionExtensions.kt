/*
 * Maps a navigation direction onto the four custom animations of a fragment transaction. In
 * argument order these are enter, exit, pop enter and pop exit.
 */
package com.brisatra.core.extensions

import androidx.fragment.app.FragmentTransaction
import com.brisatra.core.R
import com.brisatra.core.flow.controller.AnimationDirection

/**
 * Animation resource ids from the core module, paired by direction.
 */
private val IN_LEFT = R.anim.enter_from_left
private val OUT_LEFT = R.anim.exit_to_left
private val IN_RIGHT = R.anim.enter_from_right
private val OUT_RIGHT = R.anim.exit_to_right
private val IN_UP = R.anim.slide_in_up
private val OUT_UP = R.anim.slide_out_up
private val IN_DOWN = R.anim.slide_in_down
private val OUT_DOWN = R.anim.slide_out_down

/**
 * Sets the custom animations of the transaction depending on the passed in direction.
 * For NONE no animation is added.
 */
fun FragmentTransaction.setAnimation(direction: AnimationDirection) {
    when (direction) {
        // For LEFT, the new fragment enters from the right while the old one exits to the left,
        // and popping the back stack reverses both.
        AnimationDirection.LEFT -> this.setCustomAnimations(IN_RIGHT, OUT_LEFT, IN_LEFT, OUT_RIGHT)
        AnimationDirection.RIGHT -> this.setCustomAnimations(IN_LEFT, OUT_RIGHT, IN_RIGHT, OUT_LEFT)
        AnimationDirection.UP -> this.setCustomAnimations(IN_UP, IN_DOWN, IN_DOWN, OUT_DOWN)
        AnimationDirection.DOWN -> this.setCustomAnimations(OUT_DOWN, IN_DOWN, IN_UP, IN_DOWN)
        AnimationDirection.NONE -> Unit
    }
}
