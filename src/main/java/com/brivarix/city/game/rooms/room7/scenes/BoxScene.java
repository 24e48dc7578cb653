/*
 * Runs a box with a code panel. A first key can be picked up at any time, and entering the right
 * code opens the box to reveal a second key and a map. Progress is saved as four space-separated
 * flags: key1 taken, panel solved, key2 taken, map taken. Each handler rebuilds the whole string
 * from the current visibility and bounds of the hotspots, so the other flags are kept.
 * touch2Area's x marks the solved state: at 337 a click opens the panel, and at 391 a click takes
 * the map.
 */
package com.brivarix.city.game.rooms.room7.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Panel;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {
    private Image key1, key2, map, bg2;
    private Actor keyArea;
    private Actor key2Area;
    private Actor touch2Area;
    private Panel panel;

    @Override
    public void load() {
        // A save written at the panel solve holds only two entries, so reading elements[2] throws
        // and the catch ends loading after the first two flags.
        try {
            if (elements[0].equals("1")) {
                key1.addAction(unVisible());
                keyArea.setVisible(false);
            }
            // Applies the same effects as a correct code, without saving again.
            if (elements[1].equals("1")) {
                panel.setVisible(false);
                bg2.addAction(visible());
                key2.addAction(visible());
                map.addAction(visible());
                touch2Area.setBounds(391, 38, 241, 164);
                key2Area.setVisible(true);
                Room7.getCaptainScene().setOb();
            }
            // Must follow the solved block, which has just made key2 and its area visible.
            if (elements[2].equals("1")) {
                key2.addAction(unVisible());
                key2Area.setVisible(false);
            }
            if (elements[3].equals("1")) {
                map.addAction(unVisible());
                touch2Area.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/2210_1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2210-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2210.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2211.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2212.png", Texture.class);
        GameScreen.progressBar.finishImitationOfLoading();
        super.loadResources();
    }

    public BoxScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2210_1.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2210-1.jpg", Texture.class));
        key1 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2210.png", Texture.class));
        key2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2211.png", Texture.class));
        map = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2212.png", Texture.class));
        panel = new Panel() {
            @Override
            protected void checkRightCombination() {
                // The right code is symbol 6, 4, 2 and 8 on lines one to four.
                if (panel.firstLineSymbol6.isVisible() && panel.secondLineSymbol4.isVisible() && panel.thirdLineSymbol2.isVisible() && panel.fourthLineSymbol8.isVisible()) {
                    panel.setVisible(false);
                    bg2.addAction(BoxScene.this.visible());
                    key2.addAction(BoxScene.this.visible());
                    map.addAction(BoxScene.this.visible());
                    // Moving the area to x 391 switches its click from opening the panel to taking
                    // the map.
                    touch2Area.setBounds(391, 38, 241, 164);
                    key2Area.setVisible(true);
                    Room7.getCaptainScene().setOb();
                    // Only two flags are written, since neither key2 nor the map can be taken
                    // before the box opens. For example, with key1 already taken this saves "1 1".
                    BoxScene.this.save(keyArea.isVisible() ? "0 1" : "1 1");
                }
                super.checkRightCombination();
            }
        };

        key2.addAction(vis0());
        map.addAction(vis0());
        bg2.addAction(vis0());

        addActor(backGround);
        addActor(bg2);
        addActor(key1);
        addActor(key2);
        addActor(map);
        addActor(new FinLayer(false));
        // Added after the FinLayer, so the open panel is drawn over the hotspots and gets clicks
        // first.
        addActor(panel);

    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            keyArea = new Actor();
            keyArea.setBounds(85, 314, 89, 78);
            keyArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    key1.addAction(BoxScene.this.unVisible());
                    Inventory.addItemToInventory("key22", BoxScene.this.getGroup());
                    keyArea.setVisible(false);
                    // keep the panel's, the second key's and the map's saved states as they are
                    boolean solved = touch2Area.getX() == 391;
                    BoxScene.this.save("1 " + (solved ? "1 " : "0 ") + (solved && !key2Area.isVisible() ? "1 " : "0 ") + (touch2Area.isVisible() ? "0" : "1"));
                    super.clicked(event, x, y);
                }
            });

            key2Area = new Actor();
            key2Area.setVisible(false);
            key2Area.setBounds(627, 76, 111, 108);
            key2Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    key2.addAction(BoxScene.this.unVisible());
                    Inventory.addItemToInventory("keys22", BoxScene.this.getGroup());
                    key2Area.setVisible(false);
                    // keep the map's saved state as it is
                    BoxScene.this.save((keyArea.isVisible() ? "0" : "1") + " 1 1 " + (touch2Area.isVisible() ? "0" : "1"));
                    super.clicked(event, x, y);
                }
            });

            touch2Area = new Actor();
            touch2Area.setBounds(337, 7, 440, 252);
            touch2Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // x 337 means the box is unsolved, so the click opens the panel to enter the
                    // code.
                    if (touch2Area.getX() == 337) {
                        panel.setVisible(true);
                    } else if (touch2Area.getX() == 391) {
                        map.addAction(BoxScene.this.unVisible());
                        Inventory.addItemToInventory("map22", BoxScene.this.getGroup());
                        // Taking the map also shows task 2 in the task list.
                        GameScreen.getTaskList().showTask(2);
                        touch2Area.setVisible(false);
                        // keep the second key's saved state as it is
                        BoxScene.this.save((keyArea.isVisible() ? "0" : "1") + " 1 " + (key2Area.isVisible() ? "0" : "1") + " 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(keyArea);
            addActor(key2Area);
            addActor(touch2Area);
        }
    }
}
