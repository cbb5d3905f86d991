package app.liveness.ui.binding

import android.widget.Button

/** Two buttons of which one is shown at a time. */
class ToggleButtons(@JvmField val first: Button?, @JvmField val second: Button?)
