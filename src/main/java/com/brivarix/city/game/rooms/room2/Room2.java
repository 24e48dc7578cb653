/*
 * Builds one game room out of eight full-screen scenes and moves the player between them with
 * cross-fades. The constructor fills static scene and back-button listener fields, and the static
 * go/back methods then use them, so a Room2 must be constructed before any of those methods runs.
 * Each move is guarded by the shared go flag from Room, plays a walk sound, fades the target scene
 * in and the current scene out over half a second, and hooks a listener onto the shared back area
 * so the back button reverses that move. The scenes form a tree: main leads to police car, bus and
 * clock; police car leads to its second view and the trunk; bus leads to door and its second view.
 */
package com.brivarix.city.game.rooms.room2;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.listeners.BackListener;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room2.scenes.Bus2Scene;
import com.brivarix.city.game.rooms.room2.scenes.BusScene;
import com.brivarix.city.game.rooms.room2.scenes.ClockScene;
import com.brivarix.city.game.rooms.room2.scenes.DoorScene;
import com.brivarix.city.game.rooms.room2.scenes.MainScene;
import com.brivarix.city.game.rooms.room2.scenes.PoliceCar2Scene;
import com.brivarix.city.game.rooms.room2.scenes.PoliceCarScene;
import com.brivarix.city.game.rooms.room2.scenes.TrunkScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Scene fields are static so the static navigation methods, and scene code that calls them, can
 * reach them without a Room2 reference; a second Room2 would replace every field with fresh
 * scenes.
 */
public class Room2 extends Room {

    public static MainScene mainScene;
    private static PoliceCarScene policeCarScene;
    private static PoliceCar2Scene policeCar2Scene;
    private static TrunkScene trunkScene;
    private static ClockScene clockScene;
    private static BusScene busScene;
    public static DoorScene doorScene;
    private static Bus2Scene bus2Scene;

    public static BusScene getBusScene() {
        return busScene;
    }

    public static PoliceCarScene getPoliceCarScene () {
        return policeCarScene;
    }

    /**
     * One listener per back step, named target-then-source. A listener is only created here; it
     * takes effect once a go method adds it to the back area.
     */
    private static BackListener policeMain, trunkPolice, police2Police, clockMain, busMain, bus2Bus;
    /**
     * Public, unlike its siblings, so code outside this class can attach the door-to-bus back
     * action.
     */
    public static BackListener doorBus;

