/*
 * Runs a three-step puzzle on the car: a first click reveals the openedBak overlay, then the leika
 * item is fitted, then the gas item is used, which plays a short frame animation. The touch area's
 * x-position is the state: 402 at the start, 403 after the first click and 404 with leika fitted;
 * the area is hidden when the puzzle is done. Each step saves one more "1", and load() replays the
 * steps from those flags. The last step adds one to the shared Room3.repairCar counter, which
 * HoodScene also increments, and it updates the car exterior and interior scenes.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class GasScene extends Scene {

    private Image openedBak;
    private Image leika;
    private Image gas1;
    private Image gas2;
    private Image gas3;
    private Image gas4;

    /**
     * Public field; its x-coordinate, not a separate flag, records which step comes next.
     */
    public Actor touchArea;

    @Override
    public void load() {
        // Flags are replayed in order. A save with fewer than three elements throws when the next
        // one is read; the exception is swallowed and the steps already applied stay.
        try {
            if ((elements[0]).equals("1")) {
                openedBak.addAction(visible());
                // Only x moves, by one pixel, so the area stays almost in place while the state
                // the handler reads changes.
                touchArea.setX(403);
            }
            if ((elements[1]).equals("1")) {
                Room3.getCarScene().setGas();
                touchArea.setX(404);
                leika.addAction(visible());
            }
            if ((elements[2]).equals("1")) {
                // Restores this scene's share of the repair count, so each completed repair scene
                // adds one again on reload.
                Room3.repairCar++;
                // The InsideCarScene is updated only once its key was used (its touch area at x
                // 362), the same test the click handler uses.
                if (Room3.getInsideCarScene().touchArea.getX() == 362) {
                    Room3.getInsideCarScene().setGas();
                }
                touchArea.setVisible(false);
            }

        } catch (IndexOutOfBoundsException ignored) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-6.png", Texture.class);
        super.loadResources();
    }

    public GasScene() {
        super();
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5.jpg", Texture.class));
        openedBak = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-1.png", Texture.class));
        openedBak.addAction(vis0());
        leika = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-2.png", Texture.class));
        gas1 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-3.png", Texture.class));
        gas2 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-4.png", Texture.class));
        gas3 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-5.png", Texture.class));
        gas4 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-6.png", Texture.class));

        gas1.setVisible(false);
        gas2.setVisible(false);
        gas3.setVisible(false);
        gas4.setVisible(false);

        leika.addAction(vis0());

        addActor(backGround);
        addActor(openedBak);
        addActor(leika);
        addActor(gas1);
        addActor(gas2);
        addActor(gas3);
        addActor(gas4);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(402, 157, 115, 114);

            touchArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    // States only move forward: at 403 or 404, a click with the wrong item
                    // selected changes nothing and saves nothing.
                    if (touchArea.getX() == 402) {
                        openedBak.addAction(visible());
                        touchArea.setX(403);
                        save("1");
                    } else if (touchArea.getX() == 403) {
                        if (Inventory.getSelectedItemName().equals("leika")) {
                            Inventory.clearInventorySlot("leika");
                            Room3.getCarScene().setGas();
                            touchArea.setX(404);
                            leika.addAction(visible());
                            save("1 1");
                        }
                    } else if (touchArea.getX() == 404) {
                        if (Inventory.getSelectedItemName().equals("gas")) {
                            Inventory.clearInventorySlot("gas");
                            SoundManager.play("gas");
                            Room3.repairCar++;
                            // Task 3 shows only when this increment makes the counter exactly 3.
                            // From 2 it becomes 3 and the task shows; from any other value it does
                            // not.
                            if (Room3.repairCar == 3) GameScreen.getTaskList().showTask(3);
                            if (Room3.getInsideCarScene().touchArea.getX() == 362) {
                                Room3.getInsideCarScene().setGas();
                            }
                            // Frames change every 0.5 s: gas1 shows at 0 s, gas2 from 0.5 s to 1
                            // s, gas3 from 1 s to 1.5 s, and gas4 from 1.5 s.
                            gas1.setVisible(true);
                            // All actions added to one actor run side by side, so gas2's show at
                            // 0.5 s and its hide at 1 s both count from this click instead of
                            // running one after the other.
                            gas1.addAction(Actions.delay(0.5f, Actions.visible(false)));
                            gas2.addAction(Actions.delay(0.5f, Actions.visible(true)));
                            gas2.addAction(Actions.delay(1f, Actions.visible(false)));
                            gas3.addAction(Actions.delay(1f, Actions.visible(true)));
                            gas3.addAction(Actions.delay(1.5f, Actions.visible(false)));
                            gas4.addAction(Actions.delay(1.5f, Actions.visible(true)));

                            // After 2.5 s the four frames are removed from the parent group, so
                            // gas4, shown from 1.5 s, stays on screen for 1 s before it goes.
                            GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                                @Override
                                public void run() {
                                    getParent().removeActor(gas1);
                                    getParent().removeActor(gas2);
                                    getParent().removeActor(gas3);
                                    getParent().removeActor(gas4);
                                }
                            }, 2.5f);

                            // Hiding the area ends the puzzle; the saved "1 1 1" makes load() hide
                            // it again.
                            touchArea.setVisible(false);
                            save("1 1 1");
                        }
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);
        }

    }

}
