/*
 * Shows one web page in a WebView above an ad banner. newInstance stores the address and a page
 * name as arguments. onCreateView inflates the layout once, reads those arguments on that first
 * pass, configures the WebView and loads the address on every view creation. onResume records the
 * page name for analytics, and the banner is fetched in onStart and destroyed in onStop.
 */
package com.eldenix.hkpublictoilet.fragment;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.eldenix.hkpublictoilet.R;
import com.eldenix.hkpublictoilet.util.AppUtils;

public class WebFragment extends NativeAdFragment implements FlurryAdBannerListener {
    private String url;
    private String pageName;

    private View rootView;

    private FlurryAdBanner adBanner = null;
    private String bannerAdSpace = "Toilet_Android_banner";

    @InjectView(R.id.webView)
    WebView webView;

    @InjectView(R.id.banner)
    FrameLayout bannerHolder;

    // newInstance constructor for creating fragment with arguments
    public static WebFragment newInstance(String url, String pageName) {
        WebFragment fragment = new WebFragment();
        // The keys url and name are read back in onCreateView.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("name", pageName);
        fragment.setArguments(args);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        if (rootView != null) {
            // A reused root is detached from its old parent before being returned, because a view
            // can have only one parent. url and pageName keep the values read on the first
            // inflation.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            try {
                rootView = inflater
                        .inflate(R.layout.fragment_web, container, false);
                url = getArguments().getString("url");
                pageName = getArguments().getString("name");
            } catch (InflateException e) {

            }
        }


        ButterKnife.inject(this, rootView);

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Every link followed inside the page is loaded into this same WebView and reported as
        // handled by returning true. Navigation therefore stays in the fragment instead of opening
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });
        // Runs on every view creation, so returning to this fragment reloads the page from the
        // stored address.
        webView.loadUrl(url);


        return rootView;
    }

    @Override
    public void onError(FlurryAdBanner banner, FlurryAdErrorType errorType, int errorCode) {
        // A failed fetch destroys the banner, and the holder keeps the visibility the layout gave
        // it.
        banner.destroy();
    }

    @Override
    public void onFetched(FlurryAdBanner banner) {
        // The holder becomes visible only once an ad has been fetched.
        bannerHolder.setVisibility(View.VISIBLE);
        banner.displayAd();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRendered(FlurryAdBanner banner) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name joins WEB with the page name, so the guide page opened from
        // ToiletFragment is tracked as WEBGuide.
        AppUtils.trackScreen(getActivity(), "WEB" + pageName);
        FlurryAgent.onPageView();
        FlurryAgent.logEvent("Web");

    }

    @Override
    public void onShowFullscreen(FlurryAdBanner banner) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new banner is made on every start, matched by the destroy in onStop.
        adBanner = new FlurryAdBanner(getActivity(), bannerHolder, bannerAdSpace);
        adBanner.setListener(this);
        adBanner.fetchAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        adBanner.destroy();
    }

    @Override
    public void onVideoCompleted(FlurryAdBanner banner) {
    }
}
