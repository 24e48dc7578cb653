/*
 * Runs a scene where a zombie attack is stopped by clicking the large touch area with the ak47
 * selected. The shot plays a timed sequence of zombie and gun images and removes them. It also
 * moves the touch area and reveals two hotspots. After that, the moved area calls
 * Room5.goFromCarToLeika and the hotspots call Room5.goFromCarToGas and Room5.goFromCarToWheel.
 * startZombie begins the attack; attackZ and firstVisit hold its state, and save("1") lets load
 * rebuild the after-shot layout.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Blood;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.Zombie;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class CarScene extends Scene {
    private Actor touchArea;
    /**
     * Public; set false by startZombie and by load when the shot has been saved.
     */
    public boolean firstVisit = true;
    private Image zombie1;
    private Image zombie2;
    private Image zombie3;
    private Image zombie4;
    private Image zombie5;
    private Image wheel;
    private Image gas;
    private Image bailer;
    private Actor gasArea;
    private Actor wheelArea;
    private Image gun1;
    private Image gun2;
    /**
     * True from construction until the shot, whether clicked or replayed by load.
     */
    public boolean attackZ;


    /**
     * Started by startZombie and stopped by the shot in either path.
     */
    private Blood blood;

    @Override
    public void load() {
        try {
            // Restores the after-shot state without the timers. zombie1 to zombie4 and both gun
            // images are removed at once instead of after 1 and 3 seconds. zombie5 is kept and
            // still appears after 1.5 seconds, as in the live sequence.
            if (elements[0].equals("1")) {
                Zombie.cancelAttack(1);
                firstVisit = false;
                removeActor(zombie1);
                removeActor(zombie2);
                removeActor(zombie3);
                attackZ = false;
                zombie4.addAction(Actions.delay(1, Actions.visible(true)));
                zombie5.addAction(Actions.delay(1.5f, Actions.visible(true)));
                zombie4.addAction(Actions.delay(1.5f, Actions.visible(false)));
                blood.stop();
                removeActor(zombie4);
                removeActor(gun1);
                removeActor(gun2);
                // These are the same bounds the shot sets, so the x 422 test in the click handler
                // sends the next click to Room5.goFromCarToLeika.
                touchArea.setBounds(422,146,153,95);
                gasArea.setVisible(true);
                wheelArea.setVisible(true);
            }
        } catch (IndexOutOfBoundsException e){}
    }


    protected void loadResources(){
        GameMain.getGame().getManager().load("data/rooms/room5/18-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/18.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/19.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/20.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/21.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/22.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/23.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/23-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/23-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/20-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/20-2.png", Texture.class);

        super.loadResources();
    }

    /**
     * zombie1 is shown now and hidden one second later by its delayed action, while
     * Zombie.attackZombie handles zombie2 and zombie3.
     */
    public void startZombie() {
        blood.start();
        firstVisit = false;
        zombie1.setVisible(true);
        // The 1 is the delay in seconds before the attack starts.
        Zombie.attackZombie(zombie2, zombie3, 1);
        zombie1.addAction(Actions.delay(1, Actions.visible(false)));
    }

    /**
     * Hides the gas image; nothing in this scene shows it again.
     */
    void setGas(){
        gas.setVisible(false);
    }

    void setBailer(){
        bailer.setVisible(false);
    }

    void setWheel(){
        wheel.setVisible(false);
    }



    public CarScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/18-1.jpg", Texture.class));
        zombie1 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/18.png", Texture.class));
        zombie2 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/19.png", Texture.class));
        zombie3 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/20.png", Texture.class));
        zombie4 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/21.png", Texture.class));
        zombie5 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/22.png", Texture.class));
        wheel = new Image(GameMain.getGame().getManager().get("data/rooms/room5/23.png", Texture.class));
        gas = new Image(GameMain.getGame().getManager().get("data/rooms/room5/23-1.png", Texture.class));
        bailer = new Image(GameMain.getGame().getManager().get("data/rooms/room5/23-2.png", Texture.class));
        gun1 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/20-1.png", Texture.class));
        gun2 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/20-2.png", Texture.class));

        // The zombies start hidden. gun1 is parked 300 units below so the shot can slide it up to
        // 0,0, while gun2 only toggles visibility.
        zombie1.setVisible(false);
        zombie2.setVisible(false);
        zombie3.setVisible(false);
        zombie4.setVisible(false);
        zombie5.setVisible(false);
        gun1.setY(-300);
        gun2.setVisible(false);

        attackZ = true;

        blood = new Blood();



        // Draw order: background and the three item images at the bottom, then the zombies and
        // guns, then blood, and the FinLayer last so its areas take clicks.
        addActor(backGround);
        addActor(wheel);
        addActor(gas);
        addActor(bailer);
        addActor(zombie1);
        addActor(zombie2);
        addActor(zombie3);
        addActor(zombie4);
        addActor(zombie5);
        addActor(gun1);
        addActor(gun2);
        addActor(blood);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            // The initial area covers the zombie region at x 223, so before the shot a click with
            // any other item matches neither branch.
            touchArea.setBounds(223,2,246,363);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The item check comes first, so it applies whatever the area's position. The
                    // ak47 slot is cleared by the shot.
                    if(Inventory.getSelectedItemName().equals("ak47")){
                        Inventory.clearInventorySlot("ak47");
                        SoundManager.play("ak47");
                        Zombie.cancelAttack(1);
                        attackZ = false;
                        blood.stop();

                        // Inside the task, getParent resolves to the FinLayer's parent, this
                        // scene. The removal waits 1 second, the same delay after which
                        // startZombie hides zombie1.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(zombie1);
                                getParent().removeActor(zombie2);
                                getParent().removeActor(zombie3);
                            }
                        }, 1f);


                        // Timeline from the click in seconds: gun1 slides up from 0 to 1; at 1,
                        // zombie4 and gun2 appear; at 1.5, zombie5 appears and zombie4 hides; at
                        // 2, both gun images hide; at 3, the task below removes zombie4 and the
                        // guns. Actions on one actor run together, so both delays count from the
                        // click.
                        zombie4.addAction(Actions.delay(1, Actions.visible(true)));
                        zombie5.addAction(Actions.delay(1.5f, Actions.visible(true)));
                        zombie4.addAction(Actions.delay(1.5f, Actions.visible(false)));
                        gun1.addAction(Actions.moveTo(0,0,1));
                        gun2.addAction(Actions.delay(1, Actions.visible(true)));
                        gun2.addAction(Actions.delay(2, Actions.visible(false)));
                        gun1.addAction(Actions.delay(2, Actions.visible(false)));

                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(zombie4);
                                getParent().removeActor(gun1);
                                getParent().removeActor(gun2);
                            }
                        }, 3f);

                        // the moved touch area now leads further into the car
                        touchArea.setBounds(422,146,153,95);
                        gasArea.setVisible(true);
                        wheelArea.setVisible(true);
                        // Only this one flag is saved, and load checks it as elements[0].
                        save("1");

                    } else if (touchArea.getX() == 422){
                        Room5.goFromCarToLeika();
                    }

                    super.clicked(event, x, y);
                }
            });

            // Both hotspots stay hidden until the shot or load shows them; in scene2d, hidden
            // actors are not hit by clicks.
            gasArea = new Actor();
            gasArea.setVisible(false);
            gasArea.setBounds(93,86,131,95);
            gasArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room5.goFromCarToGas();

                    super.clicked(event, x, y);
                }
            });

            wheelArea = new Actor();
            wheelArea.setVisible(false);
            wheelArea.setBounds(498,7,123,108);
            wheelArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room5.goFromCarToWheel();

                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);
            addActor(gasArea);
            addActor(wheelArea);
        }
    }
}
