/*
 * Shows a wheel that can only be taken with the spanner selected. Taking it uses up the spanner,
 * gives the wheel item, and tells the car scene held by Room5 that its wheel is set. It then hides
 * the wheel and its click area and saves "1". load() reads that flag back and repeats the same
 * changes, apart from the inventory ones.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class WheelScene extends Scene {

    private Image wheel;
    /**
     * The only hit area in the scene; hiding it stops any further attempt to take the wheel.
     */
    private Actor touchArea;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room5/29.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room5/30.jpg", Texture.class);
        GameScreen.progressBar.finishImitationOfLoading();
        super.loadResources();
    }

    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                // The car scene is updated on restore as well as on the click, so the two scenes
                // agree after a saved game is loaded.
                Room5.getCarScene().setWheel();
                wheel.addAction(unVisible());
                // Removed at once on restore, since there is nothing to animate before the scene
                // is shown.
                removeActor(wheel);
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ex) {
            // nothing saved for this scene yet
        }
    }

    public WheelScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/30.jpg", Texture.class));
        wheel = new Image(GameMain.getGame().getManager().get("data/rooms/room5/29.jpg", Texture.class));
        addActor(backGround);
        addActor(wheel);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            // Created inside FinLayer, so it is null until the constructor adds the layer; load()
            // must come after construction.
            touchArea = new Actor();
            touchArea.setBounds(261, 101, 190, 213);
            touchArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("spanner")) {
                        // The spanner is cleared before the wheel is added, so the wheel item is
                        // given even though the selected tool is used up.
                        Inventory.clearInventorySlot("spanner");
                        SoundManager.play("wheel");
                        Inventory.addItemToInventory("wheel", getGroup());
                        Room5.getCarScene().setWheel();
                        wheel.addAction(unVisible());
                        // Removal waits half a second so the hide action on the wheel can run
                        // first. getParent() is this layer's parent, the WheelScene.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {

                            @Override
                            public void run() {
                                getParent().removeActor(wheel);
                            }
                        }, 0.5f);
                        touchArea.setVisible(false);
                        save("1");
                    }
                    // The base handler runs on every click, including clicks made without the
                    // spanner.
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
