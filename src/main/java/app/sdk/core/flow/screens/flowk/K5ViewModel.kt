package app.sdk.core.flow.screens.flowk

/** The K5 screen's model; the factory serves it with a KViewModel. */
class K5ViewModel(next: () -> Unit, back: (() -> Unit)?) : KViewModel(next, back)
