/*
 * Declares an empty abstract class with no members, state or behavior.
 */
package com.lanvovo.android.cases.detail.ui

abstract class CaseDetailFragmentApiModelOutline
