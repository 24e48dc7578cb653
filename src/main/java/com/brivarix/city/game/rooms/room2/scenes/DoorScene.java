/*
 * Shows the door view with one large tap area, x 325–546 and y 47–386. A tap sends the player on
 * to Room6's main scene. The scene keeps no progress of its own and does not override load().
 */
package com.brivarix.city.game.rooms.room2.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DoorScene extends Scene {

    public DoorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/28.jpg", Texture.class));
        addActor(backGround);
        addActor(new FinLayer(false));
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/28.jpg", Texture.class);
        super.loadResources();
    }

    private class FinLayer extends FinalLayer{
        private Actor touchArea;

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(325, 47, 221, 339);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Navigation leaves the room2 package here. super.clicked still runs after
                    // this call returns.
                    Room6.goFromDoorSceneToRoom6Main();
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
