/*
 * Drives the network feed screens in Robolectric against the backend harness. Each test seeds
 * users and networks on the backend, launches OpeningActivity, and then builds MainActivity from
 * the intent it started. Screens are awaited through shows, which repeats an optional step, such
 * as a tab tap, until a resumed fragment shows a given text. The first test follows the feed into
 * one network's detail and then its search, and checks which seeded titles the search lists. The
 * other two tap join buttons on the feed's carousel and compare the cards' texts with the
 * memberships the backend holds.
 */
package com.lanvovo.android.network

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.fragments
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment
import com.lanvovo.android.network.search.ui.NetworkSearchFragment
import com.lanvovo.android.network.service.NetworkService
import com.lanvovo.android.network.ui.NetworkFeedListFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The network feed's screens against the backend stand-in: a member searches a network's posts from its screen; a user joins an open network from the feed's carousel and scrolls it. */
@RunWith(RobolectricTestRunner::class)
// the network package instrumented as well: a sandbox of its own, so that no other test's app left its statics to the feed it loads
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "com.lanvovo.android.network"])
class NetworkSearchJoinTest : StandInTest() {
    /**
     * Anna joins network 8 through the app's own client and Alice through a Retrofit built for
     * her. Only Alice posts. Searching lowercase "chest" must then list both titles that start
     * with "Chest", so the match ignores case.
     */
    @Test
    fun theNetworksScreenSearchesItsPosts() {
        account.register("+31600000094", "Anna")
        // The PIN is set before OpeningActivity is built, as in every test of this class.
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val alice = account.registerOther(TestUser("+31600000095"), "Alice")
        // Network 8 gets topic 11. The posts below use the same two ids, so all three land in this
        // network under Cardiology.
        server.backend.feed.addNetwork(8, "Heart Ward", topics = mapOf(11L to "Cardiology"))
        val join = ContactsProto.Networks.JoinRequest.newBuilder().setContext("test").build()
        val alices = account.retrofitAs(alice).create(CasesService::class.java)
        runBlocking {
            // The app's Hilt-provided client service sends Anna's join, so it carries her session.
            // All joins and posts happen before any activity starts, so the feed's first load
            // already holds the posts.
            EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(NetworkService::class.java).joinNetwork(join, "8")
            account.retrofitAs(alice).create(NetworkService::class.java).joinNetwork(join, "8")
            // Each post has only a TITLE field. Two of the three titles contain "chest", and that
            // pair is what the search must return.
            for (title in listOf("Knee swelling", "Chest drain care", "Chest pain at rest")) alices.createCase(CasesProto.CreateCaseRequest.newBuilder().setNetworkId(8).addTopicId(11)
                .addCaseField(CasesProto.CaseFieldValue.newBuilder().setType(CasesProto.CaseFieldValue.CaseFieldType.TITLE).setValue(title)).build())
        }

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // MainActivity is built from the intent OpeningActivity started, so it receives whatever
        // that intent carries.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The step taps the feed tab only while another tab is current, so later looks don't tap
        // it again. The feed counts as found once it shows the newest seeded title.
        val feed = shows(main, NetworkFeedListFragment::class.java, "Chest pain at rest") {
            if (main.currentTab != MainTab.NETWORK_FEED) main.bottomNavigationView.findViewById<View>(MainTab.NETWORK_FEED.tabId).performClick()
        }
        // Tapping the network's name opens its detail, which must show the same post before the
        // search menu item is clicked.
        feed.requireView().findViewById<View>(R.id.tv_network_name).performClick()
        shows(main, NetworkDetailFragment::class.java, "Chest pain at rest")
        // the search action opens once the network's header (its search filters) has loaded
        val search = shows(main, NetworkSearchFragment::class.java, "") { shadowOf(main).clickMenuItem(R.id.action_search) }
        // Setting the text starts the search. The next shows waits until a matching title is
        // listed.
        search.binding.searchEditField.setText("chest")
        shows(main, NetworkSearchFragment::class.java, "Chest drain care")
        // Filtering the seeded titles in seeding order makes the assertion independent of the
        // order the search lists them in.
        val found = listOf("Knee swelling", "Chest drain care", "Chest pain at rest").filter { it in texts(search.requireView()) }
        assertEquals(listOf("Chest drain care", "Chest pain at rest"), found)
    }

