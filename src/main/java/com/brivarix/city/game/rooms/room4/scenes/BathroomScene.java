/*
 * Runs a two-stage encounter. Using the lighter shows the zombie images and blood and starts an
 * attack. Using b13 during that attack plays the gun animation, ends the attack and clears the
 * zombie layers, after which the same touch area leads to the last scene. The stage is encoded in
 * touchArea's x (43, then 44, then 333) and persisted with save, and load replays each saved stage
 * onto the freshly built actors.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Blood;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.Zombie;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class BathroomScene extends Scene {
    /**
     * Public flag that is set true by the lighter stage and false by the b13 stage, in both the
     * click handler and load.
     */
    public boolean attackZombie;

    private Actor touchArea;

    private Image
            zombie1, zombie2,
            zombie3, zombie4, zombie5, zombie6,
            lighter,
            gun1, gun2;

    private Blood blood;

    @Override
    public void load() {
        // Each flag in elements is a saved stage: '1' in slot 0 replays the lighter stage and '1'
        // in slot 1 replays the gun stage, matching the '1' and '1 1' strings passed to save. With
        // only one flag saved, reading elements[1] throws and the catch ends replay after stage
        // one.
        try{
        if (elements[0].equals("1")) {
            lighter.addAction(Actions.moveTo(0, 0, 0.5f));
            zombie1.addAction(Actions.visible(true));
            zombie2.addAction(Actions.delay(0.5f, Actions.visible(true)));
            Zombie.attackZombie(zombie3, zombie4, 1);
            attackZombie = true;
            touchArea.setX(44);
            blood.start();
        }
        if (elements[1].equals("1")) {
            // Replay skips the gun animation: the attack is cancelled with no delay, and the
            // zombie layers and background are removed at once instead of after 1.5 seconds.
            Zombie.cancelAttack(0);
            zombie6.addAction(Actions.visible(true));
            removeActor(zombie1);
            removeActor(zombie2);
            removeActor(zombie3);
            removeActor(zombie4);
            removeActor(zombie5);
            removeActor(backGround);
            blood.stop();
            attackZombie = false;
            touchArea.setBounds(333, 0, 146, 114);
        }
        } catch (IndexOutOfBoundsException e){}
    }

     @Override
     protected void loadResources() {
         GameMain.getGame().getManager().load("data/rooms/room4/22.jpg", Texture.class);

         GameMain.getGame().getManager().load("data/rooms/room4/23.jpg", Texture.class);
         GameMain.getGame().getManager().load("data/rooms/room4/24.jpg", Texture.class);
         GameMain.getGame().getManager().load("data/rooms/room4/25.jpg", Texture.class);
         GameMain.getGame().getManager().load("data/rooms/room4/26.jpg", Texture.class);
         GameMain.getGame().getManager().load("data/rooms/room4/27.jpg", Texture.class);
         GameMain.getGame().getManager().load("data/rooms/room4/28.jpg", Texture.class);

         GameMain.getGame().getManager().load("data/rooms/room4/g3.png", Texture.class);

         GameMain.getGame().getManager().load("data/rooms/room4/g2.png", Texture.class);
         GameMain.getGame().getManager().load("data/rooms/room4/g4.png", Texture.class);

         super.loadResources();
     }

     public BathroomScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/22.jpg", Texture.class));

        zombie1 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/23.jpg", Texture.class));
        zombie2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/24.jpg", Texture.class));
        zombie3 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/25.jpg", Texture.class));
        zombie4 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/26.jpg", Texture.class));
        zombie5 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/27.jpg", Texture.class));
        zombie6 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/28.jpg", Texture.class));

        lighter = new Image(GameMain.getGame().getManager().get("data/rooms/room4/g3.png", Texture.class));

        gun1 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/g4.png", Texture.class));
        gun2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/g2.png", Texture.class));

        // Both props start off screen or hidden; once used, the lighter slides from y -350 and the
        // gun from y -300 up to 0 in 0.5 seconds.
        gun1.setY(-300);
        gun2.setVisible(false);

        zombie1.setVisible(false);
        zombie2.setVisible(false);
        zombie3.setVisible(false);
        zombie4.setVisible(false);
        zombie5.setVisible(false);
        zombie6.setVisible(false);

        lighter.setY(-350);

        blood = new Blood();

        addActor(backGround);
        addActor(zombie1);
        addActor(zombie2);
        addActor(zombie3);
        addActor(zombie4);
        addActor(zombie5);
        addActor(zombie6);
        addActor(lighter);
        addActor(gun1);
        addActor(gun2);
        addActor(blood);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            // The area covers almost the whole scene at x 43, and its x value doubles as the stage
            // marker read by the click branches below.
            touchArea.setBounds(43, 11,715,377);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The lighter branch is tested first with no stage check. b13 works only once
                    // x is 44, and with x at 333 a click without the lighter selected goes to the
                    // last scene.
                    if (Inventory.getSelectedItemName().equals("lighter")) {
                        Inventory.clearInventorySlot("lighter");
                        SoundManager.play("lighter");
                        lighter.addAction(Actions.moveTo(0, 0, 0.5f));
                        blood.start();
                        attackZombie = true;
                        zombie1.addAction(Actions.visible(true));
                        zombie2.addAction(Actions.delay(0.5f, Actions.visible(true)));
                        Zombie.attackZombie(zombie3, zombie4, 1);
                        touchArea.setX(44);
                        save("1");
                        }
                    else if (Inventory.getSelectedItemName().equals("b13") && touchArea.getX() == 44) {
                       blood.stop();
                       // Actions added to one actor run side by side: gun1 slides in over 0.5 s
                       // and hides at 1 s, gun2 shows at 1 s and hides at 1.3 s, zombie5 appears
                       // at 1 s and zombie6 at 1.5 s.
                       gun1.addAction(Actions.moveTo(0, 0, 0.5f));
                       gun2.addAction(Actions.delay(1f, Actions.visible(true)));
                       gun1.addAction(Actions.delay(1f, Actions.visible(false)));
                       gun2.addAction(Actions.delay(1.3f, Actions.visible(false)));
                       Zombie.cancelAttack(0.5f);
                       zombie5.addAction(Actions.delay(1f, Actions.visible(true)));
                       zombie6.addAction(Actions.delay(1.5f, Actions.visible(true)));
                       attackZombie = false;
                       SoundManager.play("b13");

                           // The removal waits 1.5 s, the moment zombie6 is shown, so the earlier
                           // layers go as it appears. getParent() is the scene this layer was
                           // added to.
                           GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                               @Override
                               public void run() {
                                   getParent().removeActor(zombie1);
                                   getParent().removeActor(zombie2);
                                   getParent().removeActor(zombie3);
                                   getParent().removeActor(zombie4);
                                   getParent().removeActor(zombie5);
                                   getParent().removeActor(backGround);

                               }
                           }, 1.5f);
                       // Moving the area to x 333 both closes the b13 branch and opens the exit
                       // branch.
                       touchArea.setBounds(333, 0, 146, 114);
                       save("1 1");
                   }


                    else if (touchArea.getX() == 333) {
                        Room4.goFromBathroomToLast();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);


        }
    }
}
