/*
 * Shows a Flurry native ad in a card inside this fragment's view, and offers a helper for swapping
 * the fragment held in R.id.container. Each onStart finds the adCard view, creates a new
 * FlurryAdNative for the ad space, registers this fragment as its listener and starts a fetch.
 * When the fetch succeeds, onFetched fills the card through bindAdAssets, which also reveals it.
 * onStop destroys the ad, so every start/stop cycle fetches a fresh one. adCardView is set in
 * onStart and read in bindAdAssets, so binding depends on onStart having run first.
 */
package com.eldenix.hkpublictoilet.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.eldenix.hkpublictoilet.R;

public class NativeAdFragment extends Fragment implements FlurryAdNativeListener {

    private FlurryAdNative nativeAd = null;
    private String adSpaceName = "YOUR_FLURRY_AD_SPACE";
    protected CardView adCardView;

    // Swaps the fragment shown in the container, optionally animated and added to the back stack.
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (animate) {
            // The first pair animates the forward replace; the second pair plays when this
            // transaction is popped from the back stack.
            ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
        }
        ft.replace(R.id.container, fragment);
        // With no back stack entry, pressing Back cannot bring back the replaced fragment.
        if (addToBackStack) ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Each of five optional assets is either loaded into its view or hidden with GONE, so the card
     * shows only what the ad supplied. The sponsor label is set in every case, and the card is
     * made visible last.
     */
    public void bindAdAssets(FlurryAdNative nativeAd) {
        if (nativeAd.getAsset("headline") != null) {
            nativeAd.getAsset("headline").loadAssetIntoView(adCardView.findViewById(R.id.title));
        } else {
            adCardView.findViewById(R.id.title).setVisibility(View.GONE);
        }

        if (nativeAd.getAsset("summary") != null) {
            nativeAd.getAsset("summary").loadAssetIntoView(adCardView.findViewById(R.id.summary));
        } else {
            adCardView.findViewById(R.id.summary).setVisibility(View.GONE);
        }

        if (nativeAd.getAsset("source") != null) {
            TextView publisherText = adCardView.findViewById(R.id.publisher);
            // The source asset's text value is prefixed and set directly rather than loaded into
            // the view.
            publisherText.setText("By: " + nativeAd.getAsset("source").getValue());
        } else {
            adCardView.findViewById(R.id.publisher).setVisibility(View.GONE);
        }

        if (nativeAd.getAsset("secImage") != null) {
            nativeAd.getAsset("secImage").loadAssetIntoView(adCardView.findViewById(R.id.brandLogo));
        } else {
            adCardView.findViewById(R.id.brandLogo).setVisibility(View.GONE);
        }

        if (nativeAd.getAsset("secBrandingLogo") != null) {
            nativeAd.getAsset("secBrandingLogo").loadAssetIntoView(adCardView.findViewById(R.id.sponsorImage));
        } else {
            adCardView.findViewById(R.id.sponsorImage).setVisibility(View.GONE);
        }

        TextView sponsor = adCardView.findViewById(R.id.sponsor);
        sponsor.setText("Sponsored");

        adCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView() must already return the fragment's view here, because the card is looked up
        // inside it.
        adCardView = getView().findViewById(R.id.adCard);
        nativeAd = new FlurryAdNative(getActivity(), adSpaceName);
        nativeAd.setListener(this);
        nativeAd.fetchAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This destroys the instance created in the matching onStart.
        nativeAd.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFetched(FlurryAdNative adNative) {
        bindAdAssets(adNative);
    }

    @Override
    public void onError(FlurryAdNative adNative, FlurryAdErrorType errorType, int errorCode) {
        // A failed fetch never reaches bindAdAssets, so this class does not make the card visible.
        adNative.destroy();
    }

    @Override
    public void onShowFullscreen(FlurryAdNative adNative) {
    }

    @Override
    public void onCloseFullscreen(FlurryAdNative adNative) {
    }

    @Override
    public void onAppExit(FlurryAdNative adNative) {
    }

    @Override
    public void onClicked(FlurryAdNative adNative) {
    }

    @Override
    public void onImpressionLogged(FlurryAdNative adNative) {
    }
}
