/*
 * Sets the "coordinator" property so GameScreen builds a Coordinator. Then it checks that Play
 * leaves its test square on top of the stage at x 375, and that the square moves right while a
 * mocked Input reports the right arrow as held.
 */
package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brivarix.city.game.GameScreen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CoordinatorTest extends GameHarness {

    // The instance comes first (PER_CLASS), so the property is set before the game starts.
    static {
        // GameScreen reads this flag with Boolean.getBoolean in its constructor, which the
        // harness's BeforeAll runs.
        System.setProperty("coordinator", "true");
    }

    @Test
    void theSquareShowsOverTheGameAndFollowsTheArrowKeys() throws Exception {
        play();
        // addElementsToGame adds the coordinator's actor after the HUD, so it is the stage root's
        // last child.
        Actor square = onGdx(() -> GameScreen.stage.getRoot().getChildren().peek());
        assertEquals(375, square.getX());
        Input input = mock(Input.class);
        doReturn(true).when(input).isKeyPressed(Input.Keys.RIGHT);
        // render calls coordinator.setArea every frame, so the square can react within the 0.3 s
        // wait.
        onGdx(() -> Gdx.input = input);
        sleep(0.3);
        assertTrue(onGdx(square::getX) > 375);
    }
}
