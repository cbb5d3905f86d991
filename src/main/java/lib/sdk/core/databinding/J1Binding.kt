package lib.sdk.core.databinding

import android.widget.LinearLayout
import com.brisatra.core.flow.views.uiComponents.buttons.BrisatraPositiveButton

/** View binding of layout/fragment_j1. */
class J1Binding(val root: LinearLayout, val button: BrisatraPositiveButton)
