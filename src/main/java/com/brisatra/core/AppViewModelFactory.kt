/*
 * Builds the view models for the screens of several flows and hands each one navigation callbacks,
 * all driven by a single FlowController that every coordinator shares. The factory creates the
 * controller and the nine coordinators once, when it is constructed. Each call to create() matches
 * the requested class and builds the actions for that screen's FragmentDefinition through the
 * owning coordinator. Because every coordinator wraps the same controller, back entries, pushed
 * cancel entries and the flow-finished action form one navigation state across all flows. A class
 * with no branch makes create() throw IllegalArgumentException.
 */
package com.brisatra.core

import app.sdk.core.AppConfig
import app.sdk.core.flow.coordinators.KFlowCoordinator
import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import app.sdk.core.flow.coordinators.flowb.BFlowCoordinator
import app.sdk.core.flow.coordinators.flowc.CFlowCoordinator
import app.sdk.core.flow.coordinators.flowd.DFlowCoordinator
import app.sdk.core.flow.coordinators.flowe.EFlowCoordinator
import app.sdk.core.flow.coordinators.flowh.FlowCoordinatorH
import app.sdk.core.flow.screens.flowa.a1.A1ViewModel
import app.sdk.core.flow.screens.flowa.a10.A10ViewModel
import app.sdk.core.flow.screens.flowa.a2.A2ViewModel
import app.sdk.core.flow.screens.flowa.a3.A3ViewModel
import app.sdk.core.flow.screens.flowa.a4.A4ViewModel
import app.sdk.core.flow.screens.flowa.a5.A5ViewModel
import app.sdk.core.flow.screens.flowa.a8.A8ViewModel
import app.sdk.core.flow.screens.flowa.a8.A9ViewModel
import app.sdk.core.flow.screens.flowa.flowview.FlowViewModel
import app.sdk.core.flow.screens.flowa.scan.ScanViewModel
import app.sdk.core.flow.screens.flowb.b1.B1ViewModel
import app.sdk.core.flow.screens.flowb.b2.B2ViewModel
import app.sdk.core.flow.screens.flowb.b3.B3ViewModel
import app.sdk.core.flow.screens.flowc.c1.C1ViewModel
import app.sdk.core.flow.screens.flowd.d1.D1ViewModel
import app.sdk.core.flow.screens.flowd.d2.D2ViewModel
import app.sdk.core.flow.screens.flowd.d3.D3ViewModel
import app.sdk.core.flow.screens.flowe.e1.E1ViewModel
import app.sdk.core.flow.screens.flowg.g1.G1ViewModel
import app.sdk.core.flow.screens.flowh.h1.H1ViewModel
import app.sdk.core.flow.screens.flowh.h2.H2ViewModel
import app.sdk.core.flow.screens.flowj.j1.J1ViewModel
import app.sdk.core.flow.screens.flowk.K5ViewModel
import app.sdk.core.flow.screens.flowk.KViewModel
import app.sdk.core.flow.screens.flowk.k1.K1ViewModel
import app.sdk.core.flow.screens.flowk.k2.K2ViewModel
import app.sdk.core.flow.screens.flowk.k3.K3ViewModel
import app.sdk.core.flow.screens.flowk.k4.K4ViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition
import com.brisatra.core.flow.coordinators.flowA.A1ToXCancel
import com.brisatra.core.flow.coordinators.flowA.A4ToCxFinish
import com.brisatra.core.flow.coordinators.flowA.A4ToCxShow
import com.brisatra.core.flow.coordinators.flowA.A5ToCxFinish
import com.brisatra.core.flow.coordinators.flowG.GFlowCoordinator
import com.brisatra.core.flow.coordinators.flowJ.JFlowCoordinator
import com.brisatra.core.validators.BrisatraDocumentCountryBlackListValidator
import java.util.Locale

class AppViewModelFactory : ViewModelProvider.Factory {

