package app.liveness.ui.screen.view.actions.result

import app.liveness.ui.screen.view.ScreenFragment

/** The liveness flow's result screen. */
class ResultScreen : ScreenFragment()
