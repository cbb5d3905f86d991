package app.sdk.core.flow.screens.flowk.k2

import app.sdk.core.flow.screens.flowk.KViewModel

/** The K2 screen's model; the factory serves it with a KViewModel. */
class K2ViewModel(next: () -> Unit, back: (() -> Unit)?) : KViewModel(next, back)
