package com.lanvovo.android.ui.helper.chat

/**
 * Describes one clickable span: its type, the matched text or contact id, and its start and end
 * offsets in the display text. Equality and hashing use all four fields, so identical spans
 * compare equal.
 */
class HyperlinkTextModel(
    val type: HyperlinkType,
    val item: String,
    val start: Int,
    val end: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HyperlinkTextModel) return false

        if (type != other.type) return false
        if (item != other.item) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "HyperlinkTextModel(type=$type, item=$item, start=$start, end=$end)"
    }


}
