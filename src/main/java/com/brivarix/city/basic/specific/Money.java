/*
 * Shows the coin balance as a background panel with one of four stacked digit images. The balance
 * lives in the static currentMoney, and the images live in static fields that only the constructor
 * assigns, so addMoney and setMoney need a Money to have been built first. A change hides the
 * images and reveals the one whose name equals the balance as text.
 */
package com.brivarix.city.basic.specific;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Scene;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class Money extends Scene {
    public static int currentMoney;
    private static Image money1,money2,money3,money4;
    private static ArrayList<Image> moneys;

    /**
     * Добавляет 1 деньгу и меняет изображение баланса
     */
    public static void addMoney(){
        GameMain.getGame().getSoundManager().playCoins();
        currentMoney++;
        // Images are hidden up to the match, and the break leaves later ones untouched. For
        // example, going from 2 to 3 hides images 1 and 2, shows 3 and skips 4. With no match,
        // such as 5, all are hidden.
        for(Image moneyImages : moneys) {
            moneyImages.setVisible(false);
            if((currentMoney+"").equals(moneyImages.getName())){
                moneyImages.setVisible(true);
                break;
            }
        }
    }

    /**
     * Sets the balance, then shows the matching image.
     */
    public static void setMoney(int money){
        currentMoney = money;
        // This loop runs to the end, so every image but the match is hidden; a balance outside 1
        // to 4, zero or negative included, shows none.
        for(Image moneyImages : moneys) {
            moneyImages.setVisible(false);
            if((currentMoney+"").equals(moneyImages.getName())){
                moneyImages.setVisible(true);
            }
        }
    }
    /**
     * From 3, removeMoney(2) leaves 1 and shows image 1, while removeMoney(5) leaves -2 and shows
     * nothing.
     */
    public static void removeMoney(int i){
        setMoney(currentMoney - i);
    }

    @Override
    protected void loadResources() {
        // The constructor fetches these same paths with get, so they must have finished loading
        // before a Money is created.
        GameMain.getGame().getManager().load("data/money/money-.png", Texture.class);
        GameMain.getGame().getManager().load("data/money/1.png", Texture.class);
        GameMain.getGame().getManager().load("data/money/2.png", Texture.class);
        GameMain.getGame().getManager().load("data/money/3.png",Texture.class);
        GameMain.getGame().getManager().load("data/money/4.png",Texture.class);
        super.loadResources();
    }

    /**
     * Класс, рисующий меню с деньгами
     */
    public Money(){
        setVisible(true);
        addAction(Actions.alpha(1f));
        backGround = new Image(GameMain.getGame().getManager().get("data/money/money-.png", Texture.class));
        backGround.setPosition(10,368);

        money1 = new Image(GameMain.getGame().getManager().get("data/money/1.png", Texture.class));
        money2 = new Image(GameMain.getGame().getManager().get("data/money/2.png", Texture.class));
        money3 = new Image(GameMain.getGame().getManager().get("data/money/3.png", Texture.class));
        money4 = new Image(GameMain.getGame().getManager().get("data/money/4.png", Texture.class));
        money1.setPosition(100,380);
        money2.setPosition(100,380);
        money3.setPosition(100,380);
        money4.setPosition(100,380);
        moneys = new ArrayList<Image>();
        moneys.add(money1);
        moneys.add(money2);
        moneys.add(money3);
        moneys.add(money4);
        money1.setName("1");
        money2.setName("2");
        money3.setName("3");
        money4.setName("4");
        money1.setVisible(false);
        money2.setVisible(false);
        money3.setVisible(false);
        money4.setVisible(false);
        addActor(backGround);
        addActor(money1);
        addActor(money2);
        addActor(money3);
        addActor(money4);

        // Restores the saved balance; getInteger yields 0 for a missing key, which shows no digit
        // image.
        setMoney(GameMain.getPreferences().getInteger("money"));
    }


}
