/*
 * Holds the one game instance and the services other classes reach through getGame(): the asset
 * manager, timer, sound manager and the "city" preferences. create builds these first, builds the
 * game screen last and then shows it. The dispose override on the instance releases the screen and
 * assets, saves inventory slots and the money count, and then releases sounds. Ad requests go to a
 * platform controller, and banners and interstitials are shown only while it reports Wi-Fi as
 * connected.
 */
package com.brivarix.city;

import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Timer;

public class GameMain extends Game {

	private GameScreen gameScreen;
	/**
	 * The single instance; its dispose override releases the screen and assets, then persists
	 * slots and money, then releases the sounds.
	 */
	private static GameMain game = new GameMain() {
		@Override
		public void dispose() {
			getGameScreen().dispose();
			getManager().dispose();
			Inventory.Slots.saveSlots();
            firstLaunch = false;
            preferences.putInteger("money", Money.currentMoney).flush();
            getSoundManager().dispose();
			super.dispose();
		}
	};

	/**
	 * Set true by create and cleared in dispose just before the money count is written.
	 */
	public boolean firstLaunch;

	private Timer timer;
	private SoundManager soundManager;

	private AssetManager manager;

    /**
     * Static and null until create runs, so getPreferences returns null before then.
     */
    private static Preferences preferences;

    public GameScreen getGameScreen() { return gameScreen; }

	private GameMain(){}

    public Timer getTimer() { return timer; }
	public SoundManager getSoundManager() { return soundManager; }
	public AssetManager getManager() { return manager; }

	public static GameMain getGame() {
		return game;
	}

    public static Preferences getPreferences() { return preferences; }

	@Override
	public void create() {
		firstLaunch = true;
        preferences = Gdx.app.getPreferences("city");
		timer = new Timer();
		manager = new AssetManager();
		soundManager = new SoundManager();
        // Built after the asset manager, timer and sound manager, so those already exist when the
        // screen is constructed.
        gameScreen = new GameScreen();
        setScreen(gameScreen);
		// Back key presses are delivered to the app instead of getting the platform's default back
		// handling.
		Gdx.input.setCatchBackKey(true);
	}

    public static void save(int lastContact) {}

    private AdsPurchaceController adsPurchaceController;

    public void setAdsPurchaceController(AdsPurchaceController adsPurchaceController) {
        this.adsPurchaceController = adsPurchaceController;
    }

    /**
     * The controller is used with no null check, so setAdsPurchaceController must be called before
     * any of the ad methods.
     */
    public void showAdverBanner() {
        if(adsPurchaceController.isWifiConnected()){
            adsPurchaceController.showBannerAd();
        }
    }

    public void hideAdverBanner(){
        adsPurchaceController.hideBannerAd();
    }

    public void showInterstitialAdverBanner() {
        if (adsPurchaceController.isWifiConnected()) {
            // The callback passed here only logs once the ad is closed.
            adsPurchaceController.showInterstitialAd(new Runnable() {
                @Override
                public void run() {
                    System.out.println("Interstitial app closed");
                }
            });
        } else {
            System.out.println("Interstitial ad not (yet) loaded");
        }
    }
}
