/*
 * Loads one menu texture through the game's asset manager and wraps it in an image that starts
 * both hidden and fully transparent. startEndingMessage then makes the image visible and fades its
 * alpha to 1 over one second.
 */
package com.brivarix.city.game.menu;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Ending message shown once the game is finished; the picture stays hidden until
 * startEndingMessage fades it in.
 */
public class Message extends Group {

    private Image message;

    public Message() {
        GameMain.getGame().getManager().load("data/menu/message.png", Texture.class);
        // finishLoading blocks until the queued texture is loaded, so the get on the next line can
        // find it.
        GameMain.getGame().getManager().finishLoading();
        message = new Image(GameMain.getGame().getManager().get("data/menu/message.png", Texture.class));
        message.setVisible(false);
        // This zero-duration alpha action runs on the next act, so the later fade starts from
        // transparent.
        message.addAction(Actions.alpha(0f));
        addActor(message);
    }

    public void startEndingMessage() {
        message.setVisible(true);
        message.addAction(Actions.alpha(1f, 1f));
    }
}
