package lib.sdk.core.flow.views.flowj

import androidx.fragment.app.Fragment

/** The base of the J screens, shown inside a parent that is a DocumentSelectionInterface. */
abstract class BaseJFragment : Fragment()
