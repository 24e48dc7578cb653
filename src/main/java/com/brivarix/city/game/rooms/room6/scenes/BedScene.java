/*
 * Runs the bed's two taps. The first tap on the wide area shows bg2 and the nippers, and the
 * second tap on a smaller area puts the nippers into the inventory. The x coordinate of touchArea
 * holds the step: 34 before the first tap and 454 after it. Each step saves a longer flag string,
 * and load replays that string. The first step also makes the bed appear in Cell2Scene.
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class BedScene extends Scene{
    private Image bg2,nippers;
    private Actor touchArea;
    @Override
    public void load(){
        try{
            // Flag 0 replays the first tap, but backGround is removed at once instead of after
            // half a second. If the state array is shorter, the check stops at the first missing
            // index and the catch below swallows the error.
            if(elements[0].equals("1")){
                bg2.addAction(visible());
                nippers.addAction(visible());
                removeActor(backGround);
                touchArea.setBounds(454,10,249,208);
                Room6.getCell2Scene().setBed();
            }
            if(elements[1].equals("1")){
                nippers.addAction(unVisible());
                touchArea.setVisible(false);
            }
        }catch (IndexOutOfBoundsException iooe){}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/25-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/25-2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/25-3.png", Texture.class);
        super.loadResources();
    }


    /**
     * The asset manager must have finished loading these textures, because get fails for assets
     * that are not loaded yet. Actors are added bottom to top, so FinLayer, added last, is drawn
     * over the images and gets touches first.
     */
    public BedScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/25-1.jpg",Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/25-2.jpg",Texture.class));
        nippers = new Image(GameMain.getGame().getManager().get("data/rooms/room6/25-3.png",Texture.class));
        bg2.addAction(vis0());
        nippers.addAction(vis0());
        addActor(backGround);
        addActor(bg2);
        addActor(nippers);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(34,21,743,270);
            touchArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    // 34 is the untouched position set in the FinLayer constructor. 454 comes from
                    // the first step, either on a click or in load.
                    if(touchArea.getX()==34){
                        bg2.addAction(visible());
                        nippers.addAction(visible());
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task(){
                            @Override
                            public void run() {
                                // getParent() belongs to FinLayer here, so it is the scene that
                                // holds this layer.
                                getParent().removeActor(backGround);
                            }
                        },0.5f);
                        touchArea.setBounds(454,10,249,208);
                        Room6.getCell2Scene().setBed();
                        save("1");
                    }else if(touchArea.getX()==454){
                        nippers.addAction(unVisible());
                        Inventory.addItemToInventory("nippers66",getGroup());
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
