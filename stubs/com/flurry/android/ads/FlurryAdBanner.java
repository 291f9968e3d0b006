// Stand-in for Flurry, not served here. Every fetch succeeds until
// destroy, with a placeholder banner, which displayAd puts into the holder.
package com.flurry.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FlurryAdBanner {
    private final ViewGroup holder;
    private final TextView banner;
    private FlurryAdBannerListener listener;

    public FlurryAdBanner(Context context, ViewGroup holder, String adSpaceName) {
        this.holder = holder;
        banner = new TextView(context);
        banner.setText("Ad: " + adSpaceName);
        banner.setBackgroundColor(Color.rgb(255, 224, 130));
        banner.setTextColor(Color.BLACK);
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        if (listener != null) listener.onFetched(this);
    }

    public void displayAd() {
        if (banner.getParent() == null) holder.addView(banner);
    }

    public void destroy() {
        holder.removeView(banner);
        listener = null;
    }
}
