/*
 * Names four directions plus NONE, which replaceFragment passes to setAnimation.
 */
package com.brisatra.core.flow.controller

enum class AnimationDirection {
    LEFT, RIGHT, UP, DOWN, NONE
}
