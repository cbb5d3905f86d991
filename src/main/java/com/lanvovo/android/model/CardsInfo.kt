/*
 * Collects arbitrary card objects into a mutable list, kept in the order they are added.
 */
package com.lanvovo.android.model

data class CardsInfo(
    val cards: MutableList<Any> = arrayListOf()
) {
    fun addCard(card: Any) {
        cards.add(card)
    }
}
