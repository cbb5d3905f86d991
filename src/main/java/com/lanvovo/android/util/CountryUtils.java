/*
 * Reads the bundled countries JSON from raw resources and parses it with Gson into a list of
 * Country objects. The stream is closed in finally whether parsing succeeds or throws, and parse
 * errors reach the caller.
 */
package com.lanvovo.android.util;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.android.R;
import com.lanvovo.android.data.model.Country;
import com.lanvovo.android.util.io.IOUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class CountryUtils {

    private CountryUtils() {}



    public static List<Country> retrieveCountries(Resources resources) {
        InputStream is = null;
        try {
            is = resources.openRawResource(R.raw.countries_with_iso);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Country objects.
            Type listOfCountries = new TypeToken<List<Country>>() {}.getType();
            return gson.fromJson(new InputStreamReader(is), listOfCountries);
        }
        finally {
            IOUtils.closeQuietly(is);

        }
    }
}
