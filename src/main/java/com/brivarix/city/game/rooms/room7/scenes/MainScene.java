/*
 * Shows the room's main view with a door. The first click on odArea opens it and saves "1", and
 * later clicks call Room7.goFromMainToBlack. Of the scenes here, only this one builds its
 * FinalLayer with true.
 */
package com.brivarix.city.game.rooms.room7.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {
    private Actor odArea;
    private Image od;

    @Override
    public void load() {
        // Missing saved values raise an IndexOutOfBoundsException, which is caught, and the door
        // stays closed.
        try {
            if (elements[0].equals("1")) {
                od.addAction(visible());
                // Moving odArea off 323 is what makes the next click navigate.
                odArea.setX(324);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1.jpg", Texture.class));
        od = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2.png", Texture.class));
        // od starts with the action from unVisible() and gets visible() only when the door is
        // opened or restored.
        od.addAction(unVisible());
        addActor(backGround);
        addActor(od);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            // the area's x position doubles as the door state: 323 closed, otherwise open
            odArea = new Actor();
            odArea.setBounds(323, 3, 193, 402);
            odArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (odArea.getX() == 323) {
                        od.addAction(visible());
                        // Set before save(), so any later click takes the navigation branch.
                        odArea.setX(324);
                        save("1");
                    } else {
                        Room7.goFromMainToBlack();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(odArea);
        }
    }
}
