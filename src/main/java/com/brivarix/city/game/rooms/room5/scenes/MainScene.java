/*
 * Shows the main view of room 5. Four invisible click areas send the player to the candy, chips,
 * cash box and door views through Room5's static navigation methods. The od image starts hidden
 * and appears only when setOd() is called.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

	private Image od;

	@Override
	protected void loadResources() {
		// These loads are only queued; the constructor's get() calls need the textures already
		// loaded.
		GameMain.getGame().getManager().load("data/rooms/room5/1.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/2.png", Texture.class);
		super.loadResources();
	}

	/**
	 * Package-private, so only classes in this package can call it; nothing in this class hides od
	 * again.
	 */
	void setOd() {
		od.setVisible(true);
	}

	public MainScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/1.jpg", Texture.class));
		od = new Image(GameMain.getGame().getManager().get("data/rooms/room5/2.png", Texture.class));
		od.setVisible(false);
		addActor(backGround);
		addActor(od);
		// Passes true, unlike the electric box, gas and leika scenes, which pass false.
		addActor(new FinLayer(true));
	}

	private class FinLayer extends FinalLayer {

		private Actor candysArea, chipsArea, cashboxArea, doorArea;

		public FinLayer(boolean main) {
			super(main);

			candysArea = new Actor();
			candysArea.setBounds(734, 100, 66, 189);
			candysArea.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					Room5.goFromMainToCandys();
					super.clicked(event, x, y);
				}
			});
			// The chips area spans x 612 to 660, which also overlaps the door area (from x 653) by
			// 7 px; the door, added last, wins there too.
			chipsArea = new Actor();
			chipsArea.setBounds(612, 89, 48, 196);
			chipsArea.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					Room5.goFromMainToChips();
					super.clicked(event, x, y);
				}
			});
			cashboxArea = new Actor();
			cashboxArea.setBounds(15, 97, 198, 156);
			cashboxArea.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					Room5.goFromMainToCash();
					super.clicked(event, x, y);
				}
			});
			// Door bounds run from x=653 to 737 and overlap the candy area, which starts at x=734,
			// by 3 px; the door area is added later, so it takes the click there.
			doorArea = new Actor();
			doorArea.setBounds(653, 114, 84, 162);
			doorArea.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					Room5.goFromMainToDoor();
					super.clicked(event, x, y);
				}
			});

			// scene2d hit-tests a group's children from the last added to the first, so this order
			// decides who gets the overlapping clicks.
			addActor(candysArea);
			addActor(chipsArea);
			addActor(cashboxArea);
			addActor(doorArea);

		}

	}

}
