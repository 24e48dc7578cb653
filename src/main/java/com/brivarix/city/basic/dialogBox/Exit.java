/*
 * A confirm-to-quit dialog that is built hidden at zero alpha. The blackout is added first, then
 * the window, then the buttons, so each draws over the one before. The yes button closes the
 * application through exit(), and the no button hides the dialog again.
 */
package com.brivarix.city.basic.dialogBox;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Button;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Exit extends DialogBox {

    protected Image backGround;
    private Button yes, no;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menu/dialogBox/2/window.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/2/yes-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/2/yes-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/2/no-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/2/no-2.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }

    /**
     * Returns the dialog to the hidden, fully transparent state the constructor leaves it in.
     */
    private void cancel() {
        setVisible(false);
        addAction(Actions.alpha(0f));
    }

    public Exit() {

        setVisible(false);
        addAction(Actions.alpha(0f));
        // The override runs here, after the base constructor has already made blackout, so the
        // textures are loaded before the get calls below.
        loadResources();
        addActor(blackout);

        backGround = new Image(GameMain.getGame().getManager().get("data/menu/dialogBox/2/window.png", Texture.class));

        yes = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/2/yes-2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/dialogBox/2/yes-1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                exit();
                super.toDo();
            }
        };

        no = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/2/no-2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/dialogBox/2/no-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                cancel();
                super.toDo();
            }
        };
        // The two areas differ only in the first value: 424 for no and 228 for yes.
        no.setButtonArea(424, 141, 152, 50);
        yes.setButtonArea(228, 141, 152, 50);

        addActor(backGround);
        // Whatever Button.buttons holds at this moment is added, so its contents decide which
        // buttons this dialog shows.
        for (Actor b : Button.buttons) {
            addActor(b);
        }
    }
}
