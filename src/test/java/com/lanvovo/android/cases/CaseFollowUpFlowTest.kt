/*
 * Walks a case author through giving a follow-up. Anna posts a case through the app's
 * CasesService, Alice replies through her own client, and Anna opens the detail, scrolls to the
 * follow-up card, answers the bottom sheet's two questions and submits. The follow-up is sent by a
 * WorkManager worker, so the test gives the active network the VALIDATED capability before opening
 * the detail and checks the result in the server's caseSeen.followUps rather than on screen. The
 * process-name change in the constructor has to come before any WorkManager use.
 */
package com.lanvovo.android.cases

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.google.android.material.chip.Chip
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.followup.ui.CaseFollowUpBottomSheetFragment
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.CasesProto.CaseFollowUpRequest.ReferralOutcome
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A case's author gives its follow-up from the case's detail, once another member answered, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
// androidx.work and the follow-up package instrumented as well: a sandbox of its own (not SettingsUpdateTest's), where WorkManager's static instance is made for this test's application
// (the follow-up goes out through the app's worker)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "androidx.work", "com.lanvovo.android.cases.followup"])
class CaseFollowUpFlowTest : StandInTest() {
    // WorkManager takes the app's process for another unless it carries the package's name (as on a device)
    init { app.applicationInfo.processName = app.packageName }
    /**
     * Made on first use, in post, after Anna is registered.
     */
    private val cases by lazy { EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(CasesService::class.java) }

    @Test
    fun theAuthorOfAnAnsweredCaseGivesItsFollowUp() {
        account.register("+31600000092", "Anna")
        val alice = account.registerOther(TestUser("+31600000093"), "Alice")
        // Posted through the app's own service, so the registered user, Anna, is the case's
        // author.
        val caseId = post(cases, "Knee pain", "After a fall")
        // Alice's reply is what makes the case answered.
        runBlocking { account.retrofitAs(alice).create(CasesService::class.java).reply(CasesProto.CaseMessage.newBuilder().setType(CasesProto.CaseMessage.CaseMessageType.TEXT).setText("An X-ray first").build(), caseId) }
        // the follow-up's work waits for a validated network (Robolectric's default network isn't)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network's capabilities become a set holding VALIDATED only.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // Opens the detail and waits until it shows Alice's reply.
        val main = openDetail(app, "Knee pain", "An X-ray first")

        // the follow-up card of the detail's list (scrolled to, as a user would) opens the follow-up sheet
        val detail = resumed(main, CaseDetailFragment::class.java)
        // Each step returns the shown button, or scrolls the list down by half its height and
        // yields null, so waiting keeps scrolling until the card is in view.
        var card: View = waitFor("the follow-up card") {
            main.findViewById<View>(R.id.btn_give_feedback)?.takeIf { it.isShown } ?: null.also { detail.binding.recyclerView.scrollBy(0, detail.binding.recyclerView.height / 2) }
        }
        // The button itself may carry no click listener; climbs the ancestors to the first view
        // that has one.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        val sheet = resumed(main, CaseFollowUpBottomSheetFragment::class.java)
        // Answers the first question; the second question's chips show only afterwards.
        sheet.binding.optionReferredPatient.performClick()
        // The chip labelled "The advice" is picked among the answer chips.
        waitFor("the second question's answers") { (0 until sheet.binding.listAnswers.childCount).map { sheet.binding.listAnswers.getChildAt(it) as Chip }
            .firstOrNull { it.text == "The advice" } }.performClick()
        sheet.binding.btnSubmitFeedback.performClick()
        // Waits until the server has recorded a follow-up for this case id.
        val given = waitFor("the follow-up at the stand-in") { server.backend.caseSeen.followUps[caseId] }
        // Compared as one pair: REFERRED from the first answer, and ["advice"] stored for the chip
        // "The advice".
        assertEquals(ReferralOutcome.REFERRED to listOf("advice"), given.primaryAnswer to given.secondaryAnswerList)
    }
}
