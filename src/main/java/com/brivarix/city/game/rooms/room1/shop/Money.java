/*
 * Draws the shop's coin-count overlay using ten images, one for each count from 1 to 10. Every
 * image is loaded through the game's asset manager and starts hidden. setCoinVisible hides them
 * all, then shows only the one whose number equals the shared static currentMoney, so at most one
 * is ever shown. Shop's purchase handler calls setCoinVisible after it takes coins, so the overlay
 * follows the new balance.
 */
package com.brivarix.city.game.rooms.room1.shop;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Scene;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Money extends Scene {

    /**
     * Image for a coin count of one. The number in each field name matches the count it stands for
     * and the number of its texture file, up to cent10.
     */
    private Image cent1;
    private Image cent2;
    private Image cent3;
    private Image cent4;
    private Image cent5;
    private Image cent6;
    private Image cent7;
    private Image cent8;
    private Image cent9;
    private Image cent10;

    @Override
    protected void loadResources() {
        // Queues ten textures, where file N.png is the picture for a count of N. The constructor
        // fetches them with get, so they must be fully loaded before a Money is built.
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/8.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/9.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money/10.png", Texture.class);
        super.loadResources();
    }

    public Money() {
        // Shows the group and starts it at full opacity. The coin images inside it still decide
        // what actually appears.
        setVisible(true);
        addAction(Actions.alpha(1));
        // Each image wraps the texture already held by the asset manager under the same path that
        // loadResources queued.
        cent1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/1.png", Texture.class));
        cent2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/2.png", Texture.class));
        cent3 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/3.png", Texture.class));
        cent4 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/4.png", Texture.class));
        cent5 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/5.png", Texture.class));
        cent6 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/6.png", Texture.class));
        cent7 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/7.png", Texture.class));
        cent8 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/8.png", Texture.class));
        cent9 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/9.png", Texture.class));
        cent10 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money/10.png", Texture.class));

        // Every image starts hidden, so no count is drawn until setCoinVisible runs for the first
        // time.
        cent1.setVisible(false);
        cent2.setVisible(false);
        cent3.setVisible(false);
        cent4.setVisible(false);
        cent5.setVisible(false);
        cent6.setVisible(false);
        cent7.setVisible(false);
        cent8.setVisible(false);
        cent9.setVisible(false);
        cent10.setVisible(false);

        // All ten images are stacked in the same group. The draw order has no effect because at
        // most one of them is visible at a time.
        addActor(cent1);
        addActor(cent2);
        addActor(cent3);
        addActor(cent4);
        addActor(cent5);
        addActor(cent6);
        addActor(cent7);
        addActor(cent8);
        addActor(cent9);
        addActor(cent10);
    }

    /**
     * Hides all ten images first, so the image for the previous count never stays on screen
     * alongside the new one.
     */
    public void setCoinVisible() {
        cent1.setVisible(false);
        cent2.setVisible(false);
        cent3.setVisible(false);
        cent4.setVisible(false);
        cent5.setVisible(false);
        cent6.setVisible(false);
        cent7.setVisible(false);
        cent8.setVisible(false);
        cent9.setVisible(false);
        cent10.setVisible(false);
        // Reads the static balance shared with the purchase code. With currentMoney 3 only cent3
        // shows. With 0, a negative value or 11 no case matches, so the overlay stays empty.
        switch (com.brivarix.city.basic.specific.Money.currentMoney) {
            case 1: cent1.setVisible(true); break;
            case 2: cent2.setVisible(true); break;
            case 3: cent3.setVisible(true); break;
            case 4: cent4.setVisible(true); break;
            case 5: cent5.setVisible(true); break;
            case 6: cent6.setVisible(true); break;
            case 7: cent7.setVisible(true); break;
            case 8: cent8.setVisible(true); break;
            case 9: cent9.setVisible(true); break;
            case 10: cent10.setVisible(true); break;
        }
    }
}
