/*
 * Shows a scene with a paper that can be picked up once. Clicking the touch area hides the paper,
 * adds "paper" to the inventory with this scene's group, hides the area and saves "1". load()
 * reads that flag back and applies the same hiding, so after a reload the paper cannot be taken
 * again.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ZombiesScene extends Scene{

	private Image paper;
	private Actor touchArea;
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room1/9.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/9-1.png", Texture.class);
		super.loadResources();
	}
	
	public void load() {
		try{
			// With no saved element the index throws and is ignored, leaving the paper and the
			// area in place.
			if(elements[0].equals("1")){
				paper.addAction(unVisible());
				touchArea.setVisible(false);
			}
		}catch(IndexOutOfBoundsException ignored){

		}
	}
	
	public ZombiesScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/9.jpg", Texture.class));
		paper = new Image(GameMain.getGame().getManager().get("data/rooms/room1/9-1.png", Texture.class));
		
		addActor(backGround);
		addActor(paper);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer{

		public FinLayer(boolean main) {
			super(main);
			// Assigned here to the outer field so that load() hides the same area, which means
			// load must run after the scene is constructed.
			touchArea = new Actor();
			touchArea.setBounds(388, 258, 100, 86);
			touchArea.addListener(new ClickListenerMod(){
				public void clicked(InputEvent event, float x, float y) {
					paper.addAction(unVisible());
					Inventory.addItemToInventory("paper", getGroup());
					touchArea.setVisible(false);
					save("1");
					super.clicked(event, x, y);
				}
			});
			addActor(touchArea);
		}
		
	}
}
