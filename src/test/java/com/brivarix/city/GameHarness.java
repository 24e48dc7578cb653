package com.brivarix.city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Room;
import com.brivarix.city.desktop.AdsStandIn;
import com.brivarix.city.game.GameScreen;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the real GameMain under the headless backend, with a mocked GL, once per test JVM
 * (Surefire forks one per test class), and drives it from the test thread.
 */
public abstract class GameHarness {

    protected static Throwable failure;

    @BeforeAll
    static void startGame() throws Exception {
        // Only once per JVM; a later class in the same JVM reuses the game already running.
        if (Gdx.app != null) return;
        GL20 gl = mock(GL20.class);
        // Shaders and programs get id 1 and report compile and link success, so the shaders the
        // game builds at start-up pass their checks.
        doReturn(1).when(gl).glCreateShader(anyInt());
        doReturn(1).when(gl).glCreateProgram();
        doAnswer(inv -> {
            int pname = inv.getArgument(1);
            if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) ((IntBuffer) inv.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
        doAnswer(inv -> {
            int pname = inv.getArgument(1);
            if (pname == GL20.GL_LINK_STATUS) ((IntBuffer) inv.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetProgramiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
        Gdx.gl = Gdx.gl20 = gl;
        // Any exception on the game thread is kept here, and checked after each test and on every
        // poll.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> failure = e);
        GameMain.getGame().setAdsPurchaceController(new AdsStandIn());
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Under the user's home, a fresh folder each run, so every test class starts unsaved.
        config.preferencesDirectory = ".prefs/city-tests/" + System.nanoTime() + "/";
        // The headless loop runs on its own thread, so this returns before the game is built.
        new HeadlessApplication(GameMain.getGame(), config);
        // The mock graphics reports a 0x0 screen; a window of the game's size lets touches
        // unproject.
        Graphics graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
        doReturn(800).when(graphics).getWidth();
        doReturn(425).when(graphics).getHeight();
        // The screen must exist before graphics is swapped and resized on the game thread.
        waitFor(() -> GameMain.getGame().getGameScreen() != null);
        onGdx(() -> {
            Gdx.graphics = graphics;
            GameMain.getGame().resize(800, 425);
            return null;
        });
        // Start-up is done once the loading bar has hidden itself.
        waitFor(() -> !GameScreen.progressBar.isVisible());
    }

    @AfterEach
    void noExceptionInGame() {
        assertNull(failure, () -> "the game thread failed: " + failure);
    }

    /**
     * Runs on the game's thread and returns its result.
     */
    protected static <T> T onGdx(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        // Runs at the next frame of the game thread. An exception thrown there reaches the caller
        // wrapped by get.
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        // Fails after 20 seconds if the game thread never runs the call.
        return result.get(20, TimeUnit.SECONDS);
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Waits up to 20 seconds, polling every 50 ms, and stops at once if the game thread
        // failed.
        long end = System.currentTimeMillis() + 20000;
        while (!onGdxOrFalse(condition)) {
            assertNull(failure, () -> "the game thread failed: " + failure);
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }

    private static boolean onGdxOrFalse(Callable<Boolean> condition) throws Exception {
        // Reads false until the app and the screen exist, so an early wait touches nothing that is
        // still null.
        return Gdx.app != null && GameMain.getGame().getGameScreen() != null ? onGdx(condition) : false;
    }

    protected static void sleep(double seconds) throws InterruptedException {
        Thread.sleep((long) (seconds * 1000));
    }

    /**
     * A tap at (x, y) of the visible 800x425 area, y up, through the stage's input.
     */
    protected static void tap(float x, float y) throws Exception {
        onGdx(() -> {
            // Stage input takes y downward from the top. A tap at y 280 is sent as 145, which
            // works because the window matches the 800x425 world.
            GameScreen.stage.touchDown((int) x, (int) (425 - y), 0, 0);
            GameScreen.stage.touchUp((int) x, (int) (425 - y), 0, 0);
            return null;
        });
        // Leaves time for a frame to act on the tap.
        sleep(0.1);
    }

    /**
     * Taps, then waits the half-second lock and fade that every move between scenes takes.
     */
    protected static void move(float x, float y) throws Exception {
        tap(x, y);
        // 0.7 seconds covers the half-second move with some margin.
        sleep(0.7);
    }

    protected static boolean shown(Actor actor) throws Exception {
        // An alpha above 0.99 counts as a finished fade-in.
        return onGdx(() -> actor.isVisible() && actor.getColor().a > 0.99f);
    }

    /**
     * Play on the main menu, then waits until the loading bar gave way to the game.
     */
    protected static void play() throws Exception {
        // With the camera on the menu this lands inside Play's area.
        tap(400, 280);
        waitForGame();
    }

    /**
     * Play after Save: back in the game, the pause panel that Save left open is closed.
     */
    protected static void playAfterSave() throws Exception {
        tap(400, 280);
        waitForGame();
        tap(400, 88); // the open panel's tab
        sleep(0.5);
    }

    /**
     * The first child of the given type, read on the game's thread.
     */
    protected static <T extends Actor> T child(Group parent, Class<T> type) throws Exception {
        return onGdx(() -> {
            for (Actor a : parent.getChildren()) if (type.isInstance(a)) return type.cast(a);
            throw new AssertionError("no " + type.getSimpleName() + " in " + parent);
        });
    }

    /**
     * The scene on show, read from the rooms on the stage.
     */
    protected static Actor currentScene() throws Exception {
        return onGdx(() -> {
            for (Actor room : GameScreen.stage.getRoot().getChildren()) {
                if (room instanceof Room) {
                    for (Actor scene : ((Room) room).getChildren()) {
                        // Returns the first visible, opaque scene in stage order, or null when
                        // none is shown.
                        if (scene.isVisible() && scene.getColor().a > 0.99f) return scene;
                    }
                }
            }
            return null;
        });
    }

    /**
     * Tap points for the ten slots by position in Inventory.list. The first seven form the lower
     * row left to right; the last three form the upper row right to left.
     */
    private static final int[][] SLOTS = {{161, 54}, {245, 54}, {329, 55}, {412, 55}, {496, 55},
            {577, 55}, {662, 55}, {665, 146}, {581, 144}, {497, 143}};

    /**
     * Puts items into the slots as a restored inventory would.
     */
    protected static void give(String... names) throws Exception {
        onGdx(() -> {
            for (String name : names) {
                Inventory.Slots.addSlot(name, GameMain.getGame().getManager().get("data/rooms/items/" + name + ".png", Texture.class));
            }
            return null;
        });
    }

    /**
     * Opens the inventory bar and taps the item's slot, which selects it and closes the bar.
     */
    protected static void select(String name) throws Exception {
        int slot = onGdx(() -> {
            for (int i = 0; i < Inventory.list.size(); i++) {
                if (name.equals(Inventory.list.get(i).getName()) && !Inventory.list.get(i).isEmpty()) return i;
            }
            throw new AssertionError(name + " is not in the inventory");
        });
        // The inventory button at (57, 55) toggles the bar.
        tap(57, 55);
        sleep(0.5);
        tap(SLOTS[slot][0], SLOTS[slot][1]);
        sleep(0.4);
        assertEquals(name, onGdx(Inventory::getSelectedItemName));
    }

    /**
     * Taps a code panel's four columns the given number of times each.
     */
    protected static void enterCode(int... taps) throws Exception {
        // taps needs at least four entries, one count per column.
        int[] x = {183, 313, 446, 574};
        for (int column = 0; column < 4; column++) {
            for (int i = 0; i < taps[column]; i++) tap(x[column], 213);
        }
        sleep(0.3);
    }

    /**
     * A field of the game's own, read on the game's thread (a scene's images are private).
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        return onGdx(() -> {
            // A Class owner reads a static field. getDeclaredField sees only fields declared on
            // that exact class, not inherited ones.
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner instanceof Class ? null : owner);
        });
    }

    /**
     * Stores a scene's saved state, as a game saved in an earlier run would have left it.
     */
    protected static void store(Class<?> scene, String state) throws Exception {
        onGdx(() -> {
            // The flush writes it out, so a rebuild reads it as saved. The key is the scene's
            // canonical class name.
            GameMain.getPreferences().putString(scene.getCanonicalName(), state).flush();
            return null;
        });
    }

    /**
     * Builds the world of the given level again, as a crossing or a new launch does.
     */
    protected static void rebuild(int level) throws Exception {
        onGdx(() -> {
            // Set before startGame, which chooses the world from level.
            GameScreen.level = level;
            GameMain.getGame().getGameScreen().startGame();
            return null;
        });
        waitForGame();
    }

    protected static String saved(Class<?> scene) throws Exception {
        return onGdx(() -> GameMain.getPreferences().getString(scene.getCanonicalName()));
    }

    protected static void waitForGame() throws Exception {
        // Camera x 400 means the game area is shown.
        waitFor(() -> GameScreen.stage.getCamera().position.x == 400 && !GameScreen.progressBar.isVisible());
    }

    /**
     * The pause menu's tab, then its Save, then waits for the main menu.
     */
    protected static void saveToMenu() throws Exception {
        tap(400, 400);
        sleep(0.5);
        tap(390, 254);
        // Camera x 1200 means the menu area is shown.
        waitFor(() -> GameScreen.stage.getCamera().position.x == 1200 && !GameScreen.progressBar.isVisible());
    }
}
