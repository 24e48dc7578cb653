/*
 * Shows the cash register with a code panel layered over everything. The right combination hides
 * the panel, reveals the opened-register and item images, opens the bar scene's matching overlay
 * and saves stage one. A later tap on the revealed item puts the dollar into the inventory and
 * saves stage two. touchArea's x marks the stage: 303 opens the panel and 450 collects the item.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Panel;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CassaScene extends Scene {
    private Actor touchArea;

    private Image ob, item;

    private Panel panel;

    @Override
    public void load() {
        // Slot 0 replays the opening and slot 1 the collected item, matching the '1' and '1 1'
        // strings saved below. If only one slot exists, elements[1] throws and the catch stops
        // there.
        try{
        if (elements[0].equals("1")) {
            panel.setVisible(false);
            ob.addAction(visible());
            item.addAction(visible());
            touchArea.setBounds(450,1,144,152);
            Room4.getBarScene().setOpened2();
        }
        if (elements[1].equals("1")) {
            item.addAction(unVisible());
            touchArea.setVisible(false);
        }
        } catch (IndexOutOfBoundsException e){}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/6.jpg", Texture.class);

        GameMain.getGame().getManager().load("data/rooms/room4/7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/8.png", Texture.class);
        super.loadResources();
    }

    public CassaScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/6.jpg", Texture.class));
        ob = new Image(GameMain.getGame().getManager().get("data/rooms/room4/8.png", Texture.class));
        ob.addAction(vis0());
        item = new Image(GameMain.getGame().getManager().get("data/rooms/room4/7.png", Texture.class));
        item.addAction(vis0());
        panel =  new Panel(){
            @Override
            protected void checkRightCombination() {
                // The code counts as right when symbol 2 shows on the first line, 8 on the second,
                // 5 on the third and 6 on the fourth. super runs afterwards either way.
                if (panel.firstLineSymbol2.isVisible()&&
                        panel.secondLineSymbol8.isVisible()&&
                        panel.thirdLineSymbol5.isVisible()&&
                        panel.fourthLineSymbol6.isVisible()){
                    panel.setVisible(false);
                    ob.addAction(visible());
                    item.addAction(visible());
                    touchArea.setBounds(450,1,144,152);
                    Room4.getBarScene().setOpened2();
                    SoundManager.play("cassa");
                    save("1");
                }
                super.checkRightCombination();
            }
        };

        addActor(backGround);
        addActor(ob);
        addActor(item);
        addActor(new FinLayer(true));
        // Added after the layer so the panel draws above the hotspot and, being hit-tested first
        // by scene2d, takes the taps while shown.
        addActor(panel);
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            touchArea = new Actor();
            touchArea.setBounds(303,98,268,245);
            touchArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the two x values set in this class are handled. After the item is taken
                    // the area is hidden, so it gets no further clicks.
                    if (touchArea.getX() == 303) {
                        panel.setVisible(true);
                    }
                    else if (touchArea.getX() == 450) {
                        item.addAction(unVisible());
                        touchArea.setVisible(false);
                        Inventory.addItemToInventory("dollar", getGroup());
                        save("1 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(touchArea);
        }
    }
}