    /**
     * Alice joins both networks 7 and 9 before the app starts. Anna joins only 7 from its card,
     * and the test then checks that card's button text and that network 9 does not list her.
     */
    @Test
    fun anOpenNetworkIsJoinedFromTheFeedsCarousel() {
        val me = account.register("+31600000098", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val alice = account.registerOther(TestUser("+31600000099"), "Alice")
        // Each network is added and then joined by Alice, so both already have one member when the
        // feed loads.
        for ((id, name) in listOf(7L to "Heart Ward", 9L to "Lung Unit")) {
            server.backend.feed.addNetwork(id, name)
            runBlocking { account.retrofitAs(alice).create(NetworkService::class.java).joinNetwork(ContactsProto.Networks.JoinRequest.newBuilder().setContext("test").build(), "$id") }
        }

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val feed = shows(main, NetworkFeedListFragment::class.java, "Lung Unit") {
            if (main.currentTab != MainTab.NETWORK_FEED) main.bottomNavigationView.findViewById<View>(MainTab.NETWORK_FEED.tabId).performClick()
        }
        // the card of Heart Ward (the carousel's row that shows its name), its join button
        var card = feed.requireView().findViewsWithText("Heart Ward").single()
        // Walks up from the visible name to the view whose parent is the carousel, which is the
        // card row. single() fails if the name is visible in more than one view.
        while (card.parent !is RecyclerView) card = card.parent as View
        card.findViewById<View>(R.id.btn_join).performClick()
        // waitFor retries until the block is non-null, and takeIf keeps it null until Anna is
        // among network 7's members.
        waitFor("the membership at the stand-in") { server.backend.feed.networks.getValue(7).members.takeIf { me in it } }
        // One assertEquals holds both facts, so a failure reports the button's text and network
        // 9's membership together. card is the row found before the click, and it must now read
        // the joined string.
        assertEquals(listOf(app.getString(R.string.joined), false), listOf(card.findViewById<TextView>(R.id.btn_join_text).text.toString(), me in server.backend.feed.networks.getValue(9).members))
    }

    /**
     * Six networks get ids 20 to 25, and all but Quiet Unit have Alice and Bob as members.
     * Scrolling recycles the carousel's rows. The test checks that a recycled row shows Quiet
     * Unit's own empty state, that Heart Ward's avatars keep their overlap after rebinding, and
     * that no card other than Heart Ward ever reads as joined.
     */
    @Test
    fun theCarouselsRecycledCardsShowTheirOwnAvatarsAndJoinState() {
        val me = account.register("+31600000092", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val members = listOf(TestUser("+31600000093") to "Alice", TestUser("+31600000091") to "Bob").map { (user, name) -> account.registerOther(user, name).id }
        val names = listOf("Heart Ward", "Lung Unit", "Skin Clinic", "Eye Clinic", "Bone Unit", "Quiet Unit")
        // With i = 5 the id is 25, Quiet Unit, whose members get an empty list. Every other
        // network gets both ids. Anna is in none at the start.
        for ((i, name) in names.withIndex()) server.backend.feed.addNetwork(20L + i, name).members += if (name == "Quiet Unit") emptyList() else members

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shows(main, NetworkFeedListFragment::class.java, "Heart Ward") {
            if (main.currentTab != MainTab.NETWORK_FEED) main.bottomNavigationView.findViewById<View>(MainTab.NETWORK_FEED.tabId).performClick()
        }
        // Each call looks the card up again through shows, because after a scroll a different
        // recycled row can hold the same name.
        fun card(name: String): View {
            var card = shows(main, NetworkFeedListFragment::class.java, name).requireView().findViewsWithText(name).single()
            while (card.parent !is RecyclerView) card = card.parent as View
            return card
        }
        val carousel = card("Heart Ward").parent as RecyclerView
        // A card's width is the scroll step, so one scrollBy moves the carousel by about one card.
        val width = card("Heart Ward").width
        // the user joins the first card's network; the cards shown as joined on the way, by name
        card("Heart Ward").findViewById<View>(R.id.btn_join).performClick()
        // The join click is confirmed on the backend before any scrolling, so the joined state
        // exists while rows rebind.
        waitFor("the membership at the stand-in") { server.backend.feed.networks.getValue(20).members.takeIf { me in it } }
        // joined collects every network name seen on a row reading the joined string, across all
        // scrolls.
        val joined = HashSet<String>()
        // Scrolls six times, one card width each, idling the main looper after each step so the
        // rows bind. From the first card, five steps reach the sixth, and RecyclerView stops at
        // its end for the extra step. After each step, each visible row reading the joined string
        // adds its name to joined.
        fun scroll(way: Int) = repeat(names.size) { carousel.scrollBy(way * width, 0); shadowOf(main.mainLooper).idle()
            joined += (0 until carousel.childCount).map { carousel.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.btn_join_text).text.toString() == app.getString(R.string.joined) }
                .map { it.findViewById<TextView>(R.id.tv_network_name).text.toString() } }
        // the user scrolls the carousel to its last card, the network nobody has joined yet: a recycled row shows it, with no avatar
        scroll(1)
        // Waits until a visible row shows Quiet Unit, which after scrolling to the end is a
        // recycled row.
        val quiet = card("Quiet Unit")
        // A row that last showed a network with members must show "0 members" and no avatar
        // children for Quiet Unit.
        assertEquals(listOf("0 members", 0), listOf(quiet.findViewById<TextView>(R.id.tv_members_info).text.toString(), quiet.findViewById<RecyclerView>(R.id.rv_avatar_list).childCount))
        // back, there and back again: the rows bound once more, Heart Ward's two member avatars still overlap by the card's 20 px
        for (way in listOf(-1, 1, -1)) scroll(way)
        // The card is looked up again after the three scrolls, since its row may have been
        // rebound.
        val avatars = card("Heart Ward").findViewById<RecyclerView>(R.id.rv_avatar_list)
        // findViewByPosition gives null for an avatar that is not laid out.
        val (first, second) = (0..1).map { avatars.layoutManager!!.findViewByPosition(it) }
        // A missing avatar gives null, so the assertion fails against 20 instead of throwing.
        assertEquals(20, if (first == null || second == null) null else second.right - first.left)
        // Removing Heart Ward must leave nothing: no other network's row read as joined at any
        // point while scrolling.
        assertEquals(emptySet<String>(), joined - "Heart Ward")
    }

    /**
     * Finds views by their text (FIND_VIEWS_WITH_TEXT) and keeps only those that are shown, which
     * drops matches inside hidden fragments or gone parents.
     */
    private fun View.findViewsWithText(text: String): List<View> = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }

    /** Waits for a resumed [fragment] showing [text] (any, when empty), doing [step] before each look. */
    private fun <F : Fragment> shows(main: MainActivity, fragment: Class<F>, text: String, step: () -> Unit = {}): F = waitFor("$text on ${fragment.simpleName}") {
        // The step runs before every look, so an action that can fail early is simply retried.
        step()
        // Returns the first resumed fragment of the class whose view shows the text, cast to F. A
        // null result keeps waitFor looking.
        fragments(main.supportFragmentManager).firstOrNull { fragment.isInstance(it) && it.isResumed && (text.isEmpty() || text in texts(it.requireView())) }?.let(fragment::cast)
    }
}
