/*
 * Base listener for the game's buttons: each completed click first reruns
 * Inventory.checkInventoryVisible, then the normal ClickListener handling.
 */
package com.brivarix.city.basic.listeners;

import com.brivarix.city.basic.Inventory;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ClickListenerMod extends ClickListener{

    public ClickListenerMod(){

    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Inventory.checkInventoryVisible();
        super.clicked(event, x, y);
    }
}
