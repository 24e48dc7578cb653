/*
 * Platform hooks the game calls to show or hide ads and to ask whether Wi-Fi is connected.
 */
package com.brivarix.city;

public interface AdsPurchaceController {
    void showBannerAd();
    void hideBannerAd();
    void showInterstitialAd(Runnable then);
    boolean isWifiConnected();
}
