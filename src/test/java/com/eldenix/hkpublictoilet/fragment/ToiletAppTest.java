/*
 * Drives the whole app through Robolectric: the list and map, sorting by location, settings, the
 * guide page, ads and analytics. Each test launches the app afresh through StartApp and reads
 * ToiletFragment's fields and the map fragment directly. After each click or fix, idle must run so
 * the posted work finishes before the asserts. Tests that compare all six rows fix a tall screen
 * with qualifiers so every row is laid out at once.
 */
package com.eldenix.hkpublictoilet.fragment;

import static com.eldenix.hkpublictoilet.StartApp.location;
import static com.eldenix.hkpublictoilet.StartApp.locationManager;
import static com.eldenix.hkpublictoilet.StartApp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldenix.hkpublictoilet.R;
import com.eldenix.hkpublictoilet.StartApp;
import com.eldenix.hkpublictoilet.activity.StreetViewActivity;
import com.eldenix.hkpublictoilet.util.Constants;
import com.eldenix.hkpublictoilet.util.DisplayUtils;
import com.eldenix.hkpublictoilet.util.GeoUtils;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToiletAppTest {
    /**
     * Kept so a test can drive lifecycle steps such as pause, stop and restart after launch.
     */
    private ActivityController<? extends Activity> controller;
    private FragmentActivity activity;

    /**
     * Sets both fields; the tests call it first and expect ToiletFragment as the first screen.
     */
    private ToiletFragment start() {
        controller = StartApp.launch();
        activity = (FragmentActivity) controller.get();
        return (ToiletFragment) shown();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private GoogleMap map() {
        // The map sits in a platform MapFragment, so it is found through the platform fragment
        // manager, not the support one.
        return ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.nearByMap)).getMap();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Clicks, then idles so any transaction or work the click posts has run before the next
        // assert.
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // Rows and markers match one to one, in order; the camera is on the first.
    private void assertRowsMatchMarkers(ToiletFragment fragment, String first, String last) {
        List<String> rows = rows(activity);
        List<Marker> markers = fragment.markers;
        // Six toilets are expected, and the map must hold exactly as many markers as the fragment
        // keeps.
        assertEquals(6, rows.size());
        assertEquals(6, markers.size());
        assertEquals(6, map().markers.size());
        for (int i = 0; i < rows.size(); i++) {
            // Each row must begin with its marker's title followed by the separator StartApp.rows
            // puts between name and address.
            assertTrue(rows.get(i), rows.get(i).startsWith(markers.get(i).getTitle() + " | "));
        }
        assertEquals(first, markers.get(0).getTitle());
        assertEquals(last, markers.get(5).getTitle());
        // The camera must target the first marker, which is the nearest toilet once a fix is
        // known.
        assertEquals(markers.get(0).getPosition().toString(), map().getCameraPosition().target.toString());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void startListsEveryToiletAsRowAndMarkerInQueryOrder() {
        // Without a fix every distance is 0, so rows and markers keep the query order.
        assertRowsMatchMarkers(start(), "皇后像廣場公廁", "沙田公園公廁");
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void knownLocationSortsNearestFirstAndEachFixSortsAgain() {
        // Checks the haversine against one degree of latitude, about 111195 m, within 1 m.
        assertEquals(111195, GeoUtils.distance(22, 114, 23, 114), 1);
        // Set before start so the very first sort already uses this fix.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(22.2945, 114.1690));
        ToiletFragment fragment = start();
        assertRowsMatchMarkers(fragment, "尖沙咀天星碼頭公廁", "沙田公園公廁");
        // The nearest row shows its distance rounded to whole metres, here 76 m.
        assertEquals("尖沙咀天星碼頭公廁 | 尖沙咀天星碼頭 (76 m)", rows(activity).get(0));

        // A new fix arrives as a location update; idle lets the sort and redraw run.
        shadowOf(locationManager()).simulateLocation(location(22.3820, 114.1885));
        idle();
        // The order is rebuilt from the new fix, so first and last both change.
        assertRowsMatchMarkers(fragment, "沙田公園公廁", "赤柱海灘道公廁");
    }

    @Test
    public void rowTapMovesTheMapToItsMarkerAndOpensTheInfoWindow() {
        ToiletFragment fragment = start();
        // Taps the second row; the camera and info window of the second marker must follow.
        fragment.stopListView.getChildAt(1).performClick();
        Marker marker = fragment.markers.get(1);
        assertEquals(marker.getPosition(), map().getCameraPosition().target);
        assertTrue(marker.isInfoWindowShown());
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void markerTapHighlightsAndScrollsToItsRowAndTitleTapScrollsBack() {
        // The shorter 640dp screen leaves the sixth row off-screen until the list scrolls to it.
        ToiletFragment fragment = start();
        LinearLayoutManager layout = (LinearLayoutManager) fragment.stopListView.getLayoutManager();
        map().tapMarker(fragment.markers.get(5));
        idle();
        // The list has scrolled: row 0 is no longer first visible and row 5 is the last visible.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertEquals(5, layout.findLastVisibleItemPosition());
        View row = fragment.stopListView.findViewHolderForAdapterPosition(5).itemView;
        // The row of the tapped marker carries the highlight color as its background.
        assertEquals(activity.getResources().getColor(R.color.highlight), ((ColorDrawable) row.getBackground()).getColor());

        // Tapping the title scrolls the list back to the top.
        click(R.id.title);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void infoWindowTapOpensStreetViewAtTheMarker() {
        Marker marker = start().markers.get(2);
        map().tapInfoWindow(marker);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A support Fragment's startActivityForResult puts the fragment's index in the upper 16
        // bits of the request code, so only the lower 16 are compared.
        assertEquals(Constants.STREET_VIEW_REQUEST, started.requestCode & 0xffff);

        // Starts Street View with the same intent, so the lat and lng extras arrive as the app
        // sent them.
        Activity streetView = Robolectric.buildActivity(StreetViewActivity.class, started.intent).setup().get();
        View panorama = ((ViewGroup) streetView.findViewById(android.R.id.content)).getChildAt(0);
        // The panorama must carry the marker's position, read back through its text.
        assertEquals("Street View " + marker.getPosition(), ((TextView) panorama).getText().toString());
    }

    @Test
    public void toggleSpringsTheMapHeightBetween300dpAndTheScreenValue() {
        ToiletFragment fragment = start();
        click(R.id.toggleSize);
        // Expected expanded height: dpToPx applied to the screen's height in pixels.
        int screen = DisplayUtils.dpToPx(activity, DisplayUtils.getScreenSize(activity).y);
        assertEquals(screen, fragment.mapHolder.getLayoutParams().height);
        click(R.id.toggleSize);
        // A second click must spring the map back to 300 dp.
        assertEquals(DisplayUtils.dpToPx(activity, 300), fragment.mapHolder.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void settingsStoreTheLanguageAndTheToiletScreenFollowsIt() {
        start();
        // Simplified Chinese names and addresses come from the names and addrs fields.
        chooseLanguage(R.id.langSim);
        assertRowsMatchMarkers((ToiletFragment) shown(), "皇后像广场公厕", "沙田公园公厕");
        // Rows end with the address, since no distance is appended without a fix.
        assertTrue(rows(activity).get(0).endsWith("中环干诺道中皇后像广场"));
        chooseLanguage(R.id.langEng);
        // The choice is stored at once under LANG as ENG.
        assertEquals("ENG", PreferenceManager.getDefaultSharedPreferences(activity).getString("LANG", null));
        assertRowsMatchMarkers((ToiletFragment) shown(), "Statue Square Public Toilet", "Sha Tin Park Public Toilet");
    }

    private void chooseLanguage(int id) {
        // Opens settings through its button; the settings fragment must then fill the container.
        click(R.id.configBtn);
        assertTrue(shown() instanceof AppSettingFragment);
        click(id);
        // Back must return to the toilet screen, which rebinds its rows in the new language.
        activity.onBackPressed();
        idle();
    }

    @Test
    public void guideShowsThePageAndFollowsLinksInside() {
        start();
        click(R.id.guideBtn);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://toiletguide.example", shadowOf(webView).getLastLoadedUrl());
        // The page's client must load a followed link in the same view.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://toiletguide.example/map");
        assertEquals("http://toiletguide.example/map", shadowOf(webView).getLastLoadedUrl());

        // Back must leave the guide and show the toilet screen again.
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof ToiletFragment);
    }

    @Test
    public void bannerShownOnStartAndDestroyedOnStop() {
        ToiletFragment fragment = start();
        assertEquals(View.VISIBLE, fragment.bannerHolder.getVisibility());
        assertEquals(1, fragment.bannerHolder.getChildCount());
        // Stopping must remove the banner from its holder.
        controller.pause().stop();
        assertEquals(0, fragment.bannerHolder.getChildCount());

        // The guide is opened on a running activity, then stopped and restarted in turn.
        controller.restart().resume();
        click(R.id.guideBtn);
        controller.pause().stop().restart();
        // After the restart the guide's own holder must hold its banner again.
        assertEquals(1, ((WebFragment) shown()).bannerHolder.getChildCount());
    }

    @Test
    public void nativeAdFillsTheCard() {
        start();
        View card = activity.findViewById(R.id.adCard);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Placeholder ad", text(card, R.id.title));
        assertEquals("By: Flurry stand-in", text(card, R.id.publisher));
        assertEquals("Sponsored", text(card, R.id.sponsor));
        assertEquals(View.GONE, card.findViewById(R.id.brandLogo).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.sponsorImage).getVisibility());
    }

    @Test
    public void adErrorsDestroyTheAd() {
        ToiletFragment fragment = start();
        FlurryAdBanner banner = new FlurryAdBanner(activity, fragment.bannerHolder, "banner");
        // displayAd adds a second banner to the holder; the error must destroy it, leaving only
        // the fragment's own.
        banner.displayAd();
        fragment.onError(banner, FlurryAdErrorType.FETCH, 1);
        assertEquals(1, fragment.bannerHolder.getChildCount());

        FlurryAdNative nativeAd = new FlurryAdNative(activity, "native");
        nativeAd.setListener(fragment);
        nativeAd.fetchAd();
        fragment.onError(nativeAd, FlurryAdErrorType.FETCH, 1);
        // fetchAd filled headline; destroying the ad on error clears its assets, so headline is
        // now null.
        assertNull(nativeAd.getAsset("headline"));
    }

    @Test
    public void eachScreenReportsItsView() {
        start();
        click(R.id.guideBtn);
        StringBuilder log = new StringBuilder();
        // Flurry calls are logged under this tag, one entry per call.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            log.append(item.msg).append('\n');
        }
        // Each screen logs its screen event, a page view and a second event, in the order the
        // screens appear.
        assertEquals("event Screen Toilet\npage view\nevent Toilet\nevent Screen WEBGuide\npage view\nevent Web\n", log.toString());
    }
}
