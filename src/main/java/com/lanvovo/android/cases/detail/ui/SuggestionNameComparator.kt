/*
 * Orders items by casting each suggestible to MentionableContact and comparing the names with
 * compareValues, so a null name comes first.
 */
package com.lanvovo.android.cases.detail.ui

import com.lanvovo.android.ui.util.mentions.ContactMentionItem
import com.lanvovo.android.ui.util.mentions.MentionableContact

// Orders suggestion items by the contact name
class SuggestionNameComparator : Comparator<ContactMentionItem> {
    override fun compare(first: ContactMentionItem, second: ContactMentionItem): Int {
        // A suggestible of any other type makes this cast throw ClassCastException. The comparison
        // is case-sensitive, so uppercase names sort before lowercase ones.
        val firstName = (first.suggestible as MentionableContact).name
        val secondName = (second.suggestible as MentionableContact).name
        return compareValues(firstName, secondName)
    }
}
