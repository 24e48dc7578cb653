/*
 * Plays world 1 through the stage in test order, each test starting where the last left the
 * player. Most tests end on a room's main scene via move(760, 40), the back button. Items come
 * from a scene tap followed by tap(400, 212), which closes the pick-up window, or from give().
 * select() makes an item current before a tap where a scene expects it. Checks read inventory
 * slots, Money, saved scene strings and Blood overlay alpha, with sleeps sized to the animations
 * before them. The last test pause-saves into the menu.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brivarix.city.basic.Blood;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.menu.Message;
import com.brivarix.city.game.rooms.room1.Room1;
import com.brivarix.city.game.rooms.room1.scenes.ShowcaseScene;
import com.brivarix.city.game.rooms.room1.shop.Shop;
import com.brivarix.city.game.rooms.room2.Room2;
import com.brivarix.city.game.rooms.room2.scenes.ClockScene;
import com.brivarix.city.game.rooms.room3.Room3;
import com.brivarix.city.game.rooms.room3.scenes.FireTruckScene;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * World 1 (rooms 1 to 3) played through the stage, in order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldOneTest extends GameHarness {

    /**
     * Returns the topmost touchable actor at the point, or null when there is none.
     */
    private static Actor hitAt(float x, float y) throws Exception {
        return onGdx(() -> GameScreen.stage.hit(x, y, true));
    }

    @Test
    @Order(1)
    void movesCrossfadeRebindTheButtonsAndIgnoreTapsDuringAFade() throws Exception {
        play();
        move(761, 230); // right
        assertTrue(shown(Room2.mainScene));
        assertFalse(onGdx(Room1.mainScene::isVisible));
        tap(41, 230); // left, then right again inside the half-second lock
        tap(761, 230);
        // 0.7 s outlasts the lock, so only the left tap took effect: room 1 shows and room 2 is
        // hidden.
        sleep(0.7);
        assertTrue(shown(Room1.mainScene));
        assertFalse(onGdx(Room2.mainScene::isVisible));
        move(340, 136); // the pillar
        // Inside a scene the back button shows. Once back on the room's main scene it is hidden
        // again.
        assertTrue(onGdx(() -> GameScreen.getMoveButtons().getBack().isVisible()));
        move(760, 40); // back
        assertTrue(shown(Room1.mainScene));
        assertFalse(onGdx(() -> GameScreen.getMoveButtons().getBack().isVisible()));
    }

    @Test
    @Order(2)
    void pickedUpItemsFillTheFirstFreeSlot() throws Exception {
        move(340, 136);
        tap(358, 119); // the card
        assertTrue(shown(Inventory.pickUpItemWindow) || onGdx(Inventory.pickUpItemWindow::isVisible));
        tap(400, 212);
        assertFalse(onGdx(Inventory.pickUpItemWindow::isVisible));
        move(760, 40);
        move(579, 50); // the corpse
        tap(338, 240);
        tap(400, 212);
        move(760, 40);
        // The card fills slot 0 and the corpse's cent3 the next free slot, 1.
        assertEquals("card", onGdx(() -> Inventory.list.get(0).getName()));
        assertEquals("cent3", onGdx(() -> Inventory.list.get(1).getName()));
    }

    @Test
    @Order(3)
    void anItemUsedWhereTheSceneExpectsItIsSpentAndTheStateSaved() throws Exception {
        move(761, 230);
        move(673, 117); // the clock
        select("cent3");
        tap(385, 271);
        // Using cent3 on the clock removes it from the slots and saves the clock's state as "1".
        assertFalse(onGdx(() -> Inventory.Slots.containSlot("cent3")));
        assertEquals("1", saved(ClockScene.class));
        move(760, 40);
    }

    @Test
    @Order(4)
    void theKnifeEndsThePoliceCarZombieAttack() throws Exception {
        give("knife");
        move(200, 110); // police car
        move(298, 172);
        sleep(1);
        Blood blood = child((Group) currentScene(), Blood.class);
        // A second into the scene, the zombie attack has raised the blood overlay above half
        // alpha.
        assertTrue(onGdx(() -> blood.getColor().a) > 0.5f);
        select("knife");
        tap(470, 197);
        sleep(3);
        // Three seconds after the knife is used, the overlay has faded to 0.
        assertEquals(0, onGdx(() -> blood.getColor().a));
        tap(476, 106); // the key it guarded
        tap(400, 212);
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("key3")));
        move(760, 40);
    }

    @Test
    @Order(5)
    void aCentGoesToTheMoneyNotToASlot() throws Exception {
        move(622, 177); // the trunk
        select("key3");
        tap(436, 207);
        tap(298, 70); // its cent
        tap(400, 212);
        // Unlike cent3 earlier, the trunk's cent raises Money from 0 to 1 and takes no slot.
        assertEquals(1, Money.currentMoney);
        assertFalse(onGdx(() -> Inventory.Slots.containSlot("cent")));
        move(760, 40);
        move(760, 40);
    }

    @Test
    @Order(6)
    void theShopSellsGunsForCentsAndRefusesWithTooFew() throws Exception {
        onGdx(() -> {
            Money.setMoney(3);
            return null;
        });
        move(41, 230); // room 1
        move(440, 226); // weapons
        tap(581, 168);
        sleep(3);
        move(322, 254); // the seller
        tap(370, 203);
        tap(370, 203);
        tap(188, 162); // b13 before the crossbow, selected at first
        tap(618, 100); // buy
        tap(400, 212);
        // Buying b13 takes money from 3 to 1, a price of 2. Shop and ShowcaseScene both save the
        // same "0 1 0 0".
        assertEquals(1, Money.currentMoney);
        assertEquals("0 1 0 0", saved(Shop.class));
        assertEquals("0 1 0 0", saved(ShowcaseScene.class));
        tap(188, 162); // the crossbow, now in b13's place
        onGdx(() -> { // pressed on buy, released off it: no sale
            // touchDown takes screen coordinates, counted from the top. On a 425-high screen, 325
            // is the buy button's 100. Releasing at another point makes no purchase.
            GameScreen.stage.touchDown(618, 325, 0, 0);
            GameScreen.stage.touchUp(300, 100, 0, 0);
            return null;
        });
        assertEquals(1, Money.currentMoney);
        tap(618, 100);
        tap(400, 212);
        // The crossbow takes money from 1 to 0, a price of 1, and sets the first element: "1 1 0
        // 0".
        assertEquals(0, Money.currentMoney);
        assertEquals("1 1 0 0", saved(Shop.class));
        tap(188, 91); // b15 costs 3
        tap(618, 100);
        // With 0 cents, b15 at 3 is refused. Money stays 0 and b15 takes no slot.
        assertEquals(0, Money.currentMoney);
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("crossbow") && Inventory.Slots.containSlot("b13")
                && !Inventory.Slots.containSlot("b15")));
        tap(422, 192); // the dialog's back
        tap(189, 348); // the shop's back
        move(760, 40);
        tap(760, 40); // weapons again, behind the loading bar
        waitForGame();
        move(760, 40);
        move(761, 230);
    }

    @Test
    @Order(7)
    void theFireTruckPanelOpensOnlyToItsCode() throws Exception {
        move(761, 230); // room 3
        move(682, 196); // fire truck
        tap(437, 220);
        // A wrong code leaves nothing saved. Per the next comment, the taps add to each column's
        // current value: 1+3, 1+2, 1+4, 1+0 gives 4 3 5 1.
        enterCode(1, 1, 1, 1);
        assertEquals("", saved(FireTruckScene.class));
        enterCode(3, 2, 4, 0); // the columns now read 4 3 5 1
        assertEquals("1", saved(FireTruckScene.class));
        tap(494, 231);
        tap(400, 212);
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("fireOff")));
        move(760, 40);
    }

    @Test
    @Order(8)
    void repairingTheCarAdvancesTheTaskListAndItsIconReopensIt() throws Exception {
        give("tube", "leika", "gas", "wheel", "keys22");
        move(400, 150); // the car
        move(215, 196); // hood
        tap(437, 220);
        select("tube");
        tap(429, 190);
        move(760, 40);
        move(700, 270); // gas
        tap(459, 214);
        select("leika");
        tap(459, 214);
        select("gas");
        tap(459, 214);
        sleep(2.6);
        move(760, 40);
        move(371, 60); // wheel
        select("wheel");
        tap(437, 220);
        // Fitting the wheel opens the task list on top. Closing it and tapping the icon at (756,
        // 389) brings it back.
        assertEquals(GameScreen.getTaskList(), hitAt(508, 354).getParent());
        tap(508, 354); // close
        assertNotEquals(GameScreen.getTaskList(), hitAt(508, 354).getParent());
        tap(756, 389); // the icon
        assertEquals(GameScreen.getTaskList(), hitAt(508, 354).getParent());
        tap(508, 354);
        move(760, 40);
    }

    @Test
    @Order(9)
    void startingTheRepairedCarShowsTheEndingMessage() throws Exception {
        move(526, 208); // the car door
        select("keys22");
        tap(410, 91);
        move(375, 182);
        select("keys22");
        tap(413, 165);
        tap(413, 165);
        sleep(2);
        // Starting the car leaves a Message as the root's last child, the one drawn on top, and
        // fades the inside-car scene to alpha 0.
        assertTrue(onGdx(() -> GameScreen.stage.getRoot().getChildren().peek() instanceof Message));
        assertEquals(0, onGdx(() -> Room3.getInsideCarScene().getColor().a));
    }

    @Test
    @Order(10)
    void pauseSaveWritesInventoryAndMoneyAndOpensTheMenu() throws Exception {
        tap(400, 400);
        sleep(0.5);
        // After the pause tap and half a second, a touchable save button must be under the point
        // before it is tapped.
        assertTrue(onGdx(() -> GameScreen.stage.hit(390, 254, true) != null));
        tap(390, 254);
        // Saving writes each slot's name followed by a space, in slot order, and the money left
        // after the shop, 0.
        assertEquals("card b13 crossbow fireOff ", onGdx(() -> GameMain.getPreferences().getString("inventory")));
        assertEquals(0, onGdx(() -> GameMain.getPreferences().getInteger("money")));
        waitFor(() -> GameScreen.stage.getCamera().position.x == 1200);
    }
}
