package app.sdk.core.flow.screens.flowk.k3

import app.sdk.core.flow.screens.flowk.KViewModel

/** The K3 screen's model; the factory serves it with a KViewModel. */
class K3ViewModel(next: () -> Unit, back: (() -> Unit)?) : KViewModel(next, back)
