/*
 * Fakes a loading bar by sliding a line image from x -800 toward 0 over a background, then fades
 * the whole group out. One path is startLoading, which slides the line only part of the way,
 * followed by finishImitationOfLoading, which completes the slide and adds the game elements. The
 * other path is startLoadingAndFinish, which does both steps in one go. Each path sets the camera
 * position to false at the start and sets it again when the bar fades.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.brivarix.city.game.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class ProgressBar extends Group {
  
  private Image bg, line;
  private Timer timer;
  private Timer.Task slide;
  /**
   * Distance left unfilled after the partial slide, from 0 to 699 pixels.
   */
  private int moveLine;

  private void loadResources() {
    GameMain.getGame().getManager().load("data/progressBar/bg.png", Texture.class);
    GameMain.getGame().getManager().load("data/progressBar/line.png", Texture.class);
    GameMain.getGame().getManager().finishLoading();
  }

  public ProgressBar() {
    loadResources();
    timer = new Timer();
    bg = new Image(GameMain.getGame().getManager().get("data/progressBar/bg.png", Texture.class));
    line = new Image(GameMain.getGame().getManager().get("data/progressBar/line.png", Texture.class));
    line.setX(-800);
    addActor(bg);
    addActor(line);
  }

  public void startLoading() {
    GameMain.getGame().getSoundManager().loadingPlay();
    // For example, a random value of 0.3 gives 210, so the line stops at x -210 with most of the
    // bar filled.
    moveLine = (int) (Math.random() * 700);
    GameScreen.setCameraPosition(false);
    // The task is kept in slide so that finishImitationOfLoading can cancel it; that method
    // therefore needs startLoading to have run first.
    GameMain.getGame().getTimer().scheduleTask(slide = new Timer.Task() {
      @Override
      public void run() {
        line.addAction(Actions.moveTo(-moveLine, 0, 1));
      }
    }, 1);
  }

  public void startLoadingAndFinish(final boolean menu) {
    System.out.println("111111111222222222222222222222222222222222222111");
    GameMain.getGame().showInterstitialAdverBanner();
    GameScreen.setCameraPosition(false);
    GameMain.getGame().getSoundManager().loadingPlay();
    // Resetting to -800 makes the one-second slide always cover the full bar, whatever state an
    // earlier run left it in.
    line.setX(-800);
    line.addAction(Actions.moveTo(0, 0, 1));
    GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
      @Override
      public void run() {
        addAction(Actions.alpha(0, 1));
        // The hide waits the same one second as the fade, so the group stays visible until it is
        // fully transparent.
        addAction(Actions.delay(1, Actions.visible(false)));
        
        // A menu target keeps the camera at its false position; otherwise it is set to true.
        if(menu) {
          GameScreen.setCameraPosition(false);
        } else {
          GameScreen.setCameraPosition(true);
        }
      }
    }, 1);
  }

  public void finishImitationOfLoading() {
    // Stops any unfinished or not yet started partial slide so this fill to full is not fought.
    slide.cancel();
    line.clearActions();
    line.addAction(Actions.moveTo(0, 0, 1));
    // Scheduled on this bar's own timer, whereas startLoading uses the game's timer.
    timer.scheduleTask(new Timer.Task() {
      @Override
      public void run() {
        GameScreen.setCameraPosition(true);
        addAction(Actions.alpha(0, 1));
        addAction(Actions.delay(1, Actions.visible(false)));

        GameMain.getGame().getGameScreen().addElementsToGame();
      }
    }, 1);
  }
}
