/*
 * Shows the car interior, where the player uses the selected "keys22" item on a hotspot to reveal
 * the key overlay, then clicks the same hotspot again to try starting the car. The navigator and
 * gas overlays appear only if Room3's hood and gas scenes have already hidden their touch areas.
 * The hotspot's x position also serves as state: 361 means no key yet and 362 means the key is in.
 * Both the click handler and load() set it to 362, the latter when restoring the saved "1".
 */
package com.brivarix.city.game.rooms.room3.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class InsideCarScene extends Scene{
	/**
	 * Package-visible hit area whose x coordinate is read back as the key-inserted flag.
	 */
	Actor touchArea;
	private Image key, navigator, gas;

	public static void main(String[] args) {
	}
	
	@Override
	public void load() {		
		// With no saved entry, elements[0] throws, and the catch leaves the scene in its fresh,
		// keyless state.
		try {
			if(elements[0].equals("1")){
				key.addAction(visible());
				if (!Room3.getHoodScene().touchArea.isVisible())
					navigator.addAction(visible());
				if (!Room3.getGasScene().touchArea.isVisible())
					gas.addAction(visible());
				// Shifting the hotspot one pixel from 361 marks the key as inserted for the click
				// handler's check.
				touchArea.setX(362);
			}
		} catch (IndexOutOfBoundsException e) {
			// empty
		}
	}

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager()
				.load("data/rooms/room3/6.jpg", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room3/6-1.png", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room3/6-2.png", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room3/6-3.png", Texture.class);
		GameScreen.progressBar.finishImitationOfLoading();
		super.loadResources();
	}

	public InsideCarScene(){	
		backGround = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/6.jpg", Texture.class));
		key = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/6-1.png", Texture.class));
		key.addAction(vis0());
		navigator = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/6-2.png", Texture.class));
		navigator.addAction(vis0());
		gas = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/6-3.png", Texture.class));
		gas.addAction(vis0());
		// Overlays are added after the background in this order, so gas draws topmost and the
		// FinLayer hit areas sit above every image.
		addActor(backGround);
		addActor(key);
		addActor(navigator);
		addActor(gas);
		addActor(new FinLayer(true));
	}
	
	private class FinLayer extends FinalLayer {

		public FinLayer(boolean main) {
			super(main);
			touchArea = new Actor();
			touchArea.setBounds(361, 117, 105, 97);
			touchArea.addListener(new ClickListenerMod() {

				@Override
				public void clicked(InputEvent event, float x,
						float y) {
						// Using the key repeats load()'s reveal steps, then persists "1" so a
						// later load() rebuilds the same state.
						if (Inventory.getSelectedItemName()
								.equals("keys22")) {		
							Inventory.clearInventorySlot("keys22");
							key.addAction(visible());
							if (!Room3.getHoodScene().touchArea.isVisible())
								navigator.addAction(visible());
							if (!Room3.getGasScene().touchArea.isVisible())
								gas.addAction(visible());
							touchArea.setX(362);
							save("1");
						} else if (touchArea.getX() == 362) {
							// Example: with both the hood and gas touch areas hidden, the car
							// starts, fading this scene to alpha 0 over 2 seconds while
							// finishGame() runs. If either area is still visible, only the "car"
							// sound plays.
							if (!Room3.getHoodScene().touchArea.isVisible()
									&& !Room3.getGasScene().touchArea
											.isVisible()) {
								SoundManager.play("car2");
								getParent().addAction(
										Actions.alpha(0, 2));	
								Room3.finishGame();
							} else {
								SoundManager.play("car");
							}
						}
					super.clicked(event, x, y);
				}
			});
			addActor(touchArea);
		}
	}
	
	void setNavigator(){
		navigator.addAction(visible());
	}
	
	void setGas(){
		gas.addAction(visible());
	}
}
