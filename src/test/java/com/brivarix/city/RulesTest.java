/*
 * Checks one game rule per test on the running stage, in @Order sequence, so later tests build on
 * the state earlier ones leave. The first test calls play(), and the sixth walks the rooms from
 * where the earlier ones stopped. Actor state is read and changed inside onGdx. Timed effects such
 * as zombie frames are sampled after sleeps chosen to fall before and after a frame change. Tests
 * that alter shared state, such as money, the move arrows or the Panel on stage, put it back
 * before they end.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brivarix.city.basic.MoveButtons;
import com.brivarix.city.basic.Panel;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.Zombie;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room3.Room3;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The rules the jobs rest on, in the running game.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RulesTest extends GameHarness {

    /**
     * A scene of the test's own, to read what Scene saved under its class name.
     */
    static class SavedScene extends Scene {
        /**
         * Returns the elements array Scene filled in from the string saved under this class's
         * name.
         */
        String[] read() {
            return elements;
        }

        /**
         * Saves through Scene's own save, keyed by this class's name.
         */
        void write(String state) {
            save(state);
        }
    }

    @Test
    @Order(1)
    void aSceneReadsBackWhatItSavedUnderItsClassName() throws Exception {
        play();
        // With nothing saved yet, a fresh instance reads one empty element. After another instance
        // writes "1 0 1", a third reads three elements. The state therefore lives under the class
        // name, not in an instance.
        assertArrayEquals(new String[] {""}, onGdx(() -> new SavedScene().read()));
        onGdx(() -> {
            new SavedScene().write("1 0 1");
            return null;
        });
        assertArrayEquals(new String[] {"1", "0", "1"}, onGdx(() -> new SavedScene().read()));
    }

    @Test
    @Order(2)
    void moneyAddsSetsAndRemovesAndShowsOnlyTheMatchingImage() throws Exception {
        Money money = child(GameScreen.stage.getRoot(), Money.class);
        onGdx(() -> {
            Money.setMoney(2);
            Money.addMoney();
            return null;
        });
        // setMoney(2) then addMoney() gives 3. Only the "3" image shows, and "2" is hidden.
        assertEquals(3, Money.currentMoney);
        assertTrue(onGdx(() -> money.findActor("3").isVisible() && !money.findActor("2").isVisible()));
        onGdx(() -> {
            Money.removeMoney(1);
            return null;
        });
        assertTrue(onGdx(() -> money.findActor("2").isVisible() && !money.findActor("3").isVisible()));
        onGdx(() -> {
            Money.removeMoney(3);
            return null;
        });
        // The count can go below zero: 2 - 3 = -1. None of the digit images checked then shows.
        assertEquals(-1, Money.currentMoney);
        assertFalse(onGdx(() -> money.findActor("1").isVisible() || money.findActor("3").isVisible()));
        onGdx(() -> {
            // Resets money to 0 for the tests that follow.
            Money.setMoney(0);
            return null;
        });
    }

    @Test
    @Order(3)
    void eachMoveAreaKeepsOneListenerAndTheSidesShowByMode() throws Exception {
        MoveButtons buttons = GameScreen.getMoveButtons();
        EventListener second = new ClickListener();
        onGdx(() -> {
            // After two listeners are added, the back area holds one, and it is the second. Each
            // add therefore replaces the area's listener.
            Actor area = buttons.findActor("backArea");
            area.addListener(new ClickListener());
            area.addListener(second);
            assertEquals(1, area.getListeners().size);
            assertTrue(area.getListeners().contains(second, true));
            // Mode 1 shows only the left arrow and mode 2 only the right. The call without a mode
            // ends the test, leaving the buttons for later tests.
            buttons.setLeftRightVisible(true, 1);
            assertTrue(buttons.getLeftImage().isVisible() && !buttons.getRightImage().isVisible());
            buttons.setLeftRightVisible(true, 2);
            assertTrue(!buttons.getLeftImage().isVisible() && buttons.getRightImage().isVisible());
            buttons.setLeftRightVisible(true);
            return null;
        });
    }

    @Test
    @Order(4)
    void theTaskListOpensOnlyForKnownTasks() throws Exception {
        onGdx(() -> {
            // showTask(7) leaves no task-list actor at the hit point, while showTask(0) puts one
            // there. The tap afterwards closes the list again.
            GameScreen.getTaskList().showTask(7);
            return null;
        });
        assertFalse(onGdx(() -> GameScreen.stage.hit(508, 354, true).getParent() == GameScreen.getTaskList()));
        onGdx(() -> {
            GameScreen.getTaskList().showTask(0);
            return null;
        });
        assertTrue(onGdx(() -> GameScreen.stage.hit(508, 354, true).getParent() == GameScreen.getTaskList()));
        tap(508, 354);
    }

    @Test
    @Order(5)
    void panelColumnsCycleThroughNineOrTenValuesByMod() throws Exception {
        Panel nine = onGdx(() -> {
            // Builds a Panel with 2 and a data path, then adds it to the stage and shows it by
            // hand.
            Panel panel = new Panel(2, "data/panel/");
            GameScreen.stage.addActor(panel);
            panel.setVisible(true);
            return panel;
        });
        // scaled 0.6 at (172, 92): the first column's centre
        for (int i = 0; i < 8; i++) tap(282, 220);
        // Eight taps on the first column move it from symbol 0 to symbol 8.
        assertTrue(onGdx(() -> nine.firstLineSymbol8.isVisible()));
        // a ten-value panel built meanwhile leaves this one's rule as it was
        Panel ten = onGdx(Panel::new);
        // The ninth tap wraps 8 back to 0, so this panel's columns cycle through nine values, 0 to
        // 8. Building the ten-value panel did not change that.
        tap(282, 220);
        assertTrue(onGdx(() -> nine.firstLineSymbol0.isVisible() && !nine.firstLineSymbol8.isVisible()));
        onGdx(() -> {
            nine.remove();
            GameScreen.stage.addActor(ten);
            ten.setVisible(true);
            return null;
        });
        // The ten-value panel reaches 9 after nine taps, and the tenth wraps it to 0, cycling 0 to
        // 9.
        for (int i = 0; i < 9; i++) tap(183, 213);
        assertTrue(onGdx(() -> ten.firstLineSymbol9.isVisible()));
        tap(183, 213);
        assertTrue(onGdx(() -> ten.firstLineSymbol0.isVisible() && !ten.firstLineSymbol9.isVisible()));
        onGdx(ten::remove);
    }

    @Test
    @Order(6)
    void theCurrentGroupIsTheSceneOnShowInTheLastRoomBuilt() throws Exception {
        // Two moves right reach room 3. getCurrentGroup then returns room 3's main scene, and
        // after entering the fire truck it returns that scene.
        move(761, 230);
        move(761, 230);
        assertEquals(Room3.mainScene, onGdx(Room::getCurrentGroup));
        move(682, 196);
        assertEquals(currentScene(), onGdx(Room::getCurrentGroup));
        // Goes back to room 3's main scene for the tests after this one.
        move(760, 40);
    }

    @Test
    @Order(7)
    void aZombieAttackSwapsItsFramesUntilCancelledAndEachKillStartsFromItsFirstFrame() throws Exception {
        // Four hidden actors act as frames. They are added to the stage so the actions given them
        // run as the stage acts.
        Actor a = new Actor(), b = new Actor(), c = new Actor(), d = new Actor();
        onGdx(() -> {
            for (Actor x : new Actor[] {a, b, c, d}) {
                x.setVisible(false);
                GameScreen.stage.addActor(x);
            }
            // After 0.2 s a shows and b is hidden, and after 1.2 s the two are swapped. The 0
            // passed last is the same 0 cancelAttack receives.
            Zombie.attackZombie(a, b, 0);
            return null;
        });
        sleep(0.2);
        assertTrue(onGdx(() -> a.isVisible() && !b.isVisible()));
        sleep(1);
        assertTrue(onGdx(() -> !a.isVisible() && b.isVisible()));
        onGdx(() -> {
            Zombie.cancelAttack(0);
            return null;
        });
        sleep(0.2);
        // After the cancel, a's visibility is sampled and must be unchanged 1.2 s later, whichever
        // frame it stopped on.
        boolean frozen = onGdx(a::isVisible);
        sleep(1.2);
        assertEquals(frozen, onGdx(a::isVisible));
        onGdx(() -> {
            Zombie.killZombie(c);
            return null;
        });
        sleep(0.2);
        onGdx(() -> {
            c.setVisible(false);
            // A second kill starts on d with c hidden beforehand. 0.8 s later both d and c show.
            Zombie.killZombie(d, c);
            return null;
        });
        sleep(0.8);
        assertTrue(onGdx(() -> d.isVisible() && c.isVisible()));
    }

    @Test
    @Order(8)
    void aRebuiltWorldStillDrawsTheHudOverItsRooms() throws Exception {
        onGdx(() -> {
            // Rebuilds the world. The move buttons must then come after room 3's group among the
            // root's children, because a Group draws its children in that order and later ones
            // land on top.
            GameMain.getGame().getGameScreen().startGame();
            return null;
        });
        waitForGame();
        assertTrue(onGdx(() -> GameScreen.stage.getRoot().getChildren().indexOf(GameScreen.getMoveButtons(), true)
                > GameScreen.stage.getRoot().getChildren().indexOf(Room3.mainScene.getParent(), true)));
    }
}
