package com.brivarix.city.game;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Coordinator;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.MoveButtons;
import com.brivarix.city.basic.Panel;
import com.brivarix.city.basic.PauseMenu;
import com.brivarix.city.basic.ProgressBar;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.BackListener;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.basic.specific.TaskList;
import com.brivarix.city.game.menu.MainMenu;
import com.brivarix.city.game.rooms.room1.Room1;
import com.brivarix.city.game.rooms.room2.Room2;
import com.brivarix.city.game.rooms.room3.Room3;
import com.brivarix.city.game.rooms.room4.Room4;
import com.brivarix.city.game.rooms.room5.Room5;
import com.brivarix.city.game.rooms.room6.Room6;
import com.brivarix.city.game.rooms.room7.Room7;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;

/**
 * The one screen: the game area spans 0..800 x 0..425, and the main menu with the loading bar
 * sits one screen to the right. The HUD is built once; the rooms are rebuilt for each world.
 */
public class GameScreen implements Screen {

    /**
     * Static so rooms, menus and tests reach the one stage; a second GameScreen would replace it.
     */
    public static Stage stage;
    /**
     * The world startGame builds (see startGame); the rooms also write it while moving inside a
     * world.
     */
    public static int level = 1;
    public static ProgressBar progressBar;

    private static MoveButtons moveButtons;
    private static TaskList taskList;
    private static Inventory inventory;
    private Money money;
    private PauseMenu pauseMenu;
    private MainMenu menu;
    private Coordinator coordinator;
    private ArrayList<Room> rooms = new ArrayList<Room>();
    /**
     * Every name handed to Inventory.addItemToInventory, which expects its texture loaded.
     */
    private static final String[] ITEMS = {"ak47", "b13", "b15", "card", "cent", "cent3", "cent6",
            "crossbow", "dollar", "fireOff", "gas", "gun", "jack", "key2", "key22", "key3", "key5",
            "key66", "keys22", "knife", "leika", "lighter", "map22", "nippers66", "nv", "paper",
            "patron", "scissors10", "spanner", "tube", "wheel"};

    public static MoveButtons getMoveButtons() { return moveButtons; }
    public static TaskList getTaskList() { return taskList; }
    public static Inventory getInventory() { return inventory; }

    /**
     * true centres the camera on the game, false on the menu area to its right, where the banner
     * shows.
     */
    public static void setCameraPosition(boolean game) {
        // The y of 212.5 is half of 425. The x of 400 centres the 0..800 game area, and 1200
        // centres 800..1600, where the menu sits.
        stage.getCamera().position.set(game ? 400 : 1200, 212.5f, 0);
        if (game) GameMain.getGame().hideAdverBanner();
        else GameMain.getGame().showAdverBanner();
    }

