/*
 * Shows the car with a spanner that the player picks up by clicking its area, which adds the
 * spanner to the inventory and saves "1". When the scene is restored, load reads that element and
 * hides both the spanner and the area again.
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

public class CarScene extends Scene {

    private Image spanner;
    private Actor touchArea;

    @Override
    public void load() {
        try {
            if (elements[0].equals("1")){
                // The area is hidden too so the restored item cannot be collected a second time;
                // with no saved element the exception is caught and the spanner stays shown.
                spanner.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignore) {}
    }

    @Override
    protected void loadResources () {
        GameMain.getGame().getManager().load("data/rooms/room1/6.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/6-1.png", Texture.class);
        super.loadResources();
    }

    public CarScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/6.jpg", Texture.class));
        spanner = new Image(GameMain.getGame().getManager().get("data/rooms/room1/6-1.png", Texture.class));

        addActor(backGround);
        addActor(spanner);
        // Added last so its touch area lies above the images.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            // Clickable region over the spanner image.
            touchArea.setBounds(260, 176, 137, 104);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    spanner.addAction(CarScene.this.unVisible());
                    Inventory.addItemToInventory("spanner", CarScene.this.getGroup());
                    // Hiding the area stops further clicks, so the spanner is added only on this
                    // first pickup.
                    touchArea.setVisible(false);
                    CarScene.this.save("1");
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
