/*
 * Runs a gun that is taken in three clicks. Using a patron shows gun2. The next tap swaps to gun3,
 * and a last tap puts the gun into the inventory and clears the images. touchArea's x records the
 * stage by moving one unit per step. Each step saves one more flag, and load replays the flags to
 * rebuild the same picture.
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class DeadJunkScene extends Scene{
    private Image gun,gun2,gun3;
    private Actor touchArea;
    @Override
    public void load(){
        try{
            // Each flag stands for one click. If only flag 0 is set, touchArea stays at 399, ready
            // for the second click. A shorter array ends the checks at the missing index.
            if(elements[0].equals("1")){
                gun2.addAction(visible());
                touchArea.setX(399);
            }
            if(elements[1].equals("1")){
                gun3.addAction(visible());
                // The first gun images go and the final one shows, as on the click.
                gun2.setVisible(false);
                removeActor(gun);
                gun3.setVisible(true);
                touchArea.setX(400);
            }
            // Flag 2 means the gun was taken, so all three images and the tap region go.
            if(elements[2].equals("1")){
                gun3.addAction(unVisible());
                touchArea.setVisible(false);
                removeActor(gun);
                removeActor(gun2);
                removeActor(gun3);
            }
        }catch (IndexOutOfBoundsException iooe){}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/5-3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/5-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/5-2.png", Texture.class);
        super.loadResources();
    }

    public DeadJunkScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/5-3.jpg",Texture.class));
        gun = new Image(GameMain.getGame().getManager().get("data/rooms/room6/5.png",Texture.class));
        gun2 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/5-1.png",Texture.class));
        gun3 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/5-2.png",Texture.class));
        gun2.addAction(vis0());
        gun3.setVisible(false);
        addActor(backGround);
        addActor(gun);
        addActor(gun2);
        addActor(gun3);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            // The x of touchArea is the stage marker: 398 untouched, 399 after the patron, and 400
            // when the gun can be taken. Each step moves the region by only one unit.
            touchArea.setBounds(398,188,194,141);
            touchArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    // The patron is tested before the stage check, so selecting it takes this
                    // branch at any x.
                    if(Inventory.getSelectedItemName().equals("patron")){
                        Inventory.clearInventorySlot("patron");
                        gun2.addAction(visible());
                        touchArea.setX(399);
                        save("1");
                    } else if(touchArea.getX()==399){
                        gun2.setVisible(false);
                        gun.setVisible(false);
                        getParent().removeActor(gun);
                        gun3.setVisible(true);
                        touchArea.setX(400);
                        save("1 1");
                    }else if(touchArea.getX()==400){
                        Inventory.addItemToInventory("gun",getGroup());
                        gun2.setVisible(false);
                        gun3.addAction(unVisible());
                        touchArea.setVisible(false);
                        // gun2 and gun3 leave the scene half a second later. getParent() is the
                        // scene that holds this FinLayer.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task(){
                            @Override
                            public void run() {
                                getParent().removeActor(gun2);
                                getParent().removeActor(gun3);
                            }
                        },.5f);
                        // Three flags, one per click, match the three checks in load.
                        save("1 1 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
