/*
 * Shows a picked-up item's texture on a full-size backdrop, and a click on the window or on the
 * item hides the whole window. loadTexture must run first, because both constructors fetch the
 * backdrop from the asset manager. The one-argument constructor also plays the take-item sound,
 * while the two-argument one builds the same layout without playing any sound.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PickUpItemWindow extends Group {

  TextureActor texture;
  public TextureActor item;
  private boolean playSound;

  /**
   * Queues the backdrop and blocks until it is loaded.
   */
  public static void loadTexture() {
    GameMain.getGame().getManager().load("data/menuItems/okno.png", Texture.class);
    GameMain.getGame().getManager().finishLoading();
  }

  public PickUpItemWindow(Texture pickedItem) {
    GameMain.getGame().getSoundManager().playTakeItem();
    item = new TextureActor(pickedItem);
    item.setSize(400, 213);
    item.setPosition(190, 126);

    item.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        // setVisible resolves to the enclosing window rather than the listener, so the whole
        // window hides; the click also bubbles up to the window's own listener, which hides it
        // again.
        setVisible(false);
        super.clicked(event, x, y);
      }

    });

    texture = new TextureActor(GameMain.getGame().getManager().get("data/menuItems/okno.png", Texture.class));
    // The backdrop spans 800 by 425, so a click anywhere in that area reaches the window's
    // listener.
    texture.setSize(800, 425);
    texture.setPosition(0, 0);

    addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        setVisible(false);
        super.clicked(event, x, y);
      }
    });

    addActor(texture);
    // The item is added after the backdrop, so it is drawn on top and hit first.
    addActor(item);
  }


  public PickUpItemWindow(Texture pickedItem, boolean playSound) {
    item = new TextureActor(pickedItem);
    item.setSize(400, 213);
    item.setPosition(190, 126);

    item.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        setVisible(false);
        super.clicked(event, x, y);
      }

    });

    texture = new TextureActor(GameMain.getGame().getManager().get("data/menuItems/okno.png", Texture.class));
    texture.setSize(800, 425);
    texture.setPosition(0, 0);

    addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        setVisible(false);
        super.clicked(event, x, y);
      }
    });

    addActor(texture);
    addActor(item);
  }
}
