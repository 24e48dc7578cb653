/*
 * Shows one background with a hotspot where the cent6 item can be used. Using it plays a sound,
 * consumes the item, reveals the balls in the billiard scene via setBalls, hides the hotspot and
 * saves stage one, which load replays.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CentScene extends Scene {
    private Actor touchArea;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/15.jpg", Texture.class);
        super.loadResources();
    }

    @Override
    public void load() {
        // A saved '1' in slot 0 reapplies the effect on the billiard scene and hides the hotspot.
        // With no saved slot the read throws and the catch leaves the scene as built.
        try{
        if (elements[0].equals("1")) {
            Room4.getBilyardScene().setBalls();
            touchArea.setVisible(false);

        }
       }catch (IndexOutOfBoundsException e){}
    }

    public CentScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/15.jpg", Texture.class));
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
                    // Clicks with any other item selected fall through to the base handling only.
                    // Hiding the area afterwards means the item can be placed once.
                    if (Inventory.getSelectedItemName().equals("cent6")) {
                        SoundManager.play("cent1");
                        Inventory.clearInventorySlot("cent6");
                        Room4.getBilyardScene().setBalls();
                        touchArea.setVisible(false);
                        save("1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);


        }
    }
}
