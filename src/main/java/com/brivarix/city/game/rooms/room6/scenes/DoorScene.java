/*
 * Shows the cell door of room 6 as a two-state hotspot: the first tap opens the door and the
 * second leads to the corridor. The touch area's x coordinate holds that state, so both load(),
 * which replays a saved "1", and the click handler must move it to 286 for the next tap to take
 * the open branch. Opening shows the open-door image, removes the closed background after one
 * second and saves "1".
 */
package com.brivarix.city.game.rooms.room6.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class DoorScene extends Scene {

    private Actor touchArea;
    private Image openDoor;

    @Override
    public void load() {
        try {
            // A saved "1" means the door was opened on an earlier visit, so the background is
            // removed at once here rather than after the one-second delay of a live tap. With no
            // saved element the index check throws, the exception is caught and the closed layout
            // stays.
            if (elements[0].equals("1")) {
                openDoor.addAction(visible());
                touchArea.setX(286);
                removeActor(backGround);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/6.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/6-1.jpg", Texture.class);
        super.loadResources();
    }

    public DoorScene() {
        // The same texture paths are queued in loadResources() and read here, so the two lists
        // must stay in step.
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/6.jpg", Texture.class));
        openDoor = new Image(GameMain.getGame().getManager().get("data/rooms/room6/6-1.jpg", Texture.class));

        openDoor.addAction(vis0());
        // Adding order sets drawing order: the open-door image sits over the background, and the
        // final layer added last puts the touch area on top so it takes the taps.
        addActor(backGround);
        addActor(openDoor);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(285, 1, 265, 420);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // x of 285 means the door is still closed, 286 means it is open
                    if(touchArea.getX() == 285) {
                        SoundManager.play("door");
                        openDoor.addAction(visible());
                        touchArea.setX(286);
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                // getParent() is the scene this layer was added to, so the
                                // background is taken out of the scene itself.
                                getParent().removeActor(backGround);
                            }
                        }, 1f);
                        save("1");
                    } else if(touchArea.getX() == 286) {
                        Room6.goFromDoorToCorridor();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }

}
