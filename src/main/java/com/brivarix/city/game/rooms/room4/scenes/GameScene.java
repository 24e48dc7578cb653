/*
 * Runs a slot machine. Using the "dollar" item on touchArea enables the lever area, each lever
 * pull spins three reel strips, and the third pull always lands on a win that reveals a "cent".
 * Progress is kept in two ways: the pull count in a field, and three flags saved as "1", "1 1" and
 * "1 1 1" that load reapplies. touchArea is first the coin slot and, once moved to x 299, the
 * pickup for the cent. playArea is the lever and is hidden while the reels spin.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class GameScene extends Scene {

    private Actor touchArea, playArea;
    /**
     * Lever pulls since the scene was built; the third pull triggers the win branch in
     * rotateLines.
     */
    private int count = 0;
    /**
     * Thirteen y offsets, one per reel stop; index 10 (-94) is the stop every strip is sent to on
     * the win.
     */
    private float[] positions = new float[]{234, 198, 166, 134, 98, 70, 34, 6, -26, -66, -94, -122, -154};
    private Image dollar, cent, lever1, lever2, line1, line2, line3;

    @Override
    public void load() {
        // Replays the saved flags in order; a shorter save throws at the first missing entry and
        // the catch stops the restore there.
        try {
            if (elements[0].equals("1")) {
                dollar.addAction(visible());
                dollar.addAction(Actions.delay(1, unVisible()));
                playArea.setVisible(true);
            }
            if (elements[1].equals("1")) {
                cent.addAction(Actions.delay(0, visible()));
                // After the win the lever stays off and touchArea sits over the cent, matching the
                // state rotateLines leaves on the third pull.
                playArea.setVisible(false);
                touchArea.setBounds(299, 6, 81, 69);
            }
            if (elements[2].equals("1")) {
                cent.addAction(unVisible());
                touchArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/slot/6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/slot/6_0.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/slot/6_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/slot/7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/slot/8.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/slot/9.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/slot/10.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/slot/11.png", Texture.class);
        super.loadResources();
    }

    public GameScene() {

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/slot/6.png", Texture.class));
        dollar = new Image(GameMain.getGame().getManager().get("data/rooms/room4/slot/6_0.png", Texture.class));
        cent = new Image(GameMain.getGame().getManager().get("data/rooms/room4/slot/6_1.png", Texture.class));
        lever1 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/slot/7.png", Texture.class));
        lever2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/slot/8.png", Texture.class));
        line1 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/slot/9.png", Texture.class));
        line2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/slot/10.png", Texture.class));
        line3 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/slot/11.png", Texture.class));
        dollar.addAction(vis0());
        cent.addAction(vis0());
        lever1.setVisible(false);
        lever2.setVisible(true);
        // Every strip starts at y 266, above positions[0], so the first spin always moves it.
        line1.setY(266);
        line2.setY(266);
        line3.setY(266);

        // The strips are added before the background, so they are drawn beneath it.
        addActor(line1);
        addActor(line2);
        addActor(line3);
        addActor(backGround);
        addActor(dollar);
        addActor(cent);
        addActor(lever1);
        addActor(lever2);
        addActor(new FinLayer(true));
    }

    private void rotateLines() {
        count++;
        // Each index falls in 0..12, because Math.random() is below 1 and the cast truncates.
        int l1 = (int) (Math.random() * positions.length);
        int l2 = (int) (Math.random() * positions.length);
        int l3 = (int) (Math.random() * positions.length);
        // If a strip already sits at the picked stop, the index steps to the next stop so the
        // strip visibly moves; at the last index it stays put. Example: line1 at 234 with l1 = 0
        // gives l1 = 1, so it moves to 198.
        if (line1.getY() == positions[l1] && l1 != positions.length - 1) l1++;
        if (line2.getY() == positions[l2] && l2 != positions.length - 1) l2++;
        if (line3.getY() == positions[l3] && l3 != positions.length - 1) l3++;
        float time1 = spinTime(l1);
        float time2 = spinTime(l2);
        float time3 = spinTime(l3);
        // The lever stays hidden until the timer below shows it again 1.8 s later.
        playArea.setVisible(false);
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                playArea.setVisible(true);
            }
        }, 1.8f);

        // Pulls one and two use the random stops; from the third on, count is at least 3 and all
        // strips go to positions[10], with spins of 2, 3 and 1 s.
        if (count < 3) {
            line1.addAction(Actions.moveTo(0, positions[l1], time1));
            line2.addAction(Actions.moveTo(0, positions[l2], time2));
            line3.addAction(Actions.moveTo(0, positions[l3], time3));
        } else {
            line1.addAction(Actions.moveTo(0, positions[10], 2));
            line2.addAction(Actions.moveTo(0, positions[10], 3));
            line3.addAction(Actions.moveTo(0, positions[10], 1));
            cent.addAction(Actions.delay(2, visible()));
            // This 2 s task runs after the 1.8 s task above, so the lever ends up hidden as the
            // win sound plays.
            GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    playArea.setVisible(false);
                    SoundManager.play("win");
                }
            }, 2f);
            // Moving touchArea to x 299 lets its click handler reach the cent branch.
            touchArea.setBounds(299, 6, 81, 69);
            save("1 1");
        }
    }

    /**
     * Maps a reel index to a spin time of 1, 2 or 3 s. Indices 5 and 10 match no branch and fall
     * back to 1 s, so 0..5 and 10 take 1 s, 6..9 take 2 s and 11..12 take 3 s.
     */
    private float spinTime(float index) {

        float time = 0;
        if (index > 10) time = 3;
        else if (index > 5 && index < 10) time = 2;
        else if (index < 5) time = 1;
        if (time == 0) time = 1;
        return time;
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(364, 157, 83, 58);
            touchArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    // The dollar branch is tested first, so holding "dollar" inserts it whatever
                    // touchArea's position is.
                    if (Inventory.getSelectedItemName().equals("dollar")) {
                        Inventory.clearInventorySlot("dollar");
                        dollar.addAction(visible());
                        dollar.addAction(Actions.delay(1, unVisible()));
                        playArea.setVisible(true);
                        save("1");
                    } else if(touchArea.getX() == 299) {
                        cent.addAction(unVisible());
                        touchArea.setVisible(false);
                        Inventory.addItemToInventory("cent", getGroup());
                        save("1 1 1");
                    }
                    super.clicked(event, x, y);
                }
            });

            playArea = new Actor();
            playArea.setVisible(false);
            playArea.setBounds(425, 215, 75, 143);
            playArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    // lever1 and lever2 swap for 2 s to show the pulled lever, then swap back.
                    lever2.setVisible(false);
                    lever1.setVisible(true);
                    SoundManager.play("game");
                    rotateLines();
                    lever2.addAction(Actions.delay(2, Actions.visible(true)));
                    lever1.addAction(Actions.delay(2, Actions.visible(false)));
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
            addActor(playArea);
        }
    }
}
