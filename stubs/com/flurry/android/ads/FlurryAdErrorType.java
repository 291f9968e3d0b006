// Stand-in for Flurry ads and analytics, not served here.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH, RENDER, CLICK
}
