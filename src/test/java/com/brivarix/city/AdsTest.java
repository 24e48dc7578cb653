/*
 * Uses a mocked ads controller that reports Wi-Fi. It checks that Play hides the banner, and that
 * Save back to the menu shows an interstitial and shows the banner again.
 */
package com.brivarix.city;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

class AdsTest extends GameHarness {

    @Test
    void aFullLoadingBarShowsAnInterstitialAndTheBannerFollowsTheMenu() throws Exception {
        AdsPurchaceController ads = mock(AdsPurchaceController.class);
        doReturn(true).when(ads).isWifiConnected();
        GameMain.getGame().setAdsPurchaceController(ads);
        play();
        verify(ads).hideBannerAd();
        saveToMenu();
        verify(ads).showInterstitialAd(any());
        verify(ads, atLeastOnce()).showBannerAd();
    }
}