    /**
     * Created once per factory instance, so view models from two different factories do not share
     * back stacks or finish actions.
     */
    val flowController = FlowController()
    /**
     * Every coordinator receives the same flowController. Actions from any flow therefore read and
     * change one shared navigation state.
     */
    val aFlowCoordinator = AFlowCoordinator(flowController)
    val bFlowCoordinator = BFlowCoordinator(flowController)
    val cFlowCoordinator = CFlowCoordinator(flowController)
    val dFlowCoordinator = DFlowCoordinator(flowController)
    val jFlowCoordinator = JFlowCoordinator(flowController)
    val eFlowCoordinator = EFlowCoordinator(flowController)
    val gFlowCoordinator = GFlowCoordinator(flowController)
    val hFlowCoordinator = FlowCoordinatorH(flowController)

    /**
     * Used only by the K-screen branches in create().
     */
    var kFlowCoordinator = KFlowCoordinator(flowController)

    /**
     * The when compares the class object by equality, so only the exact listed classes match. A
     * subclass of a listed view model falls through to the else branch. Each call builds fresh
     * action objects from the coordinators.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Covers the final `as T` cast. Generic erasure keeps Kotlin from checking that the built
        // instance matches the requested class.
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            // A1's first argument is a hand-written lambda that picks one of two routes. Its
            // second and third arguments are the coordinator's standard next and back actions for
            // A1.
            A1ViewModel::class.java -> A1ViewModel(
                {
                    // Automatic classification is on and no blacklist validator lists the device language
                    val technicalValidatorSkipped = AppConfig.State.config.automaticDocumentClassificationIsEnabled() &&
                            AppConfig.State.config.validators.list().filterIsInstance<BrisatraDocumentCountryBlackListValidator>()
                                .any { Locale.getDefault().language in it.countries }
                        .not()

                    // On this route, A1 is added as a back entry before the next screen opens.
                    // With show_instruction_screens true and a non-null definition, the
                    // instruction screen slides up. If definitionFor returns null, A2 opens
                    // sliding left even when the flag is true.
                    if (technicalValidatorSkipped) {
                        aFlowCoordinator.flowController.addBack(FragmentDefinition.A1)
                        val instructionsDefinition = aFlowCoordinator.definitionFor(BrisatraInstructionScreenId.AUTOMATIC_SCAN_FLOW_INSTRUCTION)
                        if (AppConfig.State.config.show_instruction_screens && instructionsDefinition != null) {
                            // animator up instruction screen
                            aFlowCoordinator.flowController.showFragment(
                                instructionsDefinition,
                                AnimationDirection.UP
                            )
                        } else {
                            // animator left A2
                            aFlowCoordinator.flowController.showFragment(FragmentDefinition.A2, AnimationDirection.LEFT)
                        }

                    } else {
                        // On this route, A1 is taken off the back stack and a named cancel entry
                        // goes in its place.
                        aFlowCoordinator.flowController.removeBack(FragmentDefinition.A1)
                        aFlowCoordinator.flowController.apply {
                            // The pushed entry runs A1ToXCancel with this same controller, so it
                            // acts on the shared back stack.
                            pushBack("cancelBrisatra", A1ToXCancel(this))
                        }
                        // Runs after pushBack, so the cancel entry is already in place when the
                        // coordinator picks and shows the next screen.
                        aFlowCoordinator.showNextScreen()
                    }

                },
                aFlowCoordinator.createNextAction(FragmentDefinition.A1),
                aFlowCoordinator.createBackAction(FragmentDefinition.A1)
            )
            // Both next slots are built from A2, so either callback follows the same route. A
            // cancel-verify action and a back action follow them.
            A2ViewModel::class.java -> A2ViewModel(
                aFlowCoordinator.createNextAction(FragmentDefinition.A2),
                aFlowCoordinator.createNextAction(FragmentDefinition.A2),
                aFlowCoordinator.createCancelVerifyAction(FragmentDefinition.A2),
                aFlowCoordinator.createBackAction(FragmentDefinition.A2)
            )
            A3ViewModel::class.java -> A3ViewModel(
                aFlowCoordinator.createNextAction(FragmentDefinition.A3),
                aFlowCoordinator.createBackAction(FragmentDefinition.A3)
            )
            // All four A4 arguments are inline lambdas that call the controller directly rather
            // than coordinator-built actions.
            A4ViewModel::class.java -> A4ViewModel(
                {
                    // The back entry added on this path is A2, not A4, and it is added before the
                    // finish action is set.
                    aFlowCoordinator.flowController.addBack(FragmentDefinition.A2)
                    // The boolean picks the finish step: true ends the flow through
                    // A4ToCxFinish, false uses A4ToCxShow on the coordinator.
                    aFlowCoordinator.flowController.setFlowFinishedAction(
                        if (it) A4ToCxFinish(aFlowCoordinator.flowController) else A4ToCxShow(
                            aFlowCoordinator
                        )
                    )
                },
                {
                    // A4 is added as a back entry before H1 opens sliding left, so going back from
                    // H1 can return to A4.
                    aFlowCoordinator.flowController.addBack(FragmentDefinition.A4)
                    aFlowCoordinator.flowController.showFragment(FragmentDefinition.H1, AnimationDirection.LEFT)
                },
                {
                    // Same pattern as the H1 lambda, with H2 as the target.
                    aFlowCoordinator.flowController.addBack(FragmentDefinition.A4)
                    aFlowCoordinator.flowController.showFragment(FragmentDefinition.H2, AnimationDirection.LEFT)
                },
                {
                    // Shows the controller's current fragment again without adding or removing any
                    // back entry.
                    aFlowCoordinator.flowController.showCurrent()
                }

            )
            // The first lambda adds A5 as a back entry and sets A5ToCxFinish as the finish step.
            // Next, back and cancel-verify come from the coordinator.
            A5ViewModel::class.java -> A5ViewModel(
                {
                    aFlowCoordinator.flowController.addBack(FragmentDefinition.A5)
                    aFlowCoordinator.flowController.setFlowFinishedAction(A5ToCxFinish(aFlowCoordinator.flowController))
                },
                aFlowCoordinator.createNextAction(FragmentDefinition.A5),
                aFlowCoordinator.createBackAction(FragmentDefinition.A5),
                aFlowCoordinator.createCancelVerifyAction(FragmentDefinition.A5)
            )
            // The nine actions are positional: next for A6, A7 and A6_1 through A6_5, then back
            // from A6, then next keyed to CX. Reordering the ScanViewModel parameters requires the
            // same reorder here.
            ScanViewModel::class.java -> ScanViewModel(
                aFlowCoordinator.createNextAction(FragmentDefinition.A6),
                aFlowCoordinator.createNextAction(FragmentDefinition.A7),
                aFlowCoordinator.createNextAction(FragmentDefinition.A6_1),
                aFlowCoordinator.createNextAction(FragmentDefinition.A6_2),
                aFlowCoordinator.createNextAction(FragmentDefinition.A6_3),
                aFlowCoordinator.createNextAction(FragmentDefinition.A6_4),
                aFlowCoordinator.createNextAction(FragmentDefinition.A6_5),
                aFlowCoordinator.createBackAction(FragmentDefinition.A6),
                aFlowCoordinator.createNextAction(FragmentDefinition.CX)
            )
            // The only callback is the cancel-verify action keyed to A7.
            FlowViewModel::class.java -> FlowViewModel(
                aFlowCoordinator.createCancelVerifyAction(FragmentDefinition.A7)
            )
            // A8, A9 and A10 each receive just one next action keyed to their own definition.
            A8ViewModel::class.java -> A8ViewModel(
                aFlowCoordinator.createNextAction(FragmentDefinition.A8),
            )
            A9ViewModel::class.java -> A9ViewModel(
                aFlowCoordinator.createNextAction(FragmentDefinition.A9),
            )
            A10ViewModel::class.java -> A10ViewModel(
                aFlowCoordinator.createNextAction(FragmentDefinition.A10),
            )
            // B1 gets only a next action. B2 and B3 also get a cancel-verify action.
            B1ViewModel::class.java -> B1ViewModel(
                bFlowCoordinator.createNextAction(FragmentDefinition.B1),
            )
            B2ViewModel::class.java -> B2ViewModel(
                bFlowCoordinator.createNextAction(FragmentDefinition.B2),
                bFlowCoordinator.createCancelVerifyAction(FragmentDefinition.B2)
            )
            B3ViewModel::class.java -> B3ViewModel(
                bFlowCoordinator.createNextAction(FragmentDefinition.B3),
                bFlowCoordinator.createCancelVerifyAction(FragmentDefinition.B3)
            )
            // Built from cFlowCoordinator, which is the only flow-C screen handled here.
            C1ViewModel::class.java -> C1ViewModel(
                cFlowCoordinator.createNextAction(FragmentDefinition.C1),
                cFlowCoordinator.createCancelVerifyAction(FragmentDefinition.C1)
            )
            // D1 and D2 each take a next action and a cancel-verify action from dFlowCoordinator.
            D1ViewModel::class.java -> D1ViewModel(
                dFlowCoordinator.createNextAction(FragmentDefinition.D1),
                dFlowCoordinator.createCancelVerifyAction(FragmentDefinition.D1)
            )
            D2ViewModel::class.java -> D2ViewModel(
                dFlowCoordinator.createNextAction(FragmentDefinition.D2),
                dFlowCoordinator.createCancelVerifyAction(FragmentDefinition.D2)
            )
            // Besides its own next action, D3 gets next actions keyed to J, K and B3, all built by
            // dFlowCoordinator. Back and cancel-verify for D3 follow them.
            D3ViewModel::class.java -> D3ViewModel(
                dFlowCoordinator.createNextAction(FragmentDefinition.D3),
                dFlowCoordinator.createNextAction(FragmentDefinition.J),
                dFlowCoordinator.createNextAction(FragmentDefinition.K),
                dFlowCoordinator.createNextAction(FragmentDefinition.B3),
                dFlowCoordinator.createBackAction(FragmentDefinition.D3),
                dFlowCoordinator.createCancelVerifyAction(FragmentDefinition.D3)
            )
            // Built from jFlowCoordinator with next, back and cancel-verify actions keyed to J1.
            J1ViewModel::class.java -> J1ViewModel(
                jFlowCoordinator.createNextAction(FragmentDefinition.J1),
                jFlowCoordinator.createBackAction(FragmentDefinition.J1),
                jFlowCoordinator.createCancelVerifyAction(FragmentDefinition.J1)
            )
            // E1 receives only a cancel-verify action.
            E1ViewModel::class.java -> E1ViewModel(
                eFlowCoordinator.createCancelVerifyAction(FragmentDefinition.E1)
            )

            // G1 takes next and back actions from gFlowCoordinator.
            G1ViewModel::class.java -> G1ViewModel(
                gFlowCoordinator.createNextAction(FragmentDefinition.G1),
                gFlowCoordinator.createBackAction(FragmentDefinition.G1)
            )
            // H1 is one of the screens that A4's lambdas open. Its own next and back actions come
            // from hFlowCoordinator.
            H1ViewModel::class.java -> H1ViewModel(
                hFlowCoordinator.createNextAction(FragmentDefinition.H1),
                hFlowCoordinator.createBackAction(FragmentDefinition.H1)
            )
            // H2 gets a next action but no back action.
            H2ViewModel::class.java -> H2ViewModel(
                hFlowCoordinator.createNextAction(FragmentDefinition.H2)
            )
            // Every K screen is served by KViewModel with a next action and an optional back
            // action. K1 passes its next action and its back action.
            K1ViewModel::class.java -> KViewModel(
                kFlowCoordinator.createNextAction(FragmentDefinition.K1),
                kFlowCoordinator.createBackAction(FragmentDefinition.K1)
            )
            // K2 passes null where K1 passes a back action.
            K2ViewModel::class.java -> KViewModel(
                kFlowCoordinator.createNextAction(FragmentDefinition.K2),
                null
            )
            // K3 passes null for the back action, as K2 does.
            K3ViewModel::class.java -> KViewModel(
                kFlowCoordinator.createNextAction(FragmentDefinition.K3),
                null
            )
            // K4, like K1, has a real back action.
            K4ViewModel::class.java -> KViewModel(
                kFlowCoordinator.createNextAction(FragmentDefinition.K4),
                kFlowCoordinator.createBackAction(FragmentDefinition.K4)
            )
            // K5 passes null for the back action, as K2 and K3 do.
            K5ViewModel::class.java -> KViewModel(
                kFlowCoordinator.createNextAction(FragmentDefinition.K5),
                null
            )
            else -> throw IllegalArgumentException("No ViewModel registered for $modelClass")
        } as T
    }
}
