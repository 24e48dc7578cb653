/*
 * Builds one game room out of nine full-screen scenes stacked in a single group, and moves the
 * player between them with half-second cross-fades. The constructor creates, loads and adds every
 * scene and builds one back-navigation listener per scene. These live in static fields so that the
 * static go/back methods, called from elsewhere, can reach them. Each transition is gated by the
 * shared go flag, fades the target in and the source out, plays a walk sound, and rebinds the
 * "backArea" actor to the listener that returns to the current scene's parent. The constructor
 * must run before any transition method, because until then every static field here is null.
 */
package com.brivarix.city.game.rooms.room7;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.listeners.BackListener;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room6.Room6;
import com.brivarix.city.game.rooms.room7.scenes.BlackScene;
import com.brivarix.city.game.rooms.room7.scenes.BoxScene;
import com.brivarix.city.game.rooms.room7.scenes.CaptainScene;
import com.brivarix.city.game.rooms.room7.scenes.Door2Scene;
import com.brivarix.city.game.rooms.room7.scenes.DoorScene;
import com.brivarix.city.game.rooms.room7.scenes.MainScene;
import com.brivarix.city.game.rooms.room7.scenes.TableScene;
import com.brivarix.city.game.rooms.room7.scenes.Zombie2Scene;
import com.brivarix.city.game.rooms.room7.scenes.ZombieScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * The scenes form a tree: Room6's corridor, then main, then black; black leads to table or door;
 * door leads to zombie; zombie leads to zombie2 or door2; door2 leads to captain; captain leads to
 * box. The go, timer and going members are used unqualified from static methods, so they are
 * static members reachable through Room.
 */
public class Room7 extends Room {

    /**
     * There is one listener per scene of this room. Each is bound to the back area while its scene
     * is the current one, and on click it returns to that scene's parent. Each name gives the
     * current scene first and the destination second. Every construction of Room7 replaces them.
     */
    private static BackListener room7MainCorridor;
    private static BackListener blackMain;
    private static BackListener tableBlack;
    private static BackListener doorBlack;
    private static BackListener zombieDoor;
    private static BackListener zombie2Zombie;
    private static BackListener door2Zombie;
    private static BackListener captainDoor2;
    private static BackListener boxCaptain;


    /**
     * These are shared by all static transitions. A second construction overwrites them, so from
     * then on these methods only reach the newest Room7's scenes.
     */
    private static CaptainScene captainScene;
    private static BoxScene boxScene;
    private static BlackScene blackScene;
    private static TableScene tableScene;
    private static DoorScene doorScene;
    private static MainScene mainScene;
    private static ZombieScene zombieScene;
    private static Zombie2Scene zombie2Scene;
    private static Door2Scene door2Scene;

    /**
     * Returns null until a Room7 has been constructed. After a later construction it returns that
     * newer instance's captain scene.
     */
    public static CaptainScene getCaptainScene() {
        return captainScene;
    }

