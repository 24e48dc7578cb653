/*
 * Shows the car door, which stays locked until the keys22 item is used on it and afterwards leads
 * inside the car. The touch area's x-position holds the door state: 341 while locked and 204 once
 * opened. The click handler and load() apply the same opening steps, so a live click and a reload
 * of the saved "1" end in the same state, including the open-door overlay on the car exterior.
 */
package com.brivarix.city.game.rooms.room3.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DoorScene extends Scene {

    private Image wheel;
    private Image od;

    private Actor touchArea;

    @Override
    public void load() {
        // Restores the opened door from saved elements. A missing first element throws an index
        // exception that is swallowed, which leaves the locked state set by the constructor.
        try {
            if ((elements[0]).equals("1")) {
                od.addAction(visible());
                Room3.getCarScene().setOd();
                // Moving the area to x 204 is what switches the click handler to its enter-car
                // branch.
                touchArea.setBounds(204, 5, 343, 354);
            }
        } catch (IndexOutOfBoundsException ignored) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/4-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/4-2.png", Texture.class);
        super.loadResources();
    }

    void setWheel() {
        wheel.setVisible(true);
    }

    public DoorScene() {
        super();

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/4.jpg", Texture.class));
        wheel = new Image(GameMain.getGame().getManager().get("data/rooms/room3/4-1.png", Texture.class));
        wheel.setVisible(false);
        od = new Image(GameMain.getGame().getManager().get("data/rooms/room3/4-2.png", Texture.class));
        od.addAction(vis0());

        addActor(backGround);
        addActor(wheel);
        addActor(od);

        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(341, 32, 139, 119);
            touchArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    // The x test keeps the keys from reopening an open door: with keys22 selected
                    // at x 204 this test fails and the next branch enters the car.
                    if((Inventory.getSelectedItemName().equals("keys22")) && (touchArea.getX() == 341)) {
                        od.addAction(visible());
                        Room3.getCarScene().setOd();
                        SoundManager.play("carDoor");
                        touchArea.setBounds(204, 5, 343, 354);
                        // Persists the opened state that load() reads back as elements[0].
                        save("1");
                    } else if (touchArea.getX() == 204) {
                        Room3.goFromDoorInsideCar();
                    } else {
                        // Any click while the door is locked and keys22 is not selected lands
                        // here.
                        GameMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);

        }

    }

}
