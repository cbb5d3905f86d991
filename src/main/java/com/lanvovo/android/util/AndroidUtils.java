package com.lanvovo.android.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.processphoenix.ProcessPhoenix;

import timber.log.Timber;

@SuppressWarnings("JavadocReference")
public final class AndroidUtils {

  private AndroidUtils() {}

  public static void setViewVisibility(int visibility, View... views) {
    for (View view : views) {
      view.setVisibility(visibility);
    }
  }

  /**
   * The application context is taken first because the activity may be finished before the delayed
   * restart runs.
   */
  public static void restartApp(Activity activity) {
    Timber.d("restartApp() called....");
    Context applicationContext = activity.getApplicationContext();
    if (ActivityUtils.isAlive(activity)) {
      activity.finish();
    }
    // The 100 ms delay lets the finish go through before the process is restarted.
    new Handler(Looper.getMainLooper())
        .postDelayed(
            () -> {
              Intent intent = getCleanStackIntent(Intent.ACTION_MAIN);
              intent.setPackage(applicationContext.getPackageName());
              ProcessPhoenix.triggerRebirth(applicationContext, intent);
            },
            100);
  }

  /**
   * See {@link #disableAutofillV26(EditText)}
   */
  public static void disableAutofillCompat(EditText editText) {
    // Below API 26 there is no autofill framework, so this does nothing there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      disableAutofillV26(editText);
    }
  }

  public static boolean isDeviceLocked(Context context) {
    boolean locked = false;

    // First we check the locked state
    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    // A keyguard in restricted input mode counts as locked even if the screen is on.
    boolean inKeyguardRestrictedInputMode = keyguardManager.inKeyguardRestrictedInputMode();

    if (inKeyguardRestrictedInputMode) {
      locked = true;
    } else {
      // A non-interactive screen also counts as locked
      PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      boolean isScreenOn = powerManager.isInteractive();

      if (!isScreenOn) {
        locked = true;
      }
    }

    // Logs only the result, not which check decided it.
    Timber.d(String.format("Now device is %s.", locked ? "locked" : "unlocked"));

    return locked;
  }

  /**
   * Opts the given field out of autofill.
   *
   * <p>See {@link View#setImportantForAutofill(int)}.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  public static void disableAutofillV26(EditText editText) {
    editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
  }

  /**
   * Get the country ISO code from the SIM or the network.
   * @param context context
   * @param preferSim specify whether to prefer SIM country; or network, otherwise
   * @return country ISO code
   */
  @Nullable
  public static String getDefaultCountryIsoCode(Context context, boolean preferSim) {
    // Returns null when neither source gives a two or three letter code, so callers must handle
    // null.
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    String defaultCountryISO = null;

    if (preferSim) {
      String simCountry = telephonyManager.getSimCountryIso();
      // The length is checked after trimming, so padded values are accepted, and the result is
      // upper-cased, for example " nl " becomes "NL".
      if ((simCountry != null) && (simCountry.trim().length() == 2 || simCountry.trim().length() == 3)) {
        defaultCountryISO = simCountry.trim().toUpperCase();
      }
    }

    // The network country is used when the SIM is not preferred or its value was rejected.
    if (defaultCountryISO == null) {
      String networkCountry = telephonyManager.getNetworkCountryIso();
      if ((networkCountry != null) && (networkCountry.trim().length() == 2 || networkCountry.trim().length() == 3)) {
          defaultCountryISO = networkCountry.trim().toUpperCase();
      }
    }

    return defaultCountryISO;
  }

  /**
   * A null array or null entries are skipped. commit() writes synchronously, so each file is
   * cleared before the next one.
   */
  public static void clearSharedPreferences(SharedPreferences... preferencesArray) {
    if (preferencesArray != null) {
      for (SharedPreferences preferences : preferencesArray) {
        if (preferences != null) {
          preferences.edit().clear().commit();
        }
      }
    }
  }

  public static void applyTint(Drawable drawable, @ColorInt int color) {
    // MULTIPLY keeps the drawable's shading and alpha while colouring it.
    drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
  }

  /**
   * The colour's alpha is dropped and forced to opaque, so a translucent colour gives a fully
   * opaque tint.
   */
  public static void applyTint(ImageView imageView, @ColorInt int color) {
    int red = Color.red(color);
    int blue = Color.blue(color);
    int green = Color.green(color);
    imageView.setColorFilter(Color.argb(0xFF, red, green, blue));
  }

  /**
   * Returns an intent for the given activity class that clears the activities
   * on top of it and starts without an animation
   * <code>(FLAG_ACTIVITY_NO_ANIMATION | FLAG_ACTIVITY_CLEAR_TOP)</code>.
   *
   * @param context current context
   * @param activityClass activity class to start
   * @return a clean stack intent for given {@code activityClass}
   */
  public static Intent getCleanStackIntent(Context context, Class<? extends Activity> activityClass) {
    return new Intent(context, activityClass)
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  /**
   * Get a <code>(FLAG_ACTIVITY_NO_ANIMATION | FLAG_ACTIVITY_CLEAR_TOP)</code> intent for an action
   * intent-string. For instance, see {@link #getCleanStackIntent(Context, Class)}
   * @param action action string for a defined {@link Intent}
   * @return clean stack intent for given {@code action}
   */
  public static Intent getCleanStackIntent(String action) {
    return new Intent(action)
        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  /**
   * Closes the soft-keyboard
   */
  public static void hideKeyboard(Activity activity) {
    hideKeyboard(activity, null);
  }

  /**
   * Hides the soft keyboard for a provided {@code focusView}. It will be good idea to provide the
   * input-receiving view (the one which has the focus), via the {@code focusView}.
   * If {@code null} is provided on the other hand, it internally calls
   * {@link Activity#getCurrentFocus()} to get a related input view to collapse the keyboard.
   *
   * @param activity the {@link Activity} holding the current {@link View}
   * @param focusView an input receiving view that has the focus
   */
  @SuppressWarnings("JavadocReference")
  public static void hideKeyboard(Activity activity, View focusView) {
    InputMethodManager inputMethodManager = (InputMethodManager)
        activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

    // get the focused view if none has been specified
    if (focusView == null) {
      focusView = activity.getCurrentFocus();
    }

    // nothing to hide if no view has focus
    if (focusView != null) {
      inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Show the soft input keyboard for the given view.
   *
   * @param view the view that wants to receive the keyboard input
   */
  public static void showKeyboard(View view) {
    if (view != null) {
      InputMethodManager imm = (InputMethodManager)
          view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public static void createShortCutOld(Context context, String shortcutName,
                                       @DrawableRes int drawable, Intent shortcutIntent) {
    // This is the legacy launcher broadcast; launchers that ignore it add no shortcut and give no
    // error.
    Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    // Do not allow duplicate items
    addIntent.putExtra("duplicate", false);
    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
        Intent.ShortcutIconResource.fromContext(
            context.getApplicationContext(),
            drawable));
    addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
    context.sendBroadcast(addIntent);
  }

  /**
   * Create a pinned launcher shortcut
   */
  @RequiresApi(Build.VERSION_CODES.O)
  @SuppressWarnings("JavadocReference")
  public static void createShortcutV26(Context context, String shortcutId, String shortcutShortName,
                                       @DrawableRes int drawable, Intent intent) {
    ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
    // Does launcher support the use of shortcuts?
    if (shortcutManager.isRequestPinShortcutSupported()) {
      ShortcutInfo shortcut = new ShortcutInfo.Builder(context, shortcutId)
          .setShortLabel(shortcutShortName)  // used shortcutShortName for both
          .setLongLabel(shortcutShortName)
          .setIcon(Icon.createWithResource(context, drawable))
          .setIntent(intent)
          .build();

      Intent shortcutCallbackIntent =
          shortcutManager.createShortcutResultIntent(shortcut);
      // Request code 0 with no update flag means repeated calls can share one PendingIntent.
      PendingIntent successCallback =
          PendingIntent.getBroadcast(context, 0, shortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
      shortcutManager.requestPinShortcut(shortcut, successCallback.getIntentSender());
    }
  }

  public static void unregisterBroadcastSafely(Context context, BroadcastReceiver receiver) {
    try {
      // Any exception is only logged, so unregistering a receiver that was never registered is
      // tolerated.
      context.unregisterReceiver(receiver);
    } catch (Exception e) {
      Timber.w("Error unregistering receiver...." + e.getMessage());
    }
  }

  public static int getStatusBarHeight(Context context) {
    int result = 0;
    // Returns 0 when the platform has no such dimension resource.
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public static boolean linkify(TextView textView, int linkifyMask, int autoLinkLessThanLength) {
    // -1 turns off the length limit; otherwise text at or over the limit is left unlinked and
    // false is returned.
    if (autoLinkLessThanLength != -1 && textView.length() >= autoLinkLessThanLength) {
      return false;
    }
    return Linkify.addLinks(textView, linkifyMask);
  }

  /**
   * The wrapping layout is hidden as well, so its hint and error space do not stay visible.
   */
  public static void setEditTextVisibility(EditText editText, int visibility) {
    View tempParentTextInputLayout = findTextInputLayoutParent(editText);
    if (tempParentTextInputLayout != null) {
      tempParentTextInputLayout.setVisibility(visibility);
    }
    editText.setVisibility(visibility);
  }

  /**
   * When a TextInputLayout wraps the field, the error goes on the layout so it is not shown twice.
   */
  public static void setEditTextError(TextView editText, String errorMessage) {
    TextInputLayout tempParentTextInputLayout = findTextInputLayoutParent(editText);
    if (tempParentTextInputLayout != null) {
      tempParentTextInputLayout.setError(errorMessage);
    } else {
      editText.setError(errorMessage);
    }
  }

  public static PopupMenu createOverflowMenu(View anchorView,
                                             @MenuRes int popupMenuResId) {
    PopupMenu popupMenu = new PopupMenu(anchorView.getContext(), anchorView);
    popupMenu.getMenuInflater().inflate(popupMenuResId, popupMenu.getMenu());
    return popupMenu;
  }

  public static TextInputLayout findTextInputLayoutParent(View editText) {
    // The search starts at the grandparent and goes up a few more levels, because the field
    // normally sits inside an inner frame of the layout.
    return findTextInputLayoutParent(editText.getParent(), 3);
  }

  /**
   * Each call checks the parent's parent. A parent with no parent of its own makes the next call
   * return null before the count runs out.
   */
  public static TextInputLayout findTextInputLayoutParent(ViewParent parent, int recursionCount) {
    if (parent == null) {
      return null;
    }
    if (parent.getParent() instanceof TextInputLayout) {
      return (TextInputLayout)parent.getParent();
    } else if (recursionCount > 0) {
      return findTextInputLayoutParent(parent.getParent(), recursionCount - 1);
    }
    return null;
  }

  /**
   * The same animation object is started on every view, so they share one timeline.
   */
  public static void changeVisibility(int visibility, Animation animation, View... views) {
    for (View view : views) {
      view.setVisibility(visibility);
      if (animation != null) {
        view.startAnimation(animation);
      }
    }
  }
}
