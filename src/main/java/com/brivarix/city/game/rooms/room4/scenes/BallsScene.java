/*
 * Shows one static background image and places a single rectangular touch area over it through a
 * FinalLayer overlay added on top. A click on that area only runs the base click handling and
 * changes no scene state.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BallsScene extends Scene {
    private Actor touchArea;

    @Override
    protected void loadResources() {
        // Queues the background texture before the base resources. The constructor later fetches
        // the same path with get, so it must be loaded by then.
        GameMain.getGame().getManager().load("data/rooms/room4/18.jpg", Texture.class);
        super.loadResources();
    }

    public BallsScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/18.jpg", Texture.class));
        addActor(backGround);

        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(310,139,151,168);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);


        }
    }
}
