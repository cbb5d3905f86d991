/*
 * Checks that each kind of GlobalSearchResultItem passes exactly one Filter. Contact hits split by
 * their ContactInformationType into CONTACTS or GROUPS, while message and case items each have
 * their own filter. matching runs every filter's test and keeps the filters that accept the item,
 * so a one-element list also proves the filters don't overlap.
 */
package com.lanvovo.android.search

import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.data.model.Label
import com.lanvovo.android.data.model.Style
import com.lanvovo.android.data.model.StylingInfo
import com.lanvovo.android.search.data.model.CaseResultItem
import com.lanvovo.android.search.data.model.ContactResultItem
import com.lanvovo.android.search.data.model.GlobalSearchResultItem
import com.lanvovo.android.search.data.model.MessageResultItem
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.ui.util.Filter
import com.lanvovo.protocol.ContactsProto.ContactInformation.ContactInformationType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which global search hits each filter chip of the search screen counts. */
class SearchFilterTest {
    /**
     * Styling and text are the same in every hit, so only the type differs between the contact
     * cases.
     */
    private val style = Style("", "", "")
    private fun hit(type: ContactInformationType) = ContactResultItem(
        SearchHit(ContactInformation(name = "Anna", type = type), Label("", StylingInfo(style, style)), 1, "", "", ""), 1)
    /**
     * The result follows the enum's declaration order.
     */
    private fun matching(item: GlobalSearchResultItem) = Filter.values().filter { it.test(item) }

    @Test
    fun eachHitCountsUnderOneFilter() {
        assertEquals(listOf(Filter.CONTACTS), matching(hit(ContactInformationType.PERSON)))
        assertEquals(listOf(Filter.GROUPS), matching(hit(ContactInformationType.GROUP)))
        assertEquals(listOf(Filter.MESSAGES), matching(MessageResultItem(Conversation(), 1, 0)))
        assertEquals(listOf(Filter.CASES), matching(CaseResultItem(Conversation(), 1, 0)))
    }
}
