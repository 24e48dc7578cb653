/*
 * Plays the game's audio from three sources: short effects created in the constructor, level
 * sounds loaded onto the game's shared asset manager and fetched by path, and two Music streams
 * for the main theme and the zombie attack. The effect methods check the static volumeOff flag
 * each time they are called. Turning that flag on silences later calls, but it does not stop the
 * main music, which the constructor starts looping. initGameSounds must run for a level before
 * play(name) or playFire fetch that level's files. Three ambient sounds repeat on the game's timer
 * for as long as that timer runs.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.brivarix.city.game.rooms.room6.Room6;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;

public class SoundManager {

    /**
     * Static, so it is shared by every instance, by the static play method and by the scheduled
     * ambient tasks, which each read it when they run.
     */
    public static boolean volumeOff;

    private Sound walk, takeItem, putItemToMainSlot, openDoor, closedDoor, fire, tik, od, randomSound1, randomSound2, randomSound3, task, coins, loading;
    public Music music, zombieAttack;
    /**
     * This private timer only clears isPlaying; it is separate from the game's timer that drives
     * the ambient sounds.
     */
    private Timer timer = new Timer();
    /**
     * Stays true for half a second after the main-slot sound starts, which blocks repeats.
     */
    private boolean isPlaying = false;

    private void resetPlaying() {
        isPlaying = false;
    }

    /**
     * Calls within 0.5 s of a played sound are dropped: calls at 0.0, 0.3 and 0.6 s play at 0.0
     * and 0.6 s only. The flag is set only when the sound actually plays, so calls made while
     * muted never block later ones.
     */
    public void playPutItemToMainSlot() {
        if (!volumeOff && !isPlaying) {
            putItemToMainSlot.play();
            isPlaying = true;
            timer.scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    resetPlaying();
                }
            }, 0.5f);
        }
    }

    public void playTakeItem() {
        if (!volumeOff) {
            takeItem.play();
        }
    }

    public void playWalk() {
        if (!volumeOff) {
            walk.play();
        }
    }

    public void playOd() {
        if (!volumeOff) {
            od.play();
        }
    }

    public void playTik() {
        if (!volumeOff) {
            tik.play();
        }
    }

    public void playOpenDoor() {
        if (!volumeOff) {
            openDoor.play();
        }
    }

    public void playClosedDoor() {
        if (!volumeOff) {
            closedDoor.play();
        }
    }

    /**
     * Builds the path from the bare name, so "gun" becomes data/sounds/gun.mp3. The file must
     * already be loaded, because the asset manager's get fails for a path that is not.
     */
    public static void play(String name) {
        if (!volumeOff) {
            GameMain.getGame().getManager().get("data/sounds/" + name + ".mp3", Sound.class).play();
        }
    }

    /**
     * fire comes from the asset manager, so this works only after initGameSounds(4) has loaded
     * fire.mp3. loop starts one looping instance and play starts another single play of the same
     * sound.
     */
    public void playFire() {
        if (!volumeOff) {
            fire = GameMain.getGame().getManager().get("data/sounds/fire.mp3", Sound.class);
            fire.loop();
            fire.play();
        }
    }

    /**
     * fire stays null until playFire has run once, for example when the volume was off. The
     * NullPointerException that stop then throws is caught, and only a line is printed.
     */
    public void stopFire() {
        try {
            fire.stop();
        } catch (NullPointerException e) {
            System.out.println("assssssssssssssssssssssssssssssssssssssssssss");
        }
    }

    /**
     * Queues the files for the given level and blocks in finishLoading until all are loaded, so
     * play(name) works as soon as this returns. A level outside 1 to 4 loads nothing.
     */
    public void initGameSounds(int level) {
        switch (level) {
            case 1:
                GameMain.getGame().getManager().load("data/sounds/gas.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/car.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/car2.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/nippers.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/cent2.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/dog.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/carDoor.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/door.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/cassa.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/carHood.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/jack.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/electric.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/door.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/crossbow.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/gun.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/knife.mp3", Sound.class);
                GameMain.getGame().getManager().finishLoading();
                break;
            case 2:
                GameMain.getGame().getManager().load("data/sounds/game.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/win.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/cent1.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/cassa.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/radio.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/lighter.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/door.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/b13.mp3", Sound.class);
                GameMain.getGame().getManager().finishLoading();
                break;
            case 3:
                GameMain.getGame().getManager().load("data/sounds/nippers.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/wheel.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/ak47.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/door.mp3", Sound.class);
                GameMain.getGame().getManager().finishLoading();
                break;
            case 4:
                GameMain.getGame().getManager().load("data/sounds/nv.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/fireOff.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/fire.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/ak47.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/door.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/b13.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/b15_1.mp3", Sound.class);
                GameMain.getGame().getManager().load("data/sounds/b15_2.mp3", Sound.class);
                GameMain.getGame().getManager().finishLoading();
                // Level 4 starts the looping fire sound only while Room6.fireOff is false.
                if (!Room6.fireOff) {
                    playFire();
                }

                break;
        }
    }

    /**
     * The ambient tasks are scheduled before their sounds exist, which works because the earliest
     * first run comes 15 s later. With (delay, interval), sound1 plays at 15, 95 and 175 s; sound2
     * at 60, 110 and 160 s; sound3 at 25, 125 and 225 s.
     */
    public SoundManager() {
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                if (!volumeOff) {
                    randomSound1.play();
                }
            }
        }, 15f, 80f);

        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                if (!volumeOff) {
                    randomSound2.play();
                }
            }
        }, 60f, 50f);

        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                if (!volumeOff) {
                    randomSound3.play();
                }
            }
        }, 25f, 100f);

        walk = Gdx.audio.newSound(Gdx.files.internal("data/sounds/footsteps.mp3"));
        takeItem = Gdx.audio.newSound(Gdx.files.internal("data/sounds/pushToInventory.mp3"));
        putItemToMainSlot = Gdx.audio.newSound(Gdx.files.internal("data/sounds/inventar.mp3"));
        openDoor = Gdx.audio.newSound(Gdx.files.internal("data/sounds/openDoor.mp3"));
        closedDoor = Gdx.audio.newSound(Gdx.files.internal("data/sounds/closedDoor.mp3"));
        tik = Gdx.audio.newSound(Gdx.files.internal("data/sounds/tik.mp3"));
        od = Gdx.audio.newSound(Gdx.files.internal("data/sounds/od.mp3"));

        randomSound1 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sound1.mp3"));
        randomSound2 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sound2.mp3"));
        randomSound3 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/sound3.mp3"));
        task = Gdx.audio.newSound(Gdx.files.internal("data/sounds/taskDone.mp3"));
        loading = Gdx.audio.newSound(Gdx.files.internal("data/sounds/loading.mp3"));
        coins = Gdx.audio.newSound(Gdx.files.internal("data/sounds/coins.mp3"));

        // Music is streamed instead of loaded whole like a Sound. The main theme starts looping
        // here regardless of volumeOff.
        music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/main.mp3"));
        zombieAttack = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/zombieAttack.mp3"));

        music.setLooping(true);
        music.play();
    }

    /**
     * Unlike the effect methods, this ignores volumeOff.
     */
    public void playMain() {
        music.play();
    }

    public void playCoins() {
        if (!volumeOff) {
            coins.play();
        }
    }

    public void taskPlay() {
        if (!volumeOff) {
            task.play();
        }
    }

    public void loadingPlay() {
        if (!volumeOff) {
            loading.play();
        }
    }

    /**
     * Looping is set on each call, so the attack music runs until zombieStop is called.
     */
    public void zombiePlay() {
        if (!volumeOff) {
            zombieAttack.setLooping(true);
            zombieAttack.play();
        }
    }

    /**
     * Stops regardless of volumeOff, so the music halts even if the volume was turned off while it
     * played.
     */
    public void zombieStop() {
        zombieAttack.stop();
    }

    /**
     * Frees only what the constructor created. Asset-manager sounds are not released here.
     */
    public void dispose() {
        walk.dispose();
        takeItem.dispose();
        putItemToMainSlot.dispose();
        openDoor.dispose();
        closedDoor.dispose();
        music.dispose();
        tik.dispose();
        od.dispose();
        coins.dispose();
        randomSound1.dispose();
        randomSound2.dispose();
        randomSound3.dispose();
        task.dispose();
        loading.dispose();
        zombieAttack.dispose();
    }
}
