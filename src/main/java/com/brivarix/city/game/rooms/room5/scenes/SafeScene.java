/*
 * Runs a safe puzzle in three steps: cut the chain with the nippers, open the door, then take the
 * cent; the gun can be taken once the door is open. One click actor, touchArea, serves all three
 * steps, and the step is held in its x position, which each step moves with setBounds. A second
 * actor, gunArea, handles the gun. Each step writes a progress string with save. load() reads
 * those flags back and replays the same changes, so it must run after the constructor has built
 * both actors.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class SafeScene extends Scene {

    private Image chain;
    private Image gun;
    private Image cent;
    private Image os;
    /**
     * A single hit area reused for every step; it is moved and resized with setBounds rather than
     * swapped for a new actor.
     */
    private Actor touchArea;
    /**
     * Starts hidden and only becomes visible once the safe is opened.
     */
    private Actor gunArea;

    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                // Restoring the cut chain also restores its share of the shared nippers counter
                // that the click handler uses.
                Room1.countUsedNippers++;
                chain.addAction(unVisible());
                // The chain is removed at once here because nothing is on screen yet, so no
                // delayed removal is needed.
                removeActor(chain);
                touchArea.setBounds(296, 60, 196, 275);
            }
            if (elements[1].equals("1")) {
                os.addAction(visible());
                gun.addAction(visible());
                cent.addAction(visible());
                touchArea.setBounds(347, 95, 74, 57);
                gunArea.setVisible(true);
            }
            if (elements[2].equals("1")) {
                cent.addAction(unVisible());
                touchArea.setVisible(false);
            }
            if (elements[3].equals("1")) {
                gun.addAction(unVisible());
                gunArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ex) {
            // the save holds fewer steps than checked here
        }
    }

    @Override
    protected void loadResources() {
        // The constructor fetches these same paths with get, so the queued textures must have
        // finished loading before a SafeScene is built.
        GameMain.getGame().getManager().load("data/rooms/room5/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/4_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/8.png", Texture.class);
        super.loadResources();
    }

    public SafeScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/5.jpg", Texture.class));
        chain = new Image(GameMain.getGame().getManager().get("data/rooms/room5/4_1.png", Texture.class));
        gun = new Image(GameMain.getGame().getManager().get("data/rooms/room5/6.png", Texture.class));
        cent = new Image(GameMain.getGame().getManager().get("data/rooms/room5/7.png", Texture.class));
        os = new Image(GameMain.getGame().getManager().get("data/rooms/room5/8.png", Texture.class));
        // The door contents start hidden and are only shown when the door is opened or a save says
        // it was.
        gun.addAction(vis0());
        cent.addAction(vis0());
        os.addAction(vis0());
        addActor(backGround);
        addActor(chain);
        addActor(os);
        addActor(gun);
        addActor(cent);
        // The layer is added last so its click areas sit above the images and receive touches
        // first.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            // touchArea and gunArea are fields of SafeScene but are only created here, so they
            // stay null until the outer constructor reaches the FinLayer line.
            touchArea = new Actor();
            touchArea.setBounds(268, 101, 268, 156);
            touchArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // the area's x position tells which step of the safe is active
                    if (touchArea.getX() == 268) {
                        // Clicks on the chain do nothing unless the nippers are the selected item.
                        if (Inventory.getSelectedItemName().equals("nippers66")) {
                            SoundManager.play("nippers");
                            Room1.countUsedNippers++;
                            // The item is only removed once the shared counter reaches 2; with the
                            // counter at 0 this use makes it 1 and the nippers stay.
                            if (Room1.countUsedNippers >= 2) {
                                Inventory.clearInventorySlot("nippers66");
                            }
                            chain.addAction(unVisible());
                            // getParent() is this layer's parent, the SafeScene that holds chain.
                            // Removal is held back for one second so the action just added can run
                            // first.
                            GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {

                                @Override
                                public void run() {
                                    getParent().removeActor(chain);
                                }
                            }, 1);
                            touchArea.setBounds(296, 60, 196, 275);
                            save("1");
                        }
                    } else if (touchArea.getX() == 296) {
                        os.addAction(visible());
                        gun.addAction(visible());
                        cent.addAction(visible());
                        touchArea.setBounds(347, 95, 74, 57);
                        gunArea.setVisible(true);
                        save("1 1");
                    } else if (touchArea.getX() == 347) {
                        cent.addAction(unVisible());
                        Inventory.addItemToInventory("cent6", getGroup());
                        touchArea.setVisible(false);
                        // The gun's flag is kept when its cartridge was taken first.
                        save(gunArea.isVisible() ? "1 1 1" : "1 1 1 1");
                    }
                    // The base click handling always runs, even when the nippers were not selected
                    // and nothing changed.
                    super.clicked(event, x, y);
                }
            });
            gunArea = new Actor();
            gunArea.setVisible(false);
            // At the last step touchArea (y 95 to 152) overlaps this area (y 145 to 269). Because
            // touchArea is added afterwards, it gets clicks in the 145 to 152 strip.
            gunArea.setBounds(339, 145, 115, 124);
            gunArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    gun.addAction(unVisible());
                    // Example: if the cent is taken first and saves "1 1 1", taking the gun
                    // afterwards saves "1 1 1 1".
                    Inventory.addItemToInventory("patron", getGroup());
                    gunArea.setVisible(false);
                    // The cent's step stays open when it is still in the safe.
                    save(touchArea.isVisible() ? "1 1 0 1" : "1 1 1 1");
                    super.clicked(event, x, y);
                }
            });
            addActor(gunArea);
            addActor(touchArea);
        }
    }
}
