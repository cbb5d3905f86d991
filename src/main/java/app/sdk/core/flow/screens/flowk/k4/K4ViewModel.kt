package app.sdk.core.flow.screens.flowk.k4

import app.sdk.core.flow.screens.flowk.KViewModel

/** The K4 screen's model; the factory serves it with a KViewModel. */
class K4ViewModel(next: () -> Unit, back: (() -> Unit)?) : KViewModel(next, back)
