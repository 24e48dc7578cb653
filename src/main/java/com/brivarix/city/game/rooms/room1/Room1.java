/*
 * Builds the first area of the game as a stack of full-screen scenes and moves the player between
 * them with cross-fades. The constructor creates each scene into a static field, adds them to this
 * Room, loads most of them and attaches listeners to the left and right move buttons. The static
 * go... and backFrom... methods do the switching. Each one fades the target scene in, fades the
 * current scene out and hides it, plays a walk sound, and adds the listener that the back, left or
 * right area should use next. All of them share the go flag and timer from Room, so a move
 * requested while go is true is dropped. Because the methods read static fields, a Room1 must be
 * constructed before any of them runs.
 */
package com.brivarix.city.game.rooms.room1;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.listeners.BackListener;
import com.brivarix.city.basic.listeners.LeftListener;
import com.brivarix.city.basic.listeners.RightListener;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room1.scenes.Car2Scene;
import com.brivarix.city.game.rooms.room1.scenes.CarScene;
import com.brivarix.city.game.rooms.room1.scenes.CorpseScene;
import com.brivarix.city.game.rooms.room1.scenes.ElectricBoxScene;
import com.brivarix.city.game.rooms.room1.scenes.InsideCar2Scene;
import com.brivarix.city.game.rooms.room1.scenes.LanternScene;
import com.brivarix.city.game.rooms.room1.scenes.MainScene;
import com.brivarix.city.game.rooms.room1.scenes.MotorcycleScene;
import com.brivarix.city.game.rooms.room1.scenes.NetScene;
import com.brivarix.city.game.rooms.room1.scenes.PillarScene;
import com.brivarix.city.game.rooms.room1.scenes.SellerScene;
import com.brivarix.city.game.rooms.room1.scenes.ShowcaseScene;
import com.brivarix.city.game.rooms.room1.scenes.Weapon2Scene;
import com.brivarix.city.game.rooms.room1.scenes.WeaponScene;
import com.brivarix.city.game.rooms.room1.scenes.ZombiesScene;
import com.brivarix.city.game.rooms.room2.Room2;
import com.brivarix.city.game.rooms.room3.Room3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Scenes and listeners live in static fields, so scene code and other rooms can call the
 * transition methods without a Room1 reference. Constructing a second Room1 reassigns every one of
 * these fields to new instances.
 */
public class Room1 extends Room {

    /**
     * Starting scene of this room. The left area leads from it to lanternScene and the right area
     * to Room2's main scene.
     */
    public static MainScene mainScene;
    public static WeaponScene weaponScene;
    private static CorpseScene corpseScene;
    private static CarScene carScene;
    private static PillarScene pillarScene;
    private static ElectricBoxScene electricBoxScene;
    public static LanternScene lanternScene;
    private static MotorcycleScene motorcycleScene;
    private static ZombiesScene zombiesScene;
    public static InsideCar2Scene insideCar2Scene;
    private static NetScene netScene;
    private static Car2Scene car2Scene;
    private static Weapon2Scene weapon2Scene;
    private static ShowcaseScene showcaseScene;
    private static SellerScene sellerScene;
    /**
     * Exposes the private sellerScene. It returns null until a Room1 has been constructed, since
     * static fields start as null.
     */
    public static SellerScene getSellerScene() {
        return sellerScene;
    }

    /**
     * Returns the same object as the public lanternScene field, and null before construction.
     */
    public static LanternScene getLanternScene() {
        return lanternScene;
    }

    /**
     * Exposes the private showcaseScene, which is null until the constructor has run.
     */
    public static ShowcaseScene getShowcaseScene() {
        return showcaseScene;
    }

    /**
     * Passes straight to Room.addActor with no extra work. The constructor's addActor calls go
     * through this method.
     */
    @Override
    public void addActor(Actor actor) {
        super.addActor(actor);
    }

