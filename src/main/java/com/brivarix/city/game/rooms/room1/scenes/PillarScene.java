/*
 * Lets the player pick up a card from the pillar view with one click and no item required. The
 * pickup hides the card, adds it to the inventory, disables the click area and saves "1". load
 * repeats the hiding when that flag is present, so the card can only be taken once.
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

public class PillarScene extends Scene {
    private Image card;
    private Actor touchArea;

    /**
     * A saved state with no elements raises an index exception, which is caught and leaves the
     * card in place.
     */
    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                card.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/3-1.png", Texture.class);
        super.loadResources();
    }

    public PillarScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3.jpg", Texture.class));
        card = new Image(GameMain.getGame().getManager().get("data/rooms/room1/3-1.png", Texture.class));
        addActor(backGround);
        addActor(card);

        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {

            super(main);

            touchArea = new Actor();
            touchArea.setBounds(310, 73, 96, 92);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Runs on any click in the area, whatever item is selected.
                    card.addAction(PillarScene.this.unVisible());
                    Inventory.addItemToInventory("card", PillarScene.this.getGroup());
                    // Hiding the area stops a second card from being added before the scene
                    // reloads.
                    touchArea.setVisible(false);
                    PillarScene.this.save("1");
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);
        }
    }
}
