/*
 * Base for the modal dialogs: it builds a dimming image that subclasses share and gives them a way
 * to exit the app.
 */
package com.brivarix.city.basic.dialogBox;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DialogBox extends Group {

    protected Image blackout;

    /**
     * Subclasses override this to queue their own textures before finishing loading.
     */
    protected void loadResources() {
        GameMain.getGame().getManager().finishLoading();
    }

    public DialogBox() {
        GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
        // Scaled to 800 by 480 at 70% opacity. Subclasses add it first, so it lies under their
        // window.
        blackout = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        blackout.addAction(Actions.alpha(0.7f));
        blackout.setBounds(0, 0, 800, 480);
    }

    protected void exit() {
        Gdx.app.exit();
    }
}
