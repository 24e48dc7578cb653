/*
 * Runs the pickup for the item named leika. The touch area hides the leika image, adds "leika" to
 * the inventory, calls setBailer() on Room5's car scene and saves "1". load() restores that state
 * on reload by hiding the image and area and calling setBailer() again; it does not add the item.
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

public class LeikaScene extends Scene {

	private Image leika;
	private Actor touchArea;

	@Override
	public void load() {
		try {
			// If nothing is saved, indexing the empty array throws and is swallowed, so the item
			// remains available.
			if (elements[0].equals("1")) {
				leika.addAction(unVisible());
				touchArea.setVisible(false);
				Room5.getCarScene().setBailer();
			}
		} catch (IndexOutOfBoundsException e) {
		}

	}

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room5/28.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/27.png", Texture.class);
		super.loadResources();

	}

	public LeikaScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/28.jpg", Texture.class));
		leika = new Image(GameMain.getGame().getManager().get("data/rooms/room5/27.png", Texture.class));
		addActor(backGround);
		addActor(leika);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {

		public FinLayer(boolean main) {
			super(main);

			touchArea = new Actor();
			// The area covers x 248 to 427 and y 96 to 258. It is hidden after the first pickup,
			// so a second click cannot add the item again.
			touchArea.setBounds(248, 96, 179, 162);
			touchArea.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					leika.addAction(unVisible());
					Inventory.addItemToInventory("leika", getGroup());
					touchArea.setVisible(false);
					Room5.getCarScene().setBailer();
					// The saved "1" is the only value load() acts on.
					save("1");
					super.clicked(event, x, y);
				}
			});
			
			addActor(touchArea);

		}

	}

}
