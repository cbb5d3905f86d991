package com.lanvovo.android.cases.adapters

import android.view.View
import androidx.fragment.app.Fragment
import com.lanvovo.android.cases.adapters.util.CaseContactRowHelper

/**
 * A contact row of a case's access overview: name, identifier line, avatar and verification as
 * in the other case rows; every row but the owner's opens the contact's profile.
 */
class CaseAccessContactRowHelper(fragment: Fragment, itemView: View, ownerContactId: Long?) :
    CaseContactRowHelper(fragment, itemView, ownerContactId)
