package app.ads;

/** Told when an interstitial has closed, or right away when none was shown. */
public interface AdCallback {
    void onAdClosed();
}
