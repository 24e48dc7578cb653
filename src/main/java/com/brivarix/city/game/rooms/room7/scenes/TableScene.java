/*
 * Shows a table with two pickups. Clicking a pickup's area hides its image and area and adds a
 * "cent" to the inventory. The saved state is two space-separated flags, the first for touchArea
 * and cent1 and the second for touch2Area and cent2. Each click rebuilds both flags from which
 * area is still visible.
 */
package com.brivarix.city.game.rooms.room7.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {
    private Actor touch2Area, touchArea;
    private Image cent1, cent2;

    @Override
    public void load() {
        try {
            // Flags are checked in order, so if only one value was saved the first is applied
            // before elements[1] throws and the catch ends the restore.
            if (elements[0].equals("1")) {
                cent1.addAction(unVisible());
                touchArea.setVisible(false);
            }
            if (elements[1].equals("1")) {
                cent2.addAction(unVisible());
                touch2Area.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/12.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/11-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/11.png", Texture.class);
        super.loadResources();
    }

    public TableScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/12.jpg", Texture.class));
        cent1 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/11-1.png", Texture.class));
        cent2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/11.png", Texture.class));
        addActor(backGround);
        // cent2 is added before cent1, so cent1 is drawn above it.
        addActor(cent2);
        addActor(cent1);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(257, 49, 89, 84);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    cent1.addAction(unVisible());
                    Inventory.addItemToInventory("cent", getGroup());
                    // This visibility is also the taken flag that the other handler reads when it
                    // saves.
                    touchArea.setVisible(false);
                    // touch2Area still visible means the second pickup remains: taking this one
                    // first saves "1 0", and taking it after the other saves "1 1".
                    save(touch2Area.isVisible() ? "1 0" : "1 1");
                    super.clicked(event, x, y);
                }
            });
            touch2Area = new Actor();
            touch2Area.setBounds(453, 161, 89, 84);
            touch2Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    cent2.addAction(unVisible());
                    Inventory.addItemToInventory("cent", getGroup());
                    touch2Area.setVisible(false);
                    // Same scheme from the other side: "0 1" if the first pickup remains, "1 1"
                    // once both are taken.
                    save(touchArea.isVisible() ? "0 1" : "1 1");
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
            addActor(touch2Area);
        }
    }
}