    public GameScreen() {
        // FitViewport keeps world units at 800x425 whatever the window size, so every position in
        // this code is in those units.
        stage = new Stage(new FitViewport(800, 425));
        Gdx.input.setInputProcessor(stage);

        menu = new MainMenu();
        // Placed at x 800 so that it lies inside the area the camera shows at x 1200.
        menu.setX(800);
        stage.addActor(menu);
        progressBar = new ProgressBar();
        progressBar.setX(800);
        stage.addActor(progressBar);

        moveButtons = new MoveButtons();
        inventory = new Inventory();
        money = new Money();
        taskList = new TaskList();
        pauseMenu = new PauseMenu();
        // Runs after new Inventory(), so restored slots go into a bar that already exists.
        restoreInventory();
        // True only when the JVM was started with the system property coordinator set to true;
        // CoordinatorTest sets it before the screen is built.
        if (Boolean.getBoolean("coordinator")) coordinator = new Coordinator();

        // Escape stands for the back key on the desktop.
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Acts only while the camera is on the menu area (x 1200); in the game, Escape and
                // back do nothing here.
                if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && stage.getCamera().position.x > 800) {
                    menu.showExitWindow();
                }
                // Returning false leaves the key unhandled, so other listeners still receive it.
                return false;
            }
        });
        // True makes launch end on the menu. MainMenu's continue passes false to end on the game.
        progressBar.startLoadingAndFinish(true);
    }

    /**
     * Loads every item texture, then refills the slots from the names Inventory.Slots.saveSlots
     * wrote.
     */
    private void restoreInventory() {
        for (String name : ITEMS) {
            GameMain.getGame().getManager().load("data/rooms/items/" + name + ".png", Texture.class);
        }
        // Blocks until every queued texture is loaded, so the get calls below find each listed
        // item.
        GameMain.getGame().getManager().finishLoading();
        // A missing key reads as an empty string, and the trailing space saveSlots writes yields
        // no entry. A name outside ITEMS was never loaded, and the get below fails on it.
        for (String name : GameMain.getPreferences().getString("inventory").split(" ")) {
            if (!name.isEmpty()) {
                Inventory.Slots.addSlot(name, GameMain.getGame().getManager().get("data/rooms/items/" + name + ".png", Texture.class));
            }
        }
    }

    public static void showProgressBar() {
        // Drops any action still running on the bar, so it cannot undo the visible, opaque state
        // set next.
        progressBar.clearActions();
        progressBar.setVisible(true);
        progressBar.getColor().a = 1;
    }

    /**
     * Brings the menu up again after the pause menu's Save.
     */
    public void startMenu2() {
        showProgressBar();
        progressBar.startLoadingAndFinish(true);
    }

    /**
     * Builds the world of the current level behind the loading bar; the last scene built finishes
     * the bar, which then shows the game and adds the HUD over it.
     */
    public void startGame() {
        // The previous world's rooms leave the stage first; otherwise a rebuild would stack two
        // worlds.
        for (Room room : rooms) room.remove();
        rooms.clear();
        showProgressBar();
        // Unlike startLoadingAndFinish, the bar waits here for the last scene built to finish it.
        progressBar.startLoading();
        Panel.loadResources("data/panel/");

        Scene first;
        BackListener back = null;
        int world = 1;
        // Levels 2, 3 and 4 are worlds 2 to 4. Every other level rebuilds world 1; levels 7, 5 and
        // 8 enter it at another scene.
        switch (level) {
            case 2:
                addRoom(new Room4());
                first = Room4.mainScene;
                back = Room4.mainLantern;
                world = 2;
                break;
            case 3:
                addRoom(new Room5());
                first = Room5.mainScene;
                back = Room5.room5MainRoom3ShopScene;
                world = 3;
                break;
            case 4:
                addRoom(new Room6());
                addRoom(new Room7());
                first = Room6.mainScene;
                back = Room6.room6MainRoom2DoorScene;
                world = 4;
                break;
            default:
                addRoom(new Room1());
                addRoom(new Room2());
                addRoom(new Room3());
                if (level == 7) {
                    first = Room1.lanternScene;
                } else if (level == 5) {
                    first = Room2.doorScene;
                    back = Room2.doorBus;
                    // Room2's main scene, reached from there, keeps the sides Room1 gives it.
                    moveButtons.findActor("leftArea").addListener(Room1.room2MainRoom1Main);
                    moveButtons.findActor("rightArea").addListener(Room3.room2Room3);
                } else if (level == 8) {
                    first = Room3.shopScene;
                    back = Room3.shopMain;
                } else {
                    first = Room1.mainScene;
                }
        }
        // Alpha with no duration completes on the next act, so the first scene shows at once,
        // without a fade.
        first.setVisible(true);
        first.addAction(Actions.alpha(1f));
        // When a back listener is set, only the back arrow shows and the side arrows are hidden.
        moveButtons.setBackVisible(back != null);
        if (back != null) {
            moveButtons.setLeftRightVisible(false);
            moveButtons.findActor("backArea").addListener(back);
        } else if (level == 7) {
            moveButtons.setLeftRightVisible(true, 2);
            // Level 7 has no back target, so its right arrow gets its own listener.
            moveButtons.findActor("rightArea").addListener(Room1.lanternMain);
        } else {
            moveButtons.setLeftRightVisible(true);
        }
        // Levels 5, 7 and 8 fall through to world 1 and so load world 1's sounds.
        GameMain.getGame().getSoundManager().initGameSounds(world);
    }

    private void addRoom(Room room) {
        // Kept in the list so the next startGame can take the room off the stage.
        rooms.add(room);
        stage.addActor(room);
    }

    /**
     * Adds the HUD again, last, so it draws over the rooms built since.
     */
    public void addElementsToGame() {
        // Calling remove then addActor moves each part to the end of the root's children, which
        // draw last. remove on an actor with no parent does nothing.
        for (Actor part : new Actor[] {moveButtons, inventory, money, taskList, pauseMenu}) {
            part.remove();
            stage.addActor(part);
        }
        if (coordinator != null) {
            // Added after the HUD, so the test square is the root's last child and draws over
            // everything.
            coordinator.getTest().remove();
            stage.addActor(coordinator.getTest());
        }
    }

    @Override
    public void show() {}

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (coordinator != null) coordinator.setArea();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // With no centring flag the camera stays where setCameraPosition put it.
        stage.getViewport().update(width, height);
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void hide() {}

    @Override
    public void dispose() {
        // Textures belong to the game's asset manager and are not freed with the stage.
        stage.dispose();
    }
}
