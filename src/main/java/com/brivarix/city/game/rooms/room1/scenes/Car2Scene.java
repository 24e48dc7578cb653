/*
 * Runs the car scene where using a key lets a dog attack and using the gun shoots it, saving
 * progress and restoring it in load. One click handler on touchArea drives the stages, telling
 * them apart by the area's x position: the starting bounds only play a closed-door sound, x 401
 * means the dog is attacking and waits for the gun, and x 402 leads inside. The images are stacked
 * in a fixed order and switched on and off by actions and timer tasks.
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
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class Car2Scene extends Scene {

    /**
     * dog2 and dog3 are the two frames the attack alternates between, dog4 is shown after the
     * shot, and gun1, gun2 and bg3 make up the shot animation.
     */
    private Image bg2, dog1, dog2, dog3, dog4, gun1, gun2, bg3;
    private Actor touchArea;
    public Sound dogSound;
    private Blood blood;
    /**
     * Created only by load when the attack is restored; a key click in the same session starts the
     * attack through Zombie instead, which is why the gun branch checks it for null.
     */
    private Timer.Task attackTask;
    public long id;
    public boolean dogAttack;

    @Override
    public void load() {
        try {
            // First stage, saved as "1" after the key is used: restores the open car and the
            // attacking dog, and moves touchArea to x 401 so the next click expects the gun. If
            // fewer elements were saved, the IndexOutOfBoundsException is caught and the
            // constructor's state stays.
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                dog2.setVisible(true);
                dog3.setVisible(false);
                attackTask = new Timer.Task() {
                    @Override
                    public void run() {
                        // Each run flips both frames; since dog2 starts visible and dog3 hidden,
                        // exactly one of them shows at a time.
                        dog2.setVisible(!dog2.isVisible());
                        dog3.setVisible(!dog3.isVisible());
                    }
                };
                // Runs at once, then every second until cancelled.
                GameMain.getGame().getTimer().scheduleTask(attackTask, 0, 1);
                dogAttack = true;
                blood.start();
                touchArea.setBounds(401, 50, 189, 234);
            }
            // Second stage, saved as "1 1" after the shot; it is reached only after elements[0]
            // was "1", so the first branch has already created the attackTask cancelled here.
            // Moving to x 402 makes the next click go inside.
            if (elements[1].equals("1")) {
                attackTask.cancel();
                dogAttack = false;
                dog2.addAction(Actions.visible(false));
                dog3.addAction(Actions.visible(false));
                dog4.addAction(Actions.visible(true));
                dog1.setVisible(false);
                touchArea.setBounds(402, 53, 221, 316);
                blood.stop();
            }
        } catch (IndexOutOfBoundsException ignore) {}
    }

    @Override
    protected void loadResources () {
        GameMain.getGame().getManager().load("data/rooms/room1/11.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/11-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/11-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/11-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/11-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/11-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/11-6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/11-7.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/11-8.png", Texture.class);
        GameMain.getGame().getManager().load("data/sounds/dog.mp3", Sound.class);
        // The constructor fetches each of these paths with get, so they must be loaded before a
        // scene is built.
        super.loadResources();
    }

    public Car2Scene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11-1.jpg", Texture.class));
        dog1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11-2.png", Texture.class));
        dog2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11-3.png", Texture.class));
        dog3 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11-4.png", Texture.class));
        dog4 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11-8.png", Texture.class));
        dog4.setVisible(false);
        gun1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11-5.png", Texture.class));
        gun2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11-6.png", Texture.class));
        bg3 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/11-7.jpg", Texture.class));
        dogSound = GameMain.getGame().getManager().get("data/sounds/dog.mp3", Sound.class);
        blood = new Blood();
        dogSound.stop();

        bg3.setVisible(false);
        // Starts the gun below the view; the shot slides it up to 0,0 over one second.
        gun1.setY(-300);
        gun2.setVisible(false);
        dog1.setVisible(false);
        dog2.setVisible(false);
        dog3.setVisible(false);
        bg2.addAction(vis0());

        // Later actors draw on top; the FinLayer goes last so its touchArea is hit before the
        // images under it.
        addActor(backGround);
        addActor(bg2);
        addActor(dog1);
        addActor(dog2);
        addActor(dog3);
        addActor(bg3);
        addActor(gun1);
        addActor(gun2);
        addActor(dog4);
        addActor(blood);
        addActor(new FinLayer(false));
    }

    public void stopPlayDog(){
        dogSound.stop();
    }

    /**
     * Holds the one touch area whose handler advances the scene; it assigns the outer touchArea,
     * so load depends on the constructor having run.
     */
    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            // x 464 matches neither 401 nor 402, so clicks without the key only play the
            // closed-door sound.
            touchArea.setBounds(464, 82, 182, 322);
            touchArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("key66")) {
                        Inventory.clearInventorySlot("key66");
                        // The play id is kept so looping is set on that sound instance.
                        id = dogSound.play();
                        dogSound.setLooping(id, true);
                        blood.start();
                        SoundManager.play("carDoor");
                        bg2.addAction(Car2Scene.this.visible());
                        dog1.setVisible(true);
                        dog1.addAction(Actions.delay(1, Actions.visible(false)));
                        Zombie.attackZombie(dog2, dog3, 1);
                        // Moving to x 401 switches the next click to the gun check.
                        touchArea.setBounds(401, 50, 189, 234);
                        dogAttack = true;
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                GameMain.getGame().getSoundManager().zombiePlay();
                            }
                        }, 1);

                        Car2Scene.this.save("1");
                    } else {
                        // The area's x is the stage flag: 401 while the dog attacks, 402 after the
                        // shot.
                        if (touchArea.getX() == 401) {
                            if (Inventory.getSelectedItemName().equals("gun")) {
                                Inventory.clearInventorySlot("gun");
                                // The Zombie attack is cancelled here, and the swap a restored
                                // attack started in load() is stopped too.
                                Zombie.cancelAttack(0);
                                if (attackTask != null) attackTask.cancel();
                                dogAttack = false;
                                dogSound.stop();
                                blood.stop();
                                SoundManager.play("gun");
                                // Shot timeline in seconds: gun1 slides up from 0 to 1; at 1 the
                                // dogs and gun1 hide while gun2 and bg3 show; at 2 gun2 and bg3
                                // hide and dog4 appears.
                                dog2.addAction(Actions.delay(1, Actions.visible(false)));
                                dog3.addAction(Actions.delay(1, Actions.visible(false)));
                                gun1.addAction(Actions.moveTo(0, 0, 1));
                                gun2.addAction(Actions.delay(1, Actions.visible(true)));
                                bg3.addAction(Actions.delay(1, Actions.visible(true)));
                                gun1.addAction(Actions.delay(1, Actions.visible(false)));
                                gun2.addAction(Actions.delay(2, Actions.visible(false)));
                                bg3.addAction(Actions.delay(2, Actions.visible(false)));
                                dog4.addAction(Actions.delay(2, Actions.visible(true)));
                                touchArea.setBounds(402, 53, 221, 316);
                                // Hidden for two seconds so no click lands during the animation;
                                // the task below shows it again.
                                touchArea.setVisible(false);
                                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        touchArea.setVisible(true);
                                    }
                                }, 2);
                                // Two elements, so load restores both stages in order.
                                Car2Scene.this.save("1 1");
                            }
                        } else if (touchArea.getX() == 402) {
                            Room1.goFromCar2ToInside();
                        } else GameMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
