/*
 * Stores four connected contacts, opens ContactsPickerActivity in FORWARD_TO mode and types
 * queries into its search field. Each query is checked by idling the main looper until the
 * adapter's filterString equals it. The Contact items are then read from the adapter in order,
 * skipping rows of other kinds. The cases cover substrings, case, accents, spaces, apostrophes, no
 * match, and the empty query bringing every name back.
 */
package com.lanvovo.android.contacts

import com.lanvovo.android.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.contacts.util.ContactPickerInfo
import com.lanvovo.android.injection.entrypoints.control.ContactControlEntryPoint
import com.lanvovo.android.ui.activity.ContactsPickerActivity
import com.lanvovo.android.ui.adapter.ContactsPickerAdapter
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Typing in the contacts picker's search field (a mode that searches the stored contacts): which contacts stay listed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class)
class ContactSearchMatchTest {
    /**
     * Ids are 100 plus the index, and the empty query expects the names back in this order.
     */
    private val names = listOf("Anna Jansen", "Bob de Vries", "Émile Bakker", "Sanne O'Brien")

    /**
     * On each try the main looper runs until it is empty, until until holds.
     */
    private fun settle(until: () -> Boolean) {
        waitFor(step = { shadowOf(Looper.getMainLooper()).idle() }) { true.takeIf { until() } }
    }

    @Test
    fun theQueryMatchesAnyPartOfTheNameIgnoringCaseAccentsAndPunctuation() {
        val app = RuntimeEnvironment.getApplication()
        val entry = EntryPoints.get(app, ContactControlEntryPoint::class.java)
        // The database is unlocked before the DAO writes the contacts.
        entry.client().unlockDatabaseAccess("key".toCharArray())
        entry.contactDao().syncContactListOnDatabase(names.mapIndexed { i, name ->
            Contact.newBuilder().setContactId(100L + i).setName(name).setType(Contact.ContactType.CONTACT)
                .setContactStatus(Contact.ContactStatus.CONNECTED).build()
        })
        val intent = Intent(app, ContactsPickerActivity::class.java).putExtra("picker_info", ContactPickerInfo(ContactPickerInfo.PickerMode.FORWARD_TO))
        val activity = Robolectric.buildActivity(ContactsPickerActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as ContactsPickerAdapter
        val field = activity.findViewById<EditText>(R.id.search_edit_field)
        // Waits until the stored contacts reach the adapter, before any query.
        settle { adapter.itemCount > 0 }
        fun listed(query: String): List<String> {
            field.setText(query)
            settle { adapter.filterString == query } // the search field's 500 ms pause, then the query reaches the list
            // The adapter also yields non-contact rows, such as the header, so only Contact items
            // are taken.
            return (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<Contact>().map { it.name }
        }
        // The field is clicked before any text is typed.
        field.performClick()

        // The query "an" appears inside Anna Jansen and Sanne O'Brien but in neither other name.
        assertEquals(listOf("Anna Jansen", "Sanne O'Brien"), listed("an"))
        assertEquals(listOf("Anna Jansen", "Sanne O'Brien"), listed("AN"))
        // The query without an accent matches the accented É.
        assertEquals(listOf("Émile Bakker"), listed("emile"))
        assertEquals(listOf("Bob de Vries"), listed("de vries"))
        assertEquals(listOf("Sanne O'Brien"), listed("o'brien"))
        assertEquals(emptyList<String>(), listed("xyz"))
        // An empty query lists every name in stored order.
        assertEquals(names, listed(""))
        // with no query the list's header row is back too
        assertEquals(names.size + 1, adapter.itemCount)
    }
}
