/*
 * Defines a closed set of five search result categories, each a singleton anonymous subclass whose
 * test checks a SearchResultItem's runtime type and, for contact hits, the ContactUtils group and
 * patient checks. Each category also carries a plurals resource for its counted label and a short
 * name used for analytics.
 */
package com.lanvovo.android.search.model;

import android.content.res.Resources;

import androidx.annotation.PluralsRes;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.protocol.nano.ContactsProto;

public abstract class Filter {

    /**
     * Plain contacts only: a contact that is either a group or a patient is rejected here and left
     * to GROUPS or PATIENTS.
     */
    public static final Filter CONTACTS = new Filter(R.plurals.search_filter_count_in_contacts, "contact") {
        @Override
        public boolean test(SearchResultItem searchResultItem) {
            if (!(searchResultItem instanceof ContactResultItem)) {
                return false;
            }
            ContactResultItem contactResultItem = (ContactResultItem) searchResultItem;
            ContactsProto.ContactList.Contact data = contactResultItem.getData();

            return !ContactUtils.isGroupContact(data) && !ContactUtils.isPatientContact(data);
        }
    };
    public static final Filter PATIENTS = new Filter(R.plurals.search_filter_count_in_patients, "patient") {
        @Override
        public boolean test(SearchResultItem searchResultItem) {
            if (!(searchResultItem instanceof ContactResultItem)) {
                return false;
            }
            ContactResultItem contactResultItem = (ContactResultItem) searchResultItem;
            ContactsProto.ContactList.Contact data = contactResultItem.getData();

            return ContactUtils.isPatientContact(data);
        }
    };
    public static final Filter GROUPS = new Filter(R.plurals.search_filter_count_in_groups, "group") {
        @Override
        public boolean test(SearchResultItem searchResultItem) {
            if (!(searchResultItem instanceof ContactResultItem)) {
                return false;
            }
            ContactResultItem contactResultItem = (ContactResultItem) searchResultItem;
            ContactsProto.ContactList.Contact data = contactResultItem.getData();

            return ContactUtils.isGroupContact(data);
        }
    };
    public static final Filter MESSAGES = new Filter(R.plurals.search_filter_count_in_messages, "message") {
        @Override
        public boolean test(SearchResultItem searchResultItem) {
            // CaseResultItem extends MessageResultItem, so the instanceof check alone would accept
            // cases too; excluding CASES keeps the two categories apart. CASES is only read when
            // test runs, after class initialisation, so its later declaration does not matter.
            return searchResultItem instanceof MessageResultItem && !CASES.test(searchResultItem);
        }
    };
    public static final Filter CASES = new Filter(R.plurals.search_filter_count_in_cases, "case") {
        @Override
        public boolean test(SearchResultItem searchResultItem) {
            return searchResultItem instanceof CaseResultItem;
        }
    };
    private final int stringResId;
    private final String analyticsName;

    /**
     * Private, so the five constants are the only instances and can be compared by identity.
     */
    private Filter(@PluralsRes int stringResId, String analyticsName) {
        this.stringResId = stringResId;
        this.analyticsName = analyticsName;
    }

    /**
     * Builds a new array on each call, in a fixed order; a caller that stops at the first matching
     * filter depends on this order.
     */
    public static Filter[] values() {
        return new Filter[]{CONTACTS, PATIENTS, GROUPS, MESSAGES, CASES};
    }

    final public String getDisplayText(Resources res, int count) {
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so a count of 3 selects the "other" form with 3 filled in.
        return res.getQuantityString(stringResId, count, count);
    }

    public String getAnalyticsName() {
        return analyticsName;
    }

    public abstract boolean test(SearchResultItem searchResultItem);
}
