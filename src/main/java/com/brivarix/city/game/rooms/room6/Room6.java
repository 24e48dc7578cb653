/*
 * Builds the ten views of one area, stacks them in this room, restores each from saved progress,
 * and moves the player between them with half-second cross-fades. Moves are made by static
 * methods. Each one checks and sets the inherited go flag, schedules the inherited going task,
 * fades the target view in and the current one out, and attaches to the shared "backArea" actor
 * the BackListener that leads back from the new view. Each BackListener made in the constructor
 * calls one back method, so the back control and the go methods form one graph of moves. Two
 * methods leave the area by changing GameScreen.level and restarting the game screen instead of
 * fading. Scene and listener references are static and are replaced each time a Room6 is built.
 */
package com.brivarix.city.game.rooms.room6;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.BackListener;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room6.scenes.BedScene;
import com.brivarix.city.game.rooms.room6.scenes.Cell2Scene;
import com.brivarix.city.game.rooms.room6.scenes.CellScene;
import com.brivarix.city.game.rooms.room6.scenes.CorridorScene;
import com.brivarix.city.game.rooms.room6.scenes.DeadJunkScene;
import com.brivarix.city.game.rooms.room6.scenes.DoorScene;
import com.brivarix.city.game.rooms.room6.scenes.InsideCell2Scene;
import com.brivarix.city.game.rooms.room6.scenes.InsideCellScene;
import com.brivarix.city.game.rooms.room6.scenes.MainScene;
import com.brivarix.city.game.rooms.room6.scenes.WallScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room6 extends Room {

    /**
     * Returns the static reference, which is null until the first Room6 has been constructed.
     */
    public static Cell2Scene getCell2Scene() {
        return cell2Scene;
    }
    public static MainScene mainScene;
    private static DeadJunkScene deadJunk;
    private static WallScene wallScene;
    private static DoorScene doorScene;
    public static CorridorScene corridorScene;
    private static CellScene cellScene;
    private static InsideCellScene insideCellScene;
    private static InsideCell2Scene insideCell2Scene;
    private static Cell2Scene cell2Scene;
    private static BedScene bedScene;
    public static boolean fireOff;
    /**
     * Back listener for the main view. Every move that returns to mainScene attaches it, so the
     * next back click leaves through backFromRoom6MainToDoorScene.
     */
    public static BackListener room6MainRoom2DoorScene;
    private static BackListener wallMain;
    private static BackListener junkMain;
    private static BackListener doorMain;
    public static BackListener corridorDoor;
    private static BackListener cellCorridor;
    private static BackListener insCellCell;
    private static BackListener insCell2Cell2;
    private static BackListener cell2Corridor;
    private static BackListener bedCell2;

    /**
     * Order matters: every scene is created and added before any load() runs, and the listeners
     * are made last. A move method called before construction ends would find null scenes or
     * listeners.
     */
    public Room6() {
        mainScene = new MainScene();
        wallScene = new WallScene();
        deadJunk = new DeadJunkScene();
        doorScene = new DoorScene();
        corridorScene = new CorridorScene();
        cellScene = new CellScene();
        insideCellScene = new InsideCellScene();
        insideCell2Scene = new InsideCell2Scene();
        cell2Scene = new Cell2Scene();
        bedScene = new BedScene();
        // Children added later are drawn over earlier ones, so bedScene is on top of the stack and
        // mainScene at the bottom.
        addActor(mainScene);
        addActor(wallScene);
        addActor(deadJunk);
        addActor(doorScene);
        addActor(corridorScene);
        addActor(cellScene);
        addActor(insideCellScene);
        addActor(insideCell2Scene);
        addActor(cell2Scene);
        addActor(bedScene);
        // Each load() restores one scene from its saved flags. They run only after all ten scenes
        // exist and are in the room, because a load can reach other scenes, as WheelScene's does
        // through Room5.
        mainScene.load();
        wallScene.load();
        deadJunk.load();
        doorScene.load();
        corridorScene.load();
        cellScene.load();
        insideCellScene.load();
        insideCell2Scene.load();
        cell2Scene.load();
        bedScene.load();
        // Each listener only forwards to one static back method and then runs the base click
        // handling. The guard in that method decides whether anything happens.
        room6MainRoom2DoorScene = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromRoom6MainToDoorScene();
                super.clicked(event, x, y);
            }
        };
        wallMain = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromWallToMain();
                super.clicked(event, x, y);
            }
        };
        junkMain = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromJunkToMain();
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
        corridorDoor = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCorridorToDoor();
                super.clicked(event, x, y);
            }
        };
        cellCorridor = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCellToCorridor();
                super.clicked(event, x, y);
            }
        };
        insCellCell = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromInsCellToCell();
                super.clicked(event, x, y);
            }
        };
        insCell2Cell2 = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromInsCell2ToCell2();
                super.clicked(event, x, y);
            }
        };
        cell2Corridor = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCell2ToCorridor();
                super.clicked(event, x, y);
            }
        };
        bedCell2 = new BackListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBedToCell2();
                super.clicked(event, x, y);
            }
        };
    }

    /**
     * Does not cross-fade. It sets the screen's level and restarts the game screen, so the whole
     * screen is rebuilt for that level.
     */
    public static void goFromDoorSceneToRoom6Main() {
        GameScreen.level = 4;
        GameMain.getGame().getGameScreen().startGame();
    }

    /**
     * Leaves the area the same way, with a different level value and a full restart instead of a
     * fade.
     */
    public static void backFromRoom6MainToDoorScene() {
        GameScreen.level = 5;
        GameMain.getGame().getGameScreen().startGame();
    }

    /**
     * Template for every cross-fade below: guard on go, schedule going, play the walk sound, fade
     * the target in, fade the source out, then point the back control at the new view's way back.
     */
    public static void goFromMainToWall() {
        // A click that arrives while go is still true is ignored, so a move cannot start in the
        // middle of another fade.
        if (!go) {
            go = true;
            // The delay matches the 0.5 s fades, so going runs when both fades are due to finish.
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // The target must be visible before its alpha rises, or the fade would happen on a
            // hidden actor.
            wallScene.setVisible(true);
            wallScene.addAction(Actions.alpha(1f, 0.5f));
            // The source stays visible while its alpha falls and is only set invisible after the
            // fade, so both views are drawn during the 0.5 s overlap.
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            mainScene.addAction(action);
            // From the wall, back leads to the main view through wallMain.
            GameScreen.getMoveButtons().findActor("backArea").addListener(wallMain);
        }
    }

    /**
     * Back from the wall restores the main view's listener, so a further back click leaves the
     * area.
     */
    public static void backFromWallToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            wallScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room6MainRoom2DoorScene);
        }
    }

    /**
     * Same cross-fade as the wall move, with deadJunk as the target and junkMain as the way back.
     */
    public static void goFromMainToJunk() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            deadJunk.setVisible(true);
            deadJunk.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(junkMain);
        }
    }

    /**
     * Returns to main and re-attaches the listener that leaves the area.
     */
    public static void backFromJunkToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            deadJunk.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room6MainRoom2DoorScene);
        }
    }

    /**
     * From the door view, back returns to main through doorMain.
     */
    public static void goFromMainToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorMain);
        }
    }

    /**
     * Returns to main; the next back click leaves the area.
     */
    public static void backFromDoorToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room6MainRoom2DoorScene);
        }
    }

    /**
     * Entering the corridor attaches corridorDoor, so back from the corridor shows the door again.
     */
    public static void goFromDoorToCorridor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            corridorScene.setVisible(true);
            corridorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(corridorDoor);
        }
    }

    /**
     * Back to the door attaches doorMain, because the door view's way back is the main view, not
     * the corridor.
     */
    public static void backFromCorridorToDoor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            corridorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorMain);
        }
    }

    /**
     * The cell hangs off the corridor, so its back listener cellCorridor returns there.
     */
    public static void goFromCorridorToCell() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            cellScene.setVisible(true);
            cellScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            corridorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(cellCorridor);
        }
    }

    /**
     * Re-attaches corridorDoor, the corridor's own way back.
     */
    public static void backFromCellToCorridor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            corridorScene.setVisible(true);
            corridorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            cellScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(corridorDoor);
        }
    }

    /**
     * The view inside the cell returns to the cell through insCellCell.
     */
    public static void goFromCellToInsCell() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            insideCellScene.setVisible(true);
            insideCellScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            cellScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(insCellCell);
        }
    }

    /**
     * On return to the cell, back again points at the corridor.
     */
    public static void backFromInsCellToCell() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            cellScene.setVisible(true);
            cellScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            insideCellScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(cellCorridor);
        }
    }

    /**
     * The view inside the second cell returns to cell2Scene through insCell2Cell2.
     */
    public static void goFromCell2ToInsCell2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            insideCell2Scene.setVisible(true);
            insideCell2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            cell2Scene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(insCell2Cell2);
        }
    }

    /**
     * Re-attaches cell2Corridor, the second cell's way back to the corridor.
     */
    public static void backFromInsCell2ToCell2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            cell2Scene.setVisible(true);
            cell2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            insideCell2Scene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(cell2Corridor);
        }
    }

    /**
     * The bed hangs off the second cell, so bedCell2 returns there.
     */
    public static void goFromCell2ToBed() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            bedScene.setVisible(true);
            bedScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            cell2Scene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(bedCell2);
        }
    }

    /**
     * Back at the second cell, the next back click leads to the corridor.
     */
    public static void backFromBedToCell2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            cell2Scene.setVisible(true);
            cell2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            bedScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(cell2Corridor);
        }
    }

    /**
     * Same cross-fade as the other moves. Entering the second cell from the corridor is also where
     * the zombie sound may start.
     */
    public static void goFromCorridorToCell2() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            cell2Scene.setVisible(true);
            cell2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            corridorScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(cell2Corridor);
            // The sound starts only when cell2Scene's attackZ is set and sound is on. Moves into
            // cell2Scene from the bed or the inner view do not check this.
            if (cell2Scene.attackZ && !SoundManager.volumeOff) {
                GameMain.getGame().getSoundManager().zombiePlay();
            }
        }
    }

    public static void backFromCell2ToCorridor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            corridorScene.setVisible(true);
            corridorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f),
                    Actions.visible(false));
            cell2Scene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(corridorDoor);
            // Leaving the second cell for the corridor stops the zombie sound, whether or not it
            // was started.
            GameMain.getGame().getSoundManager().zombieStop();
        }
    }
}
