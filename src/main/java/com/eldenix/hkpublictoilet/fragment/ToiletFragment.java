/*
 * Shows public toilets both as a scrolling list and as map markers, and keeps the two linked.
 * onCreateView builds the list once and creates a fresh map fragment. onResume attaches that map
 * into the nearByMap container, configures it and fills list and map through loadToilets, sorted
 * by distance once a location arrives. loadToilets adds markers in the same order as the adapter's
 * rows, so row i and markers.get(i) refer to the same toilet; onToiletClick and onMarkerClick
 * depend on this. An ad banner is fetched in onStart, shown once fetched and destroyed in onStop.
 */
package com.eldenix.hkpublictoilet.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldenix.hkpublictoilet.R;
import com.eldenix.hkpublictoilet.db.ToiletQuery;
import com.eldenix.hkpublictoilet.activity.StreetViewActivity;
import com.eldenix.hkpublictoilet.adapter.OnToiletClickListener;
import com.eldenix.hkpublictoilet.adapter.ToiletAdapter;
import com.eldenix.hkpublictoilet.ui.ListDividerDecoration;
import com.eldenix.hkpublictoilet.location.LocationCallback;
import com.eldenix.hkpublictoilet.location.LocationService;
import com.eldenix.hkpublictoilet.util.AppUtils;
import com.eldenix.hkpublictoilet.util.Constants;
import com.eldenix.hkpublictoilet.util.DisplayUtils;
import com.eldenix.hkpublictoilet.util.GeoUtils;
import com.eldenix.hkpublictoilet.model.TmToilet;
import com.eldenix.hkpublictoilet.model.TmToiletWithDistance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ToiletFragment extends NativeAdFragment implements FlurryAdBannerListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, OnToiletClickListener {

    /**
     * Replaced on every spring frame in toggleMap and holds the latest map height.
     */
    RelativeLayout.LayoutParams mapLayoutParams;
    @InjectView(R.id.mapHolder)
    View mapHolder;
    private MapFragment mapFragment;
    private ToiletAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String language;
    @InjectView(R.id.stopListView)
    RecyclerView stopListView;
    private View rootView;
    private BitmapTypeRequest<String> requestBuilder;
    /**
     * Rows given to the adapter; each loadToilets call clears and refills them.
     */
    private List<TmToiletWithDistance> toilets = new ArrayList<>();

    /**
     * True while the map is at full screen height; flipped at the start of each toggleMap
     * animation.
     */
    private boolean mapExpanded = false;

    /**
     * Parallel to toilets: index i is the marker for row i, so a marker's index doubles as its
     * adapter position.
     */
    List<Marker> markers = new ArrayList<>();
    @InjectView(R.id.banner)
    FrameLayout bannerHolder;

    private FlurryAdBanner adBanner = null;
    /**
     * Ad space name passed to each banner created in onStart.
     */
    private String bannerAdSpace = "Toilet_Android_banner";

    /**
     * The arguments bundle is empty; this fragment reads no arguments.
     */
    public static ToiletFragment newInstance() {
        ToiletFragment fragment = new ToiletFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Rebuilds rows and markers from every toilet in the database. List, map and markers are
     * cleared first, so new markers start at index 0 and line up with the rows. With hasLocation
     * false, location may be null and is never read; each distance stays 0 and the query order is
     * kept.
     */
    void loadToilets(boolean hasLocation, Location location) {
        toilets.clear();
        mapFragment.getMap().clear();
        markers.clear();
        List<TmToilet> allToilets = ToiletQuery.getAllToilets();
        for (TmToilet o : allToilets) {
            // Copies the fields into a row that can carry a distance; the query's own objects are
            // not modified.
            TmToiletWithDistance t = new TmToiletWithDistance();
            t.lon = o.lon;
            t.lat = o.lat;
            t.addrs = o.addrs;
            t.addre = o.addre;
            t.addrc = o.addrc;
            t.names = o.names;
            t.namec = o.namec;
            t.namee = o.namee;
            t.tid = o.tid;

            double distance = 0;
            if (hasLocation) {
                distance = GeoUtils.distance(location.getLatitude(), location.getLongitude(), t.lat, t.lon);
            }
            t.distance = distance;
            toilets.add(t);
        }

        if (hasLocation) {
            // Sorts ascending by distance. For distances 120.5 and 80 the comparator returns 1, so
            // the 80 entry comes first and the camera later centres on the nearest toilet.
            Collections.sort(toilets, new Comparator<TmToiletWithDistance>() {
                @Override
                public int compare(TmToiletWithDistance lhs, TmToiletWithDistance rhs) {
                    return lhs.distance == rhs.distance ? 0 :
                            lhs.distance > rhs.distance ? 1 : -1;
                }
            });
        }

        adapter.setToilets(toilets);
        // Markers are added in list order, which keeps markers.get(i) matched with row i.
        for (TmToilet r : toilets) {

            MarkerOptions markerOption = new MarkerOptions()
                    .snippet(getResources().getString(R.string.click_for_street_view))
                    .position(new LatLng(r.lat, r.lon))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker));
            // The marker title follows the LANG preference: CHI uses namec, SIM uses names, and
            // any other value uses namee.
            if (language.equals("CHI")) {
                markerOption.title(r.namec);
            } else if (language.equals("SIM")) {
                markerOption.title(r.names);
            } else {
                markerOption.title(r.namee);
            }
            markers.add(mapFragment.getMap().addMarker(markerOption));
        }
        // Needs at least one toilet. The camera jumps to row 0 at zoom 15 without animating.
        LatLng firstLatLng = new LatLng(toilets.get(0).lat, toilets.get(0).lon);
        mapFragment.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(firstLatLng, 15));
    }

    @Override
    public void onToiletClick(final int position) {
        // Animates over 200 ms to the marker whose index equals the clicked row, then opens its
        // info window. If the animation is cancelled, for instance by a map gesture, the window
        // stays closed.
        mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(position).getPosition(), 15), 200, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                markers.get(position).showInfoWindow();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.configBtn)
    public void configBtn() {
        replaceFragment(AppSettingFragment.newInstance(), true, true);
    }

    @OnClick(R.id.guideBtn)
    public void guide() {
        replaceFragment(WebFragment.newInstance("http://toiletguide.example", "Guide"), true, true);
    }

    @Override
    public void onAppExit(FlurryAdBanner banner) {
    }

    @Override
    public void onClicked(FlurryAdBanner banner) {
    }

    @Override
    public void onCloseFullscreen(FlurryAdBanner banner) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by the activity or other fragments before the superclass may add its
        // own, so this screen shows none of theirs.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives the fragment's view. When the view is recreated, the cached tree is
        // first detached from its old parent, because a view can have only one parent. The adapter
        // and Glide builder made on the first pass are kept.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            try {
                requestBuilder = Glide.with(this).from(String.class).asBitmap();
                rootView = inflater
                        .inflate(R.layout.fragment_route_detail, container, false);
                adapter = new ToiletAdapter(getActivity(), this);
            } catch (InflateException e) {

                e.printStackTrace();


            }
        }

        // Rebinds the fields on every call, including when the cached tree is reused. The map
        // fragment created just below is new each time and is attached only in onResume.
        ButterKnife.inject(this, rootView);

        // Get mapFragment instance
        mapFragment = MapFragment.newInstance();
        setHasOptionsMenu(true);

        // Defaults to CHI when no LANG preference is stored; loadToilets uses it to choose marker
        // titles.
        language = AppUtils.getPreference(getActivity(), "LANG", "CHI");

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        stopListView.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        stopListView.setLayoutManager(layoutManager);
        stopListView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Removes this view's map fragment from the activity's fragment manager unless the
            // activity is finishing. The next onCreateView and onResume supply a new one.
            if (mapFragment != null && !getActivity().isFinishing())
                getActivity().getFragmentManager().beginTransaction().remove(mapFragment).commit();
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(FlurryAdBanner banner, FlurryAdErrorType errorType, int errorCode) {
        banner.destroy();
    }

    @Override
    public void onFetched(FlurryAdBanner banner) {
        // The holder becomes visible only here, once an ad has arrived.
        bannerHolder.setVisibility(View.VISIBLE);
        banner.displayAd();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Opens street view at the marker's coordinates, passed under the extras keys lat and lng,
        // and expects a result for STREET_VIEW_REQUEST.
        Intent intent = new Intent(getActivity(), StreetViewActivity.class);
        Bundle extras = new Bundle();
        extras.putDouble("lat", marker.getPosition().latitude);
        extras.putDouble("lng", marker.getPosition().longitude);

        intent.putExtras(extras);
        startActivityForResult(intent, Constants.STREET_VIEW_REQUEST);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (markers.contains(marker)) {
            // The marker's index is its row, per the parallel lists; markers not in the list are
            // ignored. Returning false keeps the map's default behaviour of centring on the marker
            // and opening its info window.
            adapter.setHighlightedPosition(markers.indexOf(marker));
            stopListView.scrollToPosition(markers.indexOf(marker));
        }
        return false;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map and stops GPS use; onResume starts location work again.
        mapFragment.onPause();
        LocationService.getInstance(getActivity()).stopUsingGps();
    }

    @Override
    public void onRendered(FlurryAdBanner banner) {
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.trackScreen(getActivity(), "Toilet");

        FlurryAgent.onPageView();
        FlurryAgent.logEvent("Toilet");

        // executePendingTransactions runs the replace at once, so the map fragment has created its
        // map before getMap() is called below. Without it, getMap() could return null.
        getActivity().getFragmentManager().beginTransaction().replace(R.id.nearByMap, mapFragment)
                .commit();
        getActivity().getFragmentManager().executePendingTransactions();
        // onMapReady is empty, so all map setup happens synchronously below through getMap().
        mapFragment.getMapAsync(this);
        mapFragment.getMap().getUiSettings().setCompassEnabled(true);
        mapFragment.getMap().getUiSettings().setZoomControlsEnabled(true);
        mapFragment.getMap().getUiSettings().setIndoorLevelPickerEnabled(true);
        mapFragment.getMap().getUiSettings().setMapToolbarEnabled(true);
        mapFragment.getMap().getUiSettings().setMyLocationButtonEnabled(true);
        mapFragment.getMap().getUiSettings().setIndoorLevelPickerEnabled(true);
        mapFragment.getMap().setMyLocationEnabled(true);
        mapFragment.getMap().setOnInfoWindowClickListener(this);
        mapFragment.getMap().setOnMarkerClickListener(this);

        // Without a stored location, the list loads at once in database order. With one, nothing
        // loads until the service reports a location to the listener, and each such report reloads
        // and resorts everything.
        if (LocationService.getInstance(getActivity()).getLocation() == null) {
            loadToilets(false, null);
        } else {
            LocationService.getInstance(getActivity()).setListener(
                    new LocationCallback() {

                        @Override
                        public void onLocationUpdated(Location location) {
                            loadToilets(true, location);
                        }
                    }
            );
        }
    }

    @OnClick(R.id.toggleSize)
    public void toggleMap() {
        // Each tap builds a new spring and listener. Every update sets the map holder's height to
        // the rounded spring value, so the height follows the spring from its start value to its
        // end value.
        Spring mapSpring = SpringSystem.create().createSpring();
        mapSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();

                mapLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(value));
                mapHolder.setLayoutParams(mapLayoutParams);
            }
        });

        // An expanded map shrinks from dpToPx of the screen size's y to dpToPx(300), and a
        // collapsed map grows the other way. The flag flips before the animation runs, so it
        // describes the target state.
        if (mapExpanded) {
            mapSpring.setCurrentValue(DisplayUtils.dpToPx(getActivity(), DisplayUtils.getScreenSize(getActivity()).y));
            mapSpring.setEndValue(DisplayUtils.dpToPx(getActivity(), 300));
        } else {
            mapSpring.setCurrentValue(DisplayUtils.dpToPx(getActivity(), 300));
            mapSpring.setEndValue(DisplayUtils.dpToPx(getActivity(), DisplayUtils.getScreenSize(getActivity()).y));
        }
        mapExpanded = !mapExpanded;
    }

    @OnClick(R.id.title)
    public void title() {
        // Jumps the list to its first row, which is the nearest toilet when the rows are sorted.
        stopListView.scrollToPosition(0);
    }

    @Override
    public void onShowFullscreen(FlurryAdBanner banner) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new banner is made on every start and bound to bannerHolder and the ad space;
        // onFetched or onError receive the fetch result.
        adBanner = new FlurryAdBanner(getActivity(), bannerHolder, bannerAdSpace);
        adBanner.setListener(this);
        adBanner.fetchAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so each banner created there is destroyed when the fragment stops.
        adBanner.destroy();
    }

    @Override
    public void onVideoCompleted(FlurryAdBanner banner) {
    }
}
