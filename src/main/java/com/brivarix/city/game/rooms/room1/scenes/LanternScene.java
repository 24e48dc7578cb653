/*
 * Runs a three-shot crossbow puzzle over a lantern-lit view. Once it is solved, it opens hotspots
 * to three other views of the first room; a passage to room 4 is open throughout. A single click
 * area doubles as the step counter: its x coordinate is 3 before the first shot, 4 after it and 5
 * after the second, and each click branches on that value. Every shot saves a progress string of
 * "1", "1 1" or "1 1 1", and load replays the matching end states without the full animations.
 * Clicks only count while the crossbow is the selected item and the light image is visible.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Blood;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.Zombie;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.Room1;
import com.brivarix.city.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class LanternScene extends Scene {
    /**
     * Shown by setLight or by load after the first shot; the click handler ignores every shot
     * while it is hidden.
     */
    public Image light;
    public Image zombie1;
    /**
     * Created inside FinLayer. The motorcycle, zombie and net areas stay hidden until the third
     * shot, while barArea is active from the start.
     */
    private Actor barArea, motorcycleArea, zombieArea, netArea;
    /**
     * crossbow starts 300 units below its rest position and slides up to y 0 for each shot;
     * crossbow2 is shown for half a second as the firing frame.
     */
    private Image crossbow, crossbow2;
    private Image zombie2, zombie3, zombie4, zombie5, zombie6, zombie7, zombie8;
    /**
     * Its x coordinate encodes the puzzle step (3, 4 or 5), so moving it also changes which branch
     * a click takes; the hit box shifts by at most two units.
     */
    public Actor touchArea;
    private Blood blood;

    /**
     * Reapplies saved progress, reading each element in order and treating "1" as one completed
     * shot. A shorter array throws ArrayIndexOutOfBoundsException, a subclass of the caught type,
     * so the later steps are skipped; with one element, for example, only the first block runs.
     */
    @Override
    public void load() {
        try {
            // First shot done: the crossbow is left raised and zombies 1 to 3 are hidden on the
            // timer with zero delay. zombie4 takes their place, and the light is forced on so
            // later clicks pass the light check; the 1.5 s task then sets step 4.
            if (elements[0].equals("1")) {
                crossbow.addAction(Actions.moveTo(0, 0, 1));
                crossbow2.addAction(Actions.delay(0, Actions.visible(true)));
                removeZombies(0);
                zombie4.setVisible(true);
                crossbow2.addAction(Actions.delay(0, Actions.visible(false)));
                light.setVisible(true);
                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        touchArea.setX(4);
                    }
                }, 1.5f);
            }

            // Second shot restored. zombie4 is swapped for zombie6, and touchArea moves to step 5
            // after 2 s, once the first step's task has run.
            if (elements[1].equals("1")) {
                crossbow2.setVisible(true);
                zombie4.setVisible(false);
                zombie6.setVisible(true);
                crossbow2.addAction(Actions.delay(0, Actions.visible(false)));
                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        touchArea.setX(5);
                    }
                }, 2f);
            }

            // Third shot done: the puzzle images and the click area are hidden, blood stops and
            // the three navigation areas open. Timers scheduled by the earlier blocks still fire,
            // but they only move the hidden click area.
            if (elements[2].equals("1")) {
                crossbow2.setVisible(true);
                zombie6.setVisible(false);
                zombie8.setVisible(false);
                motorcycleArea.setVisible(true);
                zombieArea.setVisible(true);
                netArea.setVisible(true);
                crossbow2.setVisible(false);
                crossbow.setVisible(false);
                zombie2.setVisible(false);
                zombie1.setVisible(false);
                zombie3.setVisible(false);
                touchArea.setVisible(false);
                blood.stop();
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    /**
     * Starts the blood effect, passes zombie2 and zombie3 to Zombie.attackZombie with an argument
     * of 1, and hides zombie1 one second later. The first shot calls Zombie.cancelAttack and hides
     * all three images through removeZombies.
     */
    public void attackZombie() {
        blood.start();
        Zombie.attackZombie(zombie2, zombie3, 1);
        zombie1.addAction(Actions.delay(1, Actions.visible(false)));
    }

    /**
     * Turns on the light together with zombie1. Until this runs, or load restores the first shot,
     * crossbow clicks do nothing.
     */
    public void setLight() {
        light.setVisible(true);
        zombie1.setVisible(true);
    }

    /**
     * Hides the three attacking zombie images on the game timer after delay seconds, so the change
     * lines up with scene2d actions that use the same delay.
     */
    private void removeZombies(float delay) {
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                zombie2.setVisible(false);
                zombie1.setVisible(false);
                zombie3.setVisible(false);
            }
        }, delay);
    }

    /**
     * Queues every texture the constructor later fetches with get, so each path read there must
     * also appear here.
     */
    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/7.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-8.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/7-9.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/13-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/13-2.png", Texture.class);
        super.loadResources();
    }

    /**
     * Draw order follows the addActor calls: background, light, zombies, crossbow frames, blood,
     * then FinLayer. FinLayer comes last so its invisible hotspots sit above the images and are
     * hit first.
     */
    public LanternScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7.jpg", Texture.class));
        light = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-1.jpg", Texture.class));
        light.setVisible(false);
        zombie1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-2.png", Texture.class));
        zombie2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-3.png", Texture.class));
        zombie3 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-4.png", Texture.class));
        zombie4 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-5.png", Texture.class));
        zombie5 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-6.png", Texture.class));
        zombie6 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-7.png", Texture.class));
        zombie7 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-8.png", Texture.class));
        zombie8 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/7-9.png", Texture.class));
        crossbow = new Image(GameMain.getGame().getManager().get("data/rooms/room1/13-1.png", Texture.class));
        crossbow2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/13-2.png", Texture.class));
        // Off-screen start for the slide-in: each shot animates y from -300 to 0 over 1 s, then
        // back over another 1 s starting at 1.5 s.
        crossbow.setY(-300);
        crossbow2.setVisible(false);
        zombie1.setVisible(false);
        zombie2.setVisible(false);
        zombie3.setVisible(false);
        zombie4.setVisible(false);
        zombie5.setVisible(false);
        zombie6.setVisible(false);
        zombie7.setVisible(false);
        zombie8.setVisible(false);
        blood = new Blood();
        addActor(backGround);
        addActor(light);
        addActor(zombie1);
        addActor(zombie2);
        addActor(zombie3);
        addActor(zombie4);
        addActor(zombie6);
        addActor(zombie5);
        addActor(zombie7);
        addActor(zombie8);
        addActor(crossbow);
        addActor(crossbow2);
        addActor(blood);

        // FinLayer assigns touchArea and the area fields, so they are null until this line; load
        // relies on them and must run after construction.
        addActor(new FinLayer(false));

    }

    /**
     * Builds this scene's hotspots. As an inner class it writes directly into the outer scene's
     * fields and animates its images.
     */
    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {

            super(main);

            touchArea = new Actor();
            // x 3 is the initial step value that the click handler checks.
            touchArea.setBounds(3, 95, 232, 209);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Nothing happens unless the crossbow is selected and the light is on;
                    // super.clicked still runs in every case.
                    if (Inventory.getSelectedItemName().equals("crossbow")) {
                        if (light.isVisible()) {
                            // Step 1 timeline: raise over 0 to 1 s, sound, firing frame and
                            // zombie4 appear at 1 s with zombies 1 to 3 hidden, frame off at 1.5
                            // s, lowered over 1.5 to 2.5 s.
                            if (touchArea.getX() == 3) {
                                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        SoundManager.play("crossbow");
                                    }
                                }, 1.0f);
                                crossbow.addAction(Actions.moveTo(0, 0, 1));
                                crossbow2.addAction(Actions.delay(1, Actions.visible(true)));
                                Zombie.cancelAttack(0.9f);
                                removeZombies(1);
                                zombie4.addAction(Actions.delay(1, Actions.visible(true)));
                                crossbow2.addAction(Actions.delay(1.5f, Actions.visible(false)));
                                crossbow.addAction(Actions.delay(1.5f, Actions.moveTo(0, -300, 1)));
                                // Hiding the area for 2 s blocks repeat clicks during the
                                // animation; the task that re-enables it also advances the step to
                                // 4.
                                touchArea.setVisible(false);
                                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        touchArea.setX(4);
                                        touchArea.setVisible(true);
                                    }
                                }, 2f);
                                // Progress is saved at once, before the animations finish, so a
                                // reload restores the post-shot state.
                                LanternScene.this.save("1");
                            } else if (touchArea.getX() == 4) {
                                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        SoundManager.play("crossbow");
                                    }
                                }, 1.0f);
                                crossbow.addAction(Actions.moveTo(0, 0, 1));
                                crossbow2.addAction(Actions.delay(1, Actions.visible(true)));
                                crossbow2.addAction(Actions.delay(1.5f, Actions.visible(false)));
                                crossbow.addAction(Actions.delay(1.5f, Actions.moveTo(0, -300, 1)));
                                zombie4.addAction(Actions.delay(1.5f, Actions.visible(false)));
                                zombie6.addAction(Actions.delay(1.5f, Actions.visible(true)));
                                touchArea.setVisible(false);
                                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        touchArea.setVisible(true);
                                        touchArea.setX(5);
                                    }
                                }, 2f);
                                LanternScene.this.save("1 1");
                            } else if (touchArea.getX() == 5) {
                                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        SoundManager.play("crossbow");
                                    }
                                }, 1.0f);
                                blood.stop();
                                crossbow.addAction(Actions.moveTo(0, 0, 1));
                                crossbow2.addAction(Actions.delay(1, Actions.visible(true)));
                                crossbow2.addAction(Actions.delay(1.5f, Actions.visible(false)));
                                crossbow.addAction(Actions.delay(1.5f, Actions.moveTo(0, -300, 1)));
                                zombie6.addAction(Actions.delay(1.5f, Actions.visible(false)));
                                zombie8.addAction(Actions.delay(1.5f, Actions.visible(true)));
                                zombie8.addAction(Actions.delay(2f, Actions.visible(false)));
                                Inventory.clearInventorySlot("crossbow");
                                motorcycleArea.setVisible(true);
                                zombieArea.setVisible(true);
                                netArea.setVisible(true);
                                LanternScene.this.save("1 1 1");
                                touchArea.setVisible(false);
                            }
                        }
                    }
                    super.clicked(event, x, y);
                }
            });

            // Hidden until the third shot, like zombieArea and netArea, both in the click handler
            // and in load.
            motorcycleArea = new Actor();
            motorcycleArea.setVisible(false);
            motorcycleArea.setBounds(199, 51, 203, 132);
            motorcycleArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromLanternToMotorcycle();

                    super.clicked(event, x, y);
                }
            });

            zombieArea = new Actor();
            zombieArea.setVisible(false);
            zombieArea.setBounds(5, 65, 181, 132);
            zombieArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromLanternToZombie();
                    super.clicked(event, x, y);
                }
            });

            netArea = new Actor();
            netArea.setVisible(false);
            netArea.setBounds(260, 159, 109, 186);
            netArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromLanternToNet();
                    super.clicked(event, x, y);
                }
            });


            // Never hidden, so room 4 is reachable at every puzzle step.
            barArea = new Actor();
            barArea.setBounds(383, 145, 73, 156);
            barArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromLanternToRoom4();
                    super.clicked(event, x, y);
                }
            });


            // The navigation areas are added after touchArea, so they are hit first where bounds
            // overlap, e.g. at (200, 150) for motorcycleArea; touchArea is hidden by the time they
            // show.
            addActor(touchArea);
            addActor(motorcycleArea);
            addActor(zombieArea);
            addActor(netArea);
            addActor(barArea);
        }
    }


}
