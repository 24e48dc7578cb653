/*
 * Runs a locked door that opens when the selected inventory item is "key22". Opening clears the
 * key's slot, shows the open image, calls Room5.getMainScene().setOd() and saves "1". Once the
 * door is open, clicks call Room5.goFromDoorToCar. Before that, clicks without the key play the
 * closed-door sound.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DoorScene extends Scene {
    private Actor touchArea;
    private Image od;

    @Override
    public void load() {
        // Replays the opening without the sound or key removal. With no saved entry, the index
        // throws and the door stays shut.
        try {if (elements[0].equals("1")){
                od.addAction(visible());
                touchArea.setX(231);
                Room5.getMainScene().setOd();
            }
        }
        catch (IndexOutOfBoundsException e){}
    }

    protected void loadResources(){
        GameMain.getGame().getManager().load("data/rooms/room5/16.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/17.png", Texture.class);
        super.loadResources();
    }


    public DoorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/16.jpg", Texture.class));
        od = new Image(GameMain.getGame().getManager().get("data/rooms/room5/17.png", Texture.class));

        // The open image starts hidden and is shown only when the door opens.
        od.addAction(vis0());

        addActor(backGround);
        addActor(od);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(230,6,211,379);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The key check runs first. After opening, the only thing that tells an open
                    // door from a shut one is the area's x of 231.
                    if(Inventory.getSelectedItemName().equals("key22")){
                        Inventory.clearInventorySlot("key22");
                        od.addAction(visible());
                        // shifting the touch area by one marks the door as open
                        touchArea.setX(231);
                        Room5.getMainScene().setOd();
                        SoundManager.play("door");
                        save("1");
                    } else if(touchArea.getX() == 231){
                        Room5.goFromDoorToCar();
                    } else {
                        GameMain.getGame().getSoundManager().playClosedDoor();
                    }

                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);

        }
    }
}
