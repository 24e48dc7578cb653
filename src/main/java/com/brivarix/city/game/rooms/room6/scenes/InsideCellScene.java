/*
 * Shows the inside of the first cell, with a set of keys that can be picked up once. A tap on the
 * keys' area hides their image, adds "key66" to the inventory, hides the area and saves "1".
 * load() replays that saved "1" so the keys stay gone on later visits, without adding them to the
 * inventory again.
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class InsideCellScene extends Scene {

    private Actor touchArea;
    private Image keys;

    @Override
    public void load() {
        try {
            // With no saved element the index check throws, the exception is caught and the keys
            // stay in place.
            if (elements[0].equals("1")) {
                keys.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/14.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/13.png", Texture.class);
        super.loadResources();
    }

    public InsideCellScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/14.jpg", Texture.class));
        keys = new Image(GameMain.getGame().getManager().get("data/rooms/room6/13.png", Texture.class));
        addActor(backGround);
        addActor(keys);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            // The bounds cover the spot where the keys image is drawn, in scene coordinates.
            touchArea.setBounds(228, 27, 93, 92);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    keys.addAction(unVisible());
                    Inventory.addItemToInventory("key66", getGroup());
                    // A hidden actor takes no touch hits in scene2d, so this stops the keys from
                    // being added a second time.
                    touchArea.setVisible(false);
                    save("1");
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }

}
