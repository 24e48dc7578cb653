package com.brivarix.city.desktop;

import com.brivarix.city.AdsPurchaceController;

/**
 * Stand-in for the ad service, which the desktop build does not have: it prints each call,
 * reports Wi-Fi as connected and runs an interstitial's follow-up at once.
 */
public class AdsStandIn implements AdsPurchaceController {

    @Override
    public void showBannerAd() {
        System.out.println("ads: show banner");
    }

    @Override
    public void hideBannerAd() {
        System.out.println("ads: hide banner");
    }

    @Override
    public void showInterstitialAd(Runnable then) {
        System.out.println("ads: show interstitial");
        then.run();
    }

    @Override
    public boolean isWifiConnected() {
        return true;
    }
}
