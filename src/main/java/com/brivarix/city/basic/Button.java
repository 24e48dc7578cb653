package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class Button extends Group {

    /**
     * Static and null until a constructor is called with newBox true, so that constructor must run
     * before either of the others.
     */
    public static ArrayList<Actor> buttons;
    private Image buttonUnPressed;
    private Image buttonPressed;
    /**
     * Receives the touches; it is never added to this group, only to buttons, once setButtonArea
     * sizes it.
     */
    private Actor buttonArea;

    public Button(Texture unpressedTexture, Texture pressedTexture) {
        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed.setVisible(false);
        buttonArea = new Actor();
        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);
        buttonArea.addListener(new ClickListener() {
            // Returning the ClickListener result lets this listener receive the matching touchUp.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(true);
                buttonPressed.setVisible(false);
                toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }
    /**
     * Sound toggle: buttonUnPressed and buttonPressed stand for sound on, vol2_1 and vol2_2 for
     * sound off, and SoundManager.volumeOff chooses which idle image starts visible. Only the
     * sound-on pair is added to this group; the sound-off pair goes only into buttons.
     */
    public Button(Texture unpressedTexture, Texture pressedTexture, Texture volumeUnpressedTexture, Texture volumePressedTexture) {
        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        vol2_1 = new Image(volumeUnpressedTexture);
        vol2_2 = new Image(volumePressedTexture);
        if(SoundManager.volumeOff){
            buttonUnPressed.setVisible(false);
            buttonPressed.setVisible(false);
            vol2_2.setVisible(false);
        }else{
            vol2_1.setVisible(false);
            buttonPressed.setVisible(false);
            vol2_2.setVisible(false);
        }
        buttonArea = new Actor();
        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);
        buttons.add(vol2_1);
        buttons.add(vol2_2);
        buttonArea.addListener(new ClickListener() {
            // Whichever idle image is showing is swapped for its pressed twin; if neither is
            // visible nothing changes.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(buttonUnPressed.isVisible()){
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                }else if(vol2_1.isVisible()){
                    vol2_1.setVisible(false);
                    vol2_2.setVisible(true);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(buttonPressed.isVisible()){

                    vol2_1.setVisible(true);
                buttonPressed.setVisible(false);
                    GameMain.getGame().getSoundManager().music.pause();
                    SoundManager.volumeOff = true;
                }else if(vol2_2.isVisible()){
                    GameMain.getGame().getSoundManager().music.play();
                    SoundManager.volumeOff = false;
                    vol2_2.setVisible(false);
                    buttonUnPressed.setVisible(true);
                }
                toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    /**
     * Used only by the sound-toggle constructor and null in other buttons.
     */
    private Image vol2_1;
    private Image vol2_2;

    public Button(Texture unpressedTexture, Texture pressedTexture, boolean newBox) {
        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed.setVisible(false);
        buttonArea = new Actor();
        // A true newBox replaces the shared list, so entries from earlier buttons are no longer in
        // it.
        if (newBox) buttons = new ArrayList<Actor>();
        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);
        buttonArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(true);
                buttonPressed.setVisible(false);
                toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    /**
     * Each call appends the area again, so calling this twice puts it into buttons twice.
     */
    public void setButtonArea(float x, float y, float width, float height) {
        buttonArea.setBounds(x, y, width, height);
        buttons.add(buttonArea);
    }

    /**
     * Hook run on every release; an override that still wants the click sound must call super.
     */
    protected void toDo() {
        GameMain.getGame().getSoundManager().playTik();
    }
}
