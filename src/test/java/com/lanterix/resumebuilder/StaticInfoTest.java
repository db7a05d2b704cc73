/*
 * Checks StaticInfo's helpers against the application context: the saved-data store and the
 * separate token store, the long centred toast, the screen-layout size and the country-code
 * lookup. The lookup test swaps in ServingGeocoder, whose static list decides what every Geocoder
 * returns, so each case sets it before calling getAddress.
 */
package com.lanterix.resumebuilder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The saved data, the token store, the toast, the screen size class and the country code. */
@RunWith(RobolectricTestRunner.class)
public class StaticInfoTest {
    /**
     * Robolectric gives each test a fresh application, so stored preferences do not leak between
     * tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedDataReadsBackAndDeleteDataLeavesTokens() {
        StaticInfo.saveData("name", "Ada", context);
        StaticInfo.savetokenData("token", "t1", context);
        assertEquals("Ada", StaticInfo.getSavedData("name", context));
        // A key that was never saved reads back as "", not null.
        assertEquals("", StaticInfo.getSavedData("missing", context));

        // deleteData clears only the saved-data store; the token written above survives because it
        // lives in another file.
        StaticInfo.deleteData(context);
        assertEquals("", StaticInfo.getSavedData("name", context));
        assertEquals("t1", StaticInfo.gettokenData("token", context));
    }

    @Test
    public void tokensLiveInTheirOwnFile() {
        StaticInfo.savetokenData("token", "t1", context);
        assertEquals("t1", StaticInfo.gettokenData("token", context));
        // Reading the raw preferences file named MY_PREFS_NAME_TOKEN proves where savetokenData
        // writes.
        assertEquals("t1", context.getSharedPreferences(StaticInfo.MY_PREFS_NAME_TOKEN, Context.MODE_PRIVATE)
                .getString("token", null));
        // The token key is invisible to getSavedData, so the two stores do not share keys.
        assertEquals("", StaticInfo.getSavedData("token", context));
    }

    @Test
    public void toastCarriesTheTextLongAndCentred() {
        // The toast's view is a TextView carrying the text, shown with LENGTH_LONG and centred.
        StaticInfo.ShowToast("Saved", context);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Saved", ((TextView) toast.getView()).getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }

    @Test
    @Config(qualifiers = "large")
    public void sizeNameIsTheScreenLayoutSizeAndZeroWhenUndefined() {
        // The "large" qualifier makes the configuration report SCREENLAYOUT_SIZE_LARGE, which
        // getSizeName returns.
        assertEquals(Configuration.SCREENLAYOUT_SIZE_LARGE, StaticInfo.getSizeName(context));

        // Editing the live configuration lets the same context report SCREENLAYOUT_SIZE_UNDEFINED,
        // whose value is 0.
        context.getResources().getConfiguration().screenLayout = Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
        assertEquals(0, StaticInfo.getSizeName(context));
    }

    /** Serves the addresses a test sets to every Geocoder, as a geocoding service would; null fails the lookup. */
    @Implements(Geocoder.class)
    public static class ServingGeocoder {
        /**
         * Static, so a test sets it once and every Geocoder instance serves it; null selects the
         * failure path.
         */
        static List<Address> served;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // An IOException stands for an unreachable service, the same way a real Geocoder
            // reports it.
            if (served == null) {
                throw new IOException("service not available");
            }
            return served;
        }
    }

    @Test
    @Config(shadows = ServingGeocoder.class)
    public void countryCodeOfTheFirstMatchOrEmpty() {
        Address first = new Address(Locale.FRANCE);
        first.setCountryCode("FR");
        Address second = new Address(Locale.GERMANY);
        second.setCountryCode("DE");
        ServingGeocoder.served = Arrays.asList(first, second);
        // With two matches, only the first one's country code is returned.
        assertEquals("FR", StaticInfo.getAddress(context, 48.85, 2.35));

        ServingGeocoder.served = Collections.emptyList();
        // An empty result yields "".
        assertEquals("", StaticInfo.getAddress(context, 0, 0));

        ServingGeocoder.served = null;
        // The IOException is caught and also yields "" rather than propagating.
        assertEquals("", StaticInfo.getAddress(context, 0, 0));
    }
}
