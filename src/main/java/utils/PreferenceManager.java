/*
 * Application subclass whose onCreate opens one shared preferences file. Its static getters and
 * setters read and write through that file, so they depend on onCreate having run and fail with a
 * NullPointerException before it. The nested Constant holds mutable state for the whole process:
 * screen size defaults, offer data, a typeface and one interstitial instance for each ad library.
 * The two ad loaders each create an interstitial, attach a listener that loads again after the ad
 * closes, and start the first load. The asset readers return a JSON file from assets as one UTF-8
 * string, or null on IOException.
 */
package utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ryaan.allsareesapp.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;

public final class PreferenceManager extends Application {

    /**
     * Static, so every caller shares one instance; null until onCreate assigns it.
     */
    private static SharedPreferences preferences;
    /**
     * One editor shared by all setters, each of which commits its own change.
     */
    private static  SharedPreferences.Editor prefEditor;

    public static final class Constant {
        /**
         * Default dimensions of 1280 by 720, which other code may overwrite.
         */
        public static int height = 1280;
        public static JSONArray offer_data = new JSONArray();
        public static Typeface typeface;
        public static int width = 720;
        //google ad App

        public static InterstitialAd mInterstitialAd;

        public static com.facebook.ads.InterstitialAd interstitialAd;

        /**
         * Clearing translucent status and allowing system bar backgrounds lets the window paint
         * its own status bar color.
         */
        public static void setTheme(CoreActivity baseActivity) {
            Window window = baseActivity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

    }

    public void onCreate() {
        super.onCreate();

        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = getSharedPreferences("foodbox", MODE_PRIVATE);
        prefEditor = preferences.edit();

    }

//----------------------------------------Google admob-----------------------------------------------------------

    public static void void_google_Load_ad(final Context context) {

        // Each call replaces any earlier interstitial object and its listener.
        Constant.mInterstitialAd = new InterstitialAd(context);
        // set the ad unit ID
        Constant.mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.intertitial_id));
        Constant.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

            }

            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            // Loads again as soon as an ad closes, so the next show can find one ready.
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                load_google_admob();
            }
        });
        load_google_admob();
    }

    public static void load_google_admob() {
        // Does nothing before void_google_Load_ad has created the ad, and skips a new request
        // while one is already loaded.
        if (Constant.mInterstitialAd != null) {
            if (!Constant.mInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                Constant.mInterstitialAd.loadAd(adRequest);
            }
        }
    }

//------------Get Json Data from asset--------------------------

    public static String loadJSONFromAsset(Activity activity, String categoryid) {
        // Sizes the buffer with available() and fills it in one read, then decodes it as UTF-8;
        // callers must handle a null return.
        String json = null;
        try {
            InputStream is = activity.getAssets().open("moreapp/categorys.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading pattern as loadJSONFromAsset, for a different asset file.
     */
    public static String loadJSONFromAsset_ticket(Activity activity) {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("moreapp/flight.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading pattern, for the movie asset file.
     */
    public static String loadJSONFromAsset_movie(Activity activity) {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("moreapp/movie.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading pattern, for the home asset file.
     */
    public static String loadJSONFromAsset_home(Activity activity) {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("moreapp/Home.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

//-----------------------------------------------------------------------------


    public static void Load_ad(final Context context) {

        // The placement id comes from a string resource, and the previous instance is replaced.
        Constant.interstitialAd = new com.facebook.ads.InterstitialAd(context,context.getResources().getString(R.string.PLACEMENT_ID));
// Set listeners for the Interstitial Ad
        Constant.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                // Interstitial displayed callback
            }

            // Reloads after dismissal, matching the Google ad listener's reload on close.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Constant.interstitialAd.loadAd();
            }

            // Errors are only logged; Load_Ad can be called later to try again.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Logger.print("<<<<< faceook ad:" + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Logger.print("<<<<< faceook ad: onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // Starts the first load right after the listener is attached.
        Constant.interstitialAd.loadAd();

    }

    /**
     * Same guard as load_google_admob: it returns if Load_ad never ran, and requests only when no
     * ad is loaded.
     */
    public static void Load_Ad() {
        if (Constant.interstitialAd != null) {
            if (!Constant.interstitialAd.isAdLoaded()) {
                Constant.interstitialAd.loadAd();
            }
        }
    }

    public static void set_profile_pic(String pp) {
        // commit writes synchronously on the calling thread; its result is not checked.
        prefEditor.putString("pp", pp).commit();
    }

    public static String get_profile_pic() {
        // Returns an empty string when nothing was stored under the key.
        return preferences.getString("pp", "");
    }

    public static void set_city_name(String name) {
        prefEditor.putString("c_name", name).commit();
    }

    public static String get_city_name() {
        return preferences.getString("c_name", "");
    }


}
