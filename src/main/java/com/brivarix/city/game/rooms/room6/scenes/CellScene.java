/*
 * Shows a single picture of the cell with one tap region, which leads to the inner cell view
 * through Room6. The scene keeps no progress, so it has no load override.
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CellScene extends Scene{

    @Override
    protected void loadResources() {
        // The constructor reads this texture with get, so it must finish loading before the scene
        // is built.
        GameMain.getGame().getManager().load("data/rooms/room6/11.jpg", Texture.class);
        super.loadResources();
    }

    public CellScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/11.jpg",Texture.class));
        addActor(backGround);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        private Actor touchArea = new Actor();
        public FinLayer(boolean main) {
            super(main);
            // A tap inside the 159 by 196 box at (107,31) goes to the inner cell.
            touchArea.setBounds(107,31,159,196);
            touchArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromCellToInsCell();
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
