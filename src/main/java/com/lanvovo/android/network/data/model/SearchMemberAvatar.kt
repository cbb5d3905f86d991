/*
 * Another name for ContactInformation; both refer to the same type.
 */
package com.lanvovo.android.network.data.model

import com.lanvovo.android.contacts.data.model.ContactInformation

typealias SearchMemberAvatar = ContactInformation
