/* Stand-in for the StartApp ads SDK, which no package registry serves: it has no ad server. */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

/** A banner view that never gets an ad: it takes no room and reports the failure to its listener at once. */
public class Banner extends View {

    public Banner(Context context, BannerListener listener) {
        super(context);
        setVisibility(GONE);
        listener.onFailedToReceiveAd(this);
    }
}
