/*
 * Binds the views of a ToiletFragment layout to the fragment and routes taps to it. inject looks
 * up each required view by id in source and stores three of them in the target's fields. It also
 * attaches debounced click listeners that call toggleMap, configBtn, guide and title. reset clears
 * only the three stored fields, so the click listeners stay on the views.
 */
package com.eldenix.hkpublictoilet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.eldenix.hkpublictoilet.R;

public class ToiletFragment$$ViewInjector {
    /**
     * Each description string names the binding in the error ButterKnife raises when an id is
     * missing from source. A layout lacking any of the seven ids therefore fails here, at binding
     * time, rather than later.
     */
    public static void inject(Finder finder, final ToiletFragment target, Object source) {
        target.mapHolder = finder.findRequiredView(source, R.id.mapHolder, "field 'mapHolder'");
        target.stopListView = (RecyclerView) finder.findRequiredView(source, R.id.stopListView, "field 'stopListView'");
        target.bannerHolder = (FrameLayout) finder.findRequiredView(source, R.id.banner, "field 'bannerHolder'");
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // dispatched, so a quick double tap calls toggleMap once.
        finder.findRequiredView(source, R.id.toggleSize, "method 'toggleMap'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.toggleMap();
                    }
                });
        finder.findRequiredView(source, R.id.configBtn, "method 'configBtn'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.configBtn();
                    }
                });
        finder.findRequiredView(source, R.id.guideBtn, "method 'guide'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.guide();
                    }
                });
        finder.findRequiredView(source, R.id.title, "method 'title'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.title();
                    }
                });
    }

    public static void reset(ToiletFragment target) {
        target.mapHolder = null;
        target.stopListView = null;
        target.bannerHolder = null;
    }
}
