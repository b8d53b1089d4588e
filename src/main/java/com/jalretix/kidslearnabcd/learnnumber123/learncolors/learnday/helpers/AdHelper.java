/*
 * Loads full-screen ads from AdMob or Facebook Audience Network and shows each one as soon as it
 * finishes loading; a separate method loads a banner. Each interstitial load stores its context in
 * a static field, and the show methods later use that field to build a spinner dialog, so a newer
 * load replaces the context an older pending ad will use. On load, the show method checks the ad
 * is ready, shows a non-cancellable spinner, then after 400 ms shows the ad and dismisses that
 * spinner. Load failures are not handled, so nothing appears.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.komai.kidslearningapp1.R;

public class AdHelper {

    public static String bannerAdId = "00";
    public static String nativeAdId = "00";
    private static String facebookPlacementId = "00";
    public static String adTag = "";
    private static Context appContext;
    private static KProgressHUD fbProgress;
    private static KProgressHUD admobProgress;

    //Applied for admob interstitial
    public static void loadAdmobInterstitial(Context context) {
        appContext = context;
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        // The unit id comes from a string resource, not from the static id fields.
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_full_screen_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Only onAdLoaded is overridden, so a failed load shows nothing and is not retried.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showAdmobAd(interstitialAd);
            }
        });
    }

    public static void loadBannerAd(AdView adView) {
        // A fresh default request is built on each call, and the unit id is not set here, so it
        // comes from the AdView itself.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //This method is designed for FAN interstitial
    public static void loadFacebookInterstitial(Context context) {
        appContext = context;
        // appContext is set before loading because showFacebookAd reads it when the load
        // completes.
        final com.facebook.ads.InterstitialAd fbInterstitial = new com.facebook.ads.InterstitialAd(appContext, facebookPlacementId);
        fbInterstitial.loadAd();
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                showFacebookAd(fbInterstitial);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    private static void showFacebookAd(final com.facebook.ads.InterstitialAd fbInterstitial) {
        // If the ad is not ready, the method returns without showing anything.
        if (fbInterstitial.isAdLoaded()) {
            try {
                fbProgress = KProgressHUD.create(appContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("Showing Ad FB")
                        .setCancellable(false);
                fbProgress.show();
                // The field is shared by all calls, so the delayed task keeps its own dialog.
                final KProgressHUD progress = fbProgress;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fbInterstitial.show();
                        progress.dismiss();
                    }
                }, 400);

            } catch (Exception ex) {
                // If anything in the try throws before the task is posted, the field is cleared
                // and the ad is not shown.
                fbProgress = null;
            }
        }
    }

    private static void showAdmobAd(final InterstitialAd interstitialAd) {
        // This follows the same steps as the Facebook path, using AdMob's isLoaded check.
        if (interstitialAd.isLoaded()) {
            try {
                admobProgress = KProgressHUD.create(appContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("Showing Ad")
                        .setCancellable(false);
                admobProgress.show();
                final KProgressHUD progress = admobProgress;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        interstitialAd.show();
                        progress.dismiss();
                    }
                }, 400);

            } catch (Exception ex) {
                admobProgress = null;
            }
        }
    }
}
