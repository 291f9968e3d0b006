// Stand-in for Flurry, not served here.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
    /**
     * The stubs call only this; Flurry, others too.
     */
    void onFetched(FlurryAdNative adNative);
    void onShowFullscreen(FlurryAdNative adNative);
    void onCloseFullscreen(FlurryAdNative adNative);
    void onAppExit(FlurryAdNative adNative);
    void onClicked(FlurryAdNative adNative);
    void onImpressionLogged(FlurryAdNative adNative);
    void onError(FlurryAdNative adNative, FlurryAdErrorType errorType, int errorCode);
}
