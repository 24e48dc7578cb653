/*
 * Shows the car exterior as a background with four overlays, and routes clicks on parts of the car
 * to other car scenes. The constructor fetches the textures that loadResources queued, stacks the
 * hidden overlays over the background and puts a click layer on top. The layer's hotspot actors
 * call static Room3 transitions to the hood, gas, wheel and door views. Other scenes reveal
 * overlays through the package-private set methods when their parts change, so this view reflects
 * progress made elsewhere.
 */
package com.brivarix.city.game.rooms.room3.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CarScene extends Scene {

    private Image hood;
    private Image gas;
    private Image od;
    private Image wheel;

    private Actor touchArea;

    @Override
    protected void loadResources() {
        // Queues the background and the four overlay textures before the superclass step; the
        // constructor fetches them by these same paths, and AssetManager.get throws if an asset
        // has not finished loading.
        GameMain.getGame().getManager().load("data/rooms/room3/7.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/7-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/7-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/7-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/7-4.png", Texture.class);
        super.loadResources();
    }

    public CarScene() {
        super();

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/7.jpg", Texture.class));
        wheel = new Image(GameMain.getGame().getManager().get("data/rooms/room3/7-1.png", Texture.class));
        wheel.setVisible(false);
        od = new Image(GameMain.getGame().getManager().get("data/rooms/room3/7-2.png", Texture.class));
        od.setVisible(false);
        gas = new Image(GameMain.getGame().getManager().get("data/rooms/room3/7-3.png", Texture.class));
        hood = new Image(GameMain.getGame().getManager().get("data/rooms/room3/7-4.png", Texture.class));
        gas.setVisible(false);
        hood.setVisible(false);

        // Add order is draw order: the background goes first so every overlay draws over it, and
        // the click layer goes last so it sits above all images.
        addActor(backGround);
        addActor(wheel);
        addActor(od);
        addActor(gas);
        addActor(hood);

        addActor(new FinLayer(true));

    }

    /**
     * Called by HoodScene when the hood opens, both on click and on reload; nothing in this class
     * hides the overlay again.
     */
    void setHood() {
        hood.setVisible(true);
    }

    /**
     * Called by GasScene when its leika step is done, both on click and on reload.
     */
    void setGas() {
        gas.setVisible(true);
    }

    void setWheel() {
        wheel.setVisible(true);
    }

    /**
     * Called by DoorScene when the door is opened with keys22, both on click and on reload.
     */
    void setOd() {
        od.setVisible(true);
    }

    /**
     * Click layer whose hotspots each jump to a detail view through Room3; the hotspots are plain
     * actors with bounds and no image.
     */
    private class FinLayer extends FinalLayer {

        private Actor hoodArea;
        private Actor gasArea;
        private Actor wheelArea;
        private Actor doorArea;

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(303, 98, 268, 245);
            touchArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                }
            });

            hoodArea = new Actor();
            // hoodArea and wheelArea overlap where x is 296 to 363 and y is 119 to 150. A scene2d
            // group hit-tests its children from last added to first, so a click at (330, 130) goes
            // to wheelArea, which is added after this one.
            hoodArea.setBounds(68, 119, 295, 155);
            hoodArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromCarToHood();
                    super.clicked(event, x, y);
                }
            });

            gasArea = new Actor();
            gasArea.setBounds(651, 224, 98, 93);
            gasArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromCarToGas();
                    super.clicked(event, x, y);
                }
            });

            wheelArea = new Actor();
            wheelArea.setBounds(296, 5, 150, 145);
            wheelArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromCarToWheel();
                    super.clicked(event, x, y);
                }
            });

            doorArea = new Actor();
            doorArea.setBounds(447, 74, 159, 268);
            doorArea.addListener(new ClickListenerMod(){
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromCarToDoor();
                    super.clicked(event, x, y);
                }
            });

            addActor(hoodArea);
            addActor(gasArea);
            addActor(wheelArea);
            addActor(doorArea);

        }

    }


}
