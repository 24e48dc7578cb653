package com.brivarix.city.desktop;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: hands the game its ads stand-in and opens it in an 800x425 window.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        // Set before the application exists, so the game has its controller from the first frame.
        GameMain.getGame().setAdsPurchaceController(new AdsStandIn());
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("City");
        config.setWindowedMode(800, 425);
        // This constructor runs the loop and returns only once the window closes.
        new Lwjgl3Application(GameMain.getGame(), config);
    }
}
