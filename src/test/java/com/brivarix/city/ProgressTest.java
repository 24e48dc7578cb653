package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room1.scenes.PillarScene;
import org.junit.jupiter.api.Test;

class ProgressTest extends GameHarness {

    @Test
    void sceneStatesInventoryAndMoneyComeBackAtTheNextLaunch() throws Exception {
        play();
        move(340, 136);
        tap(358, 119); // the card
        tap(400, 212);
        onGdx(() -> {
            Money.addMoney(2);
            return null;
        });
        // Closing the game and starting it again, as the desktop window does.
        onGdx(() -> {
            GameMain.getGame().dispose();
            GameMain.getGame().create();
            GameMain.getGame().resize(800, 425);
            return null;
        });
        waitFor(() -> GameScreen.stage.getCamera().position.x == 1200 && !GameScreen.progressBar.isVisible());
        assertEquals(2, Money.currentMoney);
        play();
        assertTrue(onGdx(() -> Inventory.Slots.containSlot("card")));
        assertEquals("1", saved(PillarScene.class));
        move(340, 136);
        tap(358, 119); // the card is gone from the pillar
        assertEquals("", onGdx(() -> Inventory.list.get(1).getName()));
    }
}
