/*
 * Builds a room scene in which a zombie attacks and is shot with an inventory item, and restores
 * the shot state from saved data. loadResources queues the textures that the constructor then
 * fetches by path. The constructor stacks the images, a blood effect and an input layer, and
 * attack() starts the attack once. Clicking with item "b15" selected plays a timed shooting
 * sequence, saves "1", and then shrinks the touch area into a link to the next scene. load() jumps
 * straight to that end state when the first saved element is "1".
 */
package com.brivarix.city.game.rooms.room7.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Blood;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.Zombie;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

public class ZombieScene extends Scene {

    /**
     * Covers the whole 800x480 screen until the zombie is dead, then shrinks to a box at x 154;
     * the click handler tests that x to choose navigation over shooting.
     */
    private Actor touchArea;
    /**
     * Hidden, and so not hit by touches, until the zombie is shot or the shot state is loaded;
     * after that it leads to the door scene.
     */
    private Actor doorArea;
    /**
     * Set by attack() or load(); once true, attack() does nothing, so a restored scene never
     * restarts the attack.
     */
    private boolean visited;
    public Image zombie1;
    private Image zombie2;
    private Image zombie4;
    private Image zombie5;
    private Image zombie6;
    private Image zombie7;
    private Image gun11;
    private Image gun12;
    private Image gun21;
    private Image gun22;
    private Blood blood;
    /**
     * True from construction until the zombie is shot or the shot state is loaded.
     */
    public boolean zombieZ;

    @Override
    public void load() {
        try {
            // The saved "1" comes from save("1") in the click handler; with no saved element the
            // index access throws and is caught, leaving the scene as built.
            if (elements[0].equals("1")) {
                // Stops the attack at once (delay 0), while the click handler cancels it after 1 s.
                // attack() starts it with a delay of 1 s.
                Zombie.cancelAttack(0);
                visited = true;
                // Reaches the end of the shooting sequence without its animations: the attacking
                // frames and background go, zombie7 stays as the final picture, and the touch area
                // takes its shrunk bounds so clicks there navigate.
                removeActor(zombie1);
                removeActor(zombie2);
                zombie7.addAction(delay(0, visible(true)));
                removeActor(backGround);
                removeActor(zombie5);
                removeActor(zombie6);
                touchArea.setBounds(154, 11, 175, 106);
                doorArea.setVisible(true);
                zombieZ = false;
                blood.stop();
            }
        } catch (IndexOutOfBoundsException e) {

        }
    }

    /**
     * Starts the blood effect and the zombie attack only once per scene instance, because
     * visited never goes back to false here.
     */
    public void attack() {
        if (!visited) {
            visited = true;
            blood.start();
            Zombie.attackZombie(zombie1, zombie2, 1);
        }
    }

    @Override
    protected void loadResources() {
        // The constructor fetches each of these with get(), so all of them must already be loaded
        // in the manager before it runs, under exactly these paths.
        GameMain.getGame().getManager().load("data/rooms/room7/111.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/112.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/113.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/115-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/115-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/115-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/115-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/114.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/115.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/116.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/117.jpg", Texture.class);
        super.loadResources();
    }

