/*
 * A fading overlay. The group starts fully transparent while its single image pulses forever:
 * every two seconds it fades out over one second and back in over the next. start and stop only
 * fade the whole group in or out over half a second. Because the group's alpha scales the image's,
 * the pulse is seen only after start.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class Blood extends Group {

    private Image blood;

    private void loadTextures() {
        GameMain.getGame().getManager().load("data/blood.png", Texture.class);
        // finishLoading blocks until the texture is ready, so the get call in the constructor
        // succeeds.
        GameMain.getGame().getManager().finishLoading();
    }

    public Blood() {
        loadTextures();
        addAction(Actions.alpha(0f));
        blood = new Image(GameMain.getGame().getManager().get("data/blood.png", Texture.class));
        // Zero delay and a two-second interval, which matches the two-second sequence, so the
        // pulses run back to back.
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                blood.addAction(new SequenceAction(Actions.alpha(0f, 1f), Actions.alpha(1f, 1f)));
            }
        }, 0f, 2f);
        addActor(blood);
    }

    public void start() {
        addAction(Actions.alpha(1f, 0.5f));
    }

    public void stop() {
        addAction(Actions.alpha(0f, 0.5f));
    }
}
