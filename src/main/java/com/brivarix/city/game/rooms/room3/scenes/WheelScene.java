/*
 * Handles fitting the wheel on the car. A click with the "wheel" item selected swaps the
 * background for the repaired image, tells the car, main and door scenes to show the wheel, and
 * increments the shared Room3.repairCar counter. load() replays the same steps from the saved "1"
 * so a reloaded game matches.
 */
package com.brivarix.city.game.rooms.room3.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class WheelScene extends Scene{
	private Image bg2;
	private Actor touchArea;

	@Override
	public void load() {
		// With no saved entry, elements[0] throws, leaving the unrepaired picture in place.
		try {
			if (elements[0].equals("1")) {			
				bg2.addAction(visible());
				Room3.getCarScene().setWheel();
				Room3.getMainScene().setWheel();
				Room3.getDoorScene().setWheel();
				// Unlike the click path, restoring does not compare repairCar with 3, so task 3 is
				// never shown from here.
				Room3.repairCar++;
				// Removed at once here, while the click path waits half a second.
				removeActor(backGround);
			}
		} catch (IndexOutOfBoundsException e) {
			// empty
		}
	}

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager()
				.load("data/rooms/room3/8.jpg", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room3/8-1.jpg", Texture.class);
		super.loadResources();
	}

	public WheelScene(){
		backGround = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/8.jpg", Texture.class));
		bg2 = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/8-1.jpg", Texture.class));
		bg2.addAction(vis0());
		addActor(backGround);
		addActor(bg2);
		addActor(new FinLayer(true));
	}
	
	private class FinLayer extends FinalLayer{

		public FinLayer(boolean main) {
			super(main);
			touchArea = new Actor();
			touchArea.setBounds(303, 98, 268, 245);
			touchArea.addListener(new ClickListenerMod(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(Inventory.getSelectedItemName().equals("wheel")){
						Inventory.clearInventorySlot("wheel");
						bg2.addAction(visible());
						Room3.getCarScene().setWheel();
						Room3.getMainScene().setWheel();
						Room3.getDoorScene().setWheel();
						Room3.repairCar++;
						// Example: if repairCar was 2 before this fit, it becomes 3 and task 3 is
						// shown.
						if(Room3.repairCar == 3) GameScreen.getTaskList().showTask(3);
						GameMain.getGame().getTimer().scheduleTask(new Timer.Task(){

							@Override
							public void run() {
								// Runs on the game's timer 0.5 s later; getParent() is the
								// WheelScene, which holds backGround.
								getParent().removeActor(backGround);
								
							}
							
						}, 0.5f);
						// Persisted last so load() can rebuild this state; a click without the
						// wheel saves nothing.
						save("1");
					}
					super.clicked(event, x, y);
				}				
			});
			addActor(touchArea);
		}
		
	}	
	
}
