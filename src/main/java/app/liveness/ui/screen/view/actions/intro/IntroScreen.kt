package app.liveness.ui.screen.view.actions.intro

import app.liveness.ui.screen.view.ScreenFragment

/** The liveness flow's intro screen. */
class IntroScreen : ScreenFragment()
