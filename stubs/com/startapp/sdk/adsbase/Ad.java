/* Stand-in for the StartApp ads SDK, which no package registry serves: it has no ad server. */
package com.startapp.sdk.adsbase;

/** An ad; none is ever loaded here. */
public class Ad {
    public boolean isReady() {
        return false;
    }
}
