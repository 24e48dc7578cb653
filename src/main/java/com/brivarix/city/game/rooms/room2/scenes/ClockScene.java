/*
 * Shows the clock close-up, where using the cent3 item sets the clock. The handler plays a sound,
 * reveals the time overlay, consumes the item, hides the touch area and saves "1". load() repeats
 * the visible result of that step when the first saved element is "1".
 */
package com.brivarix.city.game.rooms.room2.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ClockScene extends Scene {

    private Actor touchArea;
    private Image time;

    public ClockScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/24.jpg", Texture.class));
        time = new Image(GameMain.getGame().getManager().get("data/rooms/room2/25.png", Texture.class));
        time.addAction(vis0());
        addActor(backGround);
        addActor(time);
        addActor(new FinLayer(false));
    }

    @Override
    public void load() {
        // If there is no first element, the array read throws and the catch leaves the clock unset
        // and the area active.
        try {
            if (elements[0].equals("1")) {
                time.addAction(visible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        // These paths must match the get calls in the constructor, which read the textures when
        // the scene is built.
        GameMain.getGame().getManager().load("data/rooms/room2/24.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/25.png", Texture.class);
        super.loadResources();
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(342, 236, 87, 70);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selected item falls through to super.clicked only, so the area
                    // stays active until cent3 is used.
                    if (Inventory.getSelectedItemName().equals("cent3")) {
                        SoundManager.play("cent2");
                        time.addAction(visible());
                        Inventory.clearInventorySlot("cent3");
                        // Hiding the area stops further taps, because a hidden actor is skipped by
                        // hit testing.
                        touchArea.setVisible(false);
                        save("1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
