/*
 * Shows the outside of the police car with two tap areas that call Room2 navigation: one leads to
 * the PoliceCar2 close-up and one to the trunk. The trunk and zombie overlays start hidden, and
 * setZombie() and setTrunk() let other classes in the package reveal them. PoliceCar2Scene calls
 * setZombie() when the zombie is killed and when that kill is restored.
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

public class PoliceCarScene extends Scene {

    private Image trunk, zombie;

    public PoliceCarScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/3.jpg", Texture.class));
        trunk = new Image(GameMain.getGame().getManager().get("data/rooms/room2/4.png", Texture.class));
        zombie = new Image(GameMain.getGame().getManager().get("data/rooms/room2/4-1.png", Texture.class));
        trunk.setVisible(false);
        zombie.setVisible(false);
        addActor(backGround);
        addActor(trunk);
        // Added after trunk, so the zombie overlay draws over the trunk where the two overlap.
        addActor(zombie);
        addActor(new FinLayer(false));
    }

    /**
     * Package-private. Nothing in this class hides the image again after the constructor.
     */
    void setZombie() {
        zombie.setVisible(true);
    }

    void setTrunk() {
        trunk.setVisible(true);
    }

    @Override
    protected void loadResources() {
        // These paths must match the constructor's get calls.
        GameMain.getGame().getManager().load("data/rooms/room2/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/4-1.png", Texture.class);
        super.loadResources();
    }

    private class FinLayer extends FinalLayer{

        private Actor police2Area = new Actor(), trunkArea;

        public FinLayer(boolean main) {
            super(main);
            // Spans x 210–386 and y 81–263, while trunkArea spans x 540–705 and y 104–251, so the
            // two areas never overlap.
            police2Area.setBounds(210, 81, 176, 182);
            police2Area.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room2.goFromPoliceToPoliceCar2();
                    super.clicked(event, x, y);
                }
            });

            trunkArea = new Actor();
            trunkArea.setBounds(540, 104, 165, 147);
            trunkArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room2.goFromPoliceToTrunk();
                    super.clicked(event, x, y);
                }
            });

            addActor(police2Area);
            addActor(trunkArea);
        }
    }
}
