/*
 * Builds one room out of twelve full-screen scene actors and moves the player among them with
 * half-second cross-fades. The main scene is the hub: it links to the billiard, table, bar, door
 * and game scenes, which link on to the cent and balls, safe and cassa, and bathroom and last
 * scenes. Every go/back method fades the target in, fades the current scene out, and attaches to
 * the shared "backArea" actor the listener that will walk one step back up this tree. The scenes
 * and listeners sit in static fields filled by the constructor, so a Room4 must be built before
 * any static method runs. Otherwise those fields are still null.
 */
package com.brivarix.city.game.rooms.room4;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.listeners.BackListener;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room4.scenes.BallsScene;
import com.brivarix.city.game.rooms.room4.scenes.BarScene;
import com.brivarix.city.game.rooms.room4.scenes.BathroomScene;
import com.brivarix.city.game.rooms.room4.scenes.BilyardScene;
import com.brivarix.city.game.rooms.room4.scenes.CassaScene;
import com.brivarix.city.game.rooms.room4.scenes.CentScene;
import com.brivarix.city.game.rooms.room4.scenes.DoorScene;
import com.brivarix.city.game.rooms.room4.scenes.GameScene;
import com.brivarix.city.game.rooms.room4.scenes.LastScene;
import com.brivarix.city.game.rooms.room4.scenes.MainScene;
import com.brivarix.city.game.rooms.room4.scenes.SafeScene;
import com.brivarix.city.game.rooms.room4.scenes.TableScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room4 extends Room {

    /**
     * Static scene references are overwritten each time a Room4 is constructed, so the static
     * navigation methods always act on the scenes of the most recent instance.
     */
    public static MainScene mainScene;
    private static BilyardScene bilyardScene;
    private static CentScene centScene;
    private static BallsScene ballsScene;
    private static TableScene tableScene;
    private static SafeScene safeScene;
    private static CassaScene cassaScene;
    private static BarScene barScene;
    private static GameScene gameScene;
    private static DoorScene doorScene;
    private static BathroomScene bathroomScene;
    private static LastScene lastScene;

    /**
     * Each listener is named target-then-source and walks back one step. For example bilyardMain
     * returns from the billiard scene to the main scene, and mainLantern leaves the room entirely.
     */
    public static BackListener mainLantern;
    private static BackListener bilyardMain;
    private static BackListener centBilyard;
    private static BackListener ballsBilyard;
    private static BackListener tableMain;
    private static BackListener barMain;
    private static BackListener safeBar;
    private static BackListener cassaBar;
    private static BackListener gameMain;
    private static BackListener doorMain;
    private static BackListener bathroomDoor;
    private static BackListener lastBathroom;

    /**
     * Gives other classes access to the current instance's billiard scene. It returns null until a
     * Room4 has been constructed.
     */
    public static BilyardScene getBilyardScene() {
        return bilyardScene;
    }

    public static BarScene getBarScene() {
        return barScene;
    }

    /**
     * Creates, attaches and loads all scenes, then builds the twelve back listeners. Nothing here
     * hides the non-main scenes, so any starting visibility and alpha must come from each scene's
     * load.
     */
    public Room4() {
        mainScene = new MainScene();
        bilyardScene = new BilyardScene();
        centScene = new CentScene();
        ballsScene = new BallsScene();
        tableScene = new TableScene();
        barScene = new BarScene();
        safeScene = new SafeScene();
        cassaScene = new CassaScene();
        gameScene = new GameScene();
        doorScene = new DoorScene();
        bathroomScene = new BathroomScene();
        lastScene = new LastScene();

        // Scene2d draws a group's children in insertion order, so scenes added later are drawn
        // above earlier ones. The last scene ends up on top and the main scene at the bottom.
        addActor(mainScene);
        addActor(bilyardScene);
        addActor(centScene);
        addActor(ballsScene);
        addActor(tableScene);
        addActor(barScene);
        addActor(safeScene);
        addActor(cassaScene);
        addActor(gameScene);
        addActor(doorScene);
        addActor(bathroomScene);
        addActor(lastScene);

        // Loading happens only after every scene has been added as a child of this room.
        mainScene.load();
        bilyardScene.load();
        centScene.load();
        ballsScene.load();
        tableScene.load();
        barScene.load();
        safeScene.load();
        cassaScene.load();
        gameScene.load();
        doorScene.load();
        bathroomScene.load();
        lastScene.load();


        // Each listener runs its navigation method first and only then the BackListener's own
        // clicked handling. Keep the same order if more listeners are added.
        mainLantern = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromMainToLantern();
                super.clicked(event, x, y);
            }
        };

        bilyardMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromByliardToMain();
                super.clicked(event, x, y);
            }
        };

        centBilyard = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCentToBilyard();
                super.clicked(event, x, y);
            }
        };

        ballsBilyard = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBallsToBilyard();
                super.clicked(event, x, y);
            }
        };

        tableMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromTableToMain();
                super.clicked(event, x, y);
            }
        };

        barMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBarToMain();
                super.clicked(event, x, y);
            }
        };

        doorMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromDoorToMain();
                super.clicked(event, x, y);
            }
        };


        gameMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromGameToMain();
                super.clicked(event, x, y);
            }
        };

        safeBar = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromSafeToBar();
                super.clicked(event, x, y);
            }
        };

        cassaBar = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCassaToBar();
                super.clicked(event, x, y);
            }
        };

        bathroomDoor = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBathroomToDoor();
                super.clicked(event, x, y);
            }
        };

        lastBathroom = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromLastToBathroom();
                super.clicked(event, x, y);
            }
        };

    }

    /**
     * Enters this room by setting the shared level selector and restarting the game screen. The
     * value 2 is whatever GameScreen maps to this room.
     */
    public static void goFromLanternToRoom4() {
        GameScreen.level = 2;
        GameMain.getGame().getGameScreen().startGame();
    }

    /**
     * Leaves the room the same way as goFromLanternToRoom4, but with level 7, so startGame builds
     * a different room.
     */
    public static void backFromMainToLantern() {
        GameScreen.level = 7;
        GameMain.getGame().getGameScreen().startGame();
    }

    /**
     * Template for every transition below. The guard, timer task, walk sound, fade-in of the
     * target, fade-out-then-hide of the source, and the new back listener differ only in which
     * scenes and listener are used.
     */
    public static void goFromMainToBilyard() {
        // The inherited go flag blocks a second transition while one is set, so double clicks
        // during a fade are ignored.
        if (!go) {
            go = true;
            // The going task is scheduled 0.5 s ahead, the same length as both fades.
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            bilyardScene.setVisible(true);
            // The target is made visible before its alpha action because invisible actors are not
            // drawn, and the fade-in would otherwise not show.
            bilyardScene.addAction(Actions.alpha(1, 0.5f));
            // The sequence keeps the outgoing scene visible while its alpha drops to 0 over 0.5 s,
            // then hides it so it stops drawing and receiving touches.
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            // From the billiard scene, back leads to main. The listener is added to the shared
            // "backArea" actor on each call.
            GameScreen.getMoveButtons().findActor("backArea").addListener(bilyardMain);
        }
    }

    /**
     * Mirror of goFromMainToBilyard. Back from main then uses mainLantern, which leaves the room.
     */
    public static void backFromByliardToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            bilyardScene.addAction(action);
            // Main is the hub, so its back action is backFromMainToLantern rather than another
            // scene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(mainLantern);
        }
    }

    /**
     * Last is a leaf under the bathroom, and back from it returns to the bathroom.
     */
    public static void goFromBathroomToLast() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            lastScene.setVisible(true);
            lastScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            bathroomScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(lastBathroom);
        }
    }

    /**
     * Back from bathroom uses bathroomDoor, so the chain is last, then bathroom, then door.
     */
    public static void backFromLastToBathroom() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            bathroomScene.setVisible(true);
            bathroomScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            lastScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(bathroomDoor);
        }
    }

    /**
     * Besides the fade, this starts the zombie sound, but only when the bathroom scene's
     * attackZombie flag is true on entry.
     */
    public static void goFromDoorToBathroom() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            bathroomScene.setVisible(true);
            bathroomScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(bathroomDoor);
            // The flag is read at entry time. Setting it while the player is already in the
            // bathroom does not start the sound until the next entry.
            if (bathroomScene.attackZombie)
                GameMain.getGame().getSoundManager().zombiePlay();
        }
    }

    /**
     * Stops the zombie sound on every exit to the door, even if it was never started. The sound
     * therefore cannot keep playing once the bathroom is left this way.
     */
    public static void backFromBathroomToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            bathroomScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorMain);
            // Going from the bathroom to the last scene does not stop the zombie sound. Only this
            // return path does.
            GameMain.getGame().getSoundManager().zombieStop();
        }
    }


    /**
     * The safe is reached only from the bar, and its back listener returns to the bar.
     */
    public static void goFromBarToSafe() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            safeScene.setVisible(true);
            safeScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            barScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(safeBar);
        }
    }

    /**
     * Returning to the bar re-arms barMain, so the next back press goes from bar to main.
     */
    public static void backFromSafeToBar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            barScene.setVisible(true);
            barScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            safeScene.addAction(action);
            // Both the safe and cassa return paths install barMain. The bar is therefore always
            // left through main, whichever sub-scene came before.
            GameScreen.getMoveButtons().findActor("backArea").addListener(barMain);
        }
    }

    /**
     * Same pattern as goFromBarToSafe, targeting the cassa scene with cassaBar as the back action.
     */
    public static void goFromBarToCassa() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            cassaScene.setVisible(true);
            cassaScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            barScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(cassaBar);
        }
    }

    /**
     * Mirror of goFromBarToCassa. It fades the cassa out and the bar back in.
     */
    public static void backFromCassaToBar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            barScene.setVisible(true);
            barScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            cassaScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(barMain);
        }
    }


    /**
     * The table is a leaf under main, and its back listener returns to main.
     */
    public static void goFromMainToTable() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(tableMain);
        }
    }

    /**
     * Besides returning to main, this may reveal a task. If the table scene's radio2 actor is
     * still visible, task 1 is shown and radio2 is hidden.
     */
    public static void backFromTableToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            tableScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(mainLantern);
            // Hiding radio2 makes the task reveal happen once. A later exit from the table finds
            // it invisible and skips showTask until something shows radio2 again.
            if (tableScene.radio2.isVisible()) {
                GameScreen.getTaskList().showTask(1);
                tableScene.radio2.setVisible(false);
            }
        }
    }

    /**
     * The door scene is the gateway to the bathroom and last scenes, and its back action returns
     * to main.
     */
    public static void goFromMainToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorMain);
        }
    }

    /**
     * Mirror of goFromMainToDoor. Back from main then leaves the room through mainLantern.
     */
    public static void backFromDoorToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(mainLantern);
        }
    }

    /**
     * The game scene is a leaf under main with gameMain as its back action.
     */
    public static void goFromMainToGame() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            gameScene.setVisible(true);
            gameScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(gameMain);
        }
    }

    /**
     * Mirror of goFromMainToGame, ending with mainLantern installed.
     */
    public static void backFromGameToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            gameScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(mainLantern);
        }
    }

    /**
     * The bar is the hub for the safe and cassa scenes, and back from it returns to main.
     */
    public static void goFromMainToBar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            barScene.setVisible(true);
            barScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(barMain);
        }
    }

    /**
     * Mirror of goFromMainToBar. Safe or cassa return to the bar first, and only this method
     * returns to main.
     */
    public static void backFromBarToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            barScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(mainLantern);
        }
    }


    /**
     * The cent scene hangs off the billiard scene, so back from it leads to billiard, then main.
     */
    public static void goFromBilyardToCent() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            centScene.setVisible(true);
            centScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            bilyardScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(centBilyard);
        }
    }

    /**
     * Re-arms bilyardMain, so the following back press goes from billiard to main.
     */
    public static void backFromCentToBilyard() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            bilyardScene.setVisible(true);
            bilyardScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            centScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(bilyardMain);
        }
    }

    /**
     * Balls is the second leaf under billiard, and uses ballsBilyard as its back action.
     */
    public static void goFromBilyardToBalls() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            ballsScene.setVisible(true);
            ballsScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            bilyardScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(ballsBilyard);
        }
    }

    /**
     * Mirror of goFromBilyardToBalls. Like the cent return, it leaves bilyardMain as the next back
     * action.
     */
    public static void backFromBallsToBilyard() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            bilyardScene.setVisible(true);
            bilyardScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            ballsScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(bilyardMain);
        }
    }
}
