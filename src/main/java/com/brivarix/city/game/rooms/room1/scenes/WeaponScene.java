/*
 * Shows one room view whose only action is a click area that moves the game to the second weapon
 * view through Room1.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class WeaponScene extends Scene{
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room1/4.jpg", Texture.class);
		super.loadResources();
	}
	
	public WeaponScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/4.jpg", Texture.class));
		addActor(backGround);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer{
		private Actor touchArea = new Actor();
		
		public FinLayer(boolean main) {
			super(main);
			// The area spans x 510 to 653 and y 23 to 314. A click anywhere inside runs the
			// transition before the base listener's own click handling.
			touchArea.setBounds(510, 23, 143, 291);
			touchArea.addListener(new ClickListenerMod(){
				public void clicked(InputEvent event, float x, float y) {
					Room1.goFromWeaponToWeapon2();
					super.clicked(event, x, y);
				}
			});
			addActor(touchArea);
		}
	}
}
