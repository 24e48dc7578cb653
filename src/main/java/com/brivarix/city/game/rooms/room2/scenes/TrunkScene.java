/*
 * Shows a car trunk that opens with the key3 item, after which a jack and a cent can be taken from
 * it. Clicks on two invisible hit areas change the images, update the police car scene and save a
 * space-separated flag string. load() reads those flags back through elements and replays the same
 * changes. The hit areas are created by the inner layer while the constructor runs, so load()
 * works only on a built scene.
 */
package com.brivarix.city.game.rooms.room2.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TrunkScene extends Scene {

    /**
     * bg2 is the opened-trunk background, trunk the jack picture and cent the coin picture; all
     * three get vis0() when built and visible() once the trunk opens.
     */
    private Image bg2, trunk, cent;
    /**
     * touchArea first covers the closed lid at (377,147,118,120) and after opening the whole trunk
     * at (222,89,373,177); centArea stays hidden until the trunk opens.
     */
    private Actor touchArea, centArea;

    @Override
    public void load() {
        try {
            // Flag 0 means the trunk is open; this repeats the key3 click branch without its
            // sound, item removal and save.
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                trunk.addAction(visible());
                cent.addAction(visible());
                Room2.getPoliceCarScene().setTrunk();
                removeActor(backGround);
                centArea.setVisible(true);
                touchArea.setBounds(222, 89, 373, 177);
            }
            // Flag 1 means the jack was taken, flag 2 that the cent was taken. With the saved
            // string "1" only flag 0 exists, so reading elements[1] throws and the restore ends
            // there.
            if (elements[1].equals("1")) {
                trunk.addAction(unVisible());
                touchArea.setVisible(false);
            }
            if (elements[2].equals("1")) {
                cent.addAction(unVisible());
                centArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
            // shorter saved states leave the remaining elements at their defaults
        }
    }

    @Override
    protected void loadResources() {
        // The constructor fetches these four paths with get, so they must be loaded before a
        // TrunkScene is built.
        GameMain.getGame().getManager().load("data/rooms/room2/21.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/23.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/22.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/22-1.png", Texture.class);
        super.loadResources();
    }

    public TrunkScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/21.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/23.jpg", Texture.class));
        trunk = new Image(GameMain.getGame().getManager().get("data/rooms/room2/22.png", Texture.class));
        cent = new Image(GameMain.getGame().getManager().get("data/rooms/room2/22-1.png", Texture.class));
        trunk.addAction(vis0());
        cent.addAction(vis0());
        bg2.addAction(vis0());

        // Drawing order: closed background at the bottom, the cent over the jack picture, and the
        // hit-area layer last so it lies on top.
        addActor(backGround);
        addActor(bg2);
        addActor(trunk);
        addActor(cent);

        addActor(new FinLayer(false));
    }

    /**
     * Top layer holding the two hit areas; as an inner class it assigns the outer scene's
     * touchArea and centArea.
     */
    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            touchArea = new Actor();
            touchArea.setBounds(377, 147, 118, 120);
            touchArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("key3")) {
                        Inventory.clearInventorySlot("key3");
                        SoundManager.play("carDoor");
                        bg2.addAction(visible());
                        trunk.addAction(visible());
                        cent.addAction(visible());
                        Room2.getPoliceCarScene().setTrunk();
                        // getParent() is the TrunkScene this layer was added to, so the closed
                        // background leaves the scene and bg2 shows.
                        getParent().removeActor(backGround);
                        centArea.setVisible(true);
                        touchArea.setBounds(222, 89, 373, 177);
                        save("1");
                    } else if (touchArea.getX() == 222) {
                        Inventory.addItemToInventory("jack", getGroup());
                        trunk.addAction(unVisible());
                        touchArea.setVisible(false);
                        save(centArea.isVisible() ? "1 1 0" : "1 1 1");
                    } else {
                        GameMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });

            centArea = new Actor();
            centArea.setVisible(false);
            centArea.setBounds(245, 49, 107, 103);
            centArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    cent.addAction(unVisible());
                    Inventory.addItemToInventory("cent", getGroup());
                    centArea.setVisible(false);
                    // The second flag mirrors the jack: touchArea still visible means the jack
                    // remains, so "1 0 1" is saved, else "1 1 1".
                    save(touchArea.isVisible() ? "1 0 1" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });

            addActor(touchArea);
            addActor(centArea);
        }
    }
}
