/*
 * Shows a table close-up where using the card on the table reveals a lighter and a radio; the
 * lighter can then be picked up and the radio switched on. Two invisible hit areas owned by the
 * inner layer drive this. Each step writes a saved flag string through save, and load replays
 * those flags, together with the "lighter" preference, to rebuild the same picture.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {
	
private Image lighter;
/**
 * Created by FinLayer, not here; an x of 319 is how the click handler tells that the card has
 * already been used.
 */
private Actor touchArea;
private Image radio;
private Actor radioArea;
public Image radio2;

@Override
	public void load() {
		// Flags are read in order: index 0 card used, 1 lighter taken, 2 radio on. A shorter saved
		// list throws at the first missing index, and the catch skips the remaining checks, so a
		// save of "1" applies only the first block.
		try {
			if(elements[0].equals("1")) {
				lighter.addAction(visible());
				touchArea.setBounds(319, 214, 110, 95);
				radioArea.setVisible(true);
				lighter.addAction(visible());
				radio.addAction(visible()); }
			if(elements[1].equals("1")) { 
			touchArea.setVisible(false);
			lighter.setVisible(false); }
			if(elements[2].equals("1")) {
				radio.addAction(unVisible());
				radioArea.setVisible(false);
				radio2.setVisible(true);
				// The radio click saves "1 1 1", which also sets index 1 when the lighter was
				// never taken; this preference is set only by the lighter pickup, so here it
				// brings an untaken lighter back.
				if(GameMain.getPreferences().getInteger("lighter") != 1) {
					touchArea.setBounds(319, 214, 110, 95);
					touchArea.setVisible(true);
					lighter.addAction(visible());
					lighter.setVisible(true); }
				} } catch (IndexOutOfBoundsException exc) { }
	}
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room4/2.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room4/2-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room4/2-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room4/2-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room4/radio-m.png", Texture.class);
		
		super.loadResources();
	}
	
	public TableScene() {
	// Uses get on the textures queued in loadResources, so they must be loaded before this
	// constructor runs.
	backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2.jpg", Texture.class));
	lighter = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2-1.png", Texture.class));
	radio = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2-2.png", Texture.class));
	radio2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/radio-m.png", Texture.class));
	lighter.addAction(unVisible());
	radio.addAction(unVisible());
	radio2.setVisible(false);
	// Adding order sets draw order: the layer added last sits above the images, so its touch areas
	// receive the taps.
	addActor(backGround);
	addActor(lighter);
	addActor(radio);
	addActor(radio2);
	addActor(new FinLayer(true));
	}

	private class FinLayer extends FinalLayer {

		public FinLayer(boolean main) {
			super(main);
			// touchArea and radioArea are outer fields first assigned here, so load must not run
			// before the TableScene constructor has built this layer.
			touchArea = new Actor();
			touchArea.setBounds(122, 65, 350, 295);
			touchArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(Inventory.getSelectedItemName().equals("card")) {
						Inventory.clearInventorySlot("card");
						lighter.addAction(visible());
						touchArea.setBounds(319, 214, 110, 95);
						radioArea.setVisible(true);
						lighter.addAction(visible());
						radio.addAction(visible());
						save("1"); } 
					else if(touchArea.getX() == 319) { 
						Inventory.addItemToInventory("lighter", getGroup());
						touchArea.setVisible(false);
						lighter.setVisible(false);
						// The preference is written alongside the scene save, and load reads it to
						// decide whether the lighter reappears after the radio is on.
						// The radio's flag is kept when it was switched on first.
						save(radioArea.isVisible() ? "1 1" : "1 1 1");
						GameMain.getPreferences().putInteger("lighter", 1); }
					super.clicked(event, x, y); }
			});
			radioArea = new Actor();
			radioArea.setVisible(false);
			radioArea.setBounds(503, 51, 83, 155);
			radioArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Hiding radioArea is what the lighter handler reads to choose between saving
					// "1 1" and "1 1 1".
					radio.addAction(unVisible());
					radioArea.setVisible(false);
					radio2.setVisible(true);
					SoundManager.play("radio");
					save("1 1 1");
					super.clicked(event, x, y); }
			});
			addActor(touchArea);
			addActor(radioArea);
		}
		}
}
