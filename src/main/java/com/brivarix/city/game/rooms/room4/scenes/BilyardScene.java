/*
 * Shows the billiard table with a balls overlay and a second hotspot, both hidden until setBalls
 * is called. CentScene calls it when the cent6 item is used or its saved state is replayed. A
 * FinalLayer on top carries two hotspots that hand navigation to Room4: one toward the cent scene
 * and, once revealed, one into the balls scene.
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

public class BilyardScene extends Scene {
    private Actor touchArea, ballsArea;
    private Image balls;

    /**
     * Reveals the picture and enables its hotspot together. scene2d skips invisible actors when
     * hit-testing, so before this call the balls area takes no clicks.
     */
    void setBalls() {
        balls.setVisible(true);
        ballsArea.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/16.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/17.png", Texture.class);
        super.loadResources();
    }

    public BilyardScene(){

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/16.jpg", Texture.class));
        balls = new Image(GameMain.getGame().getManager().get("data/rooms/room4/17.png", Texture.class));
        balls.setVisible(false);
        // Balls are added after the background so the overlay paints over the table.
        addActor(backGround);
        addActor(balls);

        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(460,54,92,78);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromBilyardToCent();
                    super.clicked(event, x, y);
                }
            });
            ballsArea = new Actor();
            // Starts hidden, in step with the balls image.
            ballsArea.setVisible(false);
            ballsArea.setBounds(300,200,171,88);
            ballsArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromBilyardToBalls();
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
            addActor(ballsArea);


        }
    }
}
