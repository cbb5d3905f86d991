package com.lanvovo.android.cases

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.list.ui.CaseListFragment
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.cases.ui.CasesFragment
import com.lanvovo.android.fragments
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.waitFor
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.CasesProto.CaseFieldValue.CaseFieldType
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The cases tab's screens as the case tests reach them: the stand-in's tile, its case list, a case's detail.

/** A case [author] posts in the stand-in's tile 5 (on [topics], if any). */
fun post(author: CasesService, title: String, description: String, vararg topics: Long) = runBlocking {
    fun field(type: CaseFieldType, value: String) = CasesProto.CaseFieldValue.newBuilder().setType(type).setValue(value)
    author.createCase(CasesProto.CreateCaseRequest.newBuilder().setTileId(5).addAllTopicId(topics.toList()).addCaseField(field(CaseFieldType.TITLE, title))
        .addCaseField(field(CaseFieldType.DESCRIPTION, description)).build())
}.body()!!.caseHeader.caseId

/** The texts the resumed case list shows, its lists scrolled through as a user would. */
fun listed(main: MainActivity): Set<String> {
    val view = resumed(main, CaseListFragment::class.java).requireView()
    val list = view.findViewById<RecyclerView>(R.id.cases_recycler_view)
    return (0..5).flatMap { texts(view).also { list.scrollBy(0, list.height / 2); shadowOf(Looper.getMainLooper()).idle() } }.toSet()
        .also { list.scrollToPosition(0) }
}

/** The main screen's cases tab, and the case list of the stand-in's tile. */
fun openList(app: Application): MainActivity {
    ScreenGuardian.getInstance(app).setPin(null, "13579")
    Robolectric.buildActivity(OpeningActivity::class.java).setup()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    tap(main, CasesFragment::class.java, "All cases") {
        if (main.currentTab != MainTab.CASES) main.bottomNavigationView.findViewById<View>(MainTab.CASES.tabId).performClick()
    }
    return main
}

/** The case titled [title] of the stand-in's tile, its detail once it shows [text]. */
fun openDetail(app: Application, title: String, text: String): MainActivity {
    val main = openList(app)
    tap(main, CaseListFragment::class.java, title)
    // the detail opens on its first unread reply: its header is above, scrolled back to as a user would
    waitFor("the detail showing $text") { resumed(main, CaseDetailFragment::class.java).let { d -> d.takeIf { text in texts(it.requireView()) }
        ?: null.also { d.binding.recyclerView.scrollBy(0, -d.binding.recyclerView.height / 2) } } }
    return main
}

fun <F : Fragment> resumed(main: MainActivity, type: Class<F>): F =
    waitFor(type.simpleName) { fragments(main.supportFragmentManager).firstOrNull { type.isInstance(it) && it.isResumed }?.let(type::cast) }

/** Taps the row of a resumed [fragment] that shows [text], doing [step] before each look. */
fun tap(main: MainActivity, fragment: Class<out Fragment>, text: String, step: () -> Unit = {}) {
    var row: View = waitFor("$text on ${fragment.simpleName}") {
        step()
        val shown = fragments(main.supportFragmentManager).filter { fragment.isInstance(it) && it.isResumed }
        // not on screen yet: its lists scrolled on, as a user would
        shown.firstNotNullOfOrNull { find(it.requireView(), text) } ?: null.also { shown.forEach { f -> lists(f.requireView()).forEach { it.scrollBy(0, it.height / 2) } } }
    }
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
}

fun lists(v: View): List<RecyclerView> =
    listOfNotNull(v as? RecyclerView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

fun find(v: View, text: String): View? = when {
    !v.isShown -> null
    v is TextView -> v.takeIf { it.text.toString().trim() == text }
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
    else -> null
}
