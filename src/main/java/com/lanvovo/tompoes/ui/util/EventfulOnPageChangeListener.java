/*
 * Forwards each ViewPager page selection to an EventBus as a ViewPageChangedEvent holding the
 * selected index. The event's equality, hash and string form depend only on that index.
 */
package com.lanvovo.tompoes.ui.util;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.android.util.EventBus;

/**
 * Helper for when an <code>OnPageChangeListener</code> needs to broadcast its event to other listeners.
 */
@Deprecated
public class EventfulOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final EventBus eventBus;

    public EventfulOnPageChangeListener(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Posts after the superclass handler, once for each selection.
        this.eventBus.post(new ViewPageChangedEvent(position));
    }

    /**
     * Wrapper event for a {@link ViewPager}
     */
    @Deprecated
    public static class ViewPageChangedEvent {

        /**
         * The only state the event holds.
         */
        public final int pageIndex;

        public ViewPageChangedEvent(int pageIndex) {
            this(Type.TAB_CHANGED, pageIndex);
        }

        public ViewPageChangedEvent(Type type, int pageIndex) {
            // The type argument is not stored, so events with the same index are equal whatever
            // the type.
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return this.pageIndex;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Exact class comparison, so a subclass instance never equals a ViewPageChangedEvent.
            if (object == null || ViewPageChangedEvent.class != object.getClass()) {
                return false;
            }
            ViewPageChangedEvent that = (ViewPageChangedEvent) object;
            return this.pageIndex == that.pageIndex;
        }

        @Override
        public int hashCode() {
            // The index itself serves as the hash, consistent with equals.
            return this.pageIndex;
        }

        @Override
        public String toString() {
            return "ViewPageChangedEvent{" +
                    "pageIndex=" + this.pageIndex +
                    '}';
        }

        /**
         * Kinds of page change; TAB_CHANGED is the default used by the one-argument constructor.
         */
        public enum Type {
            TAB_CHANGED
        }

    }
}
