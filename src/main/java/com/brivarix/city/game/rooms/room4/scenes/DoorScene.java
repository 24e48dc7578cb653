/*
 * Runs a two-step door puzzle, and touchArea's x coordinate is its state. At x 369 it waits for
 * item "b13", at 225 a click opens the door, and at 226 a click leaves for the bathroom scene.
 * Each step shows an overlay image and saves a progress string, and load replays the same changes
 * from the saved entries. touchArea is created inside FinLayer's constructor, so load relies on
 * the constructor having finished.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DoorScene extends Scene {

    private Actor touchArea;
    private Image shot, od, gun1, gun2;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/19.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/20.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/21.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/g1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/g.png", Texture.class);
        super.loadResources();
    }

    @Override
    public void load() {
        // A save with fewer entries throws at the first missing index and the catch ends the
        // restore there, so a save of "1" restores only the shot.
        try {
            if (elements[0].equals("1")) {
                // Mirrors the click handler's shot branch with a 0.5 s delay and no gun animation;
                // the new bounds put touchArea at x 225, the value the handler tests next.
                shot.addAction(Actions.delay(0.5f, visible()));
                touchArea.setBounds(225, 59, 230, 310);
            }
            if (elements[1].equals("1")) {
                // Setting x to 226 keeps the size but steers the handler to its last branch, which
                // leaves the scene.
                od.addAction(visible());
                touchArea.setX(226);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    public DoorScene() {

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/19.jpg", Texture.class));
        shot = new Image(GameMain.getGame().getManager().get("data/rooms/room4/20.png", Texture.class));
        od = new Image(GameMain.getGame().getManager().get("data/rooms/room4/21.png", Texture.class));
        gun1 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/g1.png", Texture.class));
        gun2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/g.png", Texture.class));
        // Starting at y -300 keeps the gun out of view until a click slides it up to 0.
        gun1.setY(-300);
        gun2.setVisible(false);
        shot.addAction(vis0());
        od.addAction(vis0());
        addActor(backGround);
        addActor(shot);
        addActor(od);
        addActor(gun1);
        addActor(gun2);

        // Added last, so its touch area is checked for hits before the images beneath it.
        addActor(new FinLayer(true));

    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(369, 164, 100, 97);
            touchArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    // The branches form an else-if chain keyed on x, so holding "b13" at x 225
                    // falls through to the door branch; exact float equality works because x is
                    // only ever set to these literals.
                    if (Inventory.getSelectedItemName().equals("b13") && touchArea.getX() == 369) {
                        shot.addAction(Actions.delay(1f, visible()));
                        touchArea.setBounds(225, 59, 230, 310);
                        // Timeline after the click: gun1 rises over 1 s, gun2 and the shot appear
                        // at 1 s, and at 1.5 s gun1 jumps back to -300 and gun2 hides.
                        gun1.addAction(Actions.moveTo(0,0,1));
                        gun2.addAction(Actions.delay(1,Actions.visible(true)));
                        gun1.addAction(Actions.delay(1.5f,Actions.moveTo(0,-300)));
                        gun2.addAction(Actions.delay(1.5f,Actions.visible(false)));
                        SoundManager.play("b13");
                        save("1");
                    } else if (touchArea.getX() == 225) {
                        od.addAction(visible());
                        touchArea.setX(226);
                        SoundManager.play("door");
                        save("1 1");
                    } else if (touchArea.getX() == 226) Room4.goFromDoorToBathroom();
                    super.clicked(event,x,y);
                }
            });
            addActor(touchArea);
        }
    }
}
