package com.brivarix.city.game.menu;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Button;
import com.brivarix.city.basic.ExitWindow;
import com.brivarix.city.basic.dialogBox.Exit;
import com.brivarix.city.basic.dialogBox.Reset;
import com.brivarix.city.game.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Main menu: play or continue, a new game through the Reset dialog, the Exit dialog and the sound
 * toggle. The dialogs start hidden.
 */
public class MainMenu extends Group {

    private Image backGround;
    private Button play, newGame, exit, sound;
    private Reset reset;
    private Exit exitDialog;
    private ExitWindow exitWindow;
    /**
     * Set once Play has built a game; until then, or once Reset has wiped the preferences, Play
     * builds a new one.
     */
    private boolean gameStarted;

    private void loadResources() {
        String[] names = {"bg", "play-1", "play-2", "new-1", "new-2", "exit-1", "exit-2",
                "sound-1", "sound-2", "sound-off-1", "sound-off-2"};
        for (String name : names) {
            GameMain.getGame().getManager().load("data/menu/" + name + ".png", Texture.class);
        }
        // Blocks until the menu textures are loaded, so texture() below never asks for one that is
        // missing.
        GameMain.getGame().getManager().finishLoading();
    }

    private Texture texture(String name) {
        return GameMain.getGame().getManager().get("data/menu/" + name + ".png", Texture.class);
    }

    public MainMenu() {
        loadResources();
        backGround = new Image(texture("bg"));

        play = new Button(texture("play-1"), texture("play-2"), true) {
            @Override
            protected void toDo() {
                // An empty preferences map means nothing is saved, for example after Reset, so
                // Play builds a new game. Otherwise the world already built is shown again behind
                // the bar.
                if (!gameStarted || GameMain.getPreferences().get().isEmpty()) {
                    gameStarted = true;
                    GameMain.getGame().getGameScreen().startGame();
                } else {
                    GameScreen.showProgressBar();
                    GameScreen.progressBar.startLoadingAndFinish(false);
                }
                super.toDo();
            }
        };
        newGame = new Button(texture("new-1"), texture("new-2")) {
            @Override
            protected void toDo() {
                reset.setVisible(true);
                reset.addAction(Actions.alpha(1f, 0.2f));
                super.toDo();
            }
        };
        exit = new Button(texture("exit-1"), texture("exit-2")) {
            @Override
            protected void toDo() {
                exitDialog.setVisible(true);
                exitDialog.addAction(Actions.alpha(1f, 0.2f));
                super.toDo();
            }
        };
        sound = new Button(texture("sound-1"), texture("sound-2"), texture("sound-off-1"), texture("sound-off-2"));
        // Areas are in menu coordinates. With the menu at x 800 and the camera at 1200, a screen
        // tap at (400, 280) lands at menu (400, 280), inside Play's 300..500 by 250..310.
        play.setButtonArea(300, 250, 200, 60);
        newGame.setButtonArea(300, 175, 200, 60);
        exit.setButtonArea(300, 100, 200, 60);
        sound.setButtonArea(20, 20, 80, 80);

        addActor(backGround);
        // Button.buttons holds the buttons created above, in creation order.
        for (Actor b : Button.buttons) {
            addActor(b);
        }
        // The dialogs start a new Button.buttons list of their own, so they are built last.
        reset = new Reset();
        exitDialog = new Exit();
        exitWindow = new ExitWindow();
        addActor(reset);
        addActor(exitDialog);
        addActor(exitWindow);
    }

    /**
     * Shown by the back key while the menu is up.
     */
    public void showExitWindow() {
        // The window is made visible before the fade, so it shows while it fades in.
        exitWindow.setVisible(true);
        exitWindow.addAction(Actions.alpha(1f, 0.2f));
    }
}
