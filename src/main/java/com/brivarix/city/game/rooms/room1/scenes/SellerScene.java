/*
 * Builds the seller screen from a background, a hidden dialog image, a click layer and the shop
 * group, and exposes the shop through getShop. loadResources queues each texture path, and the
 * constructor reads the textures back with the asset manager's get, which only works once they are
 * loaded. The first click on the seller area shows the dialog, and every later click hides it and
 * shows the shop.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.shop.Shop;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SellerScene extends Scene {

	private Image dialog;
	private Shop shop;

	public Shop getShop(){
		return shop;
	}
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/3.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/dialog.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/ak47.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/b13.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/b15.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/crossbow.png", Texture.class);
		super.loadResources();
	}

	public SellerScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/3.jpg", Texture.class));
		dialog = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/dialog.png", Texture.class));
		shop = new Shop();
		shop.load();
		// The dialog stays hidden until the first click on the seller area.
		dialog.setVisible(false);
		
		// Children are drawn in the order they are added, so the shop sits on top of the click
		// layer and is hit-tested before it.
		addActor(backGround);
		addActor(dialog);
		addActor(new FinLayer(false));
		addActor(shop);
	}
	
	private class FinLayer extends FinalLayer{
		private Actor sellerArea = new Actor();
		
		public FinLayer(boolean main) {
			super(main);
			sellerArea.setBounds(280, 68, 181, 271);
			sellerArea.addListener(new ClickListenerMod(){
				public void clicked(InputEvent event, float x, float y) {
					// the x position marks whether the dialog was already shown
					if(sellerArea.getX() == 280){
						dialog.setVisible(true);
						// Example: the first click, at x 280, shows the dialog and moves the area
						// to 281. The second click hides the dialog and shows the shop, and since
						// x stays 281, every later click repeats that branch.
						sellerArea.setX(281);
					}else if(sellerArea.getX() == 281){
						dialog.setVisible(false);
						shop.setVisible(true);
						System.out.println("Click");
					}
					
					super.clicked(event, x, y);
				}
			});
			addActor(sellerArea);
		}
	}
}
