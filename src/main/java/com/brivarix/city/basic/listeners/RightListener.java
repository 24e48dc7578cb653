/*
 * Works like the left button: while touched, the right movement button's normal image is hidden
 * and its pressed image shown.
 */
package com.brivarix.city.basic.listeners;

import com.brivarix.city.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class RightListener extends ClickListenerMod {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getRightImage().setVisible(false);
        GameScreen.getMoveButtons().getRightPressed().setVisible(true);
        return super.touchDown(event, x, y, pointer, button);
    }

    /**
     * Restores the normal image; calling super lets ClickListener fire clicked when the release is
     * still over the button.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getRightPressed().setVisible(false);
        GameScreen.getMoveButtons().getRightImage().setVisible(true);
        super.touchUp(event, x, y, pointer, button);
    }
}
