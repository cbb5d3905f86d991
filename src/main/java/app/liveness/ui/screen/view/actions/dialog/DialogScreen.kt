package app.liveness.ui.screen.view.actions.dialog

import app.liveness.ui.screen.view.ScreenFragment

/** The liveness flow's dialog screen. */
class DialogScreen : ScreenFragment()
