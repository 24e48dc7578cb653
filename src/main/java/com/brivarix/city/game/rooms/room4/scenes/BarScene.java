/*
 * Draws the bar backdrop with two hidden overlay images that other scenes switch on through setOs
 * and setOpened2. A FinalLayer on top holds two non-overlapping hotspots that hand navigation to
 * Room4: the lower one toward the safe and the upper one toward the cassa.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BarScene extends Scene {
    private Actor touchArea;
    private Image os;

    private Image opened2;

    /**
     * Package-private so other scenes in this package can reveal the overlay. Showing it is
     * one-way; nothing here hides it again.
     */
    void setOs() { os.setVisible(true); }

    /**
     * Called by CassaScene both when its code is entered and when its saved state is replayed, so
     * the bar reflects the opened cassa.
     */
    void setOpened2() { opened2.setVisible(true); }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/12.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/13.png", Texture.class);

        GameMain.getGame().getManager().load("data/rooms/room4/14.png", Texture.class);
        super.loadResources();
    }

    public BarScene(){

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/12.jpg", Texture.class));
        os = new Image(GameMain.getGame().getManager().get("data/rooms/room4/13.png", Texture.class));
        os.setVisible(false);

        opened2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/14.png", Texture.class));
        opened2.setVisible(false);

        // Add order sets draw order: the overlays go after the background so they paint over it,
        // and the layer goes last so its hotspots sit above everything.
        addActor(backGround);
        addActor(os);
        addActor(opened2);

        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        private Actor cassaArea;

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(305,1,87,135);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromBarToSafe();
                    super.clicked(event, x, y);
                }
            });
            cassaArea = new Actor();
            cassaArea.setBounds(290,156,219,127);
            cassaArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromBarToCassa();
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
            addActor(cassaArea);
        }
    }
}
