// Stand-in for Facebook Audience Network, an ad service that is not rebuilt here: a load reports
// success on the main looper, as a real load does.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private Listener listener;

    /**
     * Placement and count are ignored.
     */
    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void setListener(Listener adsListener) {
        listener = adsListener;
    }

    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onAdsLoaded();
            }
        });
    }
}
