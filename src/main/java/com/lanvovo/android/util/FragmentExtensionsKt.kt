/*
 * Reads launch values by key from the host activity's intent or the fragment's arguments, shows
 * confirmation dialogs in this fragment's child fragment manager, and searches child fragments.
 * The typed getters first ask isExtraInActivity whether the activity holds the key. If it does,
 * they read the intent; if not, they read the arguments. When the fragment is detached or the key
 * is absent, they fall back to the caller's default.
 */
package com.lanvovo.android.util

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lanvovo.android.R
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import timber.log.Timber

fun Fragment.showExitScreenDialog(): ConfirmationDialog = showAlertDialog(msg = getString(R.string.exit_screen_confirmation))

/**
 * The yes/no labels come from resources and are null when the fragment has no context. There is no
 * neutral button. The dialog is shown under the fixed tag "confirm_exit_screen_new".
 */
fun Fragment.showAlertDialog(title: String? = null, msg: String): ConfirmationDialog {
    val dialog = ConfirmationDialog.Creator.create(title, msg, context?.getString(R.string.yes), context?.getString(R.string.no), null)
    dialog.show(childFragmentManager, "confirm_exit_screen_new")

    return dialog
}

/**
 * This overload lets the caller set all three button labels and the fragment tag.
 */
fun Fragment.showAlertDialog(title: String?, msg: String, posButtonLabel: String, negButtonLabel: String, neuButtonLabel: String, dialogTag: String): ConfirmationDialog {
    val dialog = ConfirmationDialog.Creator.create(title, msg, posButtonLabel, negButtonLabel, neuButtonLabel, null)
    dialog.show(childFragmentManager, dialogTag)

    return dialog
}

/**
 * Unlike the typed getters, this does not call isExtraInActivity. Any non-null intent string wins,
 * otherwise the arguments are read, and the result is null if neither holds the key.
 */
fun Fragment.getStringExtra(key: String): String? {
    val activityExtra = activity?.intent?.getStringExtra(key)
    return activityExtra ?: arguments?.getString(key)
}

/**
 * Example: if the key is not reported in the activity and arguments is null, the Elvis operator
 * yields defaultValue.
 */
fun Fragment.getIntExtra(key: String, defaultValue: Int): Int {
    var intExtra: Int = defaultValue
    if (activity?.isExtraInActivity(key) == true) {
        intExtra = activity?.intent?.getIntExtra(key, intExtra) ?: defaultValue
    } else {
        intExtra = arguments?.getInt(key, intExtra) ?: defaultValue
    }

    return intExtra
}

/**
 * When neither source has the key, it throws IllegalArgumentException with a message that names
 * the key.
 */
fun Fragment.getParcelableExtraOrThrow(key: String): Parcelable {
    return requireNotNull(getParcelableExtra(key)) { "'$key' not available" }
}

fun Fragment.getParcelableExtra(key: String): Parcelable? {
    return when {
        activity?.isExtraInActivity(key) == true -> activity!!.intent.getParcelableExtra(key)
        else -> arguments?.getParcelable(key)
    }
}

fun Fragment.getLongExtra(key: String, defaultValue: Long): Long {
    var longExtra: Long = defaultValue
    if (activity?.isExtraInActivity(key) == true) {
        longExtra = activity?.intent?.getLongExtra(key, longExtra) ?: defaultValue
    } else {
        longExtra = arguments?.getLong(key, longExtra) ?: defaultValue
    }
    return longExtra
}

/**
 * The predicate ensures only a NavHostFragment can come back, so the nullable cast just lets null
 * pass through.
 */
fun Fragment.findNavHostFragment(): NavHostFragment? {
    return findChildFragment { it is NavHostFragment } as NavHostFragment?
}

/**
 * Tests a child fragment against the predicate, then that fragment's direct children. It returns
 * null when this fragment has no children.
 */
fun Fragment.findChildFragment(predicate: (Fragment) -> Boolean): Fragment? {
    for (fragment in getChildFragmentsSafely()) {
        return fragment.takeIf(predicate) ?: fragment.getChildFragmentsSafely().firstOrNull(predicate)
    }

    return null
}

/**
 * Reading childFragmentManager throws IllegalStateException before the fragment is attached. In
 * that case the exception is logged as a warning and an empty list is returned, so callers can
 * iterate without checks.
 */
fun Fragment.getChildFragmentsSafely(): List<Fragment> {
    try {
        return childFragmentManager.fragments
    } catch (e: IllegalStateException) {
        Timber.w(e)
    }

    return emptyList()
}

fun Fragment.getBooleanExtra(key: String, defaultValue: Boolean): Boolean {
    var booleanExtra: Boolean = defaultValue
    if (activity?.isExtraInActivity(key) == true) {
        booleanExtra = activity?.intent?.getBooleanExtra(key, booleanExtra) ?: defaultValue
    } else {
        booleanExtra = arguments?.getBoolean(key, booleanExtra) ?: defaultValue
    }
    return booleanExtra
}

/**
 * A missing key yields an empty array, never null.
 */
fun Fragment.getStringArrayExtra(key: String): Array<String> {
    return if (activity?.isExtraInActivity(key) == true) {
        (activity?.intent?.getStringArrayExtra(key) ?: arrayOf())
    } else {
        (arguments?.getStringArray(key) ?: arrayOf())
    }
}

/**
 * The key is always removed from the arguments. The intent extra is removed only when
 * isExtraInActivity reports it, so the getters above stop seeing it.
 */
fun Fragment.removeExtra(key: String) {
    arguments?.remove(key)
    if(activity?.isExtraInActivity(key) == true){
        activity?.intent?.removeExtra(key)
    }
}
