/*
 * Runs the second cell's door, which goes through three stages. The key5 item opens it and starts
 * a repeating attack animation with blood. The b13 item stops the attack, plays a timed revolver
 * sequence and unlocks the bed area. A tap after that moves on to the inner cell. The x coordinate
 * of touchArea holds the current stage. The attack task and both touch areas are created in
 * FinLayer's constructor, so they exist before load replays the saved flags. BedScene calls setBed
 * to show the bed here.
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Blood;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.Zombie;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class Cell2Scene extends Scene {
    private Image zombie1,zombie2,zombie3,zombie4,zombie5,zombie6,zombie7,revolver1,revolver2,bg2,bed;
    private Actor touchArea, bedArea;
    /**
     * This is true from the time the door opens until b13 is used. Both the click handler and load
     * set it.
     */
    public boolean attackZ;
    private Timer.Task attack;
    private Blood blood;
    @Override
    public void load(){
        try{
            // Flag 0 replays the door opening. It cancels the zombie attack that the constructor
            // started with index 0. It restarts the toggle after 0.5 s, repeating every 1 s. It
            // removes zombie1, zombie2 and backGround at once instead of after the click's delay.
            if(elements[0].equals("1")){
                Zombie.cancelAttack(0);
                bg2.addAction(visible());
                zombie3.setVisible(true);
                attackZ=true;
                removeActor(zombie1);
                removeActor(zombie2);
                removeActor(backGround);
                blood.start();
                GameMain.getGame().getTimer().scheduleTask(attack,
                        0.5f, 1f);
                touchArea.setBounds(361,0,255,402);
            }
            // Flag 1 replays the shot without its animation. It cancels the toggle that was
            // scheduled just above and leaves zombie7 as the final image.
            if(elements[1].equals("1")){
                attack.cancel();
                zombie7.addAction(Actions.delay(0, Actions.visible(true)));
                attackZ=false;
                touchArea.setBounds(372,2,196,142);
                removeActor(zombie3);
                removeActor(zombie4);
                bedArea.setVisible(true);
                blood.stop();
            }
        }catch (IndexOutOfBoundsException iooe){}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/15.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/16.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/17.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/18.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/18-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/19.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/21.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/21-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/21-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/22.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/23.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/24.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/25.png", Texture.class);
        super.loadResources();
    }

    /**
     * BedScene calls this after its first step. bed is added after the zombie and revolver images,
     * so it is drawn over them.
     */
    void setBed(){
        bed.setVisible(true);
    }

    public Cell2Scene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/15.jpg",Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/18-1.jpg",Texture.class));
        zombie1 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/16.png",Texture.class));
        zombie2 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/17.png",Texture.class));
        zombie3 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/18.png",Texture.class));
        zombie4 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/19.png",Texture.class));
        zombie5 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/21.jpg",Texture.class));
        zombie6 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/22.png",Texture.class));
        zombie7 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/23.png",Texture.class));
        revolver1 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/21-1.png",Texture.class));
        revolver2 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/21-2.png",Texture.class));
        bed = new Image(GameMain.getGame().getManager().get("data/rooms/room6/24.png",Texture.class));
        bed.setVisible(false);
        zombie2.setVisible(false);
        zombie3.setVisible(false);
        zombie4.setVisible(false);
        zombie5.setVisible(false);
        zombie6.setVisible(false);
        zombie7.setVisible(false);
        bed.setVisible(false);
        // revolver1 starts 300 units below its place. When b13 is used it slides up to y=0 and
        // later slides back down.
        revolver1.setY(-300);
        revolver2.setVisible(false);
        bg2.addAction(unVisible());
        // Index 0 links this attack to the Zombie.cancelAttack(0) calls made when the door opens.
        Zombie.attackZombie(zombie1,zombie2,0);
        blood = new Blood();
        addActor(backGround);
        addActor(zombie1);
        addActor(zombie2);
        addActor(bg2);
        addActor(zombie3);
        addActor(zombie4);
        addActor(zombie5);
        addActor(zombie6);
        addActor(zombie7);
        addActor(revolver1);
        addActor(revolver2);
        addActor(bed);
        addActor(blood);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            attack = new Timer.Task(){
                @Override
                public void run() {
                    // zombie3 is made visible just before this task is scheduled, and zombie4
                    // starts hidden, so flipping both swaps them. At 0.5 s zombie4 shows, at 1.5 s
                    // zombie3 shows again, and so on.
                    zombie3.setVisible(!zombie3.isVisible());
                    zombie4.setVisible(!zombie4.isVisible());
                }
            };
            touchArea = new Actor();
            touchArea.setBounds(110,0,657,386);
            touchArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    // key5 is tested before the stage check, so it is tried at any touchArea
                    // position.
                    if(Inventory.getSelectedItemName().equals("key5")){
                        Inventory.clearInventorySlot("key5");
                        Zombie.cancelAttack(0);
                        bg2.addAction(visible());
                        zombie3.setVisible(true);
                        SoundManager.play("door");
                        blood.start();
                        attackZ=true;
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task(){
                            @Override
                            public void run() {
                                getParent().removeActor(zombie1);
                                getParent().removeActor(zombie2);
                                getParent().removeActor(backGround);
                            }
                        },0.5f);
                        GameMain.getGame().getTimer().scheduleTask(attack,
                                0.5f, 1f);
                        touchArea.setBounds(361,0,255,402);
                        save("1");
                    }else{
                        // The x of touchArea marks the stage: 110 for a closed door, 361 for an
                        // open door with the attack running, and 372 after the shot. At 361 any
                        // item other than b13 does nothing.
                        if(touchArea.getX()==361){
                            if(Inventory.getSelectedItemName().equals("b13")){
                                Inventory.clearInventorySlot("b13");
                                SoundManager.play("b13");
                                blood.stop();
                                attack.cancel();
                                // Each action is added on its own, so every delay counts from this
                                // click. revolver1 rises from 0 to 1 s. revolver2 and zombie5 show
                                // from 1 to 1.5 s. revolver1 sinks from 1.5 to 2.5 s. zombie6
                                // shows from 1.5 to 2 s. zombie7 shows from 2 s on.
                                revolver1.addAction(Actions.moveTo(0, 0, 1));
                                revolver2.addAction(Actions.delay(1, Actions.visible(true)));
                                revolver2.addAction(Actions.delay(1.5f, Actions.visible(false)));
                                revolver1.addAction(Actions.delay(1.5f, Actions.moveTo(0, -300, 1)));
                                zombie5.addAction(Actions.delay(1, Actions.visible(true)));
                                zombie5.addAction(Actions.delay(1.5f, Actions.visible(false)));
                                zombie6.addAction(Actions.delay(1.5f, Actions.visible(true)));
                                zombie6.addAction(Actions.delay(2, Actions.visible(false)));
                                zombie7.addAction(Actions.delay(2, Actions.visible(true)));
                                attackZ=false;
                                touchArea.setBounds(372,2,196,142);
                                // zombie3 and zombie4 leave the scene after 1 s, when zombie5
                                // appears. The cancelled toggle may have left either of them
                                // showing until then.
                                GameMain.getGame().getTimer().scheduleTask(new Timer.Task(){
                                    @Override
                                    public void run() {
                                        getParent().removeActor(zombie3);
                                        getParent().removeActor(zombie4);
                                    }
                                },1);
                                bedArea.setVisible(true);
                                save("1 1");
                            }
                        }else{
                            if(touchArea.getX()==372){
                                Room6.goFromCell2ToInsCell2();
                            }else{
                                // This branch is reached only at x=110 without key5, so the door
                                // stays shut.
                                GameMain.getGame().getSoundManager().playClosedDoor();
                            }
                        }
                    }
                    super.clicked(event, x, y);
                }
            });
            // This area stays hidden until the shot, whether by click or by load. After that it
            // leads to the bed view.
            bedArea = new Actor();
            bedArea.setVisible(false);
            bedArea.setBounds(201,265,212,92);
            bedArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromCell2ToBed();
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
            addActor(bedArea);
        }
    }
}
