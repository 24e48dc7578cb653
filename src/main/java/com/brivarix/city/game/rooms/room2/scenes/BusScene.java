/*
 * Shows the bus street view with two tap areas that hand navigation to Room2: one leads to the
 * door view and one to the Bus2 close-up. The bus overlay stays hidden until setBus() is called.
 * Bus2Scene calls it both when its second step is completed and when that progress is restored.
 */
package com.brivarix.city.game.rooms.room2.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BusScene extends Scene {

    private Image bus;

    public BusScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/26.jpg", Texture.class));
        bus = new Image(GameMain.getGame().getManager().get("data/rooms/room2/27.png", Texture.class));
        bus.setVisible(false);
        addActor(backGround);
        addActor(bus);
        addActor(new FinLayer(false));
    }

    /**
     * Package-private so Bus2Scene can reveal the bus. Calling it again has no further effect.
     */
    void setBus() {
        bus.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/26.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/27.png", Texture.class);
        super.loadResources();
    }

    private class FinLayer extends FinalLayer {
        private Actor doorArea = new Actor(), busArea;

        public FinLayer(boolean main) {
            super(main);
            // Spans x 404–513 and y 140–346. It does not overlap busArea (x 97–263, y 1–132), so
            // their add order does not decide which one takes a tap.
            doorArea.setBounds(404, 140, 109, 206);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room2.goFromBusToDoor();
                    super.clicked(event, x, y);
                }
            });

            busArea = new Actor();
            busArea.setBounds(97, 1, 166, 131);
            busArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room2.goFromBusToBus2();
                    super.clicked(event, x, y);
                }
            });

            addActor(doorArea);
            addActor(busArea);
        }
    }
}
