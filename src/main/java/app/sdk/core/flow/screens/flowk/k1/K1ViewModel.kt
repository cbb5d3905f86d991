package app.sdk.core.flow.screens.flowk.k1

import app.sdk.core.flow.screens.flowk.KViewModel

/** The K1 screen's model; the factory serves it with a KViewModel. */
class K1ViewModel(next: () -> Unit, back: (() -> Unit)?) : KViewModel(next, back)
