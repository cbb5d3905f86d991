package app.liveness.ui.screen.view.actions.visibility

/** The liveness flow's visibility screen. */
class VisibilityFragment : ToggleFragment()
