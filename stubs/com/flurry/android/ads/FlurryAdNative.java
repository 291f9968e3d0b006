// Stand-in for Flurry, not served here. Every fetch succeeds
// with a placeholder ad of three text assets and no images.
package com.flurry.android.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FlurryAdNative {
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<>();
    private final String adSpaceName;
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpaceName) {
        this.adSpaceName = adSpaceName;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        assets.put("headline", new FlurryAdNativeAsset("Placeholder ad"));
        assets.put("summary", new FlurryAdNativeAsset("Ad space " + adSpaceName));
        assets.put("source", new FlurryAdNativeAsset("Flurry stand-in"));
        listener.onFetched(this);
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    public void destroy() {
        assets.clear();
    }
}
