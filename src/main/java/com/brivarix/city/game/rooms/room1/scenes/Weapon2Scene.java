/*
 * Offers two click spots in one view, both handled through Room1's static methods: the case area
 * goes to the showcase scene and the seller area goes to the seller scene.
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

public class Weapon2Scene extends Scene {

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/1.jpg", Texture.class);
		super.loadResources();
	}
	
	public Weapon2Scene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/1.jpg", Texture.class));
		addActor(backGround);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer{
		private Actor showcaseArea = new Actor(), sellerArea;
		
		public FinLayer(boolean main) {
			super(main);
			// The case area is 105 by 92 at (242, 106) and the seller area is 82 by 110 at (281,
			// 199), so the seller area starts just above the case area's top edge.
			showcaseArea.setBounds(242, 106, 105, 92);
			showcaseArea.addListener(new ClickListenerMod(){
				public void clicked(InputEvent event, float x, float y) {
					Room1.goFromWeapon2ToShowcase();
					super.clicked(event, x, y);
				}
			});
			sellerArea = new Actor();
			sellerArea.setBounds(281, 199, 82, 110);
			sellerArea.addListener(new ClickListenerMod(){
				public void clicked(InputEvent event, float x, float y) {
					// The coin counter of the seller scene's shop is made visible before the move,
					// so it is already shown when the seller scene appears.
					Room1.getSellerScene().getShop().getCoinCounter().setCoinVisible();
					Room1.goFromWeapon2ToSeller();
					super.clicked(event, x, y);
				}
			});
			addActor(showcaseArea);
			addActor(sellerArea);
		}
	}
}
