/*
 * Static Android helpers for views, keyboard, intents, tinting, shortcuts, device and network
 * state, and app restart, with no shared state. Several helpers call each other: restartApp builds
 * its launch intent with getCleanStackIntent, the keyboard and error helpers resolve views before
 * acting, and setEditTextVisibility and setEditTextError both walk ancestors through
 * findTextInputLayoutParent. Branches on Build.VERSION pick the newer platform call where it
 * exists and fall back otherwise.
 */
package com.lanvovo.tompoes.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.processphoenix.ProcessPhoenix;

import timber.log.Timber;

public final class AndroidUtils {

    private AndroidUtils() {
    }


    /**
     * setBackground can replace the view's padding with the drawable's own padding, so the four
     * values are read first and written back afterwards.
     */
    public static void setViewBackgroundWithoutResettingPadding(final View v, final Drawable backgroundRes) {
        int paddingBottom = v.getPaddingBottom();
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();
        int paddingTop = v.getPaddingTop();
        v.setBackground(backgroundRes);
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static void setViewVisibility(int visibility, View... views){
        for (View view: views) view.setVisibility(visibility);
    }



    /**
     * The application context is taken before finishing, because it stays usable after the
     * activity is gone and the delayed restart still needs it.
     */
    public static void restartApp(Activity activity) {
        Timber.d("restartApp() called....");
        final Context appContext = activity.getApplicationContext();
        if(ActivityUtils.isAlive(activity))
            activity.finish();
        // After a 100 ms delay on the main looper, ProcessPhoenix starts a new process from an
        // ACTION_MAIN intent limited to this package, with the no-animation and clear-top flags
        // from getCleanStackIntent.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = getCleanStackIntent(Intent.ACTION_MAIN);
                intent.setPackage(appContext.getPackageName());
                ProcessPhoenix.triggerRebirth(appContext,intent);
            }
        }, 100);
    }


    /**
     * Does nothing below API 26, where the autofill flag does not exist.
     */
    public static void disableAutofillCompat(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutofillV26(editText);
        }
    }

    /**
     * Reports locked when the keyguard restricts input; otherwise the screen state decides, so a
     * dark screen without a keyguard also counts as locked.
     */
    public static boolean isDeviceLocked(Context context) {
        boolean isLocked = false;

        // First we check the locked state
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean inKeyguardRestrictedInputMode = keyguardManager.inKeyguardRestrictedInputMode();
        if (inKeyguardRestrictedInputMode) {
            isLocked = true;
        } else {
            // Otherwise the device counts as locked when the screen is not interactive
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean isInteractive;
            // isInteractive exists from KITKAT_WATCH on; older releases fall back to isScreenOn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                isInteractive = powerManager.isInteractive();
            } else {
                isInteractive = powerManager.isScreenOn();
            }
            isLocked = !isInteractive;
        }
        Timber.d(String.format("Now device is %s.",(isLocked?"locked":"unlocked")));

        return isLocked;
    }

    @TargetApi(26)
    public static void disableAutofillV26(EditText editText) {
        editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    /**
     * Returns an upper-case two- or three-letter code, taking the SIM country first when checkSim
     * is set and the network country otherwise, or null when neither qualifies.
     */
    public static String getDefaultCountryIsoCode(Context ctx, boolean checkSim) {

        TelephonyManager telephonyMngr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = null;
        if (checkSim) {
            String simCountry = telephonyMngr.getSimCountryIso();
            // The value is trimmed before the length check and the upper-casing, so " us " becomes
            // "US".
            if (simCountry != null && (simCountry.trim().length() == 2 || simCountry.trim().length() == 3)) { // SIM country code is available
                countryCode = simCountry.trim().toUpperCase();
            }
        }

        // Also reached when checkSim is false or the SIM value was missing or the wrong length.
        if (countryCode == null) {
            String networkCountry = telephonyMngr.getNetworkCountryIso();
            if (networkCountry != null && (networkCountry.trim().length() == 2 || networkCountry.trim().length() == 3)) { // network country code is available
                countryCode = networkCountry.trim().toUpperCase();
            }
        }
        return countryCode;
    }

    /**
     * A null array or null entries are skipped; commit writes each cleared file synchronously
     * before the next one.
     */
    public static void clearSharedPreferences(SharedPreferences ...prefs){
        if(prefs!=null){
            for (SharedPreferences pref: prefs) {
                if(pref!=null)
                    pref.edit().clear().commit();
            }
        }
    }

    /**
     * True when at least one activity resolves the intent, so calling startActivity with it will
     * not fail for lack of a handler.
     */
    public static boolean canHandleIntent(Context ctx, Intent intent){
        return ctx.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }



    /**
     * mutate gives this drawable its own state so the tint does not spread to other drawables
     * loaded from the same resource; a null drawable is returned unchanged.
     */
    public static Drawable getDrawableInColor(Drawable drawable, @ColorInt int color){
        if(drawable!=null){
            drawable = drawable.mutate();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                DrawableCompat.setTint(drawable, color);
            else
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    /**
     * MULTIPLY scales the drawable's own colours by the tint instead of replacing them.
     */
    public static void applyTint(Drawable d, int tint) {
        d.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * The alpha is forced to 255, so a tint of 0x80FF0000 is applied as opaque 0xFFFF0000.
     */
    public static void applyTint(ImageView view, int tint) {
        view.setColorFilter(Color.argb(255, Color.red(tint), Color.green(tint), Color.blue(tint)));
    }

    /**
     * CLEAR_TOP removes the activities above an existing instance of the target, and NO_ANIMATION
     * suppresses the transition.
     */
    public static Intent getCleanStackIntent(Context context, Class<? extends Activity> activity) {
      return new Intent(context, activity)
              .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
              .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Same flags as the class-based variant, but the target is resolved from the action alone.
     */
    public static Intent getCleanStackIntent( String intentAction) {
        return new Intent(intentAction)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static void hideKeyboard(Activity activity){
        hideKeyboard(activity, null);
    }

    /**
     * Without an explicit view, the activity's focused view supplies the window token; if nothing
     * has focus, no call is made.
     */
    public static void hideKeyboard(Activity activity, View view){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(view==null){
            view = activity.getCurrentFocus();
        }
        if (view != null ) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(View view){

        if(view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }




    /**
     * The result is true when a connected active network exists, and it stays true when the lookup
     * throws, so a failure is treated as online.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isOnline = true;
        try{
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = null;
            if(cm != null) {
                activeNetwork = cm.getActiveNetworkInfo();
            }
            isOnline = (activeNetwork != null && activeNetwork.isConnected());

        }catch (Exception ex){
            Timber.e(ex, "error retrieving network status...assuming 'true'");
        }
        return isOnline;
    }

    /**
     * Converts a dp value to pixels for the current display.
     */
    public static int getDimensionInDp(Context context, int dimensionInUnit) {
        return getDimensionInUnit(context, TypedValue.COMPLEX_UNIT_DIP, dimensionInUnit);
    }

    /**
     * The float result is truncated, so 10 dp at density 2.625 gives 26.25 and returns 26.
     */
    public static int getDimensionInUnit(Context context, int dimensionUnit, int size) {
        return (int) TypedValue.applyDimension(dimensionUnit,
                size,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Each URLSpan whose URL equals link is swapped for one that calls onClickListener instead of
     * opening the URL; returns true if at least one span was swapped.
     */
    public static boolean interceptLink(TextView textView, String link, final View.OnClickListener onClickListener) {
        CharSequence text = textView.getText();
        boolean result = false;
        // Only SpannableString text can be changed in place; any other text type returns false
        // without changes.
        if (text instanceof SpannableString) {
            final SpannableString sc = (SpannableString) text;
            URLSpan[] spans = sc.getSpans(0, sc.length(), URLSpan.class);

            for (URLSpan span : spans) {
                int start = sc.getSpanStart(span);
                int end = sc.getSpanEnd(span);

                final String spanLink = span.getURL();
                if (link.equals(spanLink)) {

                    // The old span is removed before the new one is set over the same start and
                    // end, so the range never holds two click handlers.
                    sc.removeSpan(span);
                    span = new URLSpan(spanLink) {
                        @Override
                        public void onClick(View widget) {
                            onClickListener.onClick(widget);
                        }
                    };

                    sc.setSpan(span, start, end, 0);
                    result = true;
                }
            }
        }

        return result;

    }
    @Deprecated
    public static void createShortCutOld(Context context, String scuuttlordName, int srcIcon, Intent intent) {
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra("duplicate",false);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, scuuttlordName);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context.getApplicationContext(),srcIcon));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        context.sendBroadcast(shortcutIntent);

    }

    /**
     * Does nothing when the launcher cannot pin shortcuts; otherwise the system asks the user to
     * confirm the pin.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createShortcutV26(Context context, String shortcutId, String shortcutLabel, int srcIcon, Intent intent){
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager.isRequestPinShortcutSupported()) {
            ShortcutInfo pinShortcutInfo =
                    new ShortcutInfo.Builder(context, shortcutId)
                            .setShortLabel(shortcutLabel)
                            .setLongLabel(shortcutLabel)
                            .setIcon(Icon.createWithResource(context, srcIcon))
                            .setIntent(intent)
                            .build();

            Intent pinnedShortcutCallbackIntent =
                    shortcutManager.createShortcutResultIntent(pinShortcutInfo);

            // The broadcast PendingIntent carries the result intent from
            // createShortcutResultIntent and is sent when the pin succeeds.
            PendingIntent successCallback = PendingIntent.getBroadcast(context, /* request code */ 0,
                    pinnedShortcutCallbackIntent, /* flags */ 0);

            shortcutManager.requestPinShortcut(pinShortcutInfo,
                    successCallback.getIntentSender());
        }
    }

    /**
     * Any exception from unregistering, such as for a receiver that was never registered, is
     * logged as a warning and not rethrown.
     */
    public static void unregisterBroadcastSafely(Context context, BroadcastReceiver receiver){

            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                Timber.w("Error unregistering receiver...."+e.getMessage());
            }
    }


    /**
     * Reads the debuggable bit from the application flags.
     */
    public static boolean isDebuggable(Context context) {
        return  ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) );
    }

    @Deprecated
    public static void showToast(Context context, @StringRes int stringId, int duration) {
        showToast(context, context.getString(stringId), duration);
    }


    @Deprecated
    public static void showToast(final Context context, final CharSequence message, final int duration) {
        runOnUiThread(() -> {Toast.makeText(context, message, duration).show();});
    }

    /**
     * On the main thread the runnable runs at once and synchronously; from any other thread it is
     * posted and runs later.
     */
    public static void runOnUiThread(Runnable r){

        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper.getThread() == Thread.currentThread()) {
            r.run();
        } else {
            Handler h = new Handler(mainLooper);
            h.post(r);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; returns 0 when that resource is
     * absent.
     */
    public static int getStatusBarHeight(Context context) {

        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * A maximum of -1 means no limit; otherwise links are added only when the text is strictly
     * shorter than the maximum.
     */
    public static void linkify(TextView textView, int linkMask, int linkifyMaxTextLength) {
        if (linkifyMaxTextLength == -1 || textView.length() < linkifyMaxTextLength) {
            Linkify.addLinks(textView, linkMask);
        }
    }

    /**
     * The surrounding TextInputLayout, if one is found, is hidden or shown too, so its hint and
     * frame follow the field.
     */
    public static void setEditTextVisibility(EditText editText, int visibility) {
        LinearLayout textInputLayout = findTextInputLayoutParent(editText);
        if (textInputLayout != null)
            textInputLayout.setVisibility(visibility);
        editText.setVisibility(visibility);
    }

    /**
     * The error goes on the TextInputLayout when one encloses the view, and on the view itself
     * otherwise.
     */
    public static void setEditTextError(TextView textView, String error) {
        TextInputLayout textInputLayout = findTextInputLayoutParent(textView);
        if (textInputLayout != null)
            textInputLayout.setError(error);
        else
            textView.setError(error);
    }

    public static PopupMenu createOverflowMenu(View anchor, @MenuRes int menuRes) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        return popup;
    }

    /**
     * Starts from the parent, so the parent itself is never tested.
     */
    public static TextInputLayout findTextInputLayoutParent(View view){
        return findTextInputLayoutParent(view.getParent(), 3);
    }
    /**
     * Each call tests the parent of the given node, then recurses one level up; from level 3 it
     * tests four ancestors in turn, from the view's grandparent up to its fifth ancestor.
     */
    public static TextInputLayout findTextInputLayoutParent(ViewParent view, int level){
        // A null parent before the level runs out ends the search with null.
        if(view == null)
            return null;
        if(view.getParent() instanceof TextInputLayout)
            return (TextInputLayout)view.getParent();
        if(level>0)
            return  findTextInputLayoutParent(view.getParent(), level-1);
        return null;
    }

    /**
     * The same Animation instance is started on every view in the list.
     */
    public static void changeVisibility(int visibility, Animation animation, View ...views) {
        for (View view : views) {
            view.setVisibility(visibility);
            if(animation!=null) view.startAnimation(animation);
        }
    }
}
