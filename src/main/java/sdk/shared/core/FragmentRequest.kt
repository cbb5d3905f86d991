package sdk.shared.core

import androidx.fragment.app.Fragment
import com.brisatra.core.flow.controller.AnimationDirection

/** A child fragment to show and how it comes in. */
class FragmentRequest(val fragment: Fragment, val animation: AnimationDirection)
