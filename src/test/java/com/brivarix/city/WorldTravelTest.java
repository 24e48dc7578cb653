/*
 * Crosses between worlds both ways with the game's own taps, in test order, each test starting
 * where the last ended. A crossing waits for loading to finish before checking anything. Each
 * check covers the scene on show, which move buttons are visible, and that a sound of the world
 * reached has been loaded. The first test also checks that inventory and money carry over a
 * crossing. The last goes through the fire and corridor of room 6 into room 7, comparing scene
 * types.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.MoveButtons;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room1.Room1;
import com.brivarix.city.game.rooms.room2.Room2;
import com.brivarix.city.game.rooms.room3.Room3;
import com.brivarix.city.game.rooms.room4.Room4;
import com.brivarix.city.game.rooms.room5.Room5;
import com.brivarix.city.game.rooms.room6.Room6;
import com.brivarix.city.game.rooms.room6.scenes.CorridorScene;
import com.brivarix.city.game.rooms.room7.scenes.MainScene;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Every crossing between worlds, both ways, from the program's own moves.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldTravelTest extends GameHarness {

    /**
     * Which of back, left and right the move buttons show.
     */
    private static String buttons() throws Exception {
        // Builds a string with "b" for back, "l" for left and "r" for right when each is visible.
        // Both arrows give "lr", and back alone gives "b".
        return onGdx(() -> {
            MoveButtons m = GameScreen.getMoveButtons();
            return (m.getBack().isVisible() ? "b" : "") + (m.getLeftImage().isVisible() ? "l" : "")
                    + (m.getRightImage().isVisible() ? "r" : "");
        });
    }

    private static boolean soundLoaded(String name) throws Exception {
        // Asks the game's asset manager whether data/sounds/<name>.mp3 has finished loading.
        return onGdx(() -> GameMain.getGame().getManager().isLoaded("data/sounds/" + name + ".mp3"));
    }

    /**
     * Taps the crossing, waits for the new world to load, then pauses 0.3 s before checks run.
     */
    private static void cross(float x, float y) throws Exception {
        tap(x, y);
        waitForGame();
        sleep(0.3);
    }

    @Test
    @Order(1)
    void lanternToTheBarAndBackCarriesInventoryAndMoney() throws Exception {
        play();
        give("card");
        onGdx(() -> {
            Money.setMoney(2);
            return null;
        });
        move(41, 230);
        cross(419, 223); // the bar
        assertTrue(shown(Room4.mainScene));
        assertEquals("b", buttons());
        assertTrue(soundLoaded("game"));
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("card")));
        assertEquals(2, Money.currentMoney);
        cross(760, 40);
        assertTrue(shown(Room1.lanternScene));
        // Coming back lands on room 1's lantern scene, where only the right arrow shows. The
        // crossbow sound is loaded there.
        assertEquals("r", buttons());
        assertTrue(soundLoaded("crossbow"));
        move(761, 230);
        assertTrue(shown(Room1.mainScene));
        // On room 1's main scene both arrows show again.
        assertEquals("lr", buttons());
    }

    @Test
    @Order(2)
    void roomThreesShopToRoomFiveAndBack() throws Exception {
        move(761, 230);
        move(761, 230);
        move(240, 250); // room 3's shop
        cross(400, 212);
        assertTrue(shown(Room5.mainScene));
        assertEquals("b", buttons());
        assertTrue(soundLoaded("wheel"));
        cross(760, 40);
        assertTrue(shown(Room3.shopScene));
        // The way back from room 5 lands on room 3's shop scene, with only back showing.
        assertEquals("b", buttons());
        move(760, 40);
        assertTrue(shown(Room3.mainScene));
        move(41, 230);
    }

    @Test
    @Order(3)
    void roomTwosDoorToRoomSixAndBack() throws Exception {
        move(400, 180); // the bus
        move(458, 243); // its door
        cross(435, 216);
        assertTrue(shown(Room6.mainScene));
        assertEquals("b", buttons());
        assertTrue(soundLoaded("fire"));
        cross(760, 40);
        assertTrue(shown(Room2.doorScene));
        assertEquals("b", buttons());
        move(760, 40);
        move(760, 40);
        assertTrue(shown(Room2.mainScene));
        move(41, 230); // the side arrows still lead on from room 2
        assertTrue(shown(Room1.mainScene));
    }

    @Test
    @Order(4)
    void roomSixsCorridorToRoomSevenAndBack() throws Exception {
        move(761, 230);
        move(400, 180);
        move(458, 243);
        cross(435, 216);
        give("fireOff");
        select("fireOff");
        tap(400, 212); // the fire
        // Uses fireOff on the fire and waits 3.5 s before the door can be reached.
        sleep(3.5);
        move(383, 230); // the door
        tap(417, 211);
        move(417, 211);
        assertTrue(shown(Room6.corridorScene));
        move(331, 251);
        // Room 7's scene is checked by type, and the corridor must be hidden once it shows. Back
        // returns to a CorridorScene.
        assertTrue(currentScene() instanceof MainScene);
        assertFalse(onGdx(Room6.corridorScene::isVisible));
        move(760, 40);
        assertTrue(currentScene() instanceof CorridorScene);
    }
}
