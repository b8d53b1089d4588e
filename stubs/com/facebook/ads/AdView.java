// Stand-in for Facebook Audience Network, an ad service that is not rebuilt here: an empty banner
// view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
