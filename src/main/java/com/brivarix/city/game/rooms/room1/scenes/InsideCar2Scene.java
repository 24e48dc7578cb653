/*
 * Lets the player pick up two items inside the car, "nv" from touchArea and "cent" from
 * touchArea2, hiding each image and its hit area once taken. Pickups are saved as scene flags, and
 * the cent pickup is also written to the "cent" preference, which load consults so the cent stays
 * gone even when the scene state has lost its second flag.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class InsideCar2Scene extends Scene {

    private Actor touchArea, touchArea2;
    private Image nightVision, cent2;

    /**
     * Restores pickups, where the first flag means "nv" was taken. Taking "nv" after "cent" saves
     * just "1", replacing "0 1", so elements[1] is missing; the "cent" preference then still hides
     * the cent image and its area. When the state has fewer entries than are indexed, the
     * exception ends the checks.
     */
    @Override
    public void load () {
try {
        if (elements[0].equals("1")) {
            nightVision.addAction(unVisible());
            touchArea.setVisible(false);
            if (GameMain.getPreferences().getInteger("cent") == 1) {
                cent2.setVisible(false);
                touchArea2.setVisible(false);
            }
        }
        if (elements[1].equals("1")) {
            cent2.setVisible(false);
            touchArea2.setVisible(false);
        }
    }catch (IndexOutOfBoundsException ignored) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/12.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/12-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/12-2.png", Texture.class);
        super.loadResources();
    }

    /**
     * Images are added in draw order so the item overlays sit on the background, and FinLayer,
     * which creates both hit areas, goes on top.
     */
    public InsideCar2Scene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/12.jpg", Texture.class));
        nightVision = new Image(GameMain.getGame().getManager().get("data/rooms/room1/12-1.png", Texture.class));
        cent2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/12-2.png", Texture.class));
        addActor(backGround);
        addActor(nightVision);
        addActor(cent2);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {


        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(221, 204, 142, 134);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    nightVision.addAction(InsideCar2Scene.this.unVisible());
                    // The item goes to the inventory before the state is saved as "1".
                    Inventory.addItemToInventory("nv", InsideCar2Scene.this.getGroup());
                    touchArea.setVisible(false);
                    InsideCar2Scene.this.save("1");
                    super.clicked(event, x, y);
                }
            });

            touchArea2 = new Actor();
            touchArea2.setBounds(365, 17, 90, 86);
            touchArea2.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    cent2.addAction(InsideCar2Scene.this.unVisible());
                    Inventory.addItemToInventory("cent", InsideCar2Scene.this.getGroup());
                    touchArea2.setVisible(false);
                    // The first element still tells whether "nv" was taken.
                    InsideCar2Scene.this.save(touchArea.isVisible() ? "0 1" : "1 1");

                    // Records the cent pickup outside this scene's saved state, where a later
                    // save("1") cannot erase it.
                    GameMain.getPreferences().putInteger("cent", 1);
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
            addActor(touchArea2);
        }
    }
}
