/*
 * Drives a dark room in two steps. Using the item "nv" on the full-screen touch area lights the
 * room and starts a zombie attack. Using "b15" on the shrunken area then plays a gunfire sequence
 * that ends the attack and opens the table and door hotspots. The click handlers in the inner
 * FinLayer change the outer image fields, schedule timed actions and timer tasks, and save "1"
 * after the first step and "1 1" after the second. load() replays those flags straight to the end
 * state of each step, with no animation, using hotspot fields that the FinLayer's constructor
 * assigns.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class BlackScene extends Scene {
    private Image bg2;
    private Image zombie, zombie2, zombie3, zombie4, zombie5, zombie6, zombie7;
    private Image gun11, gun12, gun21, gun22;
    private Actor touchArea;
    private Actor tableArea;
    private Actor doorArea;
    private Blood blood;
    /**
     * Set true from the start of the attack in the first step until the gunfire ends it in the
     * second, both on click and on reload.
     */
    public boolean attackZ;

    @Override
    public void load() {
        // Each saved entry is read by index. When the save holds fewer entries, for example only
        // "1" after the first step, reading elements[1] throws and the catch ends loading with the
        // earlier step already applied.
        try {
            // The first step is restored at once: the images that the click removes after a
            // 3-second delay are removed here directly. The touch area gets the same shrunken
            // bounds, which the click handler later tests through x == 299.
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                Zombie.attackZombie(zombie3, zombie4, 2);
                removeActor(backGround);
                removeActor(zombie);
                removeActor(zombie2);
                attackZ = true;
                blood.start();
                touchArea.setBounds(299, 4, 249, 354);
            }
            // The second step jumps to the end of the gunfire sequence: the attack and the blood
            // stop, the zombie frames other than zombie7 go, and only the table and door hotspots
            // stay clickable.
            if (elements[1].equals("1")) {
                Zombie.cancelAttack(0);
                removeActor(zombie3);
                removeActor(zombie4);
                // The end state shows at once on reload.
                zombie7.setVisible(true);
                attackZ = false;
                blood.stop();
                removeActor(zombie);
                removeActor(backGround);
                removeActor(zombie2);
                removeActor(zombie5);
                removeActor(zombie6);
                tableArea.setVisible(true);
                doorArea.setVisible(true);
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/4-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/8.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/9.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/10.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/8-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/8-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/8-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/8-4.png", Texture.class);
        super.loadResources();
    }

    public BlackScene() {

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4-1.jpg", Texture.class));

        zombie = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4.png", Texture.class));
        zombie2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5.png", Texture.class));
        zombie3 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/6.png", Texture.class));
        zombie4 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/7.png", Texture.class));
        zombie5 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/8.jpg", Texture.class));
        zombie6 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/9.jpg", Texture.class));
        zombie7 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/10.png", Texture.class));
        gun11 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/8-1.png", Texture.class));
        gun12 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/8-2.png", Texture.class));
        gun21 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/8-3.png", Texture.class));
        gun22 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/8-4.png", Texture.class));

        // Both gun images start 300 units below the bottom edge and slide up to y 0 when the
        // second step fires. Their flash frames, gun12 and gun22, start hidden.
        gun11.setY(-300);
        gun12.setVisible(false);
        gun21.setY(-300);
        gun22.setVisible(false);

        bg2.addAction(unVisible());
        zombie.addAction(unVisible());
        zombie2.setVisible(false);
        zombie3.setVisible(false);
        zombie4.setVisible(false);
        zombie5.setVisible(false);
        zombie6.setVisible(false);
        zombie7.setVisible(false);
        blood = new Blood();

        // Add order sets drawing order: backgrounds first, then zombie frames, guns and blood,
        // with the FinLayer last so its invisible hotspots lie on top and receive the clicks.
        addActor(backGround);
        addActor(bg2);
        addActor(zombie);
        addActor(zombie2);
        addActor(zombie3);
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
     * Overlay of invisible click areas. Its constructor assigns the outer touchArea, tableArea and
     * doorArea fields, so they exist once the BlackScene constructor has returned.
     */
    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            // Covers the whole 800 by 480 view until the first step shrinks it to the zombie's
            // area.
            touchArea.setBounds(0, 0, 800, 480);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The selected item decides which step a click starts. "nv" is consumed here,
                    // so this branch can run only once.
                    if (Inventory.getSelectedItemName().equals("nv")) {
                        Inventory.clearInventorySlot("nv");
                        SoundManager.play("nv");
                        bg2.addAction(BlackScene.this.visible());
                        blood.start();
                        zombie.addAction(BlackScene.this.visible());
                        // Actions added to one actor run side by side, so each delay counts from
                        // the click: zombie shows for 1 second, and zombie2 shows from second 1 to
                        // second 2.
                        zombie.addAction(Actions.delay(1, Actions.visible(false)));
                        zombie2.addAction(Actions.delay(1, Actions.visible(true)));
                        zombie2.addAction(Actions.delay(2, Actions.visible(false)));
                        Zombie.attackZombie(zombie3, zombie4, 2);
                        attackZ = true;
                        // After 3 seconds, once the frame flashes are over, the images underneath
                        // are removed. getParent() resolves to the FinLayer's parent, the group
                        // that holds those images.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(backGround);
                                getParent().removeActor(zombie);
                                getParent().removeActor(zombie2);
                            }
                        }, 3);
                        // The shrunken bounds double as the step marker, because the second branch
                        // only fires while x is 299.
                        touchArea.setBounds(299, 4, 249, 354);
                        BlackScene.this.save("1");
                    } else if (touchArea.getX() == 299 && Inventory.getSelectedItemName().equals("b15")) {
                        Zombie.cancelAttack(1);
                        zombie5.addAction(Actions.delay(1, Actions.visible(true)));
                        zombie5.addAction(Actions.delay(2, Actions.visible(false)));
                        // The attack frames are removed after 1 second, when zombie5 appears over
                        // them.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(zombie3);
                                getParent().removeActor(zombie4);
                            }
                        }, 1);
                        blood.stop();
                        attackZ = false;
                        zombie6.addAction(Actions.delay(2, Actions.visible(true)));
                        zombie6.addAction(Actions.delay(3, Actions.visible(false)));
                        zombie7.addAction(Actions.delay(3, Actions.visible(true)));
                        // Gun timeline, with every time counted from the click. Both guns slide up
                        // during 0 to 1 s. gun12 flashes on at 1 s, off at 1.5, on at 2 and off at
                        // 2.5, while gun22 goes on at 1.5, off at 2, on at 2.5 and off at 3. gun11
                        // slides back down at 3 s and gun21 at 3.5 s.
                        gun11.addAction(Actions.moveTo(0, 0, 1));
                        gun21.addAction(Actions.moveTo(0, 0, 1));
                        gun12.addAction(Actions.delay(1, Actions.visible(true)));
                        gun22.addAction(Actions.delay(1.5f, Actions.visible(true)));
                        gun22.addAction(Actions.delay(2, Actions.visible(false)));
                        gun22.addAction(Actions.delay(2.5f, Actions.visible(true)));
                        gun22.addAction(Actions.delay(3, Actions.visible(false)));
                        gun21.addAction(Actions.delay(3.5f, Actions.moveTo(0, -300, 1)));
                        // With the libGDX Timer, a repeat count of 1 runs the task twice. So b15_1
                        // plays at 1 s and 2 s, and b15_2 below plays at 1.5 s and 2.5 s, in step
                        // with the gun12 and gun22 flashes.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                SoundManager.play("b15_1");
                            }
                        }, 1, 1, 1);
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                SoundManager.play("b15_2");
                            }
                        }, 1.5f, 1, 1);
                        gun12.addAction(Actions.delay(1.5f, Actions.visible(false)));
                        gun12.addAction(Actions.delay(2, Actions.visible(true)));
                        gun12.addAction(Actions.delay(2.5f, Actions.visible(false)));
                        gun11.addAction(Actions.delay(3, Actions.moveTo(0, -300, 1)));
                        // At 3 s, when zombie7 appears, the remaining frames are removed and the
                        // table and door hotspots are opened.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(zombie);
                                getParent().removeActor(backGround);
                                getParent().removeActor(zombie2);
                                getParent().removeActor(zombie5);
                                getParent().removeActor(zombie6);
                                tableArea.setVisible(true);
                                doorArea.setVisible(true);
                            }
                        }, 3);
                        // Hidden at once, so no further click can reach either branch while the
                        // sequence plays.
                        touchArea.setVisible(false);
                        BlackScene.this.save("1 1");
                    }
                    super.clicked(event, x, y);
                }
            });

            tableArea = new Actor();
            tableArea.setVisible(false);
            tableArea.setBounds(138, 80, 110, 90);
            tableArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Reachable only after the second step, which makes this area visible.
                    Room7.goFromBlackToTable();
                    super.clicked(event, x, y);
                }
            });

            doorArea = new Actor();
            doorArea.setVisible(false);
            doorArea.setBounds(339, 137, 89, 175);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromBlackToDoor();
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);
            addActor(tableArea);
            addActor(doorArea);
        }
    }
}
