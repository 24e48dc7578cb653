/*
 * Shows the room 3 shop backdrop with one large click region that moves the player on to room 5
 * through Room5.goFromShopSceneToRoom5Main; the scene keeps no state of its own.
 */
package com.brivarix.city.game.rooms.room3.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room5.Room5;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ShopScene extends Scene{
	private Actor touchArea;

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager()
				.load("data/rooms/room3/9.jpg", Texture.class);
		super.loadResources();
	}

	public ShopScene(){
		backGround = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/9.jpg", Texture.class));
		addActor(backGround);
		addActor(new FinLayer(true));
	}
	
	private class FinLayer extends FinalLayer{

		public FinLayer(boolean main) {
			super(main);
			touchArea = new Actor();
			// The region spans x 302 to 497 and y 48 to 376, so clicks on the backdrop outside it
			// do nothing here.
			touchArea.setBounds(302, 48, 195, 328);
			touchArea.addListener(new ClickListenerMod() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room5.goFromShopSceneToRoom5Main();
					super.clicked(event, x, y);
				}
			});
			addActor(touchArea);
		}
		
	}
	
}
