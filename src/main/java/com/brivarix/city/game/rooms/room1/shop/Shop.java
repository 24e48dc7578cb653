/*
 * Builds the weapon shop panel: a background, a two-state buy button, a two-state back arrow, a
 * money icon, the coin overlay, the Guns selector and a message box. The whole panel is scaled to
 * 0.8 at offset (85, 20). Clicks go to the inner FinLayer, which places invisible hit areas over
 * the buttons. The buy area reads the gun picked in Guns, checks the static coin balance and that
 * gun's bought flag, and then either completes the purchase or shows a message. load restores the
 * four bought flags by position and boughtFlags writes them back in that same order, so the two
 * must stay aligned.
 */
package com.brivarix.city.game.rooms.room1.shop;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Shop extends Scene{

    /**
     * buy1 is the released picture and buy2 the pressed one. strelka1 and strelka2 play the same
     * roles for the back arrow. The touch handlers swap the two images of each pair.
     */
    private Image buy1;
    private Image buy2;
    private Image money;
    private Image strelka1;
    private Image strelka2;

    /**
     * guns holds the current selection. Its small gun images are added to FinLayer rather than to
     * this group.
     */
    private Guns guns;
    private Money coinCounter;
    private DialogBoxes db;

    public Money getCoinCounter() {
        return coinCounter;
    }

    /**
     * Bought flags, one per gun. Nothing in this class sets them back to false, so each gun can be
     * bought at most once.
     */
    private boolean crossbow;
    private boolean b13;
    private boolean b15;
    private boolean ak47;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/fon-.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/buy-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/buy-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/money.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/strelka-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/strelka-2.png", Texture.class);
        super.loadResources();
    }

    public Shop(){
        addAction(visible());
        // The scale and offset also apply to every child, including the hit areas, whose bounds
        // are given in the panel's unscaled coordinates.
        setScale(0.8f);
        setX(85);
        setY(20);
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/fon-.png", Texture.class));
        buy1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/buy-1.png", Texture.class));
        buy2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/buy-2.png", Texture.class));
        money = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/money.png", Texture.class));
        strelka1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/strelka-1.png", Texture.class));
        strelka2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/strelka-2.png", Texture.class));

        // Both pressed images start hidden, so each button first shows its released state.
        buy2.setVisible(false);
        strelka2.setVisible(false);

        guns = new Guns();
        coinCounter = new Money();
        db = new DialogBoxes();
        // The message box stays hidden until needMoreCoins or outOfStock shows it. It is added to
        // FinLayer, not to this group.
        db.setVisible(false);

        // Actors added later are drawn on top. FinLayer is added last, so its hit areas and
        // message box sit above every other actor in the panel.
        addActor(backGround);
        addActor(buy1);
        addActor(buy2);
        addActor(money);
        addActor(coinCounter);
        addActor(strelka1);
        addActor(strelka2);
        addActor(guns);
        addActor(new FinLayer(false));
    }

    /**
     * The bought flags in load()'s order, whatever order the guns were bought in.
     */
    private String boughtFlags() {
        // With crossbow and b15 bought this returns "1 0 1 0": one token per gun, separated by
        // spaces, with no trailing space.
        return (crossbow ? "1 " : "0 ") + (b13 ? "1 " : "0 ") + (b15 ? "1 " : "0 ") + (ak47 ? "1" : "0");
    }

    @Override
    public void load() {
        // A flag is set only when its token is exactly "1", and any other token leaves it
        // unchanged. A short elements array stops at the first missing index, and the exception is
        // swallowed, so flags read before that point stay set.
        try {
            if (elements[0].equals("1")) crossbow = true;
            if (elements[1].equals("1")) b13 = true;
            if (elements[2].equals("1")) b15 = true;
            if (elements[3].equals("1")) ak47 = true;
        }
        catch (IndexOutOfBoundsException e) {}
    }

    /**
     * Inner class that reaches the enclosing Shop's images, flags, guns and db directly.
     */
    private class FinLayer extends com.brivarix.city.basic.FinalLayer {

        private Actor buyArea = new Actor();
        private Actor backArea;

        /**
         * Both helpers reveal the same message box and differ only in which message they switch it
         * to.
         */
        private void needMoreCoins() {
            db.setVisible(true);
            db.setMoreCoins();
        }
        private void outOfStock() {
            db.setVisible(true);
            db.setOutStock();
        }

        public FinLayer(boolean main) {
            super(main);

            // Invisible actor covering x 586 to 747 and y 48 to 153, where the buy button is
            // drawn.
            buyArea.setBounds(586, 48, 161, 105);
            buyArea.addListener(new ClickListenerMod() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    buy1.setVisible(false);
                    buy2.setVisible(true);
                    GameMain.getGame().getSoundManager().playTik();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    buy2.setVisible(false);
                    buy1.setVisible(true);
                    // Prices are 1, 2, 3 and 4 coins in list order. A purchase adds the item,
                    // takes the coins, refreshes the coin overlay, updates the showcase, sets the
                    // flag and saves. A selection that matches no case does nothing, and neither
                    // does a press released off the button.
                    if (isOver(event.getListenerActor(), x, y)) switch (guns.selectedItemName) {
                        case "crossbow":
                            // Coins are checked only when the crossbow is not yet bought. With a
                            // balance of 1 the purchase goes through and leaves 0. With a balance
                            // of 0 it shows needMoreCoins.
                            if (com.brivarix.city.basic.specific.Money.currentMoney >= 1 && !crossbow) {
                                Inventory.addItemToInventory("crossbow", Shop.this.getGroup());
                                com.brivarix.city.basic.specific.Money.removeMoney(1);
                                // removeMoney must run before this call so the overlay reads the
                                // reduced balance. The counter is reached through Room1's seller
                                // scene, not through this Shop's own field.
                                Room1.getSellerScene().getShop().getCoinCounter().setCoinVisible();
                                Room1.getShowcaseScene().setCrossbow();
                                crossbow = true;
                                SoundManager.play("cassa");
                                // The flag is set before saving, so the saved string already
                                // includes this purchase.
                                Shop.this.save(boughtFlags());
                                // This break skips the two fallback messages below.
                                break;
                            }
                            // Once the gun is bought, the stock message takes priority whatever
                            // the balance is.
                            if (crossbow) outOfStock();
                            else needMoreCoins();
                            break;
                        case "b13":
                            // With 5 coins b13 leaves 3, and the overlay then shows image 3. With
                            // 1 coin the player sees the more-coins message.
                            if (com.brivarix.city.basic.specific.Money.currentMoney >= 2 && !b13) {
                                Inventory.addItemToInventory("b13", Shop.this.getGroup());
                                com.brivarix.city.basic.specific.Money.removeMoney(2);
                                Room1.getSellerScene().getShop().getCoinCounter().setCoinVisible();
                                Room1.getShowcaseScene().setB13();
                                b13 = true;
                                SoundManager.play("cassa");
                                Shop.this.save(boughtFlags());
                                break;
                            }
                            if (b13) outOfStock();
                            else needMoreCoins();
                            break;
                        case "b15":
                            // With 2 coins b15 fails and shows more-coins. With 3 coins it
                            // succeeds and leaves 0, which empties the overlay.
                            if (com.brivarix.city.basic.specific.Money.currentMoney >= 3 && !b15) {
                                Inventory.addItemToInventory("b15", Shop.this.getGroup());
                                com.brivarix.city.basic.specific.Money.removeMoney(3);
                                Room1.getSellerScene().getShop().getCoinCounter().setCoinVisible();
                                Room1.getShowcaseScene().setB15();
                                b15 = true;
                                SoundManager.play("cassa");
                                Shop.this.save(boughtFlags());
                                break;
                            }
                            if (b15) outOfStock();
                            else needMoreCoins();
                            break;
                        case "ak47":
                            // ak47 needs at least 4 coins. With exactly 4 coins it leaves 0, so
                            // the overlay then shows nothing.
                            if (com.brivarix.city.basic.specific.Money.currentMoney >= 4 && !ak47) {
                                Inventory.addItemToInventory("ak47", Shop.this.getGroup());
                                com.brivarix.city.basic.specific.Money.removeMoney(4);
                                Room1.getSellerScene().getShop().getCoinCounter().setCoinVisible();
                                Room1.getShowcaseScene().setAk47();
                                ak47 = true;
                                SoundManager.play("cassa");
                                Shop.this.save(boughtFlags());
                                break;
                            }
                            if (ak47) outOfStock();
                            else needMoreCoins();
                            break;
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            backArea = new Actor();
            // Invisible actor covering x 53 to 207 and y 383 to 438, over the back arrow.
            backArea.setBounds(53, 383, 154, 55);
            backArea.addListener(new ClickListenerMod() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    strelka1.setVisible(false);
                    strelka2.setVisible(true);
                    GameMain.getGame().getSoundManager().playTik();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    strelka2.setVisible(false);
                    strelka1.setVisible(true);
                    // getParent resolves to FinLayer's parent, which is the Shop. This hides the
                    // whole panel, and it happens even when the press is released off the arrow.
                    getParent().setVisible(false);
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            // The small gun images and the message box are added after the hit areas, so they are
            // drawn above them, and db is drawn above everything else in this layer.
            addActor(buyArea);
            addActor(backArea);
            addActor(guns.miniAk47);
            addActor(guns.miniB13);
            addActor(guns.miniB15);
            addActor(guns.miniCrossbow);
            addActor(db);
        }
    }
}
