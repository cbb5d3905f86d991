/*
 * Inspects a screen under Robolectric and writes what it finds. look idles the main looper and
 * walks the view tree depth-first through dump. dump writes one indented line for each visible
 * view and for each Compose semantics node, and puts each control with its window box into shown.
 * After the walk, look compares each shown control with the ones drawn after it to find covering,
 * then writes the text file and a PNG. tap sends a down/up pair through the root view. shown is
 * reset on each look, while faults grows across screens until a caller clears it.
 */
package com.lanvovo.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * What a screen shows a user, for the tests that walk the app by touch (on a phone of 360 by 740 dp, with native
 * graphics): each shown view's size and place, a picture, and the faults that keep a user from a control or a text
 * the code uses: 0 px, off the screen (outside a scrolling view), or not reached by a touch at its middle.
 */
object ScreenLook {
    /** Faults found since the walk began. */
    val faults = mutableListOf<String>()

    /**
     * Looks at [window]'s views: writes their sizes and places to target/walk/[name].txt and the picture to
     * [name].png; adds each fault to [faults] and returns those of this screen.
     */
    fun look(window: View, name: String): List<String> {
        // Runs posted main-looper work so sizes, places and states are current before anything is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        laidOut(window)
        val out = File("target/walk").apply { mkdirs() }
        val lines = mutableListOf("${window.width}x${window.height}")
        val found = mutableListOf<String>()
        // shown feeds the covering check below, so clearing it keeps one screen's controls from
        // being compared with another's.
        shown.clear()
        // The screen rectangle is the window's own bounds. along starts at 0, so a control outside
        // them is off the screen unless a scrolling ancestor adds its axis.
        dump(window, 0, lines, found, Rect(0, 0, window.width, window.height), name, 0)
        // a control that one drawn after it (not inside it, nor holding it) lies over at its middle is covered, unless
        // it scrolls out from under it (a floating button over a list)
        for ((i, under) in shown.withIndex()) {
            // This finds the control's nearest scrolling ancestor. When there is one, only views
            // inside that same scroller may count as covering it.
            val scroller = generateSequence(under.first.parent as? View) { it.parent as? View }.firstOrNull { scrolls(it) != 0 }
            // (a picture over a button that takes no touch is the button's picture)
            val over = shown.drop(i + 1).firstOrNull { (v, box) -> box.contains(under.second.centerX(), under.second.centerY()) && !within(v, under.first) && !within(under.first, v) &&
                (v.isClickable || v is TextView || !under.first.isClickable) &&
                (scroller == null || within(v, scroller)) }
            // firstOrNull gives at most one covering fault per control, naming the earliest later
            // view found.
            if (over != null) found += "$name: ${name(under.first)} is covered by ${name(over.first)}"
        }
        // The faults follow the view lines in the same text file.
        File(out, "$name.txt").writeText((lines + found).joinToString("\n") + "\n")
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // faults keeps growing across screens, while the returned list holds only this screen's
        // faults.
        faults += found
        return found
    }

    /**
     * Looks at the decor view, which spans the whole activity window.
     */
    fun look(screen: Activity, name: String) = look(screen.window.decorView, name)