    public ZombieScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/111.jpg", Texture.class));
        zombie1 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/112.jpg", Texture.class));
        zombie2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/113.jpg", Texture.class));
        zombie1.setVisible(false);
        zombie2.setVisible(false);
        zombie4 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/114.jpg", Texture.class));
        zombie5 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/115.jpg", Texture.class));
        zombie6 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/116.jpg", Texture.class));
        zombie7 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/117.jpg", Texture.class));
        gun11 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/115-1.png", Texture.class));
        gun12 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/115-2.png", Texture.class));
        gun21 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/115-3.png", Texture.class));
        gun22 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/115-4.png", Texture.class));
        // gun11 and gun21 start 300 px below the screen so the click handler can slide them up to
        // 0,0; gun12 and gun22 start hidden and are flashed on and off.
        gun11.setY(-300);
        gun12.setVisible(false);
        gun21.setY(-300);
        gun22.setVisible(false);
        zombie4.setVisible(false);
        zombie5.setVisible(false);
        zombie6.setVisible(false);
        zombie7.setVisible(false);
        blood = new Blood();
        zombieZ = true;
        // Add order is draw order, bottom to top, so the input layer goes last and its areas sit
        // above every image and receive the touches.
        addActor(backGround);
        addActor(zombie1);
        addActor(zombie2);
        addActor(zombie4);
        addActor(zombie5);
        addActor(zombie6);
        addActor(zombie7);
        addActor(gun11);
        addActor(gun12);
        addActor(gun21);
        addActor(gun22);
        addActor(blood);
        addActor(new FinLayer(false));
    }

    /**
     * Creates both touch areas and assigns them to the outer scene's fields, so touchArea and
     * doorArea stay null until this runs at the end of ZombieScene's constructor.
     */
    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(0, 0, 800, 480);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Every action below is queued at the moment of the click, so each delay
                    // counts from the click and not from the previous action.
                    if (Inventory.getSelectedItemName().equals("b15")) {
                        Inventory.clearInventorySlot("b15");
                        Zombie.cancelAttack(1);
                        blood.stop();
                        zombieZ = false;
                        // The zombie frames play in sequence: zombie4 from 1 s to 1.5 s, zombie5
                        // to 2 s, zombie6 to 3 s, and then zombie7 stays.
                        zombie5.addAction(delay(1.5f, visible(true)));
                        zombie5.addAction(delay(2f, visible(false)));
                        zombie4.addAction(delay(1f, visible(true)));
                        zombie4.addAction(delay(1.5f, visible(false)));
                        // Runs at 1 s, when zombie4 already covers the scene; getParent() resolves
                        // to FinLayer's parent, the scene itself.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(zombie1);
                                getParent().removeActor(zombie2);
                            }
                        }, 1f);
                        zombie6.addAction(delay(2f, visible(true)));
                        zombie6.addAction(delay(3f, visible(false)));
                        zombie7.addAction(delay(3f, visible(true)));
                        // Both guns rise from y -300 to 0 over 1 s and arrive as the first flash
                        // and sound start; gun11 drops back at 3 s and gun21 at 3.5 s.
                        gun11.addAction(moveTo(0, 0, 1));
                        gun21.addAction(moveTo(0, 0, 1));
                        // gun12 and gun22 take turns every half second: gun12 shows at 1 s and 2
                        // s, gun22 at 1.5 s and 2.5 s, each for 0.5 s.
                        gun12.addAction(delay(1, visible(true)));
                        gun22.addAction(delay(1.5f, visible(true)));
                        gun22.addAction(delay(2f, visible(false)));
                        gun22.addAction(delay(2.5f, visible(true)));
                        gun22.addAction(delay(3f, visible(false)));
                        gun21.addAction(delay(3.5f, moveTo(0, -300, 1)));
                        gun12.addAction(delay(1.5f, visible(false)));
                        gun12.addAction(delay(2f, visible(true)));
                        gun12.addAction(delay(2.5f, visible(false)));
                        gun11.addAction(delay(3f, moveTo(0, -300, 1)));
                        // With delay 1, interval 1 and repeat count 1, the libGDX Timer runs this
                        // task twice, at 1 s and 2 s, in step with gun12; the b15_2 task runs at
                        // 1.5 s and 2.5 s, in step with gun22.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                SoundManager.play("b15_1");
                            }
                        }, 1f, 1f, 1);
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                SoundManager.play("b15_2");
                            }
                        }, 1.5f, 1f, 1);
                        // At 3 s, when zombie7 appears, the full-screen images are removed and the
                        // touch area shrinks, so from then on its x of 154 sends clicks to the
                        // else branch.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(backGround);
                                getParent().removeActor(zombie5);
                                getParent().removeActor(zombie6);
                                touchArea.setBounds(154, 11, 175, 106);
                            }
                        }, 3f);
                        // The door opens and save("1") is called at the click itself, before the 3
                        // s sequence ends.
                        doorArea.setVisible(true);
                        save("1");
                    } else if (touchArea.getX() == 154) {
                        Room7.goFromZombieToZombie2();
                    }

                    super.clicked(event, x, y);
                }
            });


            // Added after touchArea, so it lies on top and takes the touches where the two
            // overlap, as they do while the touch area is still full-screen.
            doorArea = new Actor();
            doorArea.setBounds(275, 136, 65, 163);
            doorArea.setVisible(false);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromZombieToDoor2();
                    super.clicked(event, x, y);
                }
            });


            addActor(touchArea);
            addActor(doorArea);
        }
    }
}
