/*
 * Shows the room 6 corridor picture with three tap regions. Two open the cells in room 6, and the
 * third leaves for room 7's main view. The scene keeps no state, and each region calls a single
 * navigation method.
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room6.Room6;
import com.brivarix.city.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CorridorScene extends Scene {

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/7_1.jpg", Texture.class);
        super.loadResources();
    }
    public CorridorScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/7_1.jpg",Texture.class));
        addActor(backGround);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        /**
         * cellArea is created by its field initializer, which runs right after super(main) and
         * before the constructor body sets its bounds. The other two areas are created in the
         * body.
         */
        private Actor cellArea = new Actor(),cell2Area,room7Area;
        public FinLayer(boolean main) {
            super(main);
            // The three regions do not overlap: x runs 658 to 776, 460 to 516 and 297 to 365. A
            // tap therefore reaches at most one of them.
            cellArea.setBounds(658,5,118,394);
            cellArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromCorridorToCell();
                    super.clicked(event, x, y);
                }
            });
            cell2Area = new Actor();
            cell2Area.setBounds(460,132,56,203);
            cell2Area.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromCorridorToCell2();
                    super.clicked(event, x, y);
                }
            });
            room7Area = new Actor();
            room7Area.setBounds(297,203,68,97);
            room7Area.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    // This exit hands control to Room7 instead of Room6.
                    Room7.goFromCorridorToMain();
                    super.clicked(event, x, y);
                }
            });
            addActor(cellArea);
            addActor(cell2Area);
            addActor(room7Area);
        }
    }
}
