// Stand-in for Flurry, not served here. A text asset.
package com.flurry.android.ads;

import android.view.View;
import android.widget.TextView;

public final class FlurryAdNativeAsset {
    private final String value;

    FlurryAdNativeAsset(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void loadAssetIntoView(View view) {
        ((TextView) view).setText(value);
    }
}
