/*
 * Builds the street view for room 3: a background with three overlays (an opened window, a wheel
 * and a hood) that start hidden, plus a top layer of three clickable regions that hand navigation
 * to Room3. The set methods let other code reveal an overlay once its step is done. They only
 * switch visibility on and never hide anything again.
 */
package com.brivarix.city.game.rooms.room3.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene{
	private Image openedWindow, wheel, hood;
	

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager()
				.load("data/rooms/room3/1.jpg", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room3/1-1.png", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room3/1-2.png", Texture.class);
		GameMain.getGame().getManager()
				.load("data/rooms/room3/1-3.png", Texture.class);
		super.loadResources();
	}
	
	/**
	 * Called from WheelScene in this package when the wheel is fitted; repeat calls change
	 * nothing.
	 */
	void setWheel(){
		wheel.setVisible(true);
	}
	
	void setOpenedWindow(){
		openedWindow.setVisible(true);
	}
	
	void setHood(){
		hood.setVisible(true);
	}

	public MainScene(){
		backGround = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/1.jpg", Texture.class));
		openedWindow = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/1-1.png", Texture.class));
		wheel = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/1-2.png", Texture.class));
		hood = new Image(GameMain.getGame().getManager()
				.get("data/rooms/room3/1-3.png", Texture.class));
		// Hidden until the matching set method runs, so the plain background shows first.
		openedWindow.setVisible(false);
		wheel.setVisible(false);	
		hood.setVisible(false);
		addActor(backGround);		
		addActor(openedWindow);
		addActor(wheel);
		addActor(hood);
		addActor(new FinLayer(true));
	}
	
	private class FinLayer extends FinalLayer{
		private Actor fireTruckArea, shopArea, carArea;
		
		public FinLayer(boolean main){
			super(main);
			fireTruckArea = new Actor();
			fireTruckArea.setBounds(642, 142, 80, 109);
			fireTruckArea.addListener(new ClickListenerMod(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room3.goFromMainToFire();
					super.clicked(event, x, y);
				}					
			});			
			
			shopArea = new Actor();
			shopArea.setBounds(203, 186, 116, 97);
			shopArea.addListener(new ClickListenerMod(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room3.goFromMainToShop();
					super.clicked(event, x, y);
				}					
			});			

			carArea =new Actor();
			carArea.setBounds(274, 108, 229, 122);
			carArea.addListener(new ClickListenerMod(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room3.goFromMainToCar();
					super.clicked(event, x, y);
				}					
			});
			
			// Order matters where regions overlap, because scene2d hit-tests children from last
			// added to first. In the strip x 274-319, y 186-230, shared by carArea and shopArea, a
			// click goes to the shop. For example, a tap at (300, 200) opens the shop, not the
			// car.
			addActor(fireTruckArea);
			addActor(carArea);
			addActor(shopArea);
		}

	}

}
