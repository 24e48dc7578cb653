/*
 * Plays the main puzzle of worlds 2, 3 and 4 in test order. Each test crosses into its world from
 * world 1 and back so the next test starts there. give() supplies the items a world needs instead
 * of playing the worlds that yield them. Codes are entered through enterCode, with a wrong entry
 * first and a corrected one after. Saved scene strings and inventory slots are checked after each
 * step. take() is used for every pick-up, so the pick-up window is closed and the slot confirmed
 * each time.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.brivarix.city.basic.Blood;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room4.scenes.CassaScene;
import com.brivarix.city.game.rooms.room4.scenes.SafeScene;
import com.brivarix.city.game.rooms.room4.scenes.TableScene;
import com.brivarix.city.game.rooms.room7.scenes.BoxScene;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The main puzzles of worlds 2, 3 and 4, reached through the crossings.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldPuzzlesTest extends GameHarness {

    /**
     * Finds the Blood child of the scene now on show and reads its alpha.
     */
    private static float bloodAlpha() throws Exception {
        Blood blood = child((Group) currentScene(), Blood.class);
        return onGdx(() -> blood.getColor().a);
    }

    /**
     * Taps the item, closes the pick-up window, then asserts the item holds a slot. The item's
     * name is the failure message.
     */
    private static void take(float x, float y, String item) throws Exception {
        tap(x, y);
        tap(400, 212);
        assertTrue(onGdx(() -> Inventory.Slots.containSlot(item)), item);
    }

    @Test
    @Order(1)
    void worldTwoTheCassaAndTheSafeOpenToTheirCodes() throws Exception {
        play();
        move(41, 230);
        // Tapping the lantern crosses to world 2, and waitForGame waits for its loading.
        tap(419, 223);
        waitForGame();
        move(334, 223); // the bar
        move(399, 219); // the cassa
        tap(437, 220);
        enterCode(2, 8, 5, 5);
        assertEquals("", saved(CassaScene.class));
        // A wrong code leaves "" saved. The second entry adds one tap to the last column only,
        // building on what the first left, and opens the cassa.
        enterCode(0, 0, 0, 1);
        assertEquals("1", saved(CassaScene.class));
        take(522, 77, "dollar");
        move(760, 40);
        move(348, 68); // the safe
        tap(437, 220);
        enterCode(4, 7, 8, 1);
        assertEquals("1", saved(SafeScene.class));
        take(423, 237, "knife");
        move(760, 40);
        move(760, 40);
        give("card");
        move(731, 180); // the table
        select("card");
        tap(297, 212);
        tap(544, 128); // the radio on before the lighter is taken
        take(374, 261, "lighter");
        // The card, the radio and the lighter give "1 1 1". This is the string ProgressTest stores
        // to rebuild this table.
        assertEquals("1 1 1", saved(TableScene.class));
        move(760, 40);
        tap(760, 40); // back to room 1's lantern
        waitForGame();
    }

    @Test
    @Order(2)
    void worldThreeTheAk47EndsTheCarAttackAndOpensTheCar() throws Exception {
        give("key22", "ak47");
        move(761, 230);
        move(761, 230);
        move(761, 230);
        move(240, 250);
        // From room 3's shop, tapping (400, 212) crosses to world 3.
        tap(400, 212);
        waitForGame();
        move(695, 195); // the door
        select("key22");
        tap(335, 195);
        move(335, 195);
        sleep(1);
        // The door leads to a zombie attack, and a second in the blood overlay is above half
        // alpha.
        assertTrue(bloodAlpha() > 0.5f);
        select("ak47");
        tap(346, 183);
        sleep(2.5);
        // 2.5 s after the ak47 is used, the overlay is gone.
        assertEquals(0, bloodAlpha());
        move(498, 193); // the leika behind the zombies
        take(337, 177, "leika");
        move(760, 40);
        move(760, 40);
        move(760, 40);
        give("nippers66");
        move(114, 175); // the cash box
        move(391, 84); // the safe
        select("nippers66");
        tap(402, 179);
        tap(394, 197); // its door
        take(396, 230, "patron"); // the cartridge before the cent
        assertEquals("1 1 0 1", saved(com.brivarix.city.game.rooms.room5.scenes.SafeScene.class));
        take(384, 123, "cent6");
        // The cartridge sets the second element and the cent the third, from "1 1 0 1" to "1 1 1
        // 1".
        assertEquals("1 1 1 1", saved(com.brivarix.city.game.rooms.room5.scenes.SafeScene.class));
        onGdx(() -> { // room in the ten slots for world 4's items
            for (String item : new String[] {"nippers66", "patron", "cent6"}) Inventory.clearInventorySlot(item);
            return null;
        });
        move(760, 40);
        move(760, 40);
        tap(760, 40); // back to room 3's shop
        waitForGame();
    }

    @Test
    @Order(3)
    void worldFourTheCaptainsBoxOpensToItsCode() throws Exception {
        give("fireOff", "nv", "b15", "ak47");
        move(760, 40);
        move(41, 230);
        move(400, 180);
        move(458, 243);
        tap(435, 216);
        waitForGame();
        select("fireOff");
        tap(400, 212);
        // 3.5 s lets the fire scene settle after fireOff is used, as in WorldTravelTest.
        sleep(3.5);
        move(383, 230);
        tap(417, 211);
        move(417, 211); // the corridor
        move(331, 251); // room 7
        tap(419, 204);
        move(419, 204); // the dark room
        select("nv");
        tap(423, 181);
        select("b15");
        tap(423, 181);
        sleep(3.5);
        move(383, 224);
        tap(466, 182);
        move(466, 182); // the zombie
        tap(200, 300);
        sleep(3.5);
        move(307, 217);
        tap(602, 211);
        move(602, 211); // the captain
        select("ak47");
        tap(362, 165);
        sleep(2.5);
        move(534, 165); // the box
        tap(557, 133);
        enterCode(6, 4, 2, 7);
        assertEquals("", saved(BoxScene.class));
        enterCode(0, 0, 0, 1);
        // A wrong code saves nothing. Adding one to the last column opens the box, saved as "0 1".
        assertEquals("0 1", saved(BoxScene.class));
        take(511, 120, "map22");
        // Taking map22 opens the task list, which is closed before the next pick-up.
        assertEquals(GameScreen.getTaskList(), onGdx(() -> GameScreen.stage.hit(508, 354, true).getParent()));
        tap(508, 354);
        take(690, 130, "keys22");
        take(129, 353, "key22");
        assertEquals("1 1 1 1", saved(BoxScene.class));
        // After the keys and key are taken the box reads "1 1 1 1". b15 was used up in the dark
        // room and holds no slot.
        assertFalse(onGdx(() -> Inventory.Slots.containSlot("b15")));
    }
}
