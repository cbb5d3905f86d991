package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each collector runs in its own child coroutine, so one that suspends forever never blocks the
 * others. Cancelling this scope stops all nine.
 */
internal fun CoroutineScope.launchStateViewCollectors(fragment: ChatFragment) {
    launch { fragment.collectStateViews1() }
    launch { fragment.collectStateViews2() }
    launch { fragment.collectStateViews3() }
    launch { fragment.collectStateViews4() }
    launch { fragment.collectStateViews5() }
    launch { fragment.collectStateViews6() }
    launch { fragment.collectStateViews7() }
    launch { fragment.collectStateViews8() }
    launch { fragment.collectStateViews9() }
}