    /**
     * One BackListener per back step, each created in the constructor. A transition attaches the
     * listener whose target should follow a back press; for example, goFromMainToCorpse attaches
     * corpseMain, whose click calls backFromCorpseToMain.
     */
    private static BackListener weaponMain, corpseMain, carMain, pillarMain, electMain, zombieLantern, netLantern,
            motorcycleLantern, car2Net, insideCar2, weapon2Weapon, showcaseWeapon2, sellerWeapon2;
    /**
     * Public. In this class it is attached to the left area by goFromMainToRoom2Main, and its
     * click calls backFromRoom2MainToMain.
     */
    public static LeftListener room2MainRoom1Main;
    private static LeftListener mainLantern;
    /**
     * Public. It is attached to the right area by goFromMainToLantern, and its click returns from
     * lanternScene to mainScene.
     */
    public static RightListener lanternMain;
    private static RightListener mainRoom2Main;
    public static int countUsedKey2, countUsedNippers;
    /**
     * Sound instance id returned by the last dogSound.play() call, kept so setLooping can target
     * that instance.
     */
    private static long id;

    /**
     * Must run before any static method here, because every transition reads the scenes and
     * listeners assigned below.
     */
    public Room1() {
        mainScene = new MainScene();
        weaponScene = new WeaponScene();
        corpseScene =  new CorpseScene();
        carScene = new CarScene();
        pillarScene = new PillarScene();
        electricBoxScene = new ElectricBoxScene();
        lanternScene = new LanternScene();
        motorcycleScene = new MotorcycleScene();
        zombiesScene = new ZombiesScene();
        netScene = new NetScene();
        car2Scene = new Car2Scene();
        insideCar2Scene = new InsideCar2Scene();
        weapon2Scene = new Weapon2Scene();
        showcaseScene = new ShowcaseScene();
        sellerScene = new SellerScene();

        // Add order sets draw order in the Room group, because later children draw over earlier
        // ones. lanternScene, added after insideCar2Scene, draws above every scene added before
        // it, and sellerScene, added last, draws on top.
        addActor(mainScene);
        addActor(weaponScene);
        addActor(corpseScene);
        addActor(carScene);
        addActor(pillarScene);
        addActor(electricBoxScene);
        addActor(motorcycleScene);
        addActor(zombiesScene);
        addActor(netScene);
        addActor(car2Scene);
        addActor(insideCar2Scene);
        addActor(lanternScene);
        addActor(weapon2Scene);
        addActor(showcaseScene);
        addActor(sellerScene);

        // Calls load on the scenes listed below. mainScene, weaponScene, weapon2Scene and
        // sellerScene get no load call in this constructor.
        car2Scene.load();
        corpseScene.load();
        carScene.load();
        corpseScene.load();
        electricBoxScene.load();
        insideCar2Scene.load();
        lanternScene.load();
        motorcycleScene.load();
        netScene.load();
        pillarScene.load();
        zombiesScene.load();
        showcaseScene.load();

        // Each anonymous listener runs its transition first and then the base class clicked. When
        // go is already true the transition returns at once, but super.clicked still runs.
        mainLantern = new LeftListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromMainToLantern();
                super.clicked(event, x, y);
            }
        };

        // Attached to the back area by goFromWeaponToWeapon2, backFromShowcaseToWeapon2 and
        // backFromSellerToWeapon2. Its click leads from weapon2Scene to weaponScene.
        weapon2Weapon = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromWeapon2ToWeapon();
                super.clicked(event, x, y);
            }
        };

        showcaseWeapon2 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromShowcaseToWeapon2();
                super.clicked(event, x, y);
            }
        };

        sellerWeapon2 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromSellerToWeapon2();
                super.clicked(event, x, y);
            }
        };

        // goFromMainToRoom2Main attaches this to the left area, so a left press in Room2's main
        // scene calls backFromRoom2MainToMain.
        room2MainRoom1Main = new LeftListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromRoom2MainToMain();
                super.clicked(event, x, y);
            }
        };

        // Attached by goFromCar2ToInside. A back press in insideCar2Scene returns to car2Scene.
        insideCar2 = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromInsideCar2ToCar2();
                super.clicked(event, x, y);
            }
        };

        lanternMain = new RightListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromLanternToMain();
                super.clicked(event, x, y);
            }
        };
        // Attached to the right area at the end of this constructor, and again by
        // backFromRoom2MainToMain and backFromLanternToMain.
        mainRoom2Main = new RightListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goFromMainToRoom2Main();
                super.clicked(event, x, y);
            }
        };
        weaponMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromWeaponToMain();
                super.clicked(event, x, y);
            }
        };

        motorcycleLantern = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromMotorToLantern();
                super.clicked(event, x, y);
            }
        };

        // Attached by goFromNetToCar2 and backFromInsideCar2ToCar2. Its click calls
        // backFromCar2ToNet, which also handles the dog sound.
        car2Net = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCar2ToNet();
                super.clicked(event, x, y);
            }
        };
        netLantern = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromNetToLantern();
                super.clicked(event, x, y);
            }
        };
        zombieLantern = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromZombieToLantern();
                super.clicked(event, x, y);
            }
        };
        electMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromElectricToMain();
                super.clicked(event, x, y);
            }
        };
        corpseMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCorpseToMain();
                super.clicked(event, x, y);
            }
        };
        carMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromCarToMain();
                super.clicked(event, x, y);
            }
        };
        pillarMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromPillarToMain();
                super.clicked(event, x, y);
            }
        };

        // Initial wiring for mainScene: left goes to the lantern and right to Room2. findActor
        // returns null when no child has that name, and the addListener call on that null would
        // then throw.
        GameScreen.getMoveButtons().findActor("leftArea").addListener(mainLantern);
        GameScreen.getMoveButtons().findActor("rightArea").addListener(mainRoom2Main);
    }

    /**
     * Pattern shared by the 0.5 s transitions. The method checks go and sets it, schedules going,
     * plays the walk sound, shows and fades in the target, fades out and hides the current scene,
     * then switches the move buttons. For example, a second tap 0.2 s after the first finds go
     * true and does nothing.
     */
    public static void goFromMainToWeapon() {

        if (!go) {
            go = true;
            // Any transition called while go is true returns at its if test. The going task is
            // scheduled 0.5 s ahead, the same length as the fades.
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // setVisible comes first because an invisible actor is not drawn, so the fade-in to
            // alpha 1 over 0.5 s would otherwise not show.
            weaponScene.setVisible(true);
            weaponScene.addAction(Actions.alpha(1f, 0.5f));
            // The old scene fades to alpha 0 over 0.5 s, and only then does visible(false) hide
            // it, so both scenes stay on screen during the cross-fade.
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(weaponMain);
            // The weapon view offers only the back area, so left and right are hidden until
            // backFromWeaponToMain shows them again.
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Mirror of goFromMainToWeapon. It hides the back area and shows left and right again; their
     * listeners are not re-added here.
     */
    public static void backFromWeaponToMain() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            weaponScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Slower transition with the progress bar. weaponScene fades out over 1 s and is then hidden,
     * while weapon2Scene is shown at once, waits 1 s and fades in over 1 s, so the new view is
     * complete at 2 s. The going task is still scheduled at 0.5 s, well before that 2 s sequence
     * ends.
     */
    public static void goFromWeaponToWeapon2() {

        if (!go) {
            GameScreen.progressBar.setVisible(true);
            // Actions.alpha(1f) has no duration, so the bar jumps to full alpha on its next act
            // rather than fading.
            GameScreen.progressBar.addAction(Actions.alpha(1f));
            GameScreen.progressBar.startLoadingAndFinish(false);
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            // weapon2Scene becomes visible now but keeps its current alpha until the 1 s delay
            // below ends and the fade starts.
            weapon2Scene.setVisible(true);
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 1f), Actions.visible(false));
            weaponScene.addAction(seq);
            // With weapon2Weapon on the back area, a back press in weapon2Scene returns to
            // weaponScene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(weapon2Weapon);
            weapon2Scene.addAction(Actions.delay(1f, Actions.alpha(1f, 1f)));
        }
    }

    /**
     * Reverse of goFromWeaponToWeapon2, with the same 1 s out and 1 s delay plus 1 s in timing.
     * weaponMain goes on the back area, so the next back press returns to mainScene.
     */
    public static void backFromWeapon2ToWeapon() {

        if (!go) {
            GameScreen.progressBar.setVisible(true);
            GameScreen.progressBar.addAction(Actions.alpha(1f));
            GameScreen.progressBar.startLoadingAndFinish(false);
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            weaponScene.setVisible(true);
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 1f), Actions.visible(false));
            weapon2Scene.addAction(seq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(weaponMain);
            weaponScene.addAction(Actions.delay(1f, Actions.alpha(1f, 1f)));
        }
    }

    /**
     * Sub-view of weapon2Scene using the 0.5 s cross-fade. There is no setBackVisible call, so the
     * back area keeps the visibility it had in weapon2Scene.
     */
    public static void goFromWeapon2ToShowcase() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            showcaseScene.setVisible(true);
            showcaseScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            weapon2Scene.addAction(seq);
            // The next back press calls backFromShowcaseToWeapon2.
            GameScreen.getMoveButtons().findActor("backArea").addListener(showcaseWeapon2);
        }
    }

    /**
     * Returns to weapon2Scene and puts weapon2Weapon on the back area, so a further back press
     * leads to weaponScene.
     */
    public static void backFromShowcaseToWeapon2() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            weapon2Scene.setVisible(true);
            weapon2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            showcaseScene.addAction(seq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(weapon2Weapon);
        }
    }

    /**
     * Same shape as goFromWeapon2ToShowcase, but the target is sellerScene and the back listener
     * is sellerWeapon2.
     */
    public static void goFromWeapon2ToSeller() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            sellerScene.setVisible(true);
            sellerScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            weapon2Scene.addAction(seq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(sellerWeapon2);
        }
    }

    /**
     * Returns to weapon2Scene from sellerScene and again attaches weapon2Weapon to the back area.
     */
    public static void backFromSellerToWeapon2() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            weapon2Scene.setVisible(true);
            weapon2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            sellerScene.addAction(seq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(weapon2Weapon);
        }
    }

    /**
     * Crosses into Room2. Room2.mainScene fades in and this room's mainScene fades out; the left
     * area gets room2MainRoom1Main and the right area gets Room3.room2Room3. Both Room2.mainScene
     * and Room3.room2Room3 are static members of other rooms, so those must already be assigned.
     */
    public static void goFromMainToRoom2Main() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room2.mainScene.setVisible(true);
            Room2.mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(seq);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room2MainRoom1Main);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(Room3.room2Room3);
            // GameScreen.level is set to 2 here and back to 1 in backFromRoom2MainToMain.
            GameScreen.level = 2;
        }
    }

    /**
     * Returns from Room2's main scene. It shows left and right, adds mainRoom2Main and mainLantern
     * again, and sets level to 1.
     */
    public static void backFromRoom2MainToMain() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            Room2.mainScene.addAction(seq);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(mainRoom2Main);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(mainLantern);
            GameScreen.level = 1;
        }
    }

    /**
     * Enters insideCar2Scene from car2Scene. It shows the back area and attaches insideCar2, whose
     * click calls backFromInsideCar2ToCar2.
     */
    public static void goFromCar2ToInside() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            insideCar2Scene.setVisible(true);
            insideCar2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            car2Scene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(insideCar2);
        }
    }

    /**
     * Attaches car2Net to the back area, so the next back press from car2Scene goes to netScene.
     * setBackVisible is not called, so the back area stays shown.
     */
    public static void backFromInsideCar2ToCar2() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            car2Scene.setVisible(true);
            car2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            insideCar2Scene.addAction(seq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(car2Net);
        }
    }

    /**
     * Before car2Scene takes over, the zombie sound is stopped. If car2Scene.dogAttack is true,
     * the dog sound starts and loops.
     */
    public static void goFromNetToCar2() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            car2Scene.setVisible(true);
            car2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            netScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(car2Net);
            GameMain.getGame().getSoundManager().zombieStop();
            if (car2Scene.dogAttack) {
                // play() returns the id of the new sound instance. It is kept in id and passed to
                // setLooping so that this instance loops.
                id = car2Scene.dogSound.play();
                car2Scene.dogSound.setLooping(id, true);
            }
        }
    }

    /**
     * Leaves car2Scene for netScene. When dogAttack is true, dogSound.stop() with no id stops
     * every playing instance of that Sound, and the zombie sound is stopped as well.
     */
    public static void backFromCar2ToNet() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            netScene.setVisible(true);
            netScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            car2Scene.addAction(seq);
            // netLantern on the back area means the next back press from netScene goes to
            // lanternScene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(netLantern);

            if (car2Scene.dogAttack) {
                car2Scene.dogSound.stop();
                GameMain.getGame().getSoundManager().zombieStop();
            }
        }
    }

    /**
     * Enters motorcycleScene from lanternScene. Only the back area is offered, and it calls
     * backFromMotorToLantern.
     */
    public static void goFromLanternToMotorcycle() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            motorcycleScene.setVisible(true);
            motorcycleScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            lanternScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(motorcycleLantern);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Returns to lanternScene with the two-argument setLeftRightVisible(true, 2), the same form
     * goFromMainToLantern uses. The returns to mainScene use the one-argument form instead.
     */
    public static void backFromMotorToLantern() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            lanternScene.setVisible(true);
            lanternScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            motorcycleScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 2);
        }
    }

    /**
     * Enters netScene from lanternScene. It hides left and right and attaches netLantern to the
     * back area.
     */
    public static void goFromLanternToNet() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            netScene.setVisible(true);
            netScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            lanternScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(netLantern);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Back to lanternScene from netScene. It hides the back area and restores left and right with
     * the same two-argument call as the other lantern returns.
     */
    public static void backFromNetToLantern() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            lanternScene.setVisible(true);
            lanternScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            netScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 2);
        }
    }

    /**
     * Enters zombiesScene from lanternScene, with zombieLantern as the only way back.
     */
    public static void goFromLanternToZombie() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            zombiesScene.setVisible(true);
            zombiesScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            lanternScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(zombieLantern);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Back to lanternScene from zombiesScene, restoring the lantern's left and right buttons.
     */
    public static void backFromZombieToLantern() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            lanternScene.setVisible(true);
            lanternScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            zombiesScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 2);
        }
    }


    /**
     * Besides the cross-fade, this method attaches lanternMain to the right area and reacts to the
     * lantern scene's state. If zombie1 is visible, attackZombie runs. If light and touchArea are
     * both visible, the zombie sound starts.
     */
    public static void goFromMainToLantern() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            lanternScene.setVisible(true);
            lanternScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(seq);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(lanternMain);
            if (lanternScene.zombie1.isVisible()) {
                lanternScene.attackZombie();
            }
            // Both light and touchArea must be visible. If either is hidden, no zombie sound
            // starts here.
            if (lanternScene.light.isVisible() && lanternScene.touchArea.isVisible()) {
                GameMain.getGame().getSoundManager().zombiePlay();
            }
            GameScreen.getMoveButtons().setLeftRightVisible(true, 2);
        }
    }

    /**
     * Undoes goFromMainToLantern. It adds mainLantern and mainRoom2Main to the left and right
     * areas again, stops the zombie sound, and uses the one-argument setLeftRightVisible.
     */
    public static void backFromLanternToMain() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            lanternScene.addAction(seq);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(mainLantern);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(mainRoom2Main);
            GameMain.getGame().getSoundManager().zombieStop();
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Enters electricBoxScene from mainScene. It hides left and right and attaches electMain to
     * the back area.
     */
    public static void goFromMainToElectric() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            electricBoxScene.setVisible(true);
            electricBoxScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(electMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Returns from electricBoxScene to mainScene, hiding the back area and showing left and right.
     */
    public static void backFromElectricToMain() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            electricBoxScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Enters pillarScene from mainScene, with pillarMain as the back listener.
     */
    public static void goFromMainToPillar() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            pillarScene.setVisible(true);
            pillarScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(pillarMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Returns from pillarScene to mainScene, restoring left and right without re-adding their
     * listeners.
     */
    public static void backFromPillarToMain() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            pillarScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Enters carScene from mainScene, with carMain as the back listener.
     */
    public static void goFromMainToCar() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            carScene.setVisible(true);
            carScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(carMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Returns from carScene to mainScene, showing left and right again.
     */
    public static void backFromCarToMain() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            carScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }

    /**
     * Enters corpseScene from mainScene, with corpseMain on the back area and left and right
     * hidden.
     */
    public static void goFromMainToCorpse() {


        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            corpseScene.setVisible(true);
            corpseScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(corpseMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Returns from corpseScene to mainScene. It hides the back area and shows left and right,
     * whose listeners stay as they were.
     */
    public static void backFromCorpseToMain() {

        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction seq = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            corpseScene.addAction(seq);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }
}
