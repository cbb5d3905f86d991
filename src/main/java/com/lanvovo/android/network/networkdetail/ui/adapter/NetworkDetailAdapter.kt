package com.lanvovo.android.network.networkdetail.ui.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lanvovo.android.cases.util.ReactionsHelper
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.network.ui.adapter.NetworkFeedAdapter
import kotlinx.coroutines.CoroutineScope

/** One network's feed: the feed's rows, without the links that lead out to other networks. */
class NetworkDetailAdapter(
    fragment: Fragment,
    coroutineScope: CoroutineScope,
    viewModel: ReactionsHelper,
    lifecycleOwner: LifecycleOwner,
    mediaControl: MediaControl,
    analyticsScreenName: String,
) : NetworkFeedAdapter(
    fragment, coroutineScope, viewModel, lifecycleOwner, mediaControl, { _, _ -> MutableLiveData(false) },
    {}, {}, {}, analyticsScreenName, {}
)
