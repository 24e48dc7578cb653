/*
 * Sends Escape while the menu is up to open the exit window, taps its Exit, and polls up to ten
 * seconds for firstLaunch to turn false.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.badlogic.gdx.Input;
import com.brivarix.city.game.GameScreen;
import org.junit.jupiter.api.Test;

class ExitWindowQuitTest extends GameHarness {

    @Test
    void exitWindowExitQuits() throws Exception {
        // At launch the camera sits at x 1200, which passes the listener's x > 800 check.
        onGdx(() -> GameScreen.stage.keyDown(Input.Keys.ESCAPE));
        sleep(0.3);
        tap(410, 170);
        long end = System.currentTimeMillis() + 10000;
        while (GameMain.getGame().firstLaunch && System.currentTimeMillis() < end) sleep(0.1);
        assertFalse(GameMain.getGame().firstLaunch);
    }
}
