/*
 * Shows the wall view of room 6 as one background image beneath a final layer that holds a single
 * touch area.
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class WallScene extends Scene {

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/4.jpg", Texture.class);
        super.loadResources();
    }

    public WallScene() {
        // loadResources() queues this same path, so the two must stay in step for the manager to
        // return the texture.
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/4.jpg", Texture.class));
        addActor(backGround);

        // The final layer is added last, so its touch area sits above the background and takes the
        // taps.
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        private Actor touchArea = new Actor();

        public FinLayer(boolean main) {
            super(main);

            touchArea.setBounds(404, 181, 259, 142);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);

        }
    }

}
