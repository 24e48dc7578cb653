/*
 * Shows the left movement button's pressed image while a touch is held and restores the normal
 * image on release.
 */
package com.brivarix.city.basic.listeners;

import com.brivarix.city.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class LeftListener extends ClickListenerMod {

    /**
     * The superclass result is returned because scene2d sends touchUp only to listeners whose
     * touchDown returned true.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        GameScreen.getMoveButtons().getLeftImage().setVisible(false);
        GameScreen.getMoveButtons().getLeftPressed().setVisible(true);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        GameScreen.getMoveButtons().getLeftPressed().setVisible(false);
        GameScreen.getMoveButtons().getLeftImage().setVisible(true);
        super.touchUp(event, x, y, pointer, button);
    }
}
