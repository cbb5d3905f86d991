/*
 * Fixed set of six reaction emoji, each paired with its Unicode string.
 */
package com.lanvovo.android.ui.adapter.viewholder.base

enum class EmojiReactions(val code: String) {
    THUMBS_UP("\uD83D\uDC4D"), HEART("\u2764\uFE0F"), LAUGH("\uD83D\uDE02"), WOW("\uD83D\uDE2E"), SAD("\uD83D\uDE22"), PRAY("\uD83D\uDE4F")
}
