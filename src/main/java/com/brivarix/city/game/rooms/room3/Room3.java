/*
 * Builds room 3 from nine scenes stacked in one group, restores saved state for six of them, and
 * moves the player between them and to room 2 through static cross-fade methods. Each move method
 * checks and sets the inherited go flag, schedules the going task, plays the walk sound, fades the
 * target scene in and the current one out over 0.5 s, and rewires the shared move buttons by
 * adding the listener for the way back. Scenes and listeners are static fields assigned in the
 * constructor, so a Room3 must exist before any move method runs.
 */
package com.brivarix.city.game.rooms.room3;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.listeners.BackListener;
import com.brivarix.city.basic.listeners.LeftListener;
import com.brivarix.city.basic.listeners.RightListener;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.menu.Message;
import com.brivarix.city.game.rooms.room1.Room1;
import com.brivarix.city.game.rooms.room2.Room2;
import com.brivarix.city.game.rooms.room3.scenes.CarScene;
import com.brivarix.city.game.rooms.room3.scenes.DoorScene;
import com.brivarix.city.game.rooms.room3.scenes.FireTruckScene;
import com.brivarix.city.game.rooms.room3.scenes.GasScene;
import com.brivarix.city.game.rooms.room3.scenes.HoodScene;
import com.brivarix.city.game.rooms.room3.scenes.InsideCarScene;
import com.brivarix.city.game.rooms.room3.scenes.MainScene;
import com.brivarix.city.game.rooms.room3.scenes.ShopScene;
import com.brivarix.city.game.rooms.room3.scenes.WheelScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class Room3 extends Room {

    /**
     * Static so the move methods and other classes reach the scenes without an instance; each
     * field is replaced whenever a new Room3 is built.
     */
    public static MainScene mainScene;
    private static DoorScene doorScene;
    private static FireTruckScene fireTruckScene;
    public static ShopScene shopScene;
    private static CarScene carScene;
    private static HoodScene hoodScene;
    private static WheelScene wheelScene;
    private static GasScene gasScene;
    private static InsideCarScene insideCarScene;

    /**
     * Each listener only calls one move method and then the base click handling; all stay null
     * until the constructor assigns them.
     */
    private static BackListener doorCar, carMain, hoodCar, gasCar, wheelCar, insideCarDoor, fireMain;
    public static BackListener shopMain;
    /**
     * Fires goFromRoom2ToRoom3; backFromRoom3ToRoom2 attaches it to the right button.
     */
    public static RightListener room2Room3;
    /**
     * Fires backFromRoom3ToRoom2; attached to the left button on entering from room 2 and on
     * leaving the shop.
     */
    private static LeftListener room3Room2;

    /**
     * Public mutable counter of the car's repairs, counted up by the wheel, hood and gas scenes;
     * this class only resets it in the constructor.
     */
    public static int repairCar = 0;

    /**
     * Each getter returns the current static scene, null before the first Room3 is built.
     */
    public static MainScene getMainScene() {
        return mainScene;
    }

    public static CarScene getCarScene() {
        return carScene;
    }

    public static DoorScene getDoorScene() {
        return doorScene;
    }

    public static HoodScene getHoodScene() {
        return hoodScene;
    }

    public static GasScene getGasScene() {
        return gasScene;
    }

    public static InsideCarScene getInsideCarScene() {
        return insideCarScene;
    }

    public Room3() {
        // The scenes' load() counts the saved repairs again from zero.
        repairCar = 0;
        //ROOM 3
        mainScene = new MainScene();
        // Created in the same order they are added below; in scene2d later actors draw over
        // earlier ones, so insideCarScene lies on top of the stack.
        fireTruckScene = new FireTruckScene();
        shopScene = new ShopScene();
        carScene = new CarScene();
        hoodScene = new HoodScene();
        gasScene = new GasScene();
        wheelScene = new WheelScene();
        doorScene = new DoorScene();
        insideCarScene = new InsideCarScene();

        //ADD
        addActor(mainScene);
        addActor(fireTruckScene);
        addActor(shopScene);
        addActor(carScene);
        addActor(hoodScene);
        addActor(gasScene);
        addActor(wheelScene);
        addActor(doorScene);
        addActor(insideCarScene);

        //LOAD
        doorScene.load();
        // Only these six scenes restore saved state here; mainScene, shopScene and carScene get no
        // load() call in this constructor.
        fireTruckScene.load();
        gasScene.load();
        hoodScene.load();
        insideCarScene.load();
        wheelScene.load();

        room2Room3 = new RightListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom2ToRoom3();
                super.clicked(event, x, y);
            }
        };
        room3Room2 = new LeftListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromRoom3ToRoom2();
                super.clicked(event, x, y);
            }
        };

        // Each back listener undoes one move: fireMain, shopMain and carMain return to mainScene;
        // hoodCar, gasCar, wheelCar and doorCar return to carScene; insideCarDoor returns to
        // doorScene.
        fireMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromFireToMain();
                super.clicked(event, x, y);
            }
        };

        shopMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Prints a trace line to standard output on every back tap in the shop.
                System.out.println("shop main");
                backFromShopToMain();
                super.clicked(event, x, y);
            }
        };

        carMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCarToMain();
                super.clicked(event, x, y);
            }
        };

        hoodCar = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromHoodToCar();
                super.clicked(event, x, y);
            }
        };

        gasCar = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromGasToCar();
                super.clicked(event, x, y);
            }
        };

        wheelCar = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromWheelToCar();
                super.clicked(event, x, y);
            }
        };

        doorCar = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromDoorToCar();
                super.clicked(event, x, y);
            }
        };
        insideCarDoor = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromInsideCarToDoor();
                super.clicked(event, x, y);
            }
        };
    }

    /**
     * Pattern shared by every move method: while go is set the call does nothing, so taps during a
     * transition are dropped; otherwise go is set and going is scheduled 0.5 s out, the length of
     * both fades.
     */
    public static void goFromMainToFire() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            fireTruckScene.setVisible(true);
            // setVisible(true) comes first so the target draws while its alpha rises. The outgoing
            // scene's sequence runs its steps in turn, alpha to 0 and then hidden; hiding it at
            // once would cut the fade off.
            fireTruckScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            mainScene.addAction(action);
            // Entering a sub-scene from mainScene swaps the left and right buttons for the back
            // button and gives backArea the listener that leads back here.
            GameScreen.getMoveButtons().setBackVisible(true);
            // backArea is looked up by name on each call, and addListener adds fireMain next to
            // any listeners already on it.
            GameScreen.getMoveButtons().findActor("backArea").addListener(fireMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    public static void backFromFireToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            // Actions.alpha starts from the current alpha, which may still be 0 from an earlier
            // fade-out, and rises to 1.
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            fireTruckScene.addAction(action);
            // Returning to mainScene shows left and right again and hides the back button.
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    /**
     * Button visibility is left as it is: the back button is already showing since the player
     * entered carScene from mainScene.
     */
    public static void goFromDoorInsideCar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            insideCarScene.setVisible(true);
            insideCarScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(insideCarDoor);
        }
    }

    public static void backFromInsideCarToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            insideCarScene.addAction(action);
            // Reattaching doorCar makes the next back tap from doorScene lead to carScene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorCar);
        }
    }

    /**
     * From carScene the hood, wheel, gas and door views each attach their own back listener:
     * hoodCar, wheelCar, gasCar or doorCar.
     */
    public static void goFromCarToHood() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            hoodScene.setVisible(true);
            hoodScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            carScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(hoodCar);
        }
    }

    public static void backFromHoodToCar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            carScene.setVisible(true);
            carScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            hoodScene.addAction(action);
            // Every way back to carScene attaches carMain, so the following back tap leads to
            // mainScene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(carMain);
        }
    }

    public static void goFromCarToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            carScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorCar);
        }
    }

    public static void backFromDoorToCar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            carScene.setVisible(true);
            carScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(carMain);
        }
    }

    public static void goFromCarToWheel() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            wheelScene.setVisible(true);
            wheelScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            carScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(wheelCar);
        }
    }

    public static void backFromWheelToCar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            carScene.setVisible(true);
            carScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            wheelScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(carMain);
        }
    }

    public static void goFromCarToGas() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            gasScene.setVisible(true);
            gasScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            carScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(gasCar);
        }
    }

    public static void backFromGasToCar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            carScene.setVisible(true);
            carScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            gasScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(carMain);
        }
    }

    /**
     * Same entry steps as the fire truck and shop: back button on, carMain on backArea, left and
     * right off.
     */
    public static void goFromMainToCar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            carScene.setVisible(true);
            carScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(carMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    public static void backFromCarToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            carScene.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    public static void goFromMainToShop() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            shopScene.setVisible(true);
            shopScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(shopMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    public static void backFromShopToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            shopScene.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
            GameScreen.getMoveButtons().setBackVisible(false);
            // Unlike the fire truck and car returns, leaving the shop also attaches room3Room2 to
            // the left button.
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room3Room2);
        }
    }

    /**
     * Entering from room 2 fades Room2's main scene, not one of this room's, and sets
     * GameScreen.level to 3; left then leads back through room3Room2.
     */
    public static void goFromRoom2ToRoom3() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            Room2.mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room3Room2);
            GameScreen.level = 3;
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
        }
    }

    /**
     * Reverse of goFromRoom2ToRoom3: Room2.mainScene fades in, level goes back to 2, right is
     * wired to room2Room3 and left to Room1's room2MainRoom1Main. setLeftRightVisible is called
     * here without the second argument used in the other returns.
     */
    public static void backFromRoom3ToRoom2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room2.mainScene.setVisible(true);
            Room2.mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f),
                    Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room2Room3);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(Room1.room2MainRoom1Main);
            GameScreen.level = 2;
        }
    }

    /**
     * Schedules the ending on the game's timer 1.5 s from now and neither checks nor sets go. When
     * the task runs, a new Message is added to the GameScreen stage, moved to y = -50 and started
     * with startEndingMessage.
     */
    public static void finishGame() {
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                Message m = new Message();
                GameScreen.stage.addActor(m);
                m.setY(-50);
                m.startEndingMessage();
            }
        }, 1.5f);
    }
}
