/*
 * Shows a corpse with cent3 that the player takes by clicking its area, which adds the item to the
 * inventory and saves "1". When the scene is restored, load reads that element and hides both the
 * image and the area again.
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

public class CorpseScene extends Scene {

    private Image cent;
    private Actor touchArea;

    @Override
    public void load() {
        try {
            if (elements[0].equals("1")){
                // The area is hidden too so the restored item cannot be taken again; with no saved
                // element the exception is caught and the image stays shown.
                cent.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignore) {}
    }

    @Override
    protected void loadResources () {
        GameMain.getGame().getManager().load("data/rooms/room1/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/5-1.png", Texture.class);
        super.loadResources();
    }

    public CorpseScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/5.jpg", Texture.class));
        cent = new Image(GameMain.getGame().getManager().get("data/rooms/room1/5-1.png", Texture.class));

        addActor(backGround);
        addActor(cent);
        // Added last so its touch area lies above the images.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            // Clickable region over the cent image.
            touchArea.setBounds(297, 202, 83, 77);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    cent.addAction(CorpseScene.this.unVisible());
                    Inventory.addItemToInventory("cent3", CorpseScene.this.getGroup());
                    // Hiding the area stops further clicks, so cent3 is added only on this first
                    // pickup.
                    touchArea.setVisible(false);
                    CorpseScene.this.save("1");
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
