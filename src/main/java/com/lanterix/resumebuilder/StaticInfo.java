/*
 * Holds process-wide mutable static strings that screens read and assign directly, plus small
 * static helpers. Two SharedPreferences stores are kept apart: the default preferences, used by
 * saveData, getSavedData and deleteData, and a private "MyPrefsFiletoken" file, used by
 * savetokenData and gettokenData. The remaining helpers show a centered custom toast, report the
 * screen size bucket and reverse-geocode a coordinate to a country code.
 */
package com.lanterix.resumebuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

public class StaticInfo {


    /**
     * Static fields are shared by every caller in the process and lose their values when the
     * process is restarted, so anything that must survive a restart has to go through the
     * preference helpers.
     */
    public static String Clientid="";

    public static String CLIENT_WALLET="";
    public static String Wallet="";
    public static String Promo_Wallet="";
    public static String Latitude="",    Longitude="";

    public static String DropoffLatitude="",    DropoffLongitude="";



    public static String ImageUrlNewDriver  ="";
    public static String NewCellnumber  ="";
    public static String NewName  ="";
    public static String NewModel  ="";
    public static String NewCompany  ="" ;
    public static String NewColor  ="";
    public static String NewRating  ="";
    public static String NewPlate_Number  ="";
    /**
     * These four hold preference key names, not coordinates; because they are not final, an
     * assignment changes the key that every later lookup uses.
     */
    public static String PICK_LOCATION_LATITUDE  = "pick_lat";
    public static String PICK_LOCATION_LONGITUDE  = "pick_long";

    public static String DROP_LOCATION_LATITUDE  ="drop_lat";
    public static String DROP_LOCATION_LONGITUDE  ="drop_long";
    public static String TOTAL_DISTANCE = "";
    public static String TOTAL_TIME = "";
    public static String TOTAL_FARE = "";
    public static String TOTAL_DISCOUNT = "";
    public static String TOTAL_COLLECTCASH = "";
    public static String TOTAL_COST = "";
    public static String TOTAL_TIME2 = "";

    public static String arrived_msg = "" ;
    public static String rideStarted_msg  = "";


    /**
     * commit writes synchronously and blocks the calling thread until the value is stored; its
     * boolean success result is ignored.
     */
    public static void saveData(String key, String value, Context mContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static final String MY_PREFS_NAME_TOKEN = "MyPrefsFiletoken";
    /**
     * Writing to a separate file means deleteData, which clears only the default preferences,
     * leaves these entries in place.
     */
    public static void savetokenData(String key, String value, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(MY_PREFS_NAME_TOKEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String gettokenData(String key, Context mContext){
        SharedPreferences prefs = mContext.getSharedPreferences(MY_PREFS_NAME_TOKEN, Context.MODE_PRIVATE);
        // A missing key returns "", so a caller cannot tell an absent value from a stored empty
        // one.
        return prefs.getString(key, "");
    }


    public static void deleteData(Context mContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        // clear removes every key in the default preferences at once, not just values written by
        // saveData.
        editor.clear();
        editor.commit();
    }

    public static String getSavedData(String key, Context mContext){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return preferences.getString(key, "");
    }

    public static void ShowToast(String content,Context mContext) {
        Toast toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast requires the root view of R.layout.toast to be a TextView. Inflating with a
        // null parent drops the root's layout parameters.
        TextView text = (TextView) inflater.inflate(R.layout.toast, null);
        text.setText(content);
        toast.setView(text);
        toast.show();
    }


    public static int getSizeName(Context mContext) {
        int screenLayout = mContext.getResources().getConfiguration().screenLayout;
        // Masking keeps only the size bits of screenLayout, so other flags in the same field
        // cannot affect the switch.
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return Configuration.SCREENLAYOUT_SIZE_SMALL;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return Configuration.SCREENLAYOUT_SIZE_NORMAL;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return Configuration.SCREENLAYOUT_SIZE_LARGE;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return Configuration.SCREENLAYOUT_SIZE_XLARGE;
            default:
                // Sizes not listed above.
                return Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
        }

    }


    /**
     * Returns the ISO country code of the first match rather than a street address. It returns ""
     * when there is no result or an IOException occurs, and null if the match has no country code.
     */
    public static String getAddress(Context mContext, double latitude, double longitude)
    {
        Geocoder geocoder = new Geocoder(mContext);
        String countryCode = "";
        try {
            List<Address> addresses;
            Log.i("Addresstest",latitude+"jj"+longitude);
            // getFromLocation performs a blocking lookup, so this method should not run on the
            // main thread.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0){
                countryCode = addresses.get(0).getCountryCode();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return countryCode;
    }
}
