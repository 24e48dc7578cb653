/*
 * Runs a two-step reveal. The first click on the large area shows the key over an emptied backdrop
 * and shrinks the area onto the key. The second click hides the key, adds "key2" to the inventory
 * and hides the area. The area's x position is the step marker, and save records "1" and then "1
 * 1" so load can rebuild either step from elements.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ChipsScene extends Scene {
    private Actor touchArea;
    private Image key;
    private Image empty;

    @Override
    public void load() {
        // Replays step one with setVisible rather than actions and moves the area to x 385, so a
        // later click is read as the key pickup.
        try {if (elements[0].equals("1")){
            empty.setVisible(true);
            key.setVisible(true);
            touchArea.setBounds(385,108,94,109);
        }
            // With only one entry in elements, this index throws and the catch keeps step one.
            if (elements[1].equals("1")) {
                key.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e){}
    }

    protected void loadResources(){
        GameMain.getGame().getManager().load("data/rooms/room5/14.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/15.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/15-1.png", Texture.class);
        super.loadResources();
    }


    public ChipsScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/14.jpg", Texture.class));
        key = new Image(GameMain.getGame().getManager().get("data/rooms/room5/15.png", Texture.class));
        empty = new Image(GameMain.getGame().getManager().get("data/rooms/room5/15-1.png", Texture.class));

        // Both overlays start hidden, and step one shows them together.
        empty.setVisible(false);
        key.setVisible(false);

        // Draw order puts the key above the empty overlay and the FinLayer last so its area
        // receives clicks.
        addActor(backGround);
        addActor(empty);
        addActor(key);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(336,92,298,173);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // the touch area's position tells which step of the scene is active
                    if(touchArea.getX() == 336){
                        empty.setVisible(true);
                        key.setVisible(true);
                        touchArea.setBounds(385,108,94,109);
                        save("1");
                    } else if (touchArea.getX() == 385){
                        key.addAction(unVisible());
                        touchArea.setVisible(false);
                        Inventory.addItemToInventory("key2", getGroup());
                        save("1 1");
                    }

                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
