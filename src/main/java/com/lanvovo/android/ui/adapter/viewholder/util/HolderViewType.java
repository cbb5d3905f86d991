/*
 * Enumerates named kinds of list rows, among them headers, contacts, group info, conversations,
 * messages and cloud sessions, as plain constants without fields.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

public enum HolderViewType {

    HEADER,
    TEXT_ITEM,
    SPACER,
    CONTACT_ITEM,
    NEW_GROUP_CONTACT_ITEM,
    NO_CONTACTS_CARD,
    GET_ACCESS_ITEM,
    SEPARATOR,
    GROUP_INFO_ROW_ITEM,
    GROUP_INFO_EDIT_NAME,
    GROUP_INFO_EDIT_DESCRIPTION,
    CONVERSATION,
    MESSAGE,
    GROUP_PROFILE_HEADER,
    GROUP_PROFILE_HEADER_EDIT,
    CLOUD_SESSION,
    CLOUD_SESSION_LOGOUT_ALL,
    ;

}
