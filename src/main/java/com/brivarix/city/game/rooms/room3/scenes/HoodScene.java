/*
 * Shows the car hood, which is opened by a click and then fitted with the tube item; fitting the
 * tube counts as one car repair. The touch area's x-position is the state: 303 while closed and
 * 157 after opening, and the area is hidden once the tube is fitted. Opening swaps the first
 * background for the open-hood image and reports the change to the car exterior scene and the main
 * room scene. The click handler and load() apply the same steps, with one saved flag per step.
 */
package com.brivarix.city.game.rooms.room3.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class HoodScene extends Scene {

    private Image bg2;
    private Image tube;

    public Actor touchArea;

    @Override
    public void load() {
        try {
            // On reload the first background is removed at once, without the 0.5 s delay of the
            // click path.
            if ((elements[0]).equals("1")) {
                removeActor(backGround);
                Room3.getCarScene().setHood();
                Room3.getMainScene().setHood();
                bg2.addAction(visible());
                touchArea.setBounds(157, 71, 545, 239);
            }
            // Reads elements[1] only after the first block is done. A save that holds just "1"
            // throws here, and the exception is swallowed.
            if ((elements[1]).equals("1")) {
                tube.addAction(visible());
                touchArea.setVisible(false);
                Room3.repairCar++;
                if (Room3.getInsideCarScene().touchArea.getX() == 362) {
                    Room3.getInsideCarScene().setNavigator();
                }

            }
        } catch (IndexOutOfBoundsException ignored) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/3-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/3-2.png", Texture.class);
        super.loadResources();
    }

    public HoodScene() {
        super();

        // bg2 is added directly above this background, so removing the background leaves bg2 in
        // view.
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/3.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/3-1.jpg", Texture.class));
        bg2.addAction(vis0());
        tube = new Image(GameMain.getGame().getManager().get("data/rooms/room3/3-2.png", Texture.class));
        tube.addAction(vis0());

        addActor(backGround);
        addActor(bg2);
        addActor(tube);

        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(303, 98, 268, 245);
            touchArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    if (touchArea.getX() == 303) {
                        SoundManager.play("carHood");
                        // The closed-hood background stays for 0.5 s after the click, then the
                        // task removes it from the parent group; bg2 is made visible right away
                        // above it.
                        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                getParent().removeActor(backGround);
                            }
                        }, 0.5f);
                        Room3.getCarScene().setHood();
                        Room3.getMainScene().setHood();
                        bg2.addAction(visible());
                        // The wider bounds at x 157 switch the handler to the tube branch on the
                        // next click.
                        touchArea.setBounds(157, 71, 545, 239);
                        save("1");
                    } else if (touchArea.getX() == 157) {
                        if (Inventory.getSelectedItemName().equals("tube")){
                            Inventory.clearInventorySlot("tube");
                            tube.addAction(visible());
                            touchArea.setVisible(false);
                            Room3.repairCar++;
                            // As in GasScene, task 3 shows only when this increment brings the
                            // shared counter to exactly 3.
                            if (Room3.repairCar == 3) GameScreen.getTaskList().showTask(3);
                            if (Room3.getInsideCarScene().touchArea.getX() == 362){
                                Room3.getInsideCarScene().setNavigator();
                            }
                            save("1 1");
                        }
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);
        }

    }

}
