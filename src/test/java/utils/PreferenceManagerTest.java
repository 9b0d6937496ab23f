/*
 * Exercises PreferenceManager's static members on the application that Robolectric builds. It
 * covers profile picture and city preferences persisting in the "foodbox" SharedPreferences file,
 * asset files that parse as JSON arrays, the two interstitial-ad loaders, and the status-bar
 * window flags that setTheme changes. The ad tests check that each loader does nothing before its
 * ad is created and does not load again once the ad is loaded.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.ryaan.allsareesapp.MainActivity;
import com.ryaan.allsareesapp.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The Application class's static calls, on the application that Robolectric creates from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    private PreferenceManager app;

    @Before
    public void setUp() {
        app = (PreferenceManager) RuntimeEnvironment.getApplication();
        // Clears the static ad fields so every test starts with no interstitial created.
        PreferenceManager.Constant.mInterstitialAd = null;
        PreferenceManager.Constant.interstitialAd = null;
    }

    @Test
    public void preferencesReadBackAfterReopening() {
        assertEquals("", PreferenceManager.get_profile_pic());
        assertEquals("", PreferenceManager.get_city_name());

        PreferenceManager.set_profile_pic("pic.png");
        PreferenceManager.set_city_name("Surat");
        // Running onCreate again is expected to keep the saved values, and the city is also
        // checked raw under the "c_name" key.
        app.onCreate();

        assertEquals("pic.png", PreferenceManager.get_profile_pic());
        assertEquals("Surat", PreferenceManager.get_city_name());
        assertEquals("Surat", app.getSharedPreferences("foodbox", Context.MODE_PRIVATE).getString("c_name", null));
    }

    @Test
    public void assetDataLoadsAsJson() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Constructing a JSONArray throws if the asset text is not a JSON array, so these lines
        // are the assertions.
        new JSONArray(PreferenceManager.loadJSONFromAsset(activity, "1"));
        new JSONArray(PreferenceManager.loadJSONFromAsset_ticket(activity));
        new JSONArray(PreferenceManager.loadJSONFromAsset_movie(activity));
        new JSONArray(PreferenceManager.loadJSONFromAsset_home(activity));
    }

    @Test
    public void googleInterstitialLoadsOnceCreated() {
        PreferenceManager.load_google_admob();
        // Before void_google_Load_ad creates the ad, load_google_admob must leave the field null.
        assertNull(PreferenceManager.Constant.mInterstitialAd);

        PreferenceManager.void_google_Load_ad(app);
        assertEquals(app.getString(R.string.intertitial_id), PreferenceManager.Constant.mInterstitialAd.getAdUnitId());
        assertTrue(PreferenceManager.Constant.mInterstitialAd.isLoaded());

        // The ad's loadAd calls onAdLoaded on its listener, so a count of zero after the second
        // load_google_admob shows that an already loaded ad is not loaded again.
        final int[] loads = {0};
        PreferenceManager.Constant.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loads[0]++;
            }
        });
        PreferenceManager.load_google_admob();
        assertEquals(0, loads[0]);
    }

    @Test
    public void facebookInterstitialLoadsOnceCreatedAndLogs() {
        PreferenceManager.Load_Ad();
        assertNull(PreferenceManager.Constant.interstitialAd);

        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures standard output because the test expects loading to be reported there as
        // onAdLoaded; autoflush makes the printed text readable at once.
        System.setOut(new PrintStream(out, true));
        try {
            PreferenceManager.Load_ad(app);
            assertEquals(app.getString(R.string.PLACEMENT_ID), PreferenceManager.Constant.interstitialAd.getPlacementId());
            assertTrue(PreferenceManager.Constant.interstitialAd.isAdLoaded());
            assertTrue(out.toString().contains("onAdLoaded"));

            out.reset();
            PreferenceManager.Load_Ad();
            // Empty output shows that Load_Ad did not load the already loaded ad again.
            assertEquals("", out.toString());
        } finally {
            // Restores the console so later tests print normally.
            System.setOut(console);
        }
    }

    @Test
    public void setThemeLetsTheActivityDrawTheStatusBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The translucent flag is set first so the test can see setTheme clear it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        PreferenceManager.Constant.setTheme(activity);

        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
    }
}
