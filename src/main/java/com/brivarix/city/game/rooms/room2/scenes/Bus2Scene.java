/*
 * Runs a three-step close-up puzzle. Using the jack item reveals the jack image. A second tap
 * swaps in a second background with the cent image over it. A third tap takes the cent into the
 * inventory. One movable touchArea holds the stage: its x is 100 at first, then 109, then 607, and
 * it is hidden at the end, so the click handler reads that x to pick the next step. The saved
 * strings "1", "1 1" and "1 1 1" match the three index checks in load(). The second step also
 * makes the bus visible in Room2's BusScene.
 */
package com.brivarix.city.game.rooms.room2.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class Bus2Scene extends Scene {

    /**
     * Created by FinLayer while this constructor runs, so it is set before load() or any click
     * uses it.
     */
    private Actor touchArea;
    private Image bg2, jack, cent;

    public Bus2Scene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/17.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/20.jpg", Texture.class));
        jack = new Image(GameMain.getGame().getManager().get("data/rooms/room2/18.png", Texture.class));
        cent = new Image(GameMain.getGame().getManager().get("data/rooms/room2/19.png", Texture.class));
        // All three overlays start with vis0() and are revealed later. The add order below draws
        // bg2 over backGround and jack, and draws cent over bg2.
        bg2.addAction(vis0());
        jack.addAction(vis0());
        cent.addAction(vis0());
        addActor(backGround);
        addActor(jack);
        addActor(bg2);
        addActor(cent);
        // Added last so its touch area lies on top of the images and receives hits first.
        addActor(new FinLayer(false));
    }

    @Override
    public void load() {
        // elements is an array. If it holds fewer than three entries, reading a missing index
        // throws and the catch skips the remaining checks, so a save of "1" restores only the
        // first step.
        try {
            if (elements[0].equals("1")) {
                jack.addAction(visible());
                touchArea.setBounds(109, 94, 252, 183);
            }
            if (elements[1].equals("1")) {
                bg2.addAction(visible());
                cent.addAction(visible());

                // On restore the old background and jack are removed at once, whereas the click
                // handler waits one second before removing them.
                removeActor(backGround);
                removeActor(jack);

                Room2.getBusScene().setBus();
                // When both flags are set, this later setBounds replaces the jack-step bounds and
                // leaves the area on the cent.
                touchArea.setBounds(607, 57, 119, 108);
            }
            if (elements[2].equals("1")) {
                cent.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/17.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/18.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/19.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/20.jpg", Texture.class);
        super.loadResources();
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(100, 43, 595, 314);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The jack branch is tested first whatever the area's position, and x then
                    // tells the other two steps apart. Both 109 and 607 are whole numbers set
                    // through setBounds, so the exact float comparisons match.
                    if (Inventory.getSelectedItemName().equals("jack")) {
                        Inventory.clearInventorySlot("jack");
                        SoundManager.play("jack");
                        jack.addAction(visible());
                        touchArea.setBounds(109, 94, 252, 183);
                        save("1");
                    } else if (touchArea.getX() == 109) {
                        bg2.addAction(visible());
                        cent.addAction(visible());
                        // getParent() is called from within the layer, whose parent is the scene
                        // it was added to. Timer delays are in seconds, so the removal runs one
                        // second after the swap.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(backGround);
                                getParent().removeActor(jack);
                            }
                        }, 1);
                        Room2.getBusScene().setBus();
                        touchArea.setBounds(607, 57, 119, 108);
                        save("1 1");
                    }else if (touchArea.getX() == 607){
                        // The cent goes into the inventory. Hiding the area then ends the
                        // sequence, because a hidden actor receives no touches.
                        Inventory.addItemToInventory("cent", getGroup());
                        cent.addAction(unVisible());
                        touchArea.setVisible(false);
                        save("1 1 1");
                    }
                    // Runs after every branch, including taps that match none of them.
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
