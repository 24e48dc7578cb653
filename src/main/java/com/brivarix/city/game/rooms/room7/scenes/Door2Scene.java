/*
 * Shows a door that opens on the first click and leads to the captain scene on the next. The open
 * or closed state is held in touchArea's x position, and the open state is persisted.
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

public class Door2Scene extends Scene {
    private Actor touchArea;
    private Image od;

    @Override
    public void load() {
        // With no saved value the IndexOutOfBoundsException is caught and the door stays closed.
        try {
            if (elements[0].equals("1")) {
                // Restoring moves touchArea to 518, so the next click navigates instead of opening
                // the door again.
                od.addAction(visible());
                touchArea.setX(518);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/1110.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1111.png", Texture.class);
        super.loadResources();
    }

    public Door2Scene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1110.jpg", Texture.class));
        od = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1111.png", Texture.class));
        od.addAction(vis0());
        addActor(backGround);
        addActor(od);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            // the area's x position doubles as the door state: 517 closed, 518 open
            touchArea = new Actor();
            touchArea.setBounds(517, 2, 170, 418);
            touchArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The exact float comparisons hold because x is only ever set to 517 or 518;
                    // with any other value neither branch runs.
                    if (touchArea.getX() == 517) {
                        SoundManager.play("door");
                        od.addAction(visible());
                        touchArea.setX(518);
                        // Saves "1", the token load() tests to restore the open door.
                        save("1");
                    } else if (touchArea.getX() == 518) {
                        Room7.goFromDoor2ToCaptain();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
