package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

/**
 * Static state, so only one attack can be tracked at a time. A new attackZombie call replaces the
 * stored actors and task.
 */
public class Zombie {
    private static int currentFrame = 0;
    private static Actor zombie1;
    private static Actor zombie2;
    private static Timer.Task attackTask;

    /**
     * After the delay, zombie1 is shown and zombie2 hidden. One second later the task starts
     * swapping their visibility every second, until cancelAttack stops it.
     */
    public static void attackZombie(final Actor zombie1, final Actor zombie2, float delay) {
        Zombie.zombie1 = zombie1;
        Zombie.zombie2 = zombie2;
        zombie1.addAction(Actions.delay(delay, Actions.visible(true)));
        zombie2.addAction(Actions.delay(delay, Actions.visible(false)));
        GameMain.getGame().getSoundManager().zombiePlay();
        attackTask = new Timer.Task() {
            @Override
            public void run() {
                zombie2.setVisible(!zombie2.isVisible());
                zombie1.setVisible(!zombie1.isVisible());
            }
        };
        GameMain.getGame().getTimer().scheduleTask(attackTask, delay + 1, 1);
    }

    /**
     * Stops the music and the flicker after the delay. A restored scene may cancel before any
     * attack ran, when there is no flicker to stop.
     */
    public static void cancelAttack(float delay) {
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                GameMain.getGame().getSoundManager().zombieStop();
                if (attackTask != null) attackTask.cancel();
            }
        }, delay);
    }

    /**
     * Reveals the actors one per half second, first at once: repeat count length-1 gives length
     * runs in all. Each call starts again from the first actor.
     */
    public static void killZombie(final Actor... actors) {
        currentFrame = 0;
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                actors[currentFrame].setVisible(true);
                currentFrame++;
            }
        }, 0, 0.5f, actors.length - 1);
    }
}
