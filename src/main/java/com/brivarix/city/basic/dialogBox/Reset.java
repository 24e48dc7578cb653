/*
 * A confirm dialog that wipes saved progress, laid out like the exit dialog but with its own
 * textures. It starts hidden at zero alpha, layers blackout, window and buttons, and its no button
 * simply hides it. The wipe changes shared static state (preferences, inventory, level and money),
 * so it affects the running game as well as what is stored.
 */
package com.brivarix.city.basic.dialogBox;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Button;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Reset extends DialogBox {
    protected Image backGround;
    private Button yes, no;

    /**
     * Loads this dialog's own set under dialogBox/1, whose file names use underscores; a path
     * written with a hyphen would fail on get.
     */
    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/window.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/yes_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/yes_2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/no_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/no_2.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }
    /**
     * The same hide as in the exit dialog: invisible and at zero alpha until something shows it.
     */
    private void cancel() {
        setVisible(false);
        addAction(Actions.alpha(0f));
    }

    public Reset() {
        setVisible(false);
        addAction(Actions.alpha(0f));
        // Called after the base constructor has made blackout, so both are ready before the images
        // below fetch their textures.
        loadResources();
        addActor(blackout);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/dialogBox/1/window.png", Texture.class));

        // Yes clears and flushes preferences, so the wipe is written out at once. It then empties
        // the inventory slots and the selected item, resets the level to 1 and the money to 0 (its
        // image too), and closes the dialog.
        yes = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes_2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes_1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                GameMain.getPreferences().clear();
                GameMain.getPreferences().flush();
                Inventory.Slots.clearSlots();
                Inventory.clearMainSlot();
                GameScreen.level = 1;
                Money.setMoney(0);
                cancel();
                super.toDo();
            }
        };

        no = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/1/no_2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/dialogBox/1/no_1.png", Texture.class)) {
            @Override
            protected void toDo() {
                cancel();
                super.toDo();
            }
        };
        no.setButtonArea(424, 141, 152, 50);
        yes.setButtonArea(228, 141, 152, 50);

        addActor(backGround);
        // Adds whatever Button.buttons holds now. The buttons come after the window, so they draw
        // on top of it.
        for (Actor b : Button.buttons) {
            addActor(b);
        }
    }
}
