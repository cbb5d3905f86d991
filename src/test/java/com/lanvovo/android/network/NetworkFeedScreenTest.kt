/*
 * A Robolectric test that runs the real app against the test backend. It registers the app's user,
 * sets a PIN and registers a second user, then seeds network 7 with topic 11. Both users join the
 * network and the second user posts a case in it. Only after all of that are the activities built,
 * so the feed finds the post on its first load. MainActivity is built from the intent that
 * OpeningActivity starts. The test then checks the post's author, title, network and topic on the
 * feed tab, and the network's name and member count on its detail screen. `waitFor` polls the
 * fragment manager and advances the main looper between looks.
 */
package com.lanvovo.android.network

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lanvovo.android.fragments
import com.lanvovo.android.texts
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment
import com.lanvovo.android.network.service.NetworkService
import com.lanvovo.android.network.ui.NetworkFeedListFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A member of a network sees another member's post on the feed tab, and the post's network opens on its own screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class NetworkFeedScreenTest : StandInTest() {
    /**
     * The shadow of the main looper. `waitFor` advances its clock by 100 ms on each look, so that
     * main-thread work posted with a delay gets to run.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun theFeedShowsAMembersPostAndItsNetworkOpens() {
        account.register("+31600000050", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val alice = account.registerOther(TestUser("+31600000051"), "Alice")
        // The ids must agree with the calls below: the join calls use the path string "7", and the
        // post uses network 7 with topic 11.
        server.backend.feed.addNetwork(7, "Heart Ward", topics = mapOf(11L to "Cardiology"))
        // One join request is reused for both users.
        val join = ContactsProto.Networks.JoinRequest.newBuilder().setContext("test").build()
        // `runBlocking` makes each suspend call finish before the next one starts and before any
        // activity is built.
        runBlocking {
            // Anna joins through the app's own client, Alice from her side; then Alice posts in the network.
            EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(NetworkService::class.java).joinNetwork(join, "7")
            // The second user joins through a Retrofit signed as that user, not through the app's
            // client.
            account.retrofitAs(alice).create(NetworkService::class.java).joinNetwork(join, "7")
            // The post's TITLE field is the text that both waits below look for.
            account.retrofitAs(alice).create(CasesService::class.java).createCase(CasesProto.CreateCaseRequest.newBuilder().setNetworkId(7).addTopicId(11)
                .addCaseField(CasesProto.CaseFieldValue.newBuilder().setType(CasesProto.CaseFieldValue.CaseFieldType.TITLE).setValue("Chest pain at rest")).build())
        }

        // This activity is set up only for the intent it starts, which becomes MainActivity's
        // intent on the next line.
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // On each look, the feed tab's bottom-navigation item is clicked if the tab is not already
        // current.
        val feed = waitFor(screen, NetworkFeedListFragment::class.java, "Chest pain at rest") {
            if (screen.currentTab != MainTab.NETWORK_FEED) screen.bottomNavigationView.findViewById<View>(MainTab.NETWORK_FEED.tabId).performClick()
        }
        val post = listOf("Alice", "Chest pain at rest", "Heart Ward", "Cardiology")
        // Filtering the expected list and comparing it with itself makes a failure list exactly
        // which of the four texts were found, instead of giving a bare false.
        assertEquals(post, post.filter { it in texts(feed.requireView()) })

        // `findViewById` returns the first `tv_network_name` in the feed's hierarchy, which is the
        // name on the only post.
        feed.requireView().findViewById<View>(R.id.tv_network_name).performClick()
        val network = waitFor(screen, NetworkDetailFragment::class.java, "Chest pain at rest")
        // "2 members" comes from the two joins above.
        assertEquals(listOf("Heart Ward", "2 members"), listOf("Heart Ward", "2 members").filter { it in texts(network.requireView()) })
    }

    /** Waits for a resumed [fragment] showing [text], doing [step] before each look. */
    private fun <F : Fragment> waitFor(screen: MainActivity, fragment: Class<F>, text: String, step: () -> Unit = {}): F {
        // The caller's step runs first, then the looper advances 100 ms. The lookup returns null
        // until a matching fragment appears.
        val shown = com.lanvovo.android.waitFor(text, step = { step(); main.idleFor(Duration.ofMillis(100)) }) {
            // The resumed check means a fragment that is being replaced or is paused cannot match,
            // even if it still shows the text.
            fragments(screen.supportFragmentManager).firstOrNull { fragment.isInstance(it) && it.isResumed && text in texts(it.requireView()) }
        }
        // The search runs over plain Fragments, so the match is cast back to F.
        return fragment.cast(shown)
    }
}
