/*
 * Checks the capability helpers on a Contact. contact builds the capabilities value by OR-ing the
 * numbers of the given enum bits, and rules reads four helpers in a fixed order: group, video,
 * call buttons hidden, blockable.
 */
package com.lanvovo.android.contacts

import com.lanvovo.android.contacts.data.model.areCallButtonsHidden
import com.lanvovo.android.contacts.data.model.hasGroupCapabilities
import com.lanvovo.android.contacts.data.model.hasVideoCallCapabilities
import com.lanvovo.android.contacts.data.model.isBlockable
import com.lanvovo.android.contacts.data.model.shouldRedirectToProfile
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.Capabilities
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the chat and call screens allow for a contact, read from its capability bits. */
class ContactCapabilitiesTest {
    /**
     * For example, one bit gives just its number, several give those numbers OR-ed together, and
     * none gives 0.
     */
    private fun contact(vararg bits: Capabilities) =
        Contact.newBuilder().setCapabilities(bits.fold(0L) { all, bit -> all or bit.number.toLong() }).build()
    private fun Contact?.rules() = listOf(hasGroupCapabilities(), hasVideoCallCapabilities(), areCallButtonsHidden(), isBlockable())

    @Test
    fun noContactAllowsNothingButBlocking() {
        // A null contact is still blockable, and has no profile redirect.
        assertEquals(listOf(false, false, false, true), (null as Contact?).rules())
        assertEquals(false, (null as Contact?).shouldRedirectToProfile())
    }

    @Test
    fun eachCapabilityIsItsOwnBit() {
        assertEquals(listOf(false, true, false, true), contact(Capabilities.VIDEO_MASK).rules())
        // NON_BLOCKABLE_MASK turns blockable off, while the other two bits turn their helpers on.
        assertEquals(listOf(true, false, true, false), contact(Capabilities.GROUP_MASK, Capabilities.HIDE_CALLING_MASK, Capabilities.NON_BLOCKABLE_MASK).rules())
    }
}
