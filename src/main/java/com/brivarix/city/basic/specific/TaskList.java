/*
 * Draws a task icon that, when tapped, opens a panel holding up to three task images that pile up
 * as tasks advance. showTask drives it: task numbers 1 to 3 store the current task, play the task
 * sound and fade the newest image in over two seconds, while 0 only opens the panel. The icons
 * call showTask again with the stored number, and an invisible close area hides the panel and
 * images. The pieces overlap at shared positions, so visibility alone decides what is seen.
 */
package com.brivarix.city.basic.specific;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TaskList extends Scene {

    /**
     * This starts at 0 by Java default, so the first icon tap opens an empty panel.
     */
    private int currentTask;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/tasks/1.png", Texture.class);
        GameMain.getGame().getManager().load("data/tasks/2.png", Texture.class);
        GameMain.getGame().getManager().load("data/tasks/3.png", Texture.class);
        GameMain.getGame().getManager().load("data/tasks/4.png", Texture.class);

        GameMain.getGame().getManager().load("data/tasks/fon.png", Texture.class);
        GameMain.getGame().getManager().load("data/tasks/K-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/tasks/K-2.png", Texture.class);

        GameMain.getGame().getManager().load("data/tasks/z1.png", Texture.class);
        GameMain.getGame().getManager().load("data/tasks/z2.png", Texture.class);
        GameMain.getGame().getManager().load("data/tasks/z3.png", Texture.class);
        GameMain.getGame().getManager().load("data/tasks/z4.png", Texture.class);


        super.loadResources();
    }

    private Image miniTask1,miniTask2,miniTask3,miniTask4,
            bg,close1,close2,z1,z2,z3,z4;

    private Actor closeArea;

    public TaskList() {
        addAction(visible());
        setVisible(true);

        miniTask1 = new Image(GameMain.getGame().getManager().get("data/tasks/1.png", Texture.class));
        miniTask2 = new Image(GameMain.getGame().getManager().get("data/tasks/2.png", Texture.class));
        miniTask3 = new Image(GameMain.getGame().getManager().get("data/tasks/3.png", Texture.class));
        miniTask4 = new Image(GameMain.getGame().getManager().get("data/tasks/4.png", Texture.class));

        bg = new Image(GameMain.getGame().getManager().get("data/tasks/fon.png", Texture.class));
        // K-2 goes into close1, which is shown with the open panel, and K-1 goes into close2,
        // which replaces it while the close area is pressed.
        close1 = new Image(GameMain.getGame().getManager().get("data/tasks/K-2.png", Texture.class));
        close2 = new Image(GameMain.getGame().getManager().get("data/tasks/K-1.png", Texture.class));

        z1 = new Image(GameMain.getGame().getManager().get("data/tasks/z1.png", Texture.class));
        z2 = new Image(GameMain.getGame().getManager().get("data/tasks/z2.png", Texture.class));
        z3 = new Image(GameMain.getGame().getManager().get("data/tasks/z3.png", Texture.class));
        z4 = new Image(GameMain.getGame().getManager().get("data/tasks/z4.png", Texture.class));

        z1.setVisible(false);z2.setVisible(false);z3.setVisible(false);z4.setVisible(false);

        bg.setVisible(false);
        miniTask1.setScale(1.2f);
        miniTask2.setScale(1.2f);
        miniTask3.setScale(1.2f);
        miniTask4.setScale(1.2f);
        // All four icons get the same bounds, so they overlap and only the visible one is drawn
        // and can be tapped.
        miniTask1.setBounds(731,364,50,50);
        miniTask2.setBounds(731,364,50,50);
        miniTask3.setBounds(731,364,50,50);
        miniTask4.setBounds(731,364,50,50);

        // Only miniTask1 starts visible, and showTask(1) swaps it for miniTask2.
        miniTask2.setVisible(false);
        miniTask3.setVisible(false);
        miniTask4.setVisible(false);

        close1.setVisible(false);
        close2.setVisible(false);
        // The panel pieces share x 290 and keep y 0, so they line up over one another.
        bg.setX(290);
        close1.setX(290);
        close2.setX(290);
        z1.setX(290);
        z2.setX(290);
        z3.setX(290);
        z4.setX(290);

        // A plain Actor draws nothing, so it acts as a bare 55 by 55 hit region over the close
        // image, and scene2d skips hidden actors in hit testing.
        closeArea = new Actor();
        closeArea.setBounds(481,327,55,55);
        // Hidden like the close images until the list opens.
        closeArea.setVisible(false);

        closeArea.addListener(new ClickListenerMod(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Press feedback: close2 replaces the normal close image and a tick sound plays.
                close1.setVisible(false);
                close2.setVisible(true);
                GameMain.getGame().getSoundManager().playTik();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The release hides what the showTask cases opened; close1 was already hidden on
                // touchDown, and the icon stays visible.
                closeArea.setVisible(false);
                bg.setVisible(false);
                closeArea.setVisible(false);
                close2.setVisible(false);
                z1.setVisible(false);
                z2.setVisible(false);
                z3.setVisible(false);
                z4.setVisible(false);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Add order is draw order, so the panel covers the icons and the task images cover the
        // panel; closeArea, added last, is hit-tested first.
        addActor(miniTask1);
        addActor(miniTask2);
        addActor(miniTask3);
        addActor(miniTask4);
        addActor(bg);
        addActor(close1);
        addActor(close2);
        addActor(z1);
        addActor(z2);
        addActor(z3);
        addActor(z4);
        addActor(closeArea);

        // Each icon reopens the panel at the stored task, so after task 2 a tap runs showTask(2)
        // again and replays the sound and the z3 fade.
        miniTask1.addListener(new ClickListenerMod(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showTask(currentTask);
                super.clicked(event, x, y);
            }
        });

        miniTask2.addListener(new ClickListenerMod(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showTask(currentTask);
                super.clicked(event, x, y);
            }
        });

        miniTask3.addListener(new ClickListenerMod(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showTask(currentTask);
                super.clicked(event, x, y);
            }
        });

        miniTask4.addListener(new ClickListenerMod(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showTask(currentTask);
                super.clicked(event, x, y);
            }
        });
    }

    /**
     * Numbers outside 0 to 3 match no case and change nothing. Earlier images are only made
     * visible, and only the newest one fades.
     */
    public void showTask(int i) {
        switch (i) {
            case 0: {
                bg.setVisible(true);
                close1.setVisible(true);
                closeArea.setVisible(true);
                break;
            }
            case 1: {
                // This instant alpha action runs before the fade in the same frame, so the
                // two-second fade always starts from transparent, even on repeat calls.
                z1.addAction(Actions.alpha(0f));
                currentTask = 1;
                // Case 1 alone swaps the icon.
                miniTask1.setVisible(false);
                miniTask2.setVisible(true);
                GameMain.getGame().getSoundManager().taskPlay();
                bg.setVisible(true);
                close1.setVisible(true);
                closeArea.setVisible(true);
                z1.addAction(Actions.alpha(1f,2));
                z1.setVisible(true);
                break;
            }
            case 2: {
                z3.addAction(Actions.alpha(0f));
                GameMain.getGame().getSoundManager().taskPlay();
                currentTask=2;
                bg.setVisible(true);
                close1.setVisible(true);
                closeArea.setVisible(true);
                // Task 2 keeps z1 on screen and fades in z3.
                z1.setVisible(true);
                z3.addAction(Actions.alpha(1f,2));
                z3.setVisible(true);
                break;
            }
            case 3: {
                z2.addAction(Actions.alpha(0f));
                GameMain.getGame().getSoundManager().taskPlay();
                currentTask=3;
                bg.setVisible(true);
                close1.setVisible(true);
                closeArea.setVisible(true);
                // Task 3 shows z1 and z3 and fades in z2.
                z3.setVisible(true);
                z1.setVisible(true);
                z2.addAction(Actions.alpha(1f,2));
                z2.setVisible(true);
                break;
            }
        }
    }
}
