/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves. It holds only
 * the member that Essentials calls, records the app id it was given, and shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }
}
