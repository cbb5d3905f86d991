/*
 * Reference file viewer bound to the case layout; both event handlers are redeclared with
 * @Subscribe so Otto, which looks only at the registered object's own class, delivers them here
 * while the parent class handles them.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.tompoes.ui.util.EventfulOnPageChangeListener;
import com.squareup.otto.Subscribe;

public class CaseReferenceFileViewFragment extends ReferenceFileViewFragment {
    public CaseReferenceFileViewFragment() {
        super(R.layout.fragment_reference_file_case);
    }

    @Subscribe
    @Override
    public void onViewPageChangedEvent(EventfulOnPageChangeListener.ViewPageChangedEvent event) {
        super.onViewPageChangedEvent(event);
    }

    @Subscribe
    @Override
    public void onCloudEvent(CloudEvent event) {
        super.onCloudEvent(event);
    }
}
