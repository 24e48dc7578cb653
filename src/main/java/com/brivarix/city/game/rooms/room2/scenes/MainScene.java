/*
 * Builds the room's main view: a single background with three invisible tap areas. Each area calls
 * a Room2 navigation method, leading to the police car, the clock or the bus. It is the one scene
 * here whose layer is built with true, which is passed straight to FinalLayer's constructor. It
 * saves nothing and has no load() override.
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

public class MainScene extends Scene {

    public MainScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/1.jpg", Texture.class));
        addActor(backGround);
        addActor(new FinLayer(true));
    }

    @Override
    protected void loadResources() {
        // The constructor's get call needs this texture, so the path here and the path there must
        // stay the same.
        GameMain.getGame().getManager().load("data/rooms/room2/1.jpg", Texture.class);
        super.loadResources();
    }

    private class FinLayer extends FinalLayer {

        /**
         * policeCarArea is set up at declaration and the other two in the constructor; both are
         * ready before the actors are added.
         */
        private Actor policeCarArea = new Actor(), clockArea, busArea;

        public FinLayer(boolean main) {
            super(main);
            // Covers x 134–379 and y 72–168.
            policeCarArea.setBounds(134, 72, 245, 96);
            policeCarArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // ClickListenerMod's own clicked runs after the navigation call, the same
                    // pattern the other two listeners follow.
                    Room2.goFromMainToPoliceCar();
                    super.clicked(event, x, y);
                }
            });

            clockArea = new Actor();
            // Covers x 641–705 and y 67–167, clear of the other two areas, so its add position
            // does not affect which area takes a click.
            clockArea.setBounds(641, 67, 64, 100);
            clockArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room2.goFromMainToClock();
                    super.clicked(event, x, y);
                }
            });

            busArea = new Actor();
            // Covers x 315–443 and y 138–210.
            busArea.setBounds(315, 138, 128, 72);
            busArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room2.goFromMainToBus();
                    super.clicked(event, x, y);
                }
            });

            // Add order sets which area wins where policeCarArea and busArea overlap in y between
            // 138 and 168: the later one, busArea, takes the click.
            addActor(policeCarArea);
            addActor(busArea);
            addActor(clockArea);
        }
    }
}
