/*
 * Gives the back button a pressed look while held by swapping the visibility of its two images,
 * and on release hides the item pick-up window when one exists.
 */
package com.brivarix.city.basic.listeners;

import com.brivarix.city.basic.Inventory;
import com.brivarix.city.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class BackListener extends ClickListenerMod{

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getBack().setVisible(false);
        GameScreen.getMoveButtons().getBackPressed().setVisible(true);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button){
        GameScreen.getMoveButtons().getBack().setVisible(true);
        GameScreen.getMoveButtons().getBackPressed().setVisible(false);
        // The window is static and may be null; once it is hidden, inventory visibility is
        // rechecked, and clicked rechecks it again if the release lands on the button.
        if (Inventory.pickUpItemWindow !=null) {
            Inventory.pickUpItemWindow.setVisible(false);
            Inventory.checkInventoryVisible();
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
