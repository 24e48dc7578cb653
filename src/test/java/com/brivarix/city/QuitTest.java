/*
 * Answers Yes in the menu's Exit dialog and checks that quitting writes the inventory and money.
 * The "inventory" key is removed and currentMoney set to 3 after saving to the menu. The values
 * found later can then only come from the quit. firstLaunch is polled every 0.1 s for up to ten
 * seconds.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivarix.city.basic.specific.Money;
import org.junit.jupiter.api.Test;

class QuitTest extends GameHarness {

    @Test
    void exitDialogYesQuitsAndSavesInventoryAndMoney() throws Exception {
        play();
        move(340, 136);
        tap(358, 119); // the card
        tap(400, 212);
        saveToMenu();
        GameMain.getPreferences().remove("inventory");
        Money.currentMoney = 3;
        tap(400, 130);
        sleep(0.3);
        tap(300, 166); // yes
        long end = System.currentTimeMillis() + 10000;
        while (GameMain.getGame().firstLaunch && System.currentTimeMillis() < end) sleep(0.1);
        // Each item name is followed by a space, so the single card gives "card ".
        assertEquals("card ", GameMain.getPreferences().getString("inventory"));
        assertEquals(3, GameMain.getPreferences().getInteger("money"));
    }
}
