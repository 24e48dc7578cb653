/*
 * Base for scene groups that start hidden and transparent, whose saved state is a space-separated
 * string kept in preferences under the subclass's canonical name. The constructor waits for queued
 * assets, hides the scene, then reads that string and splits it into elements, and save writes a
 * new string under the same key. The helper methods return alpha changes or half-second fades as
 * actions.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Scene extends Group {

  protected Image backGround;
  private Action visible, vis0, unVisible;
  protected String className;
  private String loader;
  protected String elements[];

  protected Group getGroup() {
    return this;
  }

  protected Action vis0() {
    vis0 = Actions.addAction(Actions.alpha(0));
    return vis0;
  }

  protected Action visible() {
    visible = Actions.addAction(Actions.alpha(1, 0.5f));
    return visible;
  }

  /**
   * The one-argument form of Actions.visible, which the no-argument visible() above hides from
   * subclasses that import it statically.
   */
  protected Action visible(boolean visible) {
    return Actions.visible(visible);
  }

  protected Action unVisible() {
    unVisible = Actions.addAction(Actions.alpha(0, 0.5f));
    return unVisible;
  }

  /**
   * Subclasses can queue their own assets before calling this, since finishLoading blocks until
   * everything queued is loaded.
   */
  protected void loadResources() {
    GameMain.getGame().getManager().finishLoading();
  }

  protected void save(String save) {
    GameMain.getPreferences().putString(className, save).flush();
  }

  public void load() {

  }

  public void testLoader() {
    loadResources();
  }

  public Scene() {
    loadResources();
    setVisible(false);
    addAction(Actions.alpha(0, 0));
    // save uses the same key, so a string written there is read back here by the next instance of
    // the same class.
    className = this.getClass().getCanonicalName();
    loader = GameMain.getPreferences().getString(className);
    // For example, a stored "door key lamp" gives three elements.
    elements = loader.split(" ");
  }
}
