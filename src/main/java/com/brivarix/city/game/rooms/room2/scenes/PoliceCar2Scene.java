/*
 * Runs the zombie encounter inside the police car. attackZombie() starts the blood and the attack
 * animation. Using the knife item kills the zombie and later reveals a key, and a final tap on the
 * key area picks up key3. The stage lives in touchArea's position: a full frame at x 303, then the
 * key spot at x 425, then hidden. Killing the zombie also reveals the zombie image in
 * PoliceCarScene and stops the zombie sound. load() rebuilds the same end state from the saved "1"
 * and "1 1".
 */
package com.brivarix.city.game.rooms.room2.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Blood;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.Zombie;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class PoliceCar2Scene extends Scene {

    /**
     * touchArea is public and visited is set by attackZombie(), so other classes can use both.
     */
    public Actor touchArea;
    /**
     * Frames 6 to 14 all start hidden and are added in numeric order, so once visible a
     * higher-numbered frame draws over the lower ones.
     */
    private Image zombie6, zombie7, zombie8, zombie9, zombie10, zombie11, zombie12, zombie13, zombie14, key;
    /**
     * Added after all the images, so whatever Blood draws sits over the zombie frames and the key
     * but under the touch layer.
     */
    private Blood blood;

    public boolean visited;

    public PoliceCar2Scene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/5.jpg", Texture.class));
        zombie6 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/6.jpg", Texture.class));
        zombie7 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/7.jpg", Texture.class));
        zombie8 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/8.jpg", Texture.class));
        zombie9 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/9.jpg", Texture.class));
        zombie10 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/10.jpg", Texture.class));
        zombie11 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/11.jpg", Texture.class));
        zombie12 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/12.jpg", Texture.class));
        zombie13 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/13.jpg", Texture.class));
        zombie14 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/14.jpg", Texture.class));
        key = new Image(GameMain.getGame().getManager().get("data/rooms/room2/15.png", Texture.class));
        blood = new Blood();

        zombie6.setVisible(false);
        zombie7.setVisible(false);
        zombie8.setVisible(false);
        zombie9.setVisible(false);
        zombie10.setVisible(false);
        zombie11.setVisible(false);
        zombie12.setVisible(false);
        zombie13.setVisible(false);
        zombie14.setVisible(false);
        key.setVisible(false);

        addActor(backGround);
        addActor(zombie6);
        addActor(zombie7);
        addActor(zombie8);
        addActor(zombie9);
        addActor(zombie10);
        addActor(zombie11);
        addActor(zombie12);
        addActor(zombie13);
        addActor(zombie14);
        addActor(key);
        addActor(blood);
        addActor(new FinLayer(false));
    }

    /**
     * Only zombie7, zombie8 and zombie6 take part in the attack. zombie6 is shown one second later
     * through a delayed visible action, while the 2f is handled inside Zombie.attackZombie.
     */
    public void attackZombie() {
        // Set first so the flag reads true as soon as the attack starts. load() also sets it when
        // the kill has been saved.
        visited = true;
        blood.start();
        Zombie.attackZombie(zombie7, zombie8, 2f);
        zombie6.addAction(Actions.delay(1f, Actions.visible(true)));
    }

    @Override
    public void load() {
        try {
            // The saved kill is rebuilt without waiting: the key shows at once rather than after
            // 2.5 seconds. zombie14, added after the other frames, covers them until removeZombies
            // drops them.
            if (elements[0].equals("1")) {
                key.setVisible(true);
                visited = true;
                touchArea.setBounds(425, 58, 103, 96);
                Room2.getPoliceCarScene().setZombie();

                removeZombies();
                zombie14.setVisible(true);
            }
            // Reading elements[1] throws when only the kill was saved, and the catch then leaves
            // the key in place.
            if (elements[1].equals("1")) {
                key.addAction(unVisible());
                touchArea.setVisible(false);
                blood.stop();
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/6.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/7.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/8.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/9.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/10.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/11.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/12.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/13.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/14.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/15.png", Texture.class);
        super.loadResources();
    }

    /**
     * Waits 2.5 seconds, the same delay as the key reveal in the click handler, then removes the
     * background and frames 6 to 13. zombie14, the key, the blood and the touch layer stay, so
     * zombie14 becomes the lowest image left.
     */
    private void removeZombies() {
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                removeActor(backGround);
                removeActor(zombie6);
                removeActor(zombie7);
                removeActor(zombie8);
                removeActor(zombie9);
                removeActor(zombie10);
                removeActor(zombie11);
                removeActor(zombie12);
                removeActor(zombie13);
            }
        }, 2.5f);
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(303, 1, 334, 393);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The knife branch is checked first. Otherwise x shows whether the kill has
                    // happened: 425 is a whole number set by setBounds, so the float comparison
                    // matches exactly.
                    if (Inventory.getSelectedItemName().equals("knife")) {
                        Inventory.clearInventorySlot("knife");
                        // The knife sound plays 1.5 seconds after the tap, while the kill frames,
                        // the key and the zombie removal run on their own delays.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                SoundManager.play("knife");
                            }
                        }, 1.5f);
                        Zombie.killZombie(zombie9,zombie10,zombie11,zombie12,zombie13,zombie14);
                        key.addAction(Actions.delay(2.5f, Actions.visible(true)));
                        // Moves the area to the key spot at once. From then on, the x check below
                        // routes taps to the pickup branch.
                        touchArea.setBounds(425, 58, 103, 96);
                        Room2.getPoliceCarScene().setZombie();
                        GameMain.getGame().getSoundManager().zombieStop();
                        removeZombies();
                        save("1");
                        blood.stop();
                    }else if (touchArea.getX() == 425){
                        // Stops the zombie sound here as well. After a restore, load() does not
                        // stop it and the kill branch has not run.
                        GameMain.getGame().getSoundManager().zombieStop();
                        key.addAction(unVisible());
                        Inventory.addItemToInventory("key3", getGroup());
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
