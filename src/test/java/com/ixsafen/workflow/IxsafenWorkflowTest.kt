/*
 * Runs the workflow screen end to end under Robolectric against a MockWebServer. start builds a
 * token that points the API at the server, launches the screen from the workflow's intent and
 * drains the main looper. finish waits for the screen to close and passes its result to a listener
 * that records outcomes. Responses are served in the order they were queued, so each test lists
 * them in the order the screen makes its calls.
 */
package com.ixsafen.workflow

import com.lanvovo.android.waitFor
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IxsafenWorkflowTest {

    /**
     * JUnit creates a new instance for each test, so the server and the outcomes never carry over
     * between tests.
     */
    private val server = MockWebServer()
    private val outcomes = mutableListOf<Any>()

    @Before
    fun setUp() {
        // Makes RxJava's io() work run at once on the calling thread, so network calls finish
        // while the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.start()
    }

    @After
    fun tearDown() {
        // Undoes the scheduler override so it does not reach other tests.
        RxJavaPlugins.reset()
        server.shutdown()
    }

    /** Starts the run as the app does and returns the workflow's screen. */
    private fun start(vararg responses: MockResponse): Activity {
        // The screen's n-th request gets the n-th queued response.
        responses.forEach(server::enqueue)
        val urls = """{"payload":{"app":"applicant-1","client_uuid":"client-1"},"urls":{"ixsafen_api_url":"${server.url("/")}"}}"""
        // A three-part dotted token whose middle part is the URL-safe, unpadded Base64 of the JSON
        // above, which names the mock server as the API url.
        val token = "e30.${Base64.getUrlEncoder().withoutPadding().encodeToString(urls.toByteArray())}.sig"
        val intent = IxsafenWorkflow.create(Robolectric.buildActivity(Activity::class.java).get()).createIntent(WorkflowConfig.Builder(token, "run-1").build())
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Waits for the screen to finish, then reads its result as the app does. */
    private fun finish(activity: Activity) {
        // Idles the main looper on each step; the condition gives null until the activity is
        // finishing, and takeIf turns false into null.
        waitFor("the screen finished", step = { shadowOf(Looper.getMainLooper()).idle() }) { true.takeIf { activity.isFinishing } }
        // Passes the finished screen's result code and intent to the workflow as an app would, and
        // records which callback fired.
        IxsafenWorkflow.create(activity).handleActivityResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent, object : IxsafenWorkflow.ResultListener {
            override fun onUserCompleted() { outcomes += "completed" }
            override fun onUserExited(exitCode: ExitCode) { outcomes += exitCode }
            override fun onException(exception: IxsafenWorkflow.WorkflowException) { outcomes += exception }
        })
    }

    /**
     * A canned response with the given body and status, 200 unless another is given.
     */
    private fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

    @Test
    fun documentTaskOpensCaptureScreenAndUploadsPictureThenFinishes() {
        // Served in order: the current task is a passport document, the upload returns doc-1,
        // completion returns empty JSON, and the next task is finish.
        val activity = start(
            json("""{"id":"t1","type":"document","document_type":"passport"}"""),
            json("""{"id":"doc-1"}"""),
            json("{}"),
            json("""{"id":"t2","type":"finish"}"""),
        )
        // Tapping capture must start a camera intent for a result.
        activity.requireViewById<View>(R.id.captureButton).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // Returns a 40 x 30 bitmap in the data extra, as a camera thumbnail result does.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        // Lets a second of posted and delayed main-thread work run, which covers the upload and
        // loading the next task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        finish(activity)

        // Reaching the finish task completes the run exactly once, with no exit and no exception.
        assertEquals(listOf("completed"), outcomes)
        // takeRequest returns the four requests in the order the server received them.
        val requests = List(4) { server.takeRequest() }
        assertEquals(
            listOf("GET /workflow_runs/run-1/tasks/current", "POST /documents", "POST /workflow_runs/run-1/tasks/t1/complete", "GET /workflow_runs/run-1/tasks/current"),
            requests.map { "${it.method} ${it.path}" },
        )
        // The token is sent as a bearer credential.
        assertTrue(requests[0].getHeader("Authorization")!!.startsWith("Bearer e30."))
        // The upload body names the document type.
        assertTrue(requests[1].body.readUtf8().contains("passport"))
        // The completion body carries the id that the upload response returned.
        assertEquals("""{"document_id":"doc-1"}""", requests[2].body.readUtf8())
    }

    @Test
    fun serverErrorsEndTheRunWithTheirKind() {
        // Every run adds to this instance's outcomes, so the three outcomes appear in run order.
        finish(start(json("""{"type":"unsupported_sdk_version","message":"Update the app"}""", 400)))
        finish(start(json("""{"type":"validation","message":"Bad run"}""", 422)))
        // A 500 with no typed body becomes an unknown exception whose message is the HTTP status
        // line.
        finish(start(MockResponse().setResponseCode(500)))

        assertEquals(
            listOf("WorkflowInsufficientVersionException: Update the app", "WorkflowHttpException: Bad run", "WorkflowUnknownException: HTTP 500 Server Error"),
            outcomes.map { "${it.javaClass.simpleName}: ${(it as Exception).message}" },
        )
    }

    @Test
    fun tasksWithoutTheirScreenHereEndTheRunWithAnException() {
        // face_motion and face_photo have no screen in this workflow and an unrecognised type has
        // none at all, so all three end in WorkflowUnknownException.
        finish(start(json("""{"id":"t1","type":"face_motion"}""")))
        finish(start(json("""{"id":"t1","type":"face_photo"}""")))
        finish(start(json("""{"id":"t1","type":"something_new"}""")))

        assertEquals(3, outcomes.filterIsInstance<IxsafenWorkflow.WorkflowException.WorkflowUnknownException>().size)
    }
}
