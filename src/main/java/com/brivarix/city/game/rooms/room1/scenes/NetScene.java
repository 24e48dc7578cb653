/*
 * Cuts a wire with nippers and then turns the wire spot into a passage. The click area's x
 * coordinate is the state: 321 before the cut and 322 after, which decides the branch a click
 * takes. Each cut adds one to Room1.countUsedNippers, a counter shared through Room1, and is saved
 * as "1" for load to replay.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class NetScene extends Scene {
    private Image wire;
    private Actor touchArea;

    /**
     * Replaying a saved cut also adds one to the shared counter, so the nipper count includes cuts
     * restored from a save.
     */
    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                Room1.countUsedNippers++;
                wire.addAction(visible());
                touchArea.setX(322);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/10.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/10-1.png", Texture.class);
        super.loadResources();
    }

    public NetScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/10.jpg", Texture.class));
        wire = new Image(GameMain.getGame().getManager().get("data/rooms/room1/10-1.png", Texture.class));
        // The wire image starts with the scene's vis0 action; the cut later applies the scene's
        // visible action.
        wire.addAction(vis0());
        addActor(backGround);
        addActor(wire);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {

            super(main);

            touchArea = new Actor();
            touchArea.setBounds(321, 25, 145, 250);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Both the item and x 321 are required, so the nippers do nothing here once
                    // the wire is cut.
                    if (Inventory.getSelectedItemName().equals("nippers66") && touchArea.getX() == 321) {
                        SoundManager.play("nippers");
                        Room1.countUsedNippers++;
                        // The nippers are removed once the shared count reaches 2. For example, a
                        // first use leaves the count at 1 and keeps them; a second use removes
                        // them.
                        if (Room1.countUsedNippers >= 2)
                            Inventory.clearInventorySlot("nippers66");
                        wire.addAction(NetScene.this.visible());
                        touchArea.setX(322);
                        NetScene.this.save("1");
                    } else if (touchArea.getX() == 322) {
                        Room1.goFromNetToCar2();
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);
        }
    }
}
