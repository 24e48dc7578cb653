/*
 * Final scene of the room, with two pickups. Clicking the key area adds "key5" and clicking the
 * cent area adds "cent". Each click hides its image and turns off its own touch area, so each item
 * can be taken once. Neither click calls save, and the class has no load override.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LastScene extends Scene {

    private Actor touchArea, touchArea2;
    private Image key, cent;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/29.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/30.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/31.jpg", Texture.class);

        // Tells the shared progress bar to finish its loading display before the base class
        // loading runs.
        GameScreen.progressBar.finishImitationOfLoading();
        super.loadResources();
    }

    public LastScene() {

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/31.jpg", Texture.class));
        key = new Image(GameMain.getGame().getManager().get("data/rooms/room4/30.png", Texture.class));
        cent = new Image(GameMain.getGame().getManager().get("data/rooms/room4/29.png", Texture.class));
        // The key and cent images are added after the background so they draw on top of it; their
        // touch areas are in FinLayer, which is added last.
        addActor(backGround);
        addActor(key);
        addActor(cent);

        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            // The key area covers x 474..557 and y 37..107, and the cent area below covers x
            // 100..183 and y 25..95, so the two never overlap.
            touchArea.setBounds(474, 37, 83, 70);
            touchArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    key.addAction(unVisible());
                    Inventory.addItemToInventory("key5", getGroup());
                    // Hiding the actor removes it from hit testing, so a second click on the same
                    // spot does nothing.
                    touchArea.setVisible(false);
                    super.clicked(event,x,y);
                }
            });

            touchArea2 = new Actor();
            touchArea2.setBounds(100, 25, 83, 70);
            touchArea2.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    cent.addAction(unVisible());
                    Inventory.addItemToInventory("cent", getGroup());
                    touchArea2.setVisible(false);
                    super.clicked(event,x,y);
                }
            });
            addActor(touchArea);
            addActor(touchArea2);
        }
    }
}
