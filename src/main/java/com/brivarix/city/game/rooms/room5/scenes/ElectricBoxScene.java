/*
 * Runs the electric box puzzle. The box stays closed until the player clicks it with the inventory
 * item key2 selected. That click shows the open-box image and eight two-state lamps with their
 * click areas. Each click toggles one lamp and re-checks all eight, and the pattern with lamps 1,
 * 3, 7 and 8 on and the rest off disables the lamp areas and calls setLight on Room1's lantern
 * scene. Only the opened state is saved, as "1", and load() replays it. The click areas live in an
 * inner FinalLayer added last, whose constructor assigns the outer fields that load() and the
 * lamps use.
 */
package com.brivarix.city.game.rooms.room5.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.Room1;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ElectricBoxScene extends Scene {

	/**
	 * Sixteen lamp images, paired so that image n goes with image 17 - n (1 with 16, 8 with 9),
	 * one pair per Lamp.
	 */
	private Image openedBox, lamp1, lamp2, lamp3, lamp4, lamp5, lamp6, lamp7, lamp8, lamp9, lamp10, lamp11, lamp12, lamp13, lamp14, lamp15, lamp16;
	/**
	 * The eight switches; checkLamps reads all of them from whichever lamp was toggled.
	 */
	private Lamp l1, l2, l3, l4, l5, l6, l7, l8;
	private Group lamps;
	/**
	 * These are assigned inside the FinLayer constructor, which the scene constructor runs last,
	 * so load() and the lamps find them set.
	 */
	private Actor boxArea, l1Area, l2Area, l3Area, l4Area, l5Area, l6Area, l7Area, l8Area;
	private Sound sound;

	@Override
	public void load() {
		// An empty elements array makes index 0 throw ArrayIndexOutOfBoundsException, a subclass
		// of the caught type, so the box simply stays closed.
		try {
			if (elements[0].equals("1")) {
				// Restoring the open state increments Room1's static key2 counter just as the
				// click handler does, but it does not touch the inventory slot.
				Room1.countUsedKey2++;
				openedBox.addAction(visible());
				boxArea.setVisible(false);
				l1.setVisible(true);
				l2.setVisible(true);
				l3.setVisible(true);
				l4.setVisible(true);
				l5.setVisible(true);
				l6.setVisible(true);
				l7.setVisible(true);
				l8.setVisible(true);
				l1Area.setVisible(true);
				l2Area.setVisible(true);
				l3Area.setVisible(true);
				l4Area.setVisible(true);
				l5Area.setVisible(true);
				l6Area.setVisible(true);
				l7Area.setVisible(true);
				l8Area.setVisible(true);
				save("1");
			}
		} catch (IndexOutOfBoundsException e) {
		}

	}

	@Override
	protected void loadResources() {
		// These loads are only queued; the constructor fetches the textures with get(), so loading
		// must finish before an ElectricBoxScene is constructed.
		GameMain.getGame().getManager().load("data/rooms/room5/12.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/13.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/1.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/2.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/3.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/4.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/5.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/6.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/7.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/8.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/9.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/10.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/11.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/12.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/13.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/14.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/15.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/lamps/16.png", Texture.class);
		super.loadResources();

	}

	public ElectricBoxScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/12.jpg", Texture.class));
		openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room5/13.jpg", Texture.class));
		// Hidden from the start; either load() or a key2 click reveals it with visible().
		openedBox.addAction(vis0());
		lamp1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/1.png", Texture.class));
		lamp2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/2.png", Texture.class));
		lamp3 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/3.png", Texture.class));
		lamp4 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/4.png", Texture.class));
		lamp5 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/5.png", Texture.class));
		lamp6 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/6.png", Texture.class));
		lamp7 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/7.png", Texture.class));
		lamp8 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/8.png", Texture.class));
		lamp9 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/9.png", Texture.class));
		lamp10 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/10.png", Texture.class));
		lamp11 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/11.png", Texture.class));
		lamp12 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/12.png", Texture.class));
		lamp13 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/13.png", Texture.class));
		lamp14 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/14.png", Texture.class));
		lamp15 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/15.png", Texture.class));
		lamp16 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/16.png", Texture.class));
		// Each Lamp starts off, with its first image hidden and its second shown; for example, l1
		// shows image 16 until it is toggled to image 1.
		l1 = new Lamp(lamp1, lamp16);
		l2 = new Lamp(lamp2, lamp15);
		l3 = new Lamp(lamp3, lamp14);
		l4 = new Lamp(lamp4, lamp13);
		l5 = new Lamp(lamp5, lamp12);
		l6 = new Lamp(lamp6, lamp11);
		l7 = new Lamp(lamp7, lamp10);
		l8 = new Lamp(lamp8, lamp9);
		lamps = new Group();
		lamps.addActor(l1);
		lamps.addActor(l2);
		lamps.addActor(l3);
		lamps.addActor(l4);
		lamps.addActor(l5);
		lamps.addActor(l6);
		lamps.addActor(l7);
		lamps.addActor(l8);
		// Add order sets draw order: background, open box over it, lamps over the box, then the
		// click layer on top so it receives touches.
		addActor(backGround);
		addActor(openedBox);
		// The lamps and their click areas only become visible after the box opens.
		addActor(lamps);
		addActor(new FinLayer(false));

	}

	/**
	 * A two-image switch handled as one actor; the whole group stays hidden until the box opens,
	 * and on or off is encoded only by which child image is visible.
	 */
	private class Lamp extends Group {
		private Image lamp1, lamp2;
		
		/**
		 * A lamp counts as on when its first image is showing.
		 */
		private boolean on() {
			return lamp1.isVisible();
		}

		public Lamp(Image lamp1, Image lamp2) {
			this.setVisible(false);
			this.lamp1 = lamp1;
			this.lamp2 = lamp2;
			lamp1.setVisible(false);
			addActor(lamp1);
			addActor(lamp2);
		}

		/**
		 * Swaps the two images so that exactly one stays visible, then re-checks the whole panel
		 * after every click.
		 */
		private void toggle() {
			if (lamp1.isVisible()) {
				lamp1.setVisible(false);
				lamp2.setVisible(true);
			} else {
				lamp2.setVisible(false);
				lamp1.setVisible(true);
			}
			checkLamps();
		}
		
		/**
		 * Plays the tick on every toggle, then tests the target pattern. For example, all lamps
		 * start off, so clicking l1, l3, l7 and l8 once each solves the puzzle on the fourth
		 * click; clicking l2 in between turns it on, and it needs a second click to turn off
		 * before the pattern can match.
		 */
		private void checkLamps() {
			GameMain.getGame().getSoundManager().playTik();
			if (l1.on() && !l2.on() && l3.on() && !l4.on() && !l5.on() && !l6.on() && l7.on() && l8.on()) {
				// Hiding all eight areas freezes the solved pattern; boxArea was already hidden on
				// opening, so the panel takes no more clicks.
				l1Area.setVisible(false);
				l2Area.setVisible(false);
				l3Area.setVisible(false);
				l4Area.setVisible(false);
				l5Area.setVisible(false);
				l6Area.setVisible(false);
				l7Area.setVisible(false);
				l8Area.setVisible(false);
				// The effect of the solution is applied in Room1's lantern scene, reached through
				// its static getter.
				Room1.getLanternScene().setLight();
			}
		}

	}

	/**
	 * Click layer for this scene; its constructor builds every touch area and stores each one in
	 * an outer field.
	 */
	private class FinLayer extends FinalLayer {

		public FinLayer(boolean main) {
			super(main);

			boxArea = new Actor();
			boxArea.setBounds(432, 187, 122, 102);
			boxArea.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					// Only the currently selected item is checked; any other selection plays the
					// closed-door sound and leaves the box closed.
					if (Inventory.getSelectedItemName().equals("key2")) {
						Room1.countUsedKey2++;
						// The key2 counter is shared beyond this box, and the slot is cleared only
						// once it reaches 2. For example, from 0 this click makes it 1 and the key
						// stays; a later use that brings it to 2 removes it.
						if (Room1.countUsedKey2 >= 2) {
							Inventory.clearInventorySlot("key2");
						}
						openedBox.addAction(visible());
						boxArea.setVisible(false);
						l1.setVisible(true);
						l2.setVisible(true);
						l3.setVisible(true);
						l4.setVisible(true);
						l5.setVisible(true);
						l6.setVisible(true);
						l7.setVisible(true);
						l8.setVisible(true);
						l1Area.setVisible(true);
						l2Area.setVisible(true);
						l3Area.setVisible(true);
						l4Area.setVisible(true);
						l5Area.setVisible(true);
						l6Area.setVisible(true);
						l7Area.setVisible(true);
						l8Area.setVisible(true);
						// Saves "1", the value load() checks for, so the box reopens when the
						// scene is loaded again.
						save("1");
						super.clicked(event, x, y);
					} else {
						GameMain.getGame().getSoundManager().playClosedDoor();
					}
				}
			});

			// Lamp areas start disabled and are enabled together with the lamps when the box
			// opens.
			l1Area = new Actor();
			l1Area.setVisible(false);
			// The areas form two rows of four: l1 to l4 from left to right on the upper row (y
			// from about 251), and l5 to l8 from left to right on the lower row (y from about 97),
			// each roughly below its upper partner.
			l1Area.setBounds(345, 262, 54, 96);
			l1Area.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					l1.toggle();
					super.clicked(event, x, y);
				}
			});

			l2Area = new Actor();
			l2Area.setVisible(false);
			l2Area.setBounds(400, 261, 51, 98);
			l2Area.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					l2.toggle();
					super.clicked(event, x, y);
				}
			});

			l3Area = new Actor();
			l3Area.setVisible(false);
			l3Area.setBounds(467, 251, 51, 98);
			l3Area.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					l3.toggle();
					super.clicked(event, x, y);
				}
			});

			l4Area = new Actor();
			l4Area.setVisible(false);
			l4Area.setBounds(519, 251, 51, 91);
			l4Area.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					l4.toggle();
					super.clicked(event, x, y);
				}
			});

			// l8 and l7 are built before l6 and l5 here, but they are added to the layer in
			// numeric order below.
			l8Area = new Actor();
			l8Area.setVisible(false);
			l8Area.setBounds(519, 97, 54, 96);
			l8Area.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					l8.toggle();
					super.clicked(event, x, y);
				}
			});

			l7Area = new Actor();
			l7Area.setVisible(false);
			l7Area.setBounds(467, 97, 54, 96);
			l7Area.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					l7.toggle();
					super.clicked(event, x, y);
				}
			});

			l6Area = new Actor();
			l6Area.setVisible(false);
			l6Area.setBounds(401, 104, 51, 91);
			l6Area.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					l6.toggle();
					super.clicked(event, x, y);
				}
			});

			l5Area = new Actor();
			l5Area.setVisible(false);
			l5Area.setBounds(350, 104, 51, 91);
			l5Area.addListener(new ClickListenerMod() {
				public void clicked(InputEvent event, float x, float y) {
					l5.toggle();
					super.clicked(event, x, y);
				}
			});

			// Where bounds overlap, the later-added actor takes the hit, so l8 wins the strip x
			// 519 to 521 it shares with l7. boxArea overlaps several lamp areas but is hidden
			// whenever they are visible.
			addActor(boxArea);
			addActor(l1Area);
			addActor(l2Area);
			addActor(l3Area);
			addActor(l4Area);
			addActor(l5Area);
			addActor(l6Area);
			addActor(l7Area);
			addActor(l8Area);
		}

	}
}
