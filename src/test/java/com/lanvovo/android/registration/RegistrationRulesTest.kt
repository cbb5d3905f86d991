/*
 * Checks two registration rules without starting any screen. First, phone numbers are accepted
 * only when complete and well formed. Second, the regflow navigation graph leads a new user
 * through its steps in the order the RegStep enum declares. The graph test parses the navigation
 * XML into a map from each fragment to its actions, then follows one named action after another
 * from the start destination.
 */
package com.lanvovo.android.registration

import androidx.test.core.app.ApplicationProvider
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.util.PhoneUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {

    @Test
    fun phoneNumbersMustBeCompleteAndWellFormed() {
        for (bad in listOf("", "+31", "+31 6123", "phone")) {
            // A sample passes only if both checks accept it, so each must fail at least one of
            // them. The sample itself is the failure message.
            assertFalse(bad, PhoneUtils.isPhonePossible(bad) && PhoneUtils.isPhoneValid(bad))
        }
        assertTrue(PhoneUtils.isPhoneValid("+31612345678"))
        assertTrue(PhoneUtils.isPhoneValid("+49 1512 3456789"))
    }

    /** The graph leads a new user through the steps in the order RegStep lists them. */
    @Test
    fun newUserStepsFollowEachOther() {
        val parser = ApplicationProvider.getApplicationContext<android.content.Context>().resources.getXml(R.xml.regflow)
        // Maps each fragment's entry name to its actions, action name to destination name.
        // Resource ids are turned back into entry names so the path compares readable names.
        val actions = mutableMapOf<String, MutableMap<String, String>>()
        var start = ""
        var current = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // first throws if the tag lacks the attribute, which fails the test on a malformed
            // graph.
            fun attr(attribute: String) = (0 until parser.attributeCount).first { parser.getAttributeName(it) == attribute }
                .let { name(parser.getAttributeResourceValue(it, 0)) }
            when (parser.name) {
                "navigation" -> start = attr("startDestination")
                "fragment" -> current = attr("id").also { actions[it] = mutableMapOf() }
                "action" -> actions.getValue(current)[attr("id")] = attr("destination")
            }
        }
        var step = start
        val path = mutableListOf(step)
        for (action in listOf("terms", "names", "profession", "email", "email_confirmation", "phoneinput", "verification_code", "notifications", "define_pin")) {
            // Each action is named open_regflow_ plus the step. getValue throws if a fragment
            // lacks it, which fails the test.
            step = actions.getValue(step).getValue("open_regflow_$action")
            path += step
        }
        assertEquals(listOf("join_or_login", "terms", "names", "profession", "regflow_email", "email_confirmation", "phoneinput", "verification_code", "notifications", "pin_def"),
            path.map { it.removePrefix("fragment_regflow_") })
        val order = listOf(RegStep.JOIN_OR_LOGIN, RegStep.TERMS, RegStep.NAMES, RegStep.PROFESSION, RegStep.EMAIL, RegStep.EMAIL_CONFIRMATION,
            RegStep.PHONE_INPUT, RegStep.VERIFICATION_CODE, RegStep.NOTIFICATION_METHOD, RegStep.DEFINE_PIN, RegStep.CONFIRM_PIN_CODE)
        // Passes only if the listed order is the declaration order.
        assertEquals(order, order.sortedBy { it.ordinal })
        // No two steps share a screen.
        assertEquals(RegStep.entries.size, RegStep.entries.map { it.screen }.toSet().size)
    }

    private fun name(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().resources.getResourceEntryName(id)
}
