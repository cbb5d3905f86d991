/*
 * Tests how liveness results are scored and how LivenessCheck walks the checks of a
 * FlowController.
 */
package com.brisatra.liveness

import app.liveness.ui.screen.check.flow.LivenessCheck
import com.brisatra.liveness.checks.CloseEyes
import com.brisatra.liveness.checks.Selfie
import com.brisatra.liveness.checks.Tilt
import com.brisatra.liveness.flow.controller.FlowController
import com.brisatra.liveness.result.BrisatraLivenessCheckResult
import com.brisatra.liveness.result.BrisatraLivenessCheckResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LivenessResultsTest {

    @Test
    fun undeterminedChecksDoNotFailTheAutomaticOnes() {
        val context = RuntimeEnvironment.getApplication()
        val results = BrisatraLivenessCheckResults()
        results.resultList.add(BrisatraLivenessCheckResult(CloseEyes(context), LivenessCheckStatus.SUCCESS))
        // An undetermined check does not count as failed, so the automatic checks still pass; the
        // success ratio still counts it, and 1 success in 2 gives 0.5.
        results.resultList.add(BrisatraLivenessCheckResult(Selfie(context), LivenessCheckStatus.UNDETERMINED))
        assertTrue(results.automaticChecksPassed)
        assertEquals(0.5f, results.successRatio)
        // A single failed check is enough to fail the automatic checks.
        results.resultList.add(BrisatraLivenessCheckResult(Tilt(context, -25), LivenessCheckStatus.FAILED))
        assertFalse(results.automaticChecksPassed)
    }

    @Test
    fun instructionsComeFromTheCheck() {
        val context = RuntimeEnvironment.getApplication()
        // Each check supplies its own instruction, and a tilt of -25 means turning left.
        assertEquals("Close your eyes for 3 seconds", CloseEyes(context).instruction)
        assertEquals("Turn your head to the left", Tilt(context, -25).instruction)
    }

    @Test
    fun theFlowWalksItsChecksInOrderThenLeavesThem() {
        val context = RuntimeEnvironment.getApplication()
        val flow = FlowController()
        flow.getChecks().addAll(listOf(CloseEyes(context), Selfie(context)))
        val walk = LivenessCheck(flow)
        walk.start()
        // After start, three nextCheck calls show steps 0 and 1; the third moves past the end,
        // which getOrNull turns into null.
        val shown = (1..3).map { walk.nextCheck(); flow.steps.getOrNull(flow.currentStep.value!!) }
        assertEquals(listOf(flow.steps[0], flow.steps[1], null), shown)
    }

    @Test
    fun aNewWalkStartsAgainAtTheFirstCheck() {
        val context = RuntimeEnvironment.getApplication()
        val flow = FlowController()
        flow.getChecks().addAll(listOf(CloseEyes(context), Selfie(context)))
        val walk = LivenessCheck(flow)
        walk.start()
        repeat(3) { walk.nextCheck() }
        // A second start resets the walk, so the next call shows step 0 again instead of staying
        // past the end.
        walk.start()
        walk.nextCheck()
        assertEquals(0, flow.currentStep.value)
    }
}
