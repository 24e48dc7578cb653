/*
 * Runs the gas pickup. One touch area over the gas image hides the image, adds the "gas" item to
 * the inventory, calls setGas() on Room5's car scene and saves "1". On a later load, load()
 * replays that state by hiding the image and area and calling setGas() again, without adding the
 * item a second time.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GasScene extends Scene {

	private Image gas;
	private Actor touchArea;

	@Override
	public void load() {
		try {
			// An empty elements array throws here and the exception is swallowed, so the gas stays
			// in place and the area stays clickable.
			if (elements[0].equals("1")) {
				gas.addAction(unVisible());
				touchArea.setVisible(false);
				Room5.getCarScene().setGas();
			}
		} catch (IndexOutOfBoundsException e) {
		}

	}

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room5/26.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/25.png", Texture.class);
		super.loadResources();

	}

	public GasScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/26.jpg", Texture.class));
		gas = new Image(GameMain.getGame().getManager().get("data/rooms/room5/25.png", Texture.class));
		addActor(backGround);
		addActor(gas);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {

		public FinLayer(boolean main) {
			super(main);

			touchArea = new Actor();
			touchArea.setBounds(351, 123, 150, 159);
			touchArea.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					gas.addAction(unVisible());
					Inventory.addItemToInventory("gas", getGroup());
					touchArea.setVisible(false);
					Room5.getCarScene().setGas();
					// Saved after the car scene is updated; on reload, load() repeats setGas()
					// itself.
					save("1");
					super.clicked(event, x, y);
				}
			});
			
			addActor(touchArea);

		}

	}

}
