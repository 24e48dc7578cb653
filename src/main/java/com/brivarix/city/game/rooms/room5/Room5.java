/*
 * Builds a room out of eleven scenes and moves the player between them with half-second
 * crossfades. The constructor creates, adds and loads every scene, then builds the back-button
 * listeners. Each listener calls one of the static transition methods. Each transition method that
 * moves between scenes shows one scene, fades another out, and registers on the shared backArea
 * the listener that leads back from the scene just entered. All of them share the static go flag,
 * so only one transition starts at a time. Two methods leave the room entirely by setting
 * GameScreen.level and restarting the game screen.
 */
package com.brivarix.city.game.rooms.room5;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Room;
import com.brivarix.city.basic.listeners.BackListener;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room5.scenes.CandysScene;
import com.brivarix.city.game.rooms.room5.scenes.CarScene;
import com.brivarix.city.game.rooms.room5.scenes.CashboxScene;
import com.brivarix.city.game.rooms.room5.scenes.ChipsScene;
import com.brivarix.city.game.rooms.room5.scenes.DoorScene;
import com.brivarix.city.game.rooms.room5.scenes.ElectricBoxScene;
import com.brivarix.city.game.rooms.room5.scenes.GasScene;
import com.brivarix.city.game.rooms.room5.scenes.LeikaScene;
import com.brivarix.city.game.rooms.room5.scenes.MainScene;
import com.brivarix.city.game.rooms.room5.scenes.SafeScene;
import com.brivarix.city.game.rooms.room5.scenes.WheelScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room5 extends Room {

	/**
	 * Scene fields are static and reassigned by every Room5 constructor, so the static methods act
	 * on the scenes of the most recently built room and hit null before any room is built.
	 */
	public static MainScene mainScene;
	private static CandysScene candysScene;
	private static ChipsScene chipsScene;
	private static CashboxScene cashboxScene;
	private static ElectricBoxScene electricBoxScene;
	private static SafeScene safeScene;
	private static DoorScene doorScene;
	private static CarScene carScene;
	private static GasScene gasScene;
	private static LeikaScene leikaScene;
	private static WheelScene wheelScene;
	/**
	 * Each listener calls one back method; its name pairs the scene where it is registered with
	 * the scene it leads to, so candysMain is added on entering candys and returns to main.
	 */
	public static BackListener room5MainRoom3ShopScene;
	private static BackListener candysMain;
	private static BackListener chipsMain;
	private static BackListener cashMain;
	private static BackListener doorMain;
	private static BackListener eboxCash;
	private static BackListener safeCash;
	private static BackListener carDoor;
	private static BackListener gasCar;
	private static BackListener leikaCar;
	private static BackListener wheelCar;
	
	public static MainScene getMainScene() {
		return mainScene;
	}
	
	public static CarScene getCarScene() {
		return carScene;
	}
	
	public Room5() {
		// Scenes are added in this order, so later ones draw above earlier ones; the visibility
		// and alpha set by the transitions decide which one is seen.
		mainScene = new MainScene();
		candysScene = new CandysScene();
		chipsScene = new ChipsScene();
		cashboxScene = new CashboxScene();
		electricBoxScene = new ElectricBoxScene();
		safeScene = new SafeScene();
		doorScene = new DoorScene();
		carScene = new CarScene();
		gasScene = new GasScene();
		leikaScene = new LeikaScene();
		wheelScene = new WheelScene();
		addActor(mainScene);
		addActor(candysScene);
		addActor(chipsScene);
		addActor(cashboxScene);
		addActor(electricBoxScene);
		addActor(safeScene);
		addActor(doorScene);
		addActor(carScene);
		addActor(gasScene);
		addActor(leikaScene);
		addActor(wheelScene);
		// Each scene replays its saved state once, after all scenes are built and added.
		mainScene.load();
		candysScene.load();
		chipsScene.load();
		cashboxScene.load();
		electricBoxScene.load();
		safeScene.load();
		doorScene.load();
		carScene.load();
		gasScene.load();
		leikaScene.load();
		wheelScene.load();
		
		// The listeners are assigned only here, so a transition run before this constructor would
		// register null on the back button.
		room5MainRoom3ShopScene = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromRoom5MainToShopScene();
			}
		};
		candysMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromCandysToMain();
			}
		};
		chipsMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromChipsToMain();
			}
		};
		cashMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromCashToMain();
			}
		};
		doorMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromDoorToMain();
			}
		};
		eboxCash = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromEboxToCash();
			}
		};
		safeCash = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromSafeToCash();
			}
		};
		carDoor = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromCarToDoor();
			}
		};
		gasCar = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromGasToCar();
			}
		};
		leikaCar = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromLeikaToCar();
			}
		};
		wheelCar = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				backFromWheelToCar();
			}
		};
}
	
	/**
	 * level is a static field read by startGame, so it has to be set before the call; 3 is the
	 * value used for entering this room.
	 */
	public static void goFromShopSceneToRoom5Main() {
		GameScreen.level = 3;
		GameMain.getGame().getGameScreen().startGame();
	}
	
	/**
	 * Leaving uses level 8 with the same startGame restart, so this room's scenes are only reached
	 * again through goFromShopSceneToRoom5Main.
	 */
	public static void backFromRoom5MainToShopScene() {
		GameScreen.level = 8;
		GameMain.getGame().getGameScreen().startGame();
	}

	/**
	 * Every transition below follows this pattern. While go is true the call does nothing, so a
	 * second tap during a fade is dropped. go is then set, and the going task is scheduled after
	 * 0.5 s, the same length as the fades. The target is made visible and faded to alpha 1 over
	 * 0.5 s, while the source fades to 0 and only then hides, so both are drawn during the
	 * crossfade. Last, backArea gets the listener for the new scene; here that is candysMain,
	 * whose click runs backFromCandysToMain.
	 */
	public static void goFromMainToCandys() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			candysScene.setVisible(true);
			candysScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(candysMain);
		}
	}

	public static void backFromCandysToMain() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			candysScene.addAction(action);
			// Back at the main scene, the back button leads out of the room through
			// backFromRoom5MainToShopScene.
			GameScreen.getMoveButtons().findActor("backArea").addListener(room5MainRoom3ShopScene);
		}
	}

	/**
	 * Gas, wheel and leika all branch off the car scene, and each registers its own listener that
	 * returns to the car.
	 */
	public static void goFromCarToGas() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			gasScene.setVisible(true);
			gasScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			carScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(gasCar);
		}
	}

	public static void backFromGasToCar() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			carScene.setVisible(true);
			carScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			gasScene.addAction(action);
			// Returning to the car registers carDoor, the same listener goFromDoorToCar adds, so
			// the next back tap leads on to the door scene.
			GameScreen.getMoveButtons().findActor("backArea").addListener(carDoor);
		}
	}

	/**
	 * Same as goFromCarToGas, with wheelCar as the back listener.
	 */
	public static void goFromCarToWheel() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			wheelScene.setVisible(true);
			wheelScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			carScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(wheelCar);
		}
	}

	public static void backFromWheelToCar() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			carScene.setVisible(true);
			carScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			wheelScene.addAction(action);
			// As in backFromGasToCar, carDoor is registered again so the back chain stays car to
			// door to main.
			GameScreen.getMoveButtons().findActor("backArea").addListener(carDoor);
		}
	}

	/**
	 * Same as the other car branches, with leikaCar as the back listener.
	 */
	public static void goFromCarToLeika() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			leikaScene.setVisible(true);
			leikaScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			carScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(leikaCar);
		}
	}

	public static void backFromLeikaToCar() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			carScene.setVisible(true);
			carScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			leikaScene.addAction(action);
			// The zombie sound is neither stopped when the car scene is left for one of its
			// branches nor restarted on the way back.
			GameScreen.getMoveButtons().findActor("backArea").addListener(carDoor);
		}
	}

	public static void goFromDoorToCar() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			// The car scene is entered only from the door scene or back from one of its branches.
			carScene.setVisible(true);
			carScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			doorScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(carDoor);
			// Entering from the door starts the zombie on the first visit and plays its sound
			// while attackZ is set; both flags are read from CarScene.
			if(carScene.firstVisit) carScene.startZombie();
			if(carScene.attackZ) GameMain.getGame().getSoundManager().zombiePlay();
		}
	}

	public static void backFromCarToDoor() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			doorScene.setVisible(true);
			doorScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			carScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(doorMain);
			// Leaving the car for the door stops the zombie sound; going from the car to gas,
			// wheel or leika does not.
			GameMain.getGame().getSoundManager().zombieStop();
		}
	}

	/**
	 * Chips mirrors candys: a branch off main whose back listener, chipsMain, returns to main.
	 */
	public static void goFromMainToChips() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			chipsScene.setVisible(true);
			chipsScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(chipsMain);
		}
	}

	public static void backFromChipsToMain() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			chipsScene.addAction(action);
			// As with every return to main, the back button is pointed out of the room again.
			GameScreen.getMoveButtons().findActor("backArea").addListener(room5MainRoom3ShopScene);
		}
	}

	/**
	 * The door scene is reached from main and registers doorMain; backFromCarToDoor also registers
	 * doorMain, so back from the door always leads to main.
	 */
	public static void goFromMainToDoor() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			doorScene.setVisible(true);
			doorScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(doorMain);
		}
	}

	public static void backFromDoorToMain() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			doorScene.addAction(action);
			// Same return to main as from candys and chips.
			GameScreen.getMoveButtons().findActor("backArea").addListener(room5MainRoom3ShopScene);
		}
	}

	/**
	 * The cash box scene is a hub: the electric box and the safe both branch from it, and both
	 * come back to it.
	 */
	public static void goFromMainToCash() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			cashboxScene.setVisible(true);
			cashboxScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(cashMain);
		}
	}

	public static void backFromCashToMain() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			cashboxScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(room5MainRoom3ShopScene);
		}
	}

	/**
	 * eboxCash is registered so the back tap from the electric box returns to the cash box.
	 */
	public static void goFromCashToEbox() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			electricBoxScene.setVisible(true);
			electricBoxScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			cashboxScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(eboxCash);
		}
	}

	public static void backFromEboxToCash() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			cashboxScene.setVisible(true);
			cashboxScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			electricBoxScene.addAction(action);
			// Re-registering cashMain makes the next back tap after returning lead to main, as it
			// did before the detour.
			GameScreen.getMoveButtons().findActor("backArea").addListener(cashMain);
		}
	}

	/**
	 * Same as the electric box branch, with safeCash as the back listener.
	 */
	public static void goFromCashToSafe() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			safeScene.setVisible(true);
			safeScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			cashboxScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(safeCash);
		}
	}

	public static void backFromSafeToCash() {
		if(!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			cashboxScene.setVisible(true);
			cashboxScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			safeScene.addAction(action);
			// Same return as from the electric box, so from the safe, back leads to the cash box
			// and then to main.
			GameScreen.getMoveButtons().findActor("backArea").addListener(cashMain);
		}
	}
}
