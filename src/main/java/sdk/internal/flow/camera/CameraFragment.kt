package sdk.internal.flow.camera

import androidx.fragment.app.Fragment

/** Base of the scanner's camera screens, which the activity removes when a flow ends. */
abstract class CameraFragment : Fragment()
