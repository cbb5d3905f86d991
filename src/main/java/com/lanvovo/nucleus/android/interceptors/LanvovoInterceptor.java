package com.lanvovo.nucleus.android.interceptors;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.AppInfoUtils;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Rewrites "{api}" in the url to the server API version, adds the language and user-agent headers
 * and performs the call with optional retries.
 */
@Singleton
public class LanvovoInterceptor extends BaseInterceptor {

    @Inject
    public LanvovoInterceptor(Context context) {
        super(context);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request.Builder builder;
        final Request request = chain.request();

        // Always 0 here, so performRequest makes a single attempt unless this method is
        // overridden.
        final int maxRetryAttempts = getMaxRetryAttempts(request);

        builder = request.newBuilder();

        final Context context = getContext();
        final String apiVersion = String.valueOf(context.getResources().getInteger(R.integer.server_api_version));

        //
        // update the request with the final url
        //
        final String finalPath = request.url().toString().replaceAll("(?i)%7Bapi%7D", apiVersion)
                .replace("{api}", apiVersion);
        builder.url(finalPath);

        //
        // add the Accept-Language and User-Agent headers
        //
        builder.addHeader("Accept-Language", localeToBcp47Language(Locale.getDefault()));
        StringBuilder userAgentStringBuilder = new StringBuilder();
        userAgentStringBuilder.append("Lanvovo");
        if (LanvovoUtils.isBetaApp(context)) {
            userAgentStringBuilder.append("BETA");
        }
        userAgentStringBuilder.append("/");
        // For example, version code 1234 on SDK 30 gives "Lanvovo/1234 Android/30", or
        // "LanvovoBETA/1234 Android/30" for the beta app.
        userAgentStringBuilder.append(AppInfoUtils.getAppVersionCode(context).intValue());
        userAgentStringBuilder.append(" ");
        userAgentStringBuilder.append("Android");
        userAgentStringBuilder.append("/");
        userAgentStringBuilder.append(Build.VERSION.SDK_INT);
        builder.addHeader("User-Agent", userAgentStringBuilder.toString());

        return performRequest(chain, builder.build(), maxRetryAttempts);
    }

    /**
     * Converts a locale to a BCP 47 language tag, as defined in RFC 5646 3.1.
     */
    private static String localeToBcp47Language(Locale loc) {
        String langCode = loc.getLanguage(); // Can be an empty string but not null
        String countryCode = loc.getCountry(); // Can be an empty string but not null
        String remainder = loc.getVariant();  // Can be an empty string but not null

        // Weird special cases, see the documentation of java.util.Locale.
        // Also see Locale.toLanguageTag() in later versions of Java (some private utility functions not accessible here).
        if (langCode.equals("no") && countryCode.equals("NO") && remainder.equals("NY")) {
            langCode = "nn";
            countryCode = "NO";
            remainder = "";
        }

        // A language code outside 2 to 8 letters becomes "und", for example a locale with no
        // language gives "und" or "und-US".
        if (langCode.isEmpty() || !langCode.matches("\\p{Alpha}{2,8}")) {
            langCode = "und";  // Follow the Locale#toLanguageTag() implementation
            // which says to return "und" for Undetermined
        } else if (langCode.equals("iw")) {
            langCode = "he"; // correct deprecated "Hebrew"
        } else if (langCode.equals("in")) {
            langCode = "id"; // correct deprecated "Indonesian"
        } else if (langCode.equals("ji")) {
            langCode = "yi"; // correct deprecated "Yiddish"
        }

        // ensure valid country code, if not well formed, it's omitted
        if (!countryCode.matches("\\p{Alpha}{2}|\\p{Digit}{3}")) {
            countryCode = "";
        }

        // variant subtags that begin with a letter must be at least 5 characters long
        if (!remainder.matches("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}")) {
            remainder = "";
        }

        StringBuilder bcp47Tag = new StringBuilder(langCode);
        if (!countryCode.isEmpty()) {
            bcp47Tag.append('-').append(countryCode);
        }
        if (!remainder.isEmpty()) {
            bcp47Tag.append('-').append(remainder);
        }

        return bcp47Tag.toString();
    }

    /**
     * Recurses with one fewer attempt after each retryable failure and a 5 second wait, so total
     * attempts are remainingAttempts plus one.
     */
    public Response performRequest(Interceptor.Chain chain, Request request, int remainingAttempts) throws IOException {
        Response response = null;
        IOException firstIoException = null;
        boolean canRetry = remainingAttempts > 0 ? true : false;
        int responseCode = -1;

        try {
            // An exception leaves the response null, so responseCode stays -1 and counts as
            // retryable.
            response = chain.proceed(request);
        } catch (IOException e) {
            Timber.e(e, "Error performing request.");
            firstIoException = e;

            if (!canRetry) {
                throw firstIoException;
            }
        } finally {
            if (response != null)
                responseCode = response.code();

            // The return in finally discards the caught exception when a retry happens; when no
            // retry happens the exception is rethrown below.
            if (!isSuccessful(responseCode) && canRetry && shouldRetry(responseCode)) {
                //wait 5000 milliseconds till next trial
                remainingAttempts -= 1;
                Timber.d("ResponseCode:" + responseCode + "...Retrying...in 5 secs..remainingAttempts: " + remainingAttempts);
                // Sleeping blocks the calling thread for the full delay.
                SystemClock.sleep(5000);
                return performRequest(chain, request, remainingAttempts);
            }
        }


        if (response == null && firstIoException != null)
            throw firstIoException;

        return response;
    }

    private boolean shouldRetry(int responseCode) {
        // -1 (no response), 408, 503 and 504 are retried only while the network is reported
        // available.
        if (responseCode == -1 || responseCode == 504 || responseCode == 408 || responseCode == 503)
            return AndroidUtils.isNetworkAvailable(getContext());
        return false;
    }

    public boolean isRequestRetryable(Request request) {
        return null != request &&
                !request.url().toString().contains("/messages/receive") &&
                !request.url().toString().contains("/register/request_code") &&
                !request.url().toString().contains("/register/await_sms") &&
                !request.url().toString().contains("/cloud/directory");
    }

    private boolean isSuccessful(int responseCode) {
        return (responseCode >= 200 && responseCode < 300);
    }

    public int getMaxRetryAttempts(Request request) {
        return 0;
    }

}