    /** Touches [v] at its middle as a finger would (down, then up, through the window); a touch another view takes is a fault. */
    fun tap(v: View) {
        val main = shadowOf(Looper.getMainLooper())
        val window = v.rootView
        val place = place(v)
        // The touch point is the middle in window coordinates. For example, a 100x40 view placed
        // at 20,300 is touched at 70,320.
        val x = place[0] + v.width / 2f
        val y = place[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Waiting past the tap timeout gives the view time to show as pressed, which a view inside
        // a scrolling container delays until then.
        main.idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10L))
        // Ancestors count too, so a press taken by a clickable parent holding v is not a fault.
        if (!pressed(v)) faults += "a touch at ${name(v)} (${v.width}x${v.height} at ${place[0]},${place[1]}) does not reach it"
        // The up event keeps the down's time as its downTime and comes 100 ms later, which
        // completes the click.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0))
        main.idle()
    }

    /**
     * Holds controls of nonzero size with their boxes, in drawing-tree order: a parent before its
     * children, earlier siblings first.
     */
    private val shown = mutableListOf<Pair<View, Rect>>()

    /** Where [v] lies in its window, as laid out and moved, but not turned or scaled (a turned button's middle stays where it was). */
    private fun place(v: View): IntArray {
        // A view with no View parent is the root, so its window location is taken as is.
        val parent = v.parent as? View ?: return IntArray(2).also(v::getLocationInWindow)
        val at = IntArray(2).also(parent::getLocationInWindow)
        // The place is the parent's window location, plus the layout offset, minus the parent's
        // scroll, plus the translation. For example, a parent at y 100 with scrollY 30 and v.top
        // 50 gives y 120.
        return intArrayOf(at[0] + v.left - parent.scrollX + v.translationX.toInt(), at[1] + v.top - parent.scrollY + v.translationY.toInt())
    }

    /**
     * True when group is v itself or one of v's ancestors.
     */
    private fun within(v: View, group: View): Boolean = v === group || (v.parent as? View)?.let { within(it, group) } == true

    private fun pressed(v: View): Boolean = v.isPressed || (v.parent as? View)?.let(::pressed) == true

    /**
     * An id of zero or below gets no suffix. An id with no resource entry name falls back to the
     * bare class name.
     */
    private fun name(v: View) = v.javaClass.simpleName +
        (if (v.id > 0) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else "")

    /** [along]: the axes that a scrolling view above [v] moves it on (1 vertical, 2 horizontal); a view is off the screen only across them. */
    private fun dump(v: View, depth: Int, lines: MutableList<String>, found: MutableList<String>, screen: Rect, name: String, along: Int) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        val at = place(v)
        val box = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
        // a page or row scrolled away (a pager's other tabs, a list's rows below) is not on the screen yet
        if ((v.parent as? View)?.let(::scrolls) != 0 && !Rect.intersects(box, screen)) return
        // A blank text falls back to the hint, so an empty input still shows its prompt.
        val text = (v as? TextView)?.let { it.text?.toString()?.ifBlank { null } ?: it.hint?.toString() }
        lines += "  ".repeat(depth) + "${name(v)} ${v.width}x${v.height} @${at[0]},${at[1]}" + (text?.let { " \"${it.take(40)}\"" } ?: "")
        // (a row or holder that the code fills, empty now, is no control yet)
        val control = v.isClickable && !(v is ViewGroup && v.childCount == 0) || v is EditText || (v is TextView && !text.isNullOrBlank()) || (v is ImageView && v.drawable != null)
        if (control) {
            val what = "$name: ${name(v)}" + (text?.let { " \"${it.take(40)}\"" } ?: "")
            // Zero-size controls stay out of shown, since a point can neither cover them nor be
            // covered by them.
            if (v.width > 0 && v.height > 0) shown += v to box
            // Bit 2 of along allows overflow to the left or right, and bit 1 allows it at the top
            // or bottom. For example, a row below the bottom edge inside a vertical list is not
            // reported, but the same row sticking out past the left edge is.
            if (v.width == 0 || v.height == 0) found += "$what is ${v.width}x${v.height} px"
            else if ((along and 2 == 0 && (box.left < screen.left || box.right > screen.right)) || (along and 1 == 0 && (box.top < screen.top || box.bottom > screen.bottom))) found += "$what is off the screen (${v.width}x${v.height} at ${at[0]},${at[1]})"
        }
        // A Compose host's content is not made of child Views, so its semantics tree is listed
        // beneath it.
        if (v is RootForTest) {
            v.semanticsOwner.rootSemanticsNode.let { root ->
                fun walk(n: androidx.compose.ui.semantics.SemanticsNode, d: Int) {
                    val b = n.boundsInWindow
                    // Text wins over content description, and several values are joined with
                    // spaces.
                    val t = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
                    lines += "  ".repeat(d) + "node ${b.width.toInt()}x${b.height.toInt()} @${b.left.toInt()},${b.top.toInt()}" + (t?.let { " \"${it.take(40)}\"" } ?: "") +
                        (if (SemanticsActions.OnClick in n.config) " clickable" else "")
                    // Nodes are checked only for 0 px. They never join shown, so they get no
                    // covering or off-screen check.
                    if ((t != null || SemanticsActions.OnClick in n.config) && (n.size.width == 0 || n.size.height == 0)) found += "$name: compose node \"${t ?: ""}\" is 0 px"
                    n.children.forEach { walk(it, d + 1) }
                }
                walk(root, depth + 1)
            }
        }
        // along builds up with or, so a vertical list inside a horizontal pager gives 3, and its
        // children may overflow either way.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, lines, found, screen, name, along or scrolls(v))
    }

    /**
     * Returns 1 for vertical, 2 for horizontal and 3 for both. A RecyclerView without a layout
     * manager gives 0.
     */
    private fun scrolls(v: View): Int = when (v) {
        is ScrollView, is NestedScrollView, is AbsListView -> 1
        is HorizontalScrollView, is ViewPager -> 2
        is RecyclerView -> (if (v.layoutManager?.canScrollVertically() == true) 1 else 0) or (if (v.layoutManager?.canScrollHorizontally() == true) 2 else 0)
        else -> 0
    }
}
