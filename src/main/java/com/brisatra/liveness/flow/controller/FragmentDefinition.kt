/*
 * Lists the screens the flow can show: FlowController.showFragment builds fragmentClass through
 * its no-argument constructor and uses fragmentName, which equals the constant's name, as the
 * fragment tag; start opens L1.
 */
package com.brisatra.liveness.flow.controller

import app.liveness.ui.screen.view.ScreenFragment
import app.liveness.ui.screen.view.actions.dialog.DialogScreen
import app.liveness.ui.screen.view.actions.intro.IntroScreen
import app.liveness.ui.screen.view.actions.result.ResultScreen
import flow.screen.timer.ScreenController
import app.liveness.ui.screen.view.actions.visibility.VisibilityFragment
import kotlin.reflect.KClass

enum class FragmentDefinition(val fragmentName: String,
        val fragmentClass: KClass<out ScreenFragment>,
) {
    L1("L1",
            IntroScreen::class,), L2("L2",
            ResultScreen::class,), L3("L3",
            ScreenController::class,), L4("L4",
            VisibilityFragment::class,), L5("L5",
            DialogScreen::class,),
}
