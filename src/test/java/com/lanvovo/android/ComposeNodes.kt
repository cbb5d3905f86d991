/*
 * Finds and drives Compose content under Robolectric. nodes first has laidOut force a fresh
 * measure and layout, then collects the merged semantics nodes; tap, type and dialog wait through
 * waitFor until the wanted nodes or window show before acting. Acting means invoking a node's
 * semantics action (OnClick, SetText) directly, not sending touch or key events.
 */
package com.lanvovo.android

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog

/**
 * [v] with its Compose content measured and laid out as it stands now. Compose lays out what changed when the view
 * draws, and Robolectric's windows don't draw: without this, a list whose items arrive after the first layout stays as
 * it was first measured (no rows composed).
 */
fun laidOut(v: View): View = v.also {
    if (v is RootForTest) {
        // Marks the view as needing layout, so the measure and layout below redo their work
        // instead of being skipped as unchanged.
        v.requestLayout()
        // Measured at exactly its current size, so its bounds stay as they are and only the
        // content reflows.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
        v.layout(v.left, v.top, v.right, v.bottom)
    }
    // Recurses into every child, so Compose roots nested inside a view group are laid out too.
    if (v is ViewGroup) (0 until v.childCount).forEach { laidOut(v.getChildAt(it)) }
}

/** The nodes of a view's Compose content (the merged tree: a clickable node holds its children's texts), laid out. */
fun nodes(v: View): List<SemanticsNode> = when {
    !v.isShown -> emptyList()
    // laidOut runs first for its effect; the merged root is read so that a clickable row carries
    // its children's texts, which tap relies on.
    v is RootForTest -> all(laidOut(v).let { v.semanticsOwner.rootSemanticsNode })
    v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Pre-order: a node, then all its descendants.
 */
private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

/** Taps the clickable Compose node whose texts hold [text], once it shows. */
fun tap(v: View, text: String) {
    // The nodes are collected afresh on each step; a match needs an OnClick action and a Text
    // entry equal to text as a whole, not as a substring.
    val node = waitFor(text) { nodes(v).firstOrNull { SemanticsActions.OnClick in it.config && text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
    // The action is nullable in the semantics API; a null one fails the test here.
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the [index]th text field that shows, once there are [count] of them. */
fun type(v: View, text: String, index: Int = 0, count: Int = 1) {
    // Waits for exactly count fields: while more or fewer show it keeps waiting, e.g. count 2 and
    // index 1 types into the second of two.
    val fields = waitFor("$count text fields") { nodes(v).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == count } }
    // SetText replaces the field's whole text.
    fields[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** The window of the dialog that shows now (a Compose Dialog is a window of its own). */
fun dialog(): View = waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
