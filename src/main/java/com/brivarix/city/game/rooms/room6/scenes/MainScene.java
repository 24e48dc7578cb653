/*
 * Shows the main view of room 6, where a fire blocks everything until the player uses the
 * "fireOff" item on it. At first only the full-screen fire area shows. Using the item plays the
 * extinguishing animation, sets Room6.fireOff, stops the fire sound, swaps the fire area for the
 * wall, junk and door hotspots and saves "1". load() replays that saved "1" by jumping straight to
 * the animation's end state. Removing the images stacked above fire3 reveals it.
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class MainScene extends Scene {

    private Actor fireArea, wallArea, junkArea, doorArea;
    private Image fire1, fire2, fire3, fireOff;

    @Override
    public void load() {
        try {
            // Mirrors the end state of fireOff() and the click handler without animation: the
            // covering images are removed, fire3 is set to full alpha, the hotspots are swapped
            // and the static flag is set as on a live tap.
            if (elements[0].equals("1")) {
                removeActor(fire1);
                removeActor(fire2);
                removeActor(backGround);
                fire3.addAction(Actions.alpha(1));
                fireArea.setVisible(false);
                wallArea.setVisible(true);
                doorArea.setVisible(true);
                junkArea.setVisible(true);
                Room6.fireOff = true;
                System.out.println(fire3.isVisible() +  " ----??????????2333333333333333333333");
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/1_1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/3.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1.jpg", Texture.class));
        fire1 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1_1.jpg", Texture.class));
        fire2 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2.jpg", Texture.class));
        fire3 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/3.jpg", Texture.class));
        fireOff = new Image(GameMain.getGame().getManager().get("data/rooms/room6/3.png", Texture.class));

        fire1.addAction(vis0());
        fire2.addAction(vis0());
        // Starts the extinguisher image 300 units below its resting place at y 0, from where
        // fireOff() slides it in.
        fireOff.setY(-300);
        // fire3 is added first so it lies beneath everything, and it shows only once the
        // background, fire1 and fire2 are removed.
        addActor(fire3);
        addActor(backGround);
        addActor(fire1);
        addActor(fire2);
        addActor(fireOff);
        addActor(new FinLayer(true));
    }

    /**
     * Timeline: from 0 to 1 s the extinguisher image slides up to (0, 0), from 1 to 2 s fire1
     * fades to full alpha, and from 2 to 3 s fire2 does the same. At 3 s, matching the end of
     * fire2's fade (2 s delay plus 1 s), the timer slides the image back to y -300 and removes
     * fire1, fire2 and the background.
     */
    private void fireOff() {
        fireOff.addAction(Actions.moveTo(0, 0, 1));
        fire1.addAction(Actions.delay(1f, Actions.alpha(1, 1)));
        fire2.addAction(Actions.delay(2f, Actions.alpha(1, 1)));
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                fireOff.addAction(Actions.moveTo(0, -300, 1));
                removeActor(fire1);
                removeActor(fire2);
                removeActor(backGround);
            }
        }, 3f);
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            fireArea = new Actor();
            // Covers the whole 800 by 425 view, so any tap while the fire burns reaches this
            // handler.
            fireArea.setBounds(0, 0, 800, 425);
            fireArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With any other item selected, the tap only goes on to the base handler.
                    if(Inventory.getSelectedItemName().equals("fireOff")) {
                        Inventory.clearInventorySlot("fireOff");
                        SoundManager.play("fireOff");
                        fireOff();
                        Room6.fireOff = true;
                        GameMain.getGame().getSoundManager().stopFire();
                        fireArea.setVisible(false);
                        wallArea.setVisible(true);
                        doorArea.setVisible(true);
                        junkArea.setVisible(true);
                        save("1");
                    }
                    super.clicked(event, x, y);
                }
            });

            wallArea = new Actor();
            // The three navigation hotspots start hidden and are shown only after the fire is out,
            // either here in the click handler or in load().
            wallArea.setVisible(false);
            wallArea.setBounds(586, 161, 206, 113);
            wallArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromMainToWall();
                    super.clicked(event, x, y);
                }
            });

            junkArea = new Actor();
            junkArea.setVisible(false);
            junkArea.setBounds(351, 84, 134, 63);
            junkArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromMainToJunk();
                    super.clicked(event, x, y);
                }
            });

            doorArea = new Actor();
            doorArea.setVisible(false);
            doorArea.setBounds(339, 137, 89, 175);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromMainToDoor();
                    super.clicked(event, x, y);
                }
            });
            // Added after fireArea, so where they overlap, the navigation hotspots lie on top.
            addActor(fireArea);
            addActor(wallArea);
            addActor(junkArea);
            addActor(doorArea);
        }
    }

}