    public Room2() {
        mainScene = new MainScene();
        policeCarScene = new PoliceCarScene();
        policeCar2Scene = new PoliceCar2Scene();
        trunkScene = new TrunkScene();
        clockScene = new ClockScene();
        busScene = new BusScene();
        doorScene = new DoorScene();
        bus2Scene = new Bus2Scene();

        // Scenes are added as children in this order, so in scene2d later ones draw above earlier
        // ones when several are visible during a fade.
        addActor(mainScene);
        addActor(policeCarScene);
        addActor(policeCar2Scene);
        addActor(trunkScene);
        addActor(clockScene);
        addActor(busScene);
        addActor(doorScene);
        addActor(bus2Scene);

        // Only these four scenes get load() here; the other four are used without it in this
        // class.
        bus2Scene.load();
        clockScene.load();
        policeCar2Scene.load();
        trunkScene.load();

        // Each listener runs its back method first and then the BackListener base behaviour, so
        // the move begins before any shared back-button handling.
        policeMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromPoliceCarToMain();
                super.clicked(event, x, y);
            }
        };

        doorBus = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromDoorToBus();
                super.clicked(event, x, y);
            }
        };

        bus2Bus = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBus2ToBus();
                super.clicked(event, x, y);
            }
        };

        clockMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromClockToMain();
                super.clicked(event, x, y);
            }
        };

        busMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBusToMain();
                super.clicked(event, x, y);
            }
        };

        police2Police = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromPoliceCar2ToPolice();
                super.clicked(event, x, y);
            }
        };

        trunkPolice = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromTrunkToPolice();
                super.clicked(event, x, y);
            }

        };
    }

    /**
     * Every go/back method follows this template. If go is already true, the call does nothing,
     * which drops clicks made during a transition. It sets go, then schedules Room.going on the
     * shared timer after 0.5 s, the same length as the fades. For example, a click at t=0 starts
     * the move, and a second click before the scheduled task runs is ignored.
     */
    public static void goFromMainToPoliceCar() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // The target must be made visible before its fade-in, because an invisible actor is
            // not drawn at any alpha. The outgoing scene gets the opposite order: fade to 0, then
            // hide, so it stops drawing and receiving input only after it has faded out.
            policeCarScene.setVisible(true);
            policeCarScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(moveAction);
            // Sub-scenes use the back button instead of left/right arrows, so entering one from
            // main turns the arrows off. Returning to main reverses both settings.
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(policeMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * The back button is hidden here and the left/right arrows come back. No listener is added,
     * because main has nothing to go back to.
     */
    public static void backFromPoliceCarToMain() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            policeCarScene.addAction(moveAction);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * The same pattern as the police car move, with the bus scene as the target and busMain as the
     * back action.
     */
    public static void goFromMainToBus() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            busScene.setVisible(true);
            busScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(moveAction);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(busMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    public static void backFromBusToMain() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            busScene.addAction(moveAction);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * The same pattern again, for the clock scene with clockMain as its back action.
     */
    public static void goFromMainToClock() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            clockScene.setVisible(true);
            clockScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(moveAction);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(clockMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    public static void backFromClockToMain() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            clockScene.addAction(moveAction);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }



    /**
     * Button visibility is left as it is, because the police car scene already shows back and
     * hides the arrows. Only the back action changes, to police2Police.
     */
    public static void goFromPoliceToPoliceCar2() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            policeCar2Scene.setVisible(true);
            policeCar2Scene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            policeCarScene.addAction(moveAction);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(police2Police);
            // The zombie attack starts only when visited is false on entry.
            if (!policeCar2Scene.visited) policeCar2Scene.attackZombie();
            // This check runs after attackZombie may have been called, so it sees whatever state
            // that call left touchArea in. The zombie sound plays whenever the touch area is
            // visible, whether or not the attack started on this visit.
            if (policeCar2Scene.touchArea.isVisible()) GameMain.getGame().getSoundManager().zombiePlay();
        }
    }

    /**
     * Returning to the police car sets its back action to policeMain again, so the next back press
     * leads to main. The zombie sound started on entry is stopped here.
     */
    public static void backFromPoliceCar2ToPolice() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            policeCarScene.setVisible(true);
            policeCarScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            policeCar2Scene.addAction(moveAction);
            GameScreen.getMoveButtons().findActor("backArea").addListener(policeMain);
            GameMain.getGame().getSoundManager().zombieStop();
        }
    }

    /**
     * Unlike the moves from main, this leaves the back and arrow visibility unchanged. It relies
     * on the police car scene having already set them.
     */
    public static void goFromPoliceToTrunk() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            trunkScene.setVisible(true);
            trunkScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            policeCarScene.addAction(moveAction);
            GameScreen.getMoveButtons().findActor("backArea").addListener(trunkPolice);
        }
    }

    /**
     * Goes back one level to the police car and gives the back button its police-to-main action
     * again.
     */
    public static void backFromTrunkToPolice() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            policeCarScene.setVisible(true);
            policeCarScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            trunkScene.addAction(moveAction);
            GameScreen.getMoveButtons().findActor("backArea").addListener(policeMain);
        }
    }

    /**
     * Door is reached from the bus scene, and doorBus is its back action.
     */
    public static void goFromBusToDoor() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            busScene.addAction(moveAction);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorBus);
        }
    }

    /**
     * Goes back to the bus and sets busMain as the back action again, so a further back press
     * leads to main.
     */
    public static void backFromDoorToBus() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            busScene.setVisible(true);
            busScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            doorScene.addAction(moveAction);
            GameScreen.getMoveButtons().findActor("backArea").addListener(busMain);
        }
    }

    /**
     * The second bus view is reached from the bus scene, and bus2Bus is its back action.
     */
    public static void goFromBusToBus2() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            bus2Scene.setVisible(true);
            bus2Scene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            busScene.addAction(moveAction);
            GameScreen.getMoveButtons().findActor("backArea").addListener(bus2Bus);
        }
    }

    /**
     * Mirrors backFromDoorToBus. The bus scene comes back and busMain becomes the back action
     * again.
     */
    public static void backFromBus2ToBus() {
        if(!go) {
            go = true;
            Room.timer.scheduleTask(Room.going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            busScene.setVisible(true);
            busScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction moveAction = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            bus2Scene.addAction(moveAction);
            GameScreen.getMoveButtons().findActor("backArea").addListener(busMain);
        }
    }

}
