/*
 * Shows the fire truck with a symbol code panel; solving the code reveals an item that can be
 * taken into the inventory. The touch area's x-position holds progress: 303 before the code is
 * solved and 433 after it, and taking the item hides the area. The panel's success path, the click
 * handler and load() share these steps. The saved string holds one flag per step, "1" and then "1
 * 1".
 */
package com.brivarix.city.game.rooms.room3.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Panel;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FireTruckScene extends Scene {

    private Image fireOff;
    private Image ob;
    private Panel panel;

    private Actor touchArea;

    @Override
    public void load() {
        // Restores both flags in order. With only one saved element, reading elements[1] throws
        // after the first block has already been applied, and the exception is swallowed.
        try {
            if ((elements[0]).equals("1")) {
                panel.setVisible(false);
                ob.addAction(visible());
                fireOff.addAction(visible());
                // These are the same bounds as in the panel's success path, so a reload puts the
                // click handler in its take-item branch.
                touchArea.setBounds(433, 140, 123, 182);
                Room3.getMainScene().setOpenedWindow();
            }
            if ((elements[1]).equals("1")) {
                fireOff.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/2-2.png", Texture.class);
        super.loadResources();
    }

    public FireTruckScene() {
        super();

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2.jpg", Texture.class));
        ob = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2-1.png", Texture.class));
        ob.addAction(vis0());
        fireOff = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2-2.png", Texture.class));
        fireOff.addAction(vis0());
        // Success needs four specific symbols to be visible at once, one on each line. A match
        // uses up the paper item, hides the panel and stores "1".
        panel = new Panel() {
            protected void checkRightCombination() {
                if (panel.firstLineSymbol4.isVisible() && panel.secondLineSymbol3.isVisible() && panel.thirdLineSymbol5.isVisible() && panel.fourthLineSymbol1.isVisible()) {
                    Inventory.clearInventorySlot("paper");
                    panel.setVisible(false);
                    ob.addAction(visible());
                    fireOff.addAction(visible());
                    touchArea.setBounds(433, 140, 123, 182);
                    Room3.getMainScene().setOpenedWindow();
                    save("1");
                }
                super.checkRightCombination();
            }

        };

        addActor(backGround);
        addActor(ob);
        addActor(fireOff);
        addActor(new FinLayer(true));
        // Added after the click layer so that the panel draws above it and gets hits first while
        // it is visible.
        addActor(panel);
    }


    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(303, 98, 268, 245);
            touchArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    if (touchArea.getX() == 303) {
                        // Before the code is solved, a click only opens the panel; the panel's
                        // success check is what moves the area to 433.
                        panel.setVisible(true);
                    } else if (touchArea.getX() == 433) {
                        fireOff.addAction(unVisible());
                        touchArea.setVisible(false);
                        Inventory.addItemToInventory("fireOff", getGroup());
                        // Writes both flags, so load() restores the solved panel and the taken
                        // item.
                        save("1 1");
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);

        }

    }

}
