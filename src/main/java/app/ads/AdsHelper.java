/*
 * Wraps StartApp ads behind static helpers: a connectivity check, a banner added to a caller's
 * RelativeLayout, and one shared interstitial. loadInterstitial puts a new StartAppAd into the
 * static interstitialAd field and starts loading it. showInterstitial reads that field and hands
 * control back through the caller's AdCallback once the ad is hidden, clicked or fails to show,
 * reloading first. Banner and interstitial loading are skipped when the device API level is below
 * minSdkVersion, so showInterstitial then finds no ad and calls back at once.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class AdsHelper {
	public static String appId="YOUR_STARTAPP_APP_ID";
	/**
	 * Parsed with Integer.parseInt on every gated call, so it must stay a decimal integer; with
	 * "16" the ads run on API 16 and above.
	 */
	public static String minSdkVersion="16";
    
	/**
	 * Null until loadInterstitial runs, and each load replaces it, so only the latest instance is
	 * checked for readiness.
	 */
	public static StartAppAd interstitialAd;
	
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // With no active network this is null and the result is false, as it is for a network that
	    // is present but not connected.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	public static void showBanner(final Context context, RelativeLayout relativeLayout) {
		if (android.os.Build.VERSION.SDK_INT>=Integer.parseInt(minSdkVersion)) {
        Banner banner = new Banner(context, new BannerListener() {
    		
    		@Override
    		public void onReceiveAd(View view) {
    			
    		}
    		
    		@Override
    		public void onFailedToReceiveAd(View view) {
    			Log.e("Fail Banner AD","Fail Banner AD");
    		}
    		
    		@Override
    		public void onClick(View view) {
    			
    		}

			@Override
			public void onImpression(View view) {
	         
			}
    	});
		RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Together with CENTER_IN_PARENT this leaves the banner centred horizontally and pinned to
		// the layout's bottom edge.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativeLayout.addView(banner,params);
		}
	}
	
	public static void loadInterstitial(final Context context) {
		if (android.os.Build.VERSION.SDK_INT>=Integer.parseInt(minSdkVersion)) {
		interstitialAd=new StartAppAd(context);
		interstitialAd.loadAd(new AdEventListener() {
			
			@Override
			public void onReceiveAd(Ad ad) {
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad) {
				Log.e("onFailedToReceiveAd","onFailedToReceiveAd");
			}
		});
		}
		
	}
	
	// Runs the callback right away when no interstitial is ready.
	public static void showInterstitial(final Context context, final AdCallback callback) {
		// Each ending path (hidden, not displayed, clicked) loads a new interstitial before
		// calling back, once per show, so a later show can find one ready.
		if (interstitialAd!=null && interstitialAd.isReady()) {
		interstitialAd.showAd(new AdDisplayListener() {
			// A clicked ad is hidden afterwards too; only the first of the two reloads and calls back.
			private boolean closed;
			
			@Override
			public void adHidden(Ad ad) {
				Log.d("adHidden","adHidden");
				if (closed) return;
				closed = true;
				AdsHelper.loadInterstitial(context);
				callback.onAdClosed();
			}
			
			@Override
			public void adDisplayed(Ad ad) {
				Log.d("adDisplayed","adDisplayed");
			}
			
			@Override
			public void adNotDisplayed(Ad ad) {
				Log.e("adNotDisplayed","adNotDisplayed");
				AdsHelper.loadInterstitial(context);
				callback.onAdClosed();
			}
			
			@Override
			public void adClicked(Ad ad) {
				if (closed) return;
				closed = true;
				AdsHelper.loadInterstitial(context);
				callback.onAdClosed();
			}
		});
		} else {
			callback.onAdClosed();
		}
	    }
	
}
