/*
 * Shows the inside of the second cell, with a cent that can be picked up once. A tap on the cent's
 * area hides the image, adds "cent" to the inventory, hides the area and saves "1". load() replays
 * that saved "1" so the cent stays gone on later visits, without adding it to the inventory again.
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

public class InsideCell2Scene extends Scene {

    private Actor touchArea;
    private Image cent;

    @Override
    public void load() {
        try {
            // With no saved element the index check throws, the exception is caught and the cent
            // stays in place.
            if (elements[0].equals("1")) {
                cent.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/26.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/25.png", Texture.class);
        super.loadResources();
    }

    public InsideCell2Scene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/26.jpg", Texture.class));
        cent = new Image(GameMain.getGame().getManager().get("data/rooms/room6/25.png", Texture.class));
        addActor(backGround);
        addActor(cent);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            // The bounds cover the spot where the cent image is drawn, in scene coordinates.
            touchArea.setBounds(307, 151, 85, 89);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    cent.addAction(unVisible());
                    Inventory.addItemToInventory("cent", getGroup());
                    // A hidden actor takes no touch hits in scene2d, so this stops the cent from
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
