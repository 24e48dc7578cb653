/*
 * Trades the scissors for a tube. With scissors10 selected, a click on the tube area removes the
 * scissors, hides the tube image, adds a tube item and saves "1". load re-hides the tube and the
 * area when that flag is found, so the exchange can happen only once.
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

public class MotorcycleScene extends Scene {
    private Image tube;
    private Actor touchArea;

    /**
     * With no saved elements, the index exception is caught and the tube stays in place.
     */
    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                tube.setVisible(false);
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/8.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/8-1.png", Texture.class);
        super.loadResources();
    }

    public MotorcycleScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/8.jpg", Texture.class));
        tube = new Image(GameMain.getGame().getManager().get("data/rooms/room1/8-1.png", Texture.class));
        addActor(backGround);
        addActor(tube);

        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {

            super(main);

            // Assigned in the layer rather than the scene constructor; load depends on it already
            // existing.
            touchArea = new Actor();
            touchArea.setBounds(268, 84, 142, 141);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selection does nothing but still reaches super.clicked.
                    if (Inventory.getSelectedItemName().equals("scissors10")) {
                        Inventory.clearInventorySlot("scissors10");
                        tube.setVisible(false);
                        Inventory.addItemToInventory("tube", MotorcycleScene.this.getGroup());
                        // Hiding the area prevents a second exchange in the same session.
                        touchArea.setVisible(false);
                        MotorcycleScene.this.save("1");
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);
        }
    }
}
