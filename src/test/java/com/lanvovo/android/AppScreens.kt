/*
 * Helpers shared by the Robolectric flow tests: building and running the app's workers, walking
 * fragment trees and on-screen texts, and waiting until a condition holds. worker builds
 * WorkerParameters around an inline executor, so a worker's work runs on the test thread, and poll
 * uses it for one PollingWorker run. texts walks the view tree and switches to the Compose
 * semantics tree at a Compose root. waitFor advances the main looper between checks, and the other
 * helpers rely on that to let posted work run.
 */
package com.lanvovo.android

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.workers.PollingWorker
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The app's [worker] (that WorkManager runs on a device), made by the app's Hilt worker factory. */
fun worker(app: Application, worker: Class<out ListenableWorker>, data: Data = Data.EMPTY): ListenableWorker {
    // Runs each task on the calling thread, so anything handed to the worker's executors runs
    // synchronously inside the test.
    val executor = Executor { it.run() }
    // The same Hilt worker factory the app uses, so the worker gets its injected dependencies.
    val factory = EntryPoints.get(app, BaseApplicationEntryPoint::class.java).workerFactory()
    // A fresh random id, the given input data and no tags; the two trailing lambdas are callbacks
    // that each answer with a fresh, unset future.
    val params = WorkerParameters(UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
    // createWorker returns null when the factory makes no worker of that class name; the !! then
    // fails the test with a NullPointerException.
    return factory.createWorker(app, worker.name, params)!!
}

/** The app's PollingWorker polling once. */
fun poll(app: Application): ListenableWorker.Result = runBlocking { (worker(app, PollingWorker::class.java) as PollingWorker).doWork() }

/**
 * Depth-first: each fragment is followed by all fragments nested in its child manager, e.g. A
 * holding child B gives [A, B].
 */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The texts a view shows: TextViews, and Compose's semantics tree. */
fun texts(v: View): List<String> = when {
    // isShown also checks the ancestors, so a hidden subtree contributes nothing.
    !v.isShown -> emptyList()
    // The unmerged tree gives each text node its own entry rather than one merged entry per
    // clickable group.
    v is RootForTest -> texts(v.semanticsOwner.unmergedRootSemanticsNode)
    // Trimmed, and blank texts dropped.
    v is TextView -> listOf(v.text.toString().trim()).filter { it.isNotBlank() }
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A node's Text is a list of strings joined with spaces, e.g. ["Chest", "pain"] gives "Chest
 * pain"; the node's own entry comes before its children's, depth-first.
 */
fun texts(n: SemanticsNode): List<String> =
    listOfNotNull(n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.trim()).filter { it.isNotBlank() } + n.children.flatMap { texts(it) }

/**
 * Waits for the app: runs [step] (by default 100 ms of the main looper's time) and asks [get] again, until [get]
 * gives a value or [seconds] of real time have passed. It stops as soon as the condition holds, so a slow machine
 * only waits longer, it doesn't fail.
 */
fun <T : Any> waitFor(what: String = "the app", seconds: Long = 60, step: () -> Unit = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, get: () -> T?): T {
    // nanoTime is monotonic, so wall-clock changes don't move the deadline; 60 s gives
    // 60_000_000_000 ns.
    val deadline = System.nanoTime() + seconds * 1_000_000_000
    while (true) {
        // The step runs before every check, so even the first check sees what the looper had
        // queued.
        step()
        get()?.let { return it }
        // Checked only after get failed, so a value that arrives on the last step still counts.
        if (System.nanoTime() > deadline) throw AssertionError("$what: nothing within $seconds s")
        // A short real-time pause lets the app's background threads make progress between steps.
        Thread.sleep(20)
    }
}