    public Room7() {
        mainScene = new MainScene();
        blackScene = new BlackScene();
        tableScene = new TableScene();
        doorScene = new DoorScene();
        zombieScene = new ZombieScene();
        zombie2Scene = new Zombie2Scene();
        door2Scene = new Door2Scene();
        captainScene = new CaptainScene();
        boxScene = new BoxScene();

        // Each scene's load is called before any scene is added to the group or faded in.
        mainScene.load();
        blackScene.load();
        tableScene.load();
        doorScene.load();
        zombieScene.load();
        zombie2Scene.load();
        captainScene.load();
        door2Scene.load();
        boxScene.load();

        // Add order fixes draw order in the group: later children draw over earlier ones. While
        // two scenes overlap during a cross-fade, the one added later (for example boxScene over
        // captainScene) is drawn on top.
        addActor(mainScene);
        addActor(blackScene);
        addActor(tableScene);
        addActor(doorScene);
        addActor(zombieScene);
        addActor(zombie2Scene);
        addActor(door2Scene);
        addActor(captainScene);
        addActor(boxScene);

        // Each anonymous listener runs its transition first and then passes the click to
        // BackListener's own clicked. If the go check rejects the transition, super.clicked still
        // runs.
        room7MainCorridor = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromMainToCorridor();
                super.clicked(event, x, y);
            }
        };
        blackMain = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromBlackToMain();
                super.clicked(event, x, y);
            }
        };
        tableBlack = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromTableToBlack();
                super.clicked(event, x, y);
            }
        };
        doorBlack = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromDoorToBlack();
                super.clicked(event, x, y);
            }
        };
        zombieDoor = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromZombieToDoor();
                super.clicked(event, x, y);
            }
        };
        zombie2Zombie = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromZombie2ToZombie();
                super.clicked(event, x, y);
            }
        };
        door2Zombie = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromDoor2ToZombie();
                super.clicked(event, x, y);
            }
        };
        captainDoor2 = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromCaptainToDoor2();
                super.clicked(event, x, y);
            }
        };
        boxCaptain = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                backFromBoxToCaptain();
                super.clicked(event, x, y);
            }
        };
    }

    /**
     * This is the entry from Room6's corridor, and the only transition here that sets
     * GameScreen.level to 7.
     */
    public static void goFromCorridorToMain() {
        // While go is true, any transition call is ignored entirely, so a second click during a
        // fade does nothing here. Each transition sets go and schedules the going task on timer.
        if (!go) {
            go = true;
            // The 0.5 s delay equals the fade duration used for both scenes below.
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // The target must be made visible before its fade-in; a scene hidden by an earlier
            // fade-out would otherwise never be drawn. Its alpha then moves linearly from its
            // current value to 1: from 0 it reaches 0.5 at 0.25 s and 1 at 0.5 s.
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            // Visibility is cleared only after the fade ends, so the old scene stays drawn while
            // it fades. Once invisible, scene2d hit detection skips it, so it stops receiving
            // clicks.
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            Room6.corridorScene.addAction(action);
            // The back area's addListener (MoveButtons) drops its previous listener, so only this
            // one stays bound.
            GameScreen.getMoveButtons().findActor("backArea").addListener(room7MainCorridor);
            // Setting the level only on this edge and its reverse means moves inside the room
            // leave GameScreen.level at 7.
            GameScreen.level = 7;
        }
    }

    /**
     * This reverses goFromCorridorToMain. It brings Room6's corridor back, rebinds the back area
     * to Room6's corridorDoor listener so the next back press is handled by Room6, and restores
     * level 6.
     */
    public static void backFromMainToCorridor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room6.corridorScene.setVisible(true);
            Room6.corridorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(Room6.corridorDoor);
            GameScreen.level = 6;
        }
    }

    /**
     * Entering black binds blackMain, so the next back press returns to main.
     */
    public static void goFromMainToBlack() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            blackScene.setVisible(true);
            blackScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(blackMain);
            // The zombie sound starts only if blackScene.attackZ is already true when the player
            // enters. Returning to main stops it.
            if (blackScene.attackZ) {
                GameMain.getGame().getSoundManager().zombiePlay();
            }
        }
    }

    /**
     * Back from black to main rebinds room7MainCorridor, so a further back press leaves the room.
     */
    public static void backFromBlackToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            blackScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room7MainCorridor);
            // zombieStop runs on every return to main, whether or not the sound was started on
            // entry.
            GameMain.getGame().getSoundManager().zombieStop();
        }
    }

    /**
     * Entering zombie from door binds zombieDoor, so the next back press returns to door.
     */
    public static void goFromDoorToZombie() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            zombieScene.setVisible(true);
            zombieScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(zombieDoor);
            // attack() runs before zombieZ is read, so the sound check sees whatever state attack
            // leaves behind.
            zombieScene.attack();
            if (zombieScene.zombieZ) {
                GameMain.getGame().getSoundManager().zombiePlay();
            }
        }
    }


    /**
     * This binds doorBlack rather than a zombie listener, because door's own parent is black. It
     * also stops any zombie sound started on entry.
     */
    public static void backFromZombieToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            zombieScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorBlack);
            GameMain.getGame().getSoundManager().zombieStop();
        }
    }

    /**
     * Table is a leaf reached from black. Neither this transition nor its reverse touches sounds.
     */
    public static void goFromBlackToTable() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            blackScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(tableBlack);
        }
    }

    /**
     * Back from table rebinds blackMain, the same listener black gets when entered from main.
     */
    public static void backFromTableToBlack() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            blackScene.setVisible(true);
            blackScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            tableScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(blackMain);
        }
    }

    /**
     * Door is reached from black; back from door goes to black.
     */
    public static void goFromBlackToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            blackScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorBlack);
        }
    }

    /**
     * This rebinds blackMain, so two back presses from door lead door → black → main.
     */
    public static void backFromDoorToBlack() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            blackScene.setVisible(true);
            blackScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(blackMain);
        }
    }

    /**
     * Zombie2 is a leaf reached from zombie. No attack or sound call is made on this edge.
     */
    public static void goFromZombieToZombie2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            zombie2Scene.setVisible(true);
            zombie2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            zombieScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(zombie2Zombie);
        }
    }

    /**
     * Returning to zombie rebinds zombieDoor. Unlike goFromDoorToZombie, this call neither calls
     * attack nor starts the zombie sound.
     */
    public static void backFromZombie2ToZombie() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            zombieScene.setVisible(true);
            zombieScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            zombie2Scene.addAction(action);
            // zombieDoor is bound because zombie's parent is door, not because of where the player
            // came from.
            GameScreen.getMoveButtons().findActor("backArea").addListener(zombieDoor);
        }
    }

    /**
     * Door2 is the second branch off zombie. Its back listener, door2Zombie, leads back to zombie.
     */
    public static void goFromZombieToDoor2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            door2Scene.setVisible(true);
            door2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            zombieScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(door2Zombie);
        }
    }

    /**
     * This is the same as backFromZombie2ToZombie: zombie is shown again with zombieDoor bound,
     * and there is no attack or sound.
     */
    public static void backFromDoor2ToZombie() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            zombieScene.setVisible(true);
            zombieScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            door2Scene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(zombieDoor);
        }
    }

    /**
     * Captain is reached only through door2; its back listener is captainDoor2.
     */
    public static void goFromDoor2ToCaptain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            captainScene.setVisible(true);
            captainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            door2Scene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(captainDoor2);
            // As with zombieScene, attack() runs before attackZ is read, so the sound depends on
            // the state attack sets.
            captainScene.attack();
            if (captainScene.attackZ) {
                GameMain.getGame().getSoundManager().zombiePlay();
            }
        }
    }

    /**
     * Leaving captain stops the zombie sound and binds door2Zombie, so a further back press
     * returns to zombie.
     */
    public static void backFromCaptainToDoor2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            door2Scene.setVisible(true);
            door2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            captainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(door2Zombie);
            GameMain.getGame().getSoundManager().zombieStop();
        }
    }

    /**
     * Box is the deepest leaf, reached only from captain. Its back listener, boxCaptain, returns
     * to captain.
     */
    public static void goFromCaptainToBox() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            captainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(boxCaptain);
            // captainScene.attack() is called here while the captain scene is already fading out,
            // and no sound check follows.
            captainScene.attack();
        }
    }

    /**
     * Returning from box rebinds captainDoor2. Neither attack nor the zombie sound is triggered on
     * this edge.
     */
    public static void backFromBoxToCaptain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            captainScene.setVisible(true);
            captainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            boxScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(captainDoor2);
        }
    }

}
