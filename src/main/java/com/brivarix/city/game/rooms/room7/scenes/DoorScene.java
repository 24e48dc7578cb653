/*
 * Shows a door whose first click opens it and whose next click moves on to the zombie scene
 * through Room7. touchArea's x position, 371 or 372, serves as the open flag, and "1" is saved
 * once the door is open.
 */
package com.brivarix.city.game.rooms.room7.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class DoorScene extends Scene {
    private Actor touchArea;
    private Image od;

    @Override
    public void load() {
        // With no saved value the IndexOutOfBoundsException is caught and the door stays closed.
        try {
            if (elements[0].equals("1")) {
                od.addAction(visible());
                // On restore the background is removed at once, whereas the live opening waits a
                // second before removing it.
                removeActor(backGround);
                touchArea.setX(372);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/13.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/14.jpg", Texture.class);
        super.loadResources();
    }

    public DoorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/13.jpg", Texture.class));
        od = new Image(GameMain.getGame().getManager().get("data/rooms/room7/14.jpg", Texture.class));
        od.addAction(vis0());
        // od is added above backGround, so once visible it is drawn over the background until the
        // timer removes it.
        addActor(backGround);
        addActor(od);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            // the area's x position doubles as the door state: 371 closed, 372 open
            touchArea = new Actor();
            touchArea.setBounds(371, 6, 191, 353);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (touchArea.getX() == 371) {
                        od.addAction(visible());
                        SoundManager.play("door");
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                // getParent() is the scene that holds the FinLayer, so this
                                // removes the scene's own background one second after the click.
                                getParent().removeActor(backGround);
                            }
                        }, 1);
                        // Set immediately, not when the timer fires, so a second click within that
                        // second already goes to the zombie scene.
                        touchArea.setX(372);
                        save("1");
                    } else if (touchArea.getX() == 372) {
                        Room7.goFromDoorToZombie();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
