/*
 * Its tests run in a fixed order against one game and one inventory, and each builds on the slots
 * the earlier ones left. The first tests drive the bar through stage input: opening, closing,
 * selecting and dragging. Later ones check the row layout, the ten-slot limit, clearing, and the
 * saved string.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivarix.city.basic.Inventory;
import com.brivarix.city.game.GameScreen;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The inventory bar through the stage, then its slot rules.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InventoryTest extends GameHarness {

    /**
     * Renders each slot as its item name, or "_" when empty, joined by single spaces.
     */
    private static String names() throws Exception {
        return onGdx(() -> {
            StringBuilder s = new StringBuilder();
            for (Inventory.Slot slot : Inventory.list) s.append(slot.isEmpty() ? "_" : slot.getName()).append(' ');
            return s.toString().trim();
        });
    }

    @Test
    @Order(1)
    void theButtonOpensAndClosesTheBarAndSelectingClosesIt() throws Exception {
        play();
        give("card", "spanner");
        tap(57, 55);
        sleep(0.5);
        assertTrue(onGdx(() -> GameScreen.getInventory().isOpen()));
        // The open bar sits at y 0. Closed, it moves down to -102.
        assertEquals(0, onGdx(() -> GameScreen.getInventory().getAnimatedActor().getY()));
        tap(57, 55);
        sleep(0.5);
        assertFalse(onGdx(() -> GameScreen.getInventory().isOpen()));
        assertEquals(-102, onGdx(() -> GameScreen.getInventory().getAnimatedActor().getY()));
        select("spanner");
        assertFalse(onGdx(() -> GameScreen.getInventory().isOpen()));
    }

    @Test
    @Order(2)
    void aDraggedItemFollowsThePointerAndSnapsBack() throws Exception {
        // Test 1's select closed the bar, so it is opened again here.
        tap(57, 55);
        sleep(0.5);
        float start = onGdx(() -> Inventory.list.get(0).getX());
        onGdx(() -> {
            // Slot 0, at (161, 54), holds card. The y is flipped to screen coordinates, as tap
            // does.
            GameScreen.stage.touchDown(161, 425 - 54, 0, 0);
            GameScreen.stage.touchDragged(300, 425 - 54, 0);
            return null;
        });
        assertNotEquals(start, onGdx(() -> Inventory.list.get(0).getX()));
        onGdx(() -> GameScreen.stage.touchUp(300, 425 - 54, 0, 0));
        assertEquals(start, onGdx(() -> Inventory.list.get(0).getX()));
        tap(57, 55);
        sleep(0.5);
    }

    @Test
    @Order(3)
    void theUpperRowShowsOnceSlotEightIsFilled() throws Exception {
        // With card and spanner, these fill slots 0 to 6. Slot 7, at (665, 146) in the upper row,
        // is still empty, so the hit finds no Slot there.
        give("cent3", "tube", "leika", "gas", "wheel");
        tap(57, 55);
        sleep(0.5);
        assertFalse(onGdx(() -> GameScreen.stage.hit(665, 146, true) instanceof Inventory.Slot));
        tap(57, 55);
        sleep(0.5);
        give("knife");
        // knife is the eighth item, so it lands at index 7 of SLOTS, the first upper-row position.
        select("knife"); // slot 8, in the upper row
    }

    @Test
    @Order(4)
    void tenSlotsHoldTenItemsAndUsingOneSortsTheRest() throws Exception {
        // b13 and b15 fill slots 8 and 9. ak47 would be an eleventh item, so it does not appear.
        give("b13", "b15", "ak47");
        assertEquals("card spanner cent3 tube leika gas wheel knife b13 b15", names());
        onGdx(() -> {
            Inventory.clearInventorySlot("spanner");
            return null;
        });
        // The items after spanner shift one slot left, the last slot is left empty, and the
        // selection (knife since test 3) is cleared.
        assertEquals("card cent3 tube leika gas wheel knife b13 b15 _", names());
        assertEquals("", onGdx(Inventory::getSelectedItemName));
    }

    @Test
    @Order(5)
    void savedSlotsAreTheNamesInOrderAndClearingEmptiesThem() throws Exception {
        onGdx(() -> {
            Inventory.Slots.saveSlots();
            Inventory.Slots.clearSlots();
            return null;
        });
        // Each filled name is followed by one space and empty slots are skipped. restoreInventory
        // splits on spaces and ignores the empty piece this leaves.
        assertEquals("card cent3 tube leika gas wheel knife b13 b15 ", onGdx(() -> GameMain.getPreferences().getString("inventory")));
        assertTrue(onGdx(Inventory.Slots::isEmpty));
    }
}
