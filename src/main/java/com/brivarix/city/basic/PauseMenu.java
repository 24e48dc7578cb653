/*
 * Builds the in-game pause overlay: a dimming layer plus a panel that slides down from above the
 * screen when its pause button is tapped, and slides back up on the next tap. The constructor
 * waits until all menu textures are loaded, then adds BlockScreen before MenuItems, so the dimming
 * image is drawn under the panel. Both inner groups share blockScreenActor: BlockScreen creates
 * it, and MenuItems shows or hides it as the panel opens or closes. The pause button pauses or
 * resumes the game, and the save button pauses it, opens the second start menu and stores the
 * inventory slots and current money.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.specific.Money;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PauseMenu extends Group {
  
  /**
   * Half-transparent full-screen image created by BlockScreen and toggled by MenuItems.move, so it
   * must exist before any move call.
   */
  private Image blockScreenActor;

  /**
   * finishLoading blocks until every queued texture is in memory, so the get calls in the inner
   * constructors find them.
   */
  private void loadTextures() {
    GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
    GameMain.getGame().getManager().load("data/menuItems/p1.png", Texture.class);
    GameMain.getGame().getManager().load("data/menuItems/p2.png", Texture.class);
    GameMain.getGame().getManager().load("data/menuItems/p11.png", Texture.class);
    GameMain.getGame().getManager().load("data/menuItems/p22.png", Texture.class);
    GameMain.getGame().getManager().load("data/menuItems/window1.png", Texture.class);
    GameMain.getGame().getManager().load("data/menuItems/window11.png", Texture.class);
    GameMain.getGame().getManager().load("data/menuItems/save1.png", Texture.class);
    GameMain.getGame().getManager().load("data/menuItems/save2.png", Texture.class);
    GameMain.getGame().getManager().finishLoading();
  }

  public PauseMenu() {
    loadTextures();
    addActor(new BlockScreen());
    addActor(new MenuItems());
  }

  /**
   * Panel group whose y position holds it off-screen while closed (425) and at 106 while open;
   * children sit at offsets from that origin, so the pause button at y -40 hangs below the panel's
   * edge.
   */
  class MenuItems extends Group {

    /**
     * Tells which way the next toggle goes; both move methods flip it.
     */
    private boolean isOpen = false;
    private MoveToAction close = new MoveToAction(), open = new MoveToAction();
    private Image blackOut, blackOut2;
    private Image pauseUp, pauseUpPressed, window;
    private Actor pauseArea;
    private Image save, savePressed;
    private Actor saveArea;

    public MenuItems() {
      setY(425);
      blackOut = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
      blackOut.addAction(Actions.alpha(0f));
      blackOut.setVisible(false);
      blackOut.setSize(800, 800);
      blackOut.setPosition(0, -384);
      blackOut2 = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
      blackOut2.setBounds(0, -384, 800, 800);
      blackOut2.addAction(Actions.alpha(0f));
      blackOut2.setVisible(false);
      pauseUp = new Image(GameMain.getGame().getManager().get("data/menuItems/p11.png", Texture.class));
      pauseUp.setX(369);
      pauseUp.setY(-40);
      pauseUpPressed = new Image(GameMain.getGame().getManager().get("data/menuItems/p22.png", Texture.class));
      pauseUpPressed.setVisible(false);
      pauseUpPressed.setX(369);
      pauseUpPressed.setY(-40);
      window = new Image(GameMain.getGame().getManager().get("data/menuItems/window11.png", Texture.class));
      window.setPosition(0, 1);
      pauseArea = new Actor();
      pauseArea.setName("pauseArea");
      // Same rectangle as the two pause images, giving a fixed invisible hit area that stays in
      // place while the images swap.
      pauseArea.setBounds(369, -40, 64, 45);

      pauseArea.addListener(new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          GameMain.getGame().getSoundManager().playTik();
          pauseUp.setVisible(false);
          pauseUpPressed.setVisible(true);
          return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
          pauseUp.setVisible(true);
          pauseUpPressed.setVisible(false);
          // Read before move flips it, so tapping while closed pauses the game and tapping while
          // open resumes it.
          if (!isOpen) {
            GameMain.getGame().pause();
          } else {
            GameMain.getGame().resume();

          }
          move();
          super.touchUp(event, x, y, pointer, button);
        }
      });
      save = new Image(GameMain.getGame().getManager().get("data/menuItems/save1.png", Texture.class));
      savePressed = new Image(GameMain.getGame().getManager().get("data/menuItems/save2.png", Texture.class));
      savePressed.setVisible(false);
      saveArea = new Actor();
      saveArea.setBounds(195, 116, 391, 65);
      saveArea.addListener(new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          GameMain.getGame().getSoundManager().playTik();
          save.setVisible(false);
          savePressed.setVisible(true);
          return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
          GameMain.getGame().pause();
          savePressed.setVisible(false);
          save.setVisible(true);
          GameMain.getGame().getGameScreen().startMenu2();
          Inventory.Slots.saveSlots();
          // Money.currentMoney is written under the key "money" and flushed at once so it reaches
          // storage.
          GameMain.getPreferences().putInteger("money", Money.currentMoney).flush();
          super.touchUp(event, x, y, pointer, button);
        }
      });

      // Hit areas are added after the images, and scene2d hit-tests children from last to first,
      // so the areas receive touches ahead of the images.
      addActor(pauseUp);
      addActor(pauseUpPressed);
      addActor(window);
      addActor(save);
      addActor(savePressed);
      addActor(pauseArea);
      addActor(saveArea);
      // Both blackouts start invisible and fully transparent, so although they are added last they
      // neither cover the panel nor catch touches.
      addActor(blackOut);
      addActor(blackOut2);

      addListener(new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
          super.clicked(event, x, y);
        }
      });
    }

    /**
     * Toggles the panel with a 0.4 second slide: opening shows the dimming layer and moves the
     * panel to y 106, and closing hides the layer and moves it back to y 425.
     */
    void move() {
      if (isOpen) {
        addAction(Actions.moveTo(0, 425, 0.4f));
        isOpen = false;
        blockScreenActor.setVisible(false);
        close.reset();

      } else {
        blockScreenActor.setVisible(true);
        isOpen = true;
        addAction(Actions.moveTo(0, 106, 0.4f));

      }
    }

    /**
     * Variant with a caller-chosen duration; closing slides to y -100 rather than 425, and opening
     * reuses the single open action.
     */
    void move(float time) {
      if (isOpen) {
        isOpen = false;
        addAction(Actions.moveTo(0, -100, time));
        blockScreenActor.setVisible(false);

      } else {
        blockScreenActor.setVisible(true);
        // The open action is set up as the slide, so it does not snap the panel to the origin.
        open.setPosition(0, 106);
        open.setDuration(time);
        // restart clears the action's elapsed time, so the reused action runs again from the
        // current position instead of counting as already finished.
        open.restart();
        addAction(open);
        isOpen = true;
      }
    }
  }

  /**
   * Holds the shared dimming image; PauseMenu adds it first, so it is drawn beneath the panel.
   */
  class BlockScreen extends Group {

    public BlockScreen() {
      blockScreenActor = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
      // Alpha 0.5 lets the game show through while the menu is open.
      blockScreenActor.setColor(1, 1, 1, 0.5f);
      blockScreenActor.setVisible(false);
      addActor(blockScreenActor);
    }
  }
}
