/*
 * Shows a fixed background with two clickable hotspots, one calling Room5.goFromCashToEbox and the
 * other Room5.goFromCashToSafe. The scene keeps no state and saves nothing.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CashboxScene extends Scene {

    protected void loadResources(){
        GameMain.getGame().getManager().load("data/rooms/room5/3.jpg", Texture.class);
        super.loadResources();
    }
    public CashboxScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/3.jpg", Texture.class));
        addActor(backGround);
        // Added after the background so its hotspots lie on top and receive clicks.
        addActor(new FinLayer(false));
    }
    private class FinLayer extends FinalLayer {
        /**
         * Created by its field initializer, which runs right after super(main), so it exists
         * before the constructor body sets its bounds. safeArea is instead created in the body
         * before use.
         */
        private Actor eboxArea = new Actor();
        private Actor safeArea;

        public FinLayer(boolean main) {
            super(main);
            eboxArea.setBounds(266,198,55,68);
            eboxArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room5.goFromCashToEbox();
                    super.clicked(event, x, y);
                }
            });

            safeArea = new Actor();
            safeArea.setBounds(360,13,62,142);
            safeArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room5.goFromCashToSafe();
                    super.clicked(event, x, y);
                }
            });
            addActor(eboxArea);
            addActor(safeArea);
        }
    }
}
