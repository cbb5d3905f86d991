/*
 * Checks rules of the case models with no Android or backend involved: how a case header's
 * subtitle joins its alias and topic names, both in full and in a short form that follows a topic
 * filter; when an empty state counts as empty; and that a plain text message has no mentions info.
 * Each test builds the values directly and calls the model's extension functions on them.
 */
package com.lanvovo.android.cases

import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.cases.data.model.NetworkInfo
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.data.model.getMentionsInfo
import com.lanvovo.android.cases.data.model.getSubTitle
import com.lanvovo.android.cases.topicfilter.data.model.TopicInformation
import com.lanvovo.android.common.TextResource
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.protocol.CasesProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CaseRulesTest {

    /**
     * Every field except the alias and topics is fixed to an empty, zero or false value, so only
     * those two inputs change the subtitle.
     */
    private fun header(alias: String, vararg topics: TopicInformation) = CaseHeader(
        "c1", alias, ContactInformation(), emptyMap(), 0, 0, topics.toList(), false, 0, 0, false, false,
        false, false, draft = false, deleted = false, deletable = false, reactions = ReactionInfo(),
        avatars = emptyList(), networkInfo = NetworkInfo(1, "", "")
    )

    @Test
    fun aCaseRowNamesItsTopicsAndItsShortFormFollowsTheTopicFilter() {
        val case = header("Ward 3", TopicInformation(1, "Cardiology"), TopicInformation(2, "Neurology"))
        assertEquals("Ward 3 | Cardiology, Neurology", case.getSubTitle())
        // With filter id 2, the short form names the filtered topic and counts the rest: "Ward 3 |
        // Neurology+1".
        assertEquals("Ward 3 | Neurology+1", case.getSubTitle(shortVersion = true, filteredTopicsIds = longArrayOf(2)))
        // An empty alias with no topics gives null, not an empty string.
        assertNull(header("").getSubTitle())
    }

    @Test
    fun emptyInputCountsAsEmpty() {
        val noHeader = EmptyState(TextResource.fromText(""), TextResource.fromText("body"), true, true)
        assertTrue(noHeader.isEmpty())
        // The body and both flags stay the same, so the header text alone decides whether the
        // state is empty.
        assertFalse(noHeader.copy(header = TextResource.fromText("No cases")).isEmpty())
        val plain = CaseMessage("m1", "c1", ContactInformation(), CasesProto.CaseMessage.CaseMessageType.TEXT, 0, "hi")
        // A TEXT message built without mentions yields null rather than an empty mentions value.
        assertNull(plain.getMentionsInfo())
    }
}
