/*
 * Runs a timed encounter. attack() steps through the captain frames and starts the blood. A click
 * on the figure while the ak47 item is selected plays the shot, cancels the attack, switches to
 * the final frame and reveals a box area that leads on through Room7. The constructor builds every
 * image and the FinLayer, and the FinLayer creates touchArea and boxArea, so load() and the click
 * handlers rely on construction having finished. The shot handler and load() end in the same
 * state, and the "1" written by save() is the token load() tests in elements[0].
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

public class CaptainScene extends Scene {
    /**
     * Hidden until the captain is defeated; clicking it calls Room7.goFromCaptainToBox.
     */
    private Actor boxArea;
    /**
     * Also set by load() when it restores the defeated state, so a restored scene never replays
     * the attack.
     */
    private boolean visited;
    private Actor touchArea;
    /**
     * captain1 to captain4 are shown in turn by attack(), captain5 and captain6 go to
     * Zombie.attackZombie, and captain7 and captain8 follow the shot. ak1 and ak2 belong to the
     * shot animation, and ob is shown only through setOb().
     */
    private Image captain1, captain2, captain3, captain4, captain5, captain6, captain7, captain8, ob, ak1, ak2;
    private Blood blood;
    /**
     * True from construction until the captain is shot or restored as defeated, then false.
     */
    public boolean attackZ;

    @Override
    public void load() {
        // elements is indexed directly, so with no saved values the access throws an
        // IndexOutOfBoundsException that the empty catch swallows, and the constructor's layout
        // stays as it is.
        try {
            if (elements[0].equals("1")) {
                // Passes 0f where the shot handler passes 1f, then mirrors that handler's end
                // state.
                Zombie.cancelAttack(0f);
                visited = true;
                // The final frame still appears only after two seconds, matching the timing of the
                // live shot.
                captain8.addAction(Actions.delay(2, Actions.visible(true)));
                removeActor(captain1);
                removeActor(captain2);
                removeActor(captain3);
                removeActor(captain4);
                removeActor(captain5);
                removeActor(captain6);
                removeActor(captain7);
                removeActor(captain5);
                removeActor(captain6);
                boxArea.setVisible(true);
                touchArea.setVisible(false);
                attackZ = false;
                blood.stop();
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Plays the attack once per scene instance: visited guards against restarting the frames
     * and blood on repeat calls.
     */
    public void attack() {
        if (!visited) {
            visited = true;
            // Each action is added separately and they all run in parallel from the call, so the
            // delays are absolute. captain1 hides at 1 s, captain2 shows from 1 s to 2 s, captain3
            // from 2 s to 3 s and captain4 from 3 s to 4 s.
            captain1.addAction(Actions.delay(1, Actions.visible(false)));
            captain2.addAction(Actions.delay(1, Actions.visible(true)));
            captain2.addAction(Actions.delay(2, Actions.visible(false)));
            captain3.addAction(Actions.delay(2, Actions.visible(true)));
            captain3.addAction(Actions.delay(3, Actions.visible(false)));
            captain4.addAction(Actions.delay(3, Actions.visible(true)));
            captain4.addAction(Actions.delay(4, Actions.visible(false)));
            // The 4f matches the moment captain4 is hidden, the end of the frame sequence above.
            Zombie.attackZombie(captain5, captain6, 4f);
            blood.start();
        }
    }

    @Override
    protected void loadResources() {
        // Queues every texture the constructor fetches with get(), so the asset manager must
        // finish loading these paths before a CaptainScene is built, and this list must name the
        // same files as the constructor.
        GameMain.getGame().getManager().load("data/rooms/room7/220.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/221.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/222.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/223.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/224.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/225.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/226.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/227.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/227-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/227-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/228.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/229.png", Texture.class);
        super.loadResources();
    }

    void setOb() {
        ob.setVisible(true);
    }

    public CaptainScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/220.jpg", Texture.class));
        captain1 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/221.png", Texture.class));
        captain2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/222.png", Texture.class));
        captain3 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/223.png", Texture.class));
        captain4 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/224.png", Texture.class));
        captain5 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/225.png", Texture.class));
        captain6 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/226.png", Texture.class));
        captain7 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/227.png", Texture.class));
        captain8 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/228.png", Texture.class));
        ob = new Image(GameMain.getGame().getManager().get("data/rooms/room7/229.png", Texture.class));
        ak1 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/227-1.png", Texture.class));
        ak2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/227-2.png", Texture.class));
        blood = new Blood();
        // ak1 starts 300 units below its resting position and slides up to (0, 0) during the shot.
        ak1.setY(-300);
        ak2.setVisible(false);
        captain2.setVisible(false);
        captain3.setVisible(false);
        captain4.setVisible(false);
        captain5.setVisible(false);
        captain6.setVisible(false);
        captain7.setVisible(false);
        captain8.setVisible(false);
        ob.setVisible(false);
        attackZ = true;
        // Actors are drawn in the order added, so the FinLayer added last sits above every image.
        addActor(backGround);
        addActor(captain1);
        addActor(captain2);
        addActor(captain3);
        addActor(captain4);
        addActor(captain5);
        addActor(captain6);
        addActor(captain7);
        addActor(captain8);
        addActor(ak1);
        addActor(ak2);
        addActor(ob);
        addActor(blood);
        // Constructing FinLayer assigns touchArea and boxArea, so both fields are null until this
        // line runs.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(257, 0, 211, 330);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the ak47 item triggers the shot; any other selection reaches
                    // super.clicked with no change in state.
                    if (Inventory.getSelectedItemName().equals("ak47")) {
                        SoundManager.play("ak47");
                        // Delays count from the click: ak1 rises over 1 s, ak2 shows from 1 s to 2
                        // s, then ak1 slides back to y = -300 between 2 s and 3 s.
                        ak1.addAction(Actions.moveTo(0, 0, 1));
                        ak2.addAction(Actions.delay(1, Actions.visible(true)));
                        ak2.addAction(Actions.delay(2, Actions.visible(false)));
                        ak1.addAction(Actions.delay(2, Actions.moveTo(0, -300, 1)));

                        Zombie.cancelAttack(1f);
                        // captain7 shows from 1 s to 2 s, after which captain8 stays as the final
                        // frame.
                        captain7.addAction(Actions.delay(1, Actions.visible(true)));
                        captain7.addAction(Actions.delay(2, Actions.visible(false)));
                        captain8.addAction(Actions.delay(2, Actions.visible(true)));
                        // getParent() here is the parent of the FinLayer, the scene it was added
                        // to. At 2 s the task removes captain1 to captain7, when captain8 has just
                        // become visible.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(captain1);
                                getParent().removeActor(captain2);
                                getParent().removeActor(captain3);
                                getParent().removeActor(captain4);
                                getParent().removeActor(captain5);
                                getParent().removeActor(captain6);
                                getParent().removeActor(captain7);
                            }
                        }, 2);
                        // Fires at 1 s, before the task above, so captain5 and captain6 go as
                        // captain7 appears.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(captain5);
                                getParent().removeActor(captain6);
                            }
                        }, 1);
                        // These run at click time, not after the animation, so the attack state
                        // ends and the box area becomes clickable at once.
                        blood.stop();
                        attackZ = false;
                        boxArea.setVisible(true);
                        touchArea.setVisible(false);
                        save("1");
                    }
                    super.clicked(event, x, y);
                }
            });

            boxArea = new Actor();
            boxArea.setVisible(false);
            boxArea.setBounds(475, 134, 118, 63);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromCaptainToBox();
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
            addActor(boxArea);
        }
    }
}
