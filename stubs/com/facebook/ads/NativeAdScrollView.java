// Stand-in for Facebook Audience Network, an ad service that is not rebuilt here: an empty row
// where the native ads would scroll.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {

    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }
}
