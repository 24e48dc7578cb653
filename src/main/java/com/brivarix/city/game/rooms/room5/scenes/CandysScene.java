/*
 * Runs a scene that opens in two clicks. The first click shows the scissors over an emptied
 * backdrop and shrinks the touch area onto them. The second click moves the scissors into the
 * inventory and hides the area. The area's x position serves as the step marker, and each step is
 * passed to save, which load replays from elements.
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

public class CandysScene extends Scene {
    private Actor touchArea;
    private Image scissors;
    private Image empty;

    @Override
    public void load() {
        try {
            // Replays the first step. Like the first click, it moves the area to x 457, so the
            // next click is read as the pickup.
            if (elements[0].equals("1")){
                scissors.addAction(visible());
                empty.addAction(visible());
                touchArea.setBounds(457, 207, 168, 84);
            }
            // If elements holds only one entry, this index throws and the empty catch leaves the
            // scene at step one. With no entries, neither step is replayed.
            if (elements[1].equals("1")) {
                scissors.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e){}
    }

    /**
     * The constructor fetches these same paths with AssetManager.get, which requires them to have
     * finished loading.
     */
    protected void loadResources(){
        GameMain.getGame().getManager().load("data/rooms/room5/9.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/10.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/11.png", Texture.class);
        super.loadResources();
    }

    public CandysScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/9.jpg", Texture.class));
        scissors = new Image(GameMain.getGame().getManager().get("data/rooms/room5/10.png", Texture.class));
        empty = new Image(GameMain.getGame().getManager().get("data/rooms/room5/11.png", Texture.class));
        scissors.addAction(vis0());
        empty.addAction(vis0());

        // Add order is draw order: background, the empty overlay under the scissors, and the
        // FinLayer last so its touch area lies above the images and receives clicks.
        addActor(backGround);
        addActor(empty);
        addActor(scissors);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(404,181,259 ,142);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // the touch area's position tells which step of the scene is active
                    if(touchArea.getX() == 404){
                        scissors.addAction(visible());
                        empty.addAction(visible());
                        touchArea.setBounds(457,207,168,84);
                        save("1");
                    } else if (touchArea.getX() == 457){
                        scissors.addAction(unVisible());
                        Inventory.addItemToInventory("scissors10", getGroup());
                        touchArea.setVisible(false);
                        save("1 1");
                    }

                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
