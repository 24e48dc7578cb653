/*
 * Checks that launch leaves the camera on the menu, and that Play builds world 1. After Play,
 * Room1's main scene must be fully shown, and the move buttons, inventory and task list must be
 * children of the stage root again.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room1.Room1;
import org.junit.jupiter.api.Test;

class GameStartTest extends GameHarness {

    @Test
    void launchShowsTheMenuThenPlayBuildsRoomOneWithTheHud() throws Exception {
        assertEquals(1200, GameScreen.stage.getCamera().position.x);
        play();
        assertTrue(shown(Room1.mainScene));
        onGdx(() -> {
            assertEquals(GameScreen.stage.getRoot(), GameScreen.getMoveButtons().getParent());
            assertEquals(GameScreen.stage.getRoot(), GameScreen.getInventory().getParent());
            assertEquals(GameScreen.stage.getRoot(), GameScreen.getTaskList().getParent());
            // With level 1, startGame takes the default branch and leaves back null, so both side
            // arrows are made visible.
            assertTrue(GameScreen.getMoveButtons().getLeftImage().isVisible());
            assertTrue(GameScreen.getMoveButtons().getRightImage().isVisible());
            return null;
        });
    }
}
