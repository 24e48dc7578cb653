/*
 * Checks that progress survives a restart and that scenes rebuilt from stored strings show the
 * images those strings stand for. The first test takes the card and sets money, then disposes,
 * recreates and resizes the game. It waits until the camera is at x 1200 with the progress bar
 * hidden before reading anything back. The second test writes per-scene strings with store() and
 * rebuilds a world with rebuild(). It then reads scene image fields through field(). The tests run
 * in order, so the second runs on the game the first restarted.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room1.Room1;
import com.brivarix.city.game.rooms.room1.scenes.Car2Scene;
import com.brivarix.city.game.rooms.room1.scenes.LanternScene;
import com.brivarix.city.game.rooms.room1.scenes.NetScene;
import com.brivarix.city.game.rooms.room1.scenes.PillarScene;
import com.brivarix.city.game.rooms.room4.Room4;
import com.brivarix.city.game.rooms.room4.scenes.TableScene;
import com.brivarix.city.game.rooms.room6.Room6;
import com.brivarix.city.game.rooms.room6.scenes.DeadJunkScene;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ProgressTest extends GameHarness {

    @Test
    @Order(1)
    void sceneStatesInventoryAndMoneyComeBackAtTheNextLaunch() throws Exception {
        play();
        move(340, 136);
        tap(358, 119); // the card
        tap(400, 212);
        onGdx(() -> {
            Money.setMoney(2);
            return null;
        });
        // Closing the game and starting it again, as the desktop window does.
        onGdx(() -> {
            GameMain.getGame().dispose();
            GameMain.getGame().create();
            GameMain.getGame().resize(800, 425);
            return null;
        });
        // Waits for loading to end with the camera at x 1200, where it also stands after
        // WorldOneTest's pause-save opens the menu.
        waitFor(() -> GameScreen.stage.getCamera().position.x == 1200 && !GameScreen.progressBar.isVisible());
        // Money is checked before play(), so the 2 comes from the reload alone.
        assertEquals(2, Money.currentMoney);
        play();
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("card")));
        // The pillar's saved string reads "1" after the restart, and its card is not offered
        // again.
        assertEquals("1", saved(PillarScene.class));
        move(340, 136);
        tap(358, 119); // the card is gone from the pillar
        // The card sits in slot 0. The second slot's empty name shows the tap on the pillar added
        // nothing.
        assertEquals("", onGdx(() -> Inventory.list.get(1).getName()));
    }

    /**
     * True only when the named image field is visible and still attached to a parent. An actor
     * removed from its group can keep its visible flag.
     */
    private static boolean visible(Object scene, String image) throws Exception {
        Actor actor = field(scene, image);
        return onGdx(() -> actor.isVisible() && actor.hasParent());
    }

    @Test
    @Order(2)
    void restoredScenesShowTheStateTheirClicksLeft() throws Exception {
        // the dog restored attacking, then shot
        store(LanternScene.class, "1 1 1");
        store(NetScene.class, "1");
        store(Car2Scene.class, "1");
        // Rebuilds world 1 so the lantern, net and car scenes load the strings just stored.
        rebuild(1);
        move(41, 230); // the lantern
        move(314, 250); // the net
        move(390, 150); // the car
        Object car = currentScene();
        give("gun");
        select("gun");
        // Shoots the dog with the gun. Neither dog image may show after 3.2 s or a second later,
        // so the restored attack does not return.
        tap(495, 167);
        sleep(3.2);
        assertFalse(visible(car, "dog2") || visible(car, "dog3"));
        sleep(1);
        assertFalse(visible(car, "dog2") || visible(car, "dog3"));
        // two crossbow shots and the dead dog
        store(LanternScene.class, "1 1");
        // With "1 1" the lantern's state is rebuilt. After 2.2 s the lantern's touch area is
        // checked, and dog4, the dead dog, must show in room 1's car scene.
        rebuild(1);
        sleep(2.2);
        assertEquals(5, onGdx(() -> Room1.getLanternScene().touchArea.getX()));
        assertTrue(visible(field(Room1.class, "car2Scene"), "dog4"));
        // the radio on and the lighter taken
        store(TableScene.class, "1 1 1");
        onGdx(() -> {
            // The lighter has its own integer preference, separate from TableScene's string.
            // Setting it to 1 must hide the lighter's image.
            GameMain.getPreferences().putInteger("lighter", 1);
            return null;
        });
        // Room 4 belongs to world 2, so world 2 is rebuilt here.
        rebuild(2);
        TableScene table = field(Room4.class, "tableScene");
        assertTrue(onGdx(() -> table.radio2.isVisible()));
        assertFalse(visible(table, "lighter"));
        // the gun's second stage, before it was taken
        store(DeadJunkScene.class, "1 1");
        rebuild(4);
        Group junk = field(Room6.class, "deadJunk");
        // With "1 1" stored, only gun3 shows, neither gun nor gun2.
        assertFalse(visible(junk, "gun") || visible(junk, "gun2"));
        assertTrue(visible(junk, "gun3"));
    }
}
