/*
 * Drives the main menu of a running game with taps at screen coordinates, in @Order sequence, so
 * each test starts from the state the previous one left. The first test plays, takes the card and
 * saves to the menu. Later tests open the menu's Reset, sound button, ExitWindow and Exit from
 * there. Dialogs are found as typed children of the MainMenu actor on the GameScreen stage.
 * Inventory slots, Money and preferences are read back through onGdx and compared with what the
 * taps should leave.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brivarix.city.basic.ExitWindow;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.dialogBox.Exit;
import com.brivarix.city.basic.dialogBox.Reset;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.menu.MainMenu;
import com.brivarix.city.game.rooms.room1.Room1;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainMenuTest extends GameHarness {

    /**
     * Finds the MainMenu among the stage root's children, then the child of the given type inside
     * it. Dialogs are fetched this way before they open, so the same actor can be checked for
     * visibility after each tap.
     */
    private static <T extends Actor> T menuPart(Class<T> type) throws Exception {
        return child(child(GameScreen.stage.getRoot(), MainMenu.class), type);
    }

    @Test
    @Order(1)
    void playAfterSaveContinuesTheGameAsItWas() throws Exception {
        play();
        move(340, 136); // room 1's pillar
        tap(358, 119); // the card
        // Closes the pick-up window, which leaves the card in a slot.
        tap(400, 212);
        // The scene on show is captured before saving. The test passes only if playing after the
        // save returns to this same actor, not to a room's main scene.
        Actor pillar = currentScene();
        saveToMenu();
        playAfterSave();
        assertEquals(pillar, currentScene());
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("card")));
    }

    @Test
    @Order(2)
    void newGameNoKeepsProgressAndYesWipesIt() throws Exception {
        // The card is still held from the first test. Selecting it sets a selected item name,
        // which the reset further down must clear.
        select("card");
        onGdx(() -> {
            Money.setMoney(2);
            return null;
        });
        // Held before the reset so the digit images of this same Money actor can be checked after
        // the wipe.
        Money money = child(GameScreen.stage.getRoot(), Money.class);
        saveToMenu();
        Reset reset = menuPart(Reset.class);
        // Opens the Reset dialog, then pauses before checking that it shows.
        tap(400, 205);
        sleep(0.3);
        assertTrue(shown(reset));
        tap(500, 166); // no
        assertFalse(onGdx(reset::isVisible));
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("card")));

        // The second round answers Yes. This must hide the dialog and leave the preferences empty.
        tap(400, 205);
        sleep(0.3);
        tap(300, 166); // yes
        assertFalse(onGdx(reset::isVisible));
        assertTrue(onGdx(() -> GameMain.getPreferences().get().isEmpty()));
        playAfterSave();
        assertTrue(shown(Room1.mainScene));
        assertTrue(onGdx(() -> Inventory.Slots.isEmpty() && Inventory.getSelectedItemName().isEmpty()));
        // The wipe also resets Money to 0 and hides the "2" digit image set above.
        assertEquals(0, Money.currentMoney);
        assertFalse(onGdx(() -> money.findActor("2").isVisible()));
        // The pillar's saved state went with the wipe, so the card can be taken a second time.
        move(340, 136);
        tap(358, 119); // the card lies in the pillar again
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("card")));
    }

    @Test
    @Order(3)
    void soundButtonMutesAndUnmutes() throws Exception {
        saveToMenu();
        // Each tap on the top-left button flips SoundManager.volumeOff. Two taps leave sound on
        // for the tests that follow.
        tap(60, 60);
        assertTrue(SoundManager.volumeOff);
        tap(60, 60);
        assertFalse(SoundManager.volumeOff);
        // Plays a sound once unmuted. The test only needs this call to complete without an
        // exception.
        onGdx(() -> {
            GameMain.getGame().getSoundManager().playOd();
            return null;
        });
    }

    @Test
    @Order(4)
    void backKeyShowsTheExitWindowOnTheMenu() throws Exception {
        ExitWindow window = menuPart(ExitWindow.class);
        // The back key reaches the stage directly as an ESCAPE keyDown.
        onGdx(() -> GameScreen.stage.keyDown(Input.Keys.ESCAPE));
        sleep(0.3);
        assertTrue(shown(window));
        tap(580, 170); // rate: only its pressed picture
        sleep(0.3);
        assertTrue(shown(window));
        tap(240, 170); // cancel
        sleep(0.3);
        assertFalse(onGdx(window::isVisible));
    }

    @Test
    @Order(5)
    void exitDialogNoCloses() throws Exception {
        Exit exit = menuPart(Exit.class);
        // Opens the Exit dialog and answers No. firstLaunch stays true afterwards, whereas after
        // Yes QuitTest waits for it to turn false.
        tap(400, 130);
        sleep(0.3);
        assertTrue(shown(exit));
        tap(500, 166);
        assertFalse(onGdx(exit::isVisible));
        assertTrue(GameMain.getGame().firstLaunch);
    }
}
