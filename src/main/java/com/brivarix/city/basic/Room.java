/*
 * Tracks its child scene groups in a static list shared by all rooms and reports which one is
 * visible. Each Room constructor replaces the list, the timer and the task, so the most recently
 * built room owns them.
 */
package com.brivarix.city.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class Room extends Group {

  protected static Timer timer;
  protected static boolean go;
  protected static Group currentGroup;
  protected static Timer.Task going;
  protected static ArrayList<Group> scenes;

  
  public static Group getCurrentGroup() {
    currentGroup();
    return currentGroup;
  }
  
  /**
   * Picks the last visible scene in add order; if none is visible, the previous value is kept.
   */
  protected static Group currentGroup() {
    for (Group scene : scenes) {
      if (scene.isVisible()) {
        currentGroup = scene;
      }
    }
    return currentGroup;
  }

  public Room() {
    scenes = new ArrayList<Group>();
    timer = new Timer();
    going = new Timer.Task() {
      @Override
      public void run() {
        // Clears the go flag when the shared timer fires this task.
        go = false;
      }
    };
  }

  @Override
  public void addActor(Actor actor) {
    super.addActor(actor);
    // Each child must be a Group, or this cast throws ClassCastException.
    scenes.add((Group) actor);
  }
}
