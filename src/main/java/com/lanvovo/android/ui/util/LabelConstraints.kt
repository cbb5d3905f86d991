/*
 * Declares four label constraint values, with no behavior attached to them.
 */
package com.lanvovo.android.ui.util

enum class LabelConstraints{ONLY_ME, ONLY_ORGANIZATION, ALL_USERS, NOT_EDITABLE}
