/*
 * Binds a WebFragment's WebView and banner holder by id from source and fails if either is
 * missing; reset nulls both fields so the fragment drops its view references.
 */
package com.eldenix.hkpublictoilet.fragment;

import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

import com.eldenix.hkpublictoilet.R;

public class WebFragment$$ViewInjector {
    public static void inject(Finder finder, WebFragment target, Object source) {
        target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.bannerHolder = (FrameLayout) finder.findRequiredView(source, R.id.banner, "field 'bannerHolder'");
    }

    public static void reset(WebFragment target) {
        target.webView = null;
        target.bannerHolder = null;
    }
}
