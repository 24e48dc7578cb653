/*
 * Shows the first room's entry view with five fixed hotspots, each handing off to a Room1
 * navigation method when clicked. There is no puzzle state or save here, so load is not
 * overridden.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    /**
     * Queues only the background texture, which the constructor reads back with get.
     */
    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/1.jpg", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1.jpg", Texture.class));
        addActor(backGround);
        // FinLayer is built with true here, while the other room 1 scenes in this package pass
        // false.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        /**
         * Kept local to the layer because no scene state refers to them; every area's bounds are
         * fixed.
         */
        private Actor weaponArea, corpseArea, carArea, pillarArea, electricArea;

        public FinLayer(boolean main) {

            super(main);

            // Spans x 378 to 502 and y 162 to 291.
            weaponArea = new Actor();
            weaponArea.setBounds(378, 162, 124, 129);
            weaponArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToWeapon();
                    super.clicked(event, x, y);
                }
            });

            corpseArea = new Actor();
            corpseArea.setBounds(492, 18, 175, 64);
            corpseArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToCorpse();
                    super.clicked(event, x, y);
                }
            });

            carArea = new Actor();
            carArea.setBounds(103, 88, 96, 68);
            carArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToCar();
                    super.clicked(event, x, y);
                }
            });

            // Overlaps weaponArea in x 378 to 385, y 162 to 198. Because it is added later it is
            // hit first there, so a click at (380, 170) opens the pillar view.
            pillarArea = new Actor();
            pillarArea.setBounds(294, 75, 91, 123);
            pillarArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToPillar();
                    super.clicked(event, x, y);
                }
            });

            electricArea = new Actor();
            electricArea.setBounds(87, 186, 63, 73);
            electricArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToElectric();
                    super.clicked(event, x, y);
                }
            });




            // Add order sets hit priority: scene2d tests later children first where bounds
            // overlap.
            addActor(weaponArea);
            addActor(corpseArea);
            addActor(carArea);
            addActor(pillarArea);
            addActor(electricArea);
        }
    }
}
