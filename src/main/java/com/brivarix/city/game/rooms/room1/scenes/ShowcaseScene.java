/*
 * Shows the weapon display case: a background, one image per weapon, a dirt image and an empty
 * click layer. A sold weapon is recorded only by hiding its image. Each setter hides one weapon
 * and then saves four flags built from all four visibilities. load() reads the saved elements back
 * in the same crossbow, b13, b15, ak47 order and hides each weapon flagged "1", so the
 * constructor's images and the stored elements must be in place first.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ShowcaseScene extends Scene{

	private Image dirt, ak47, b13, b15, crossbow;
	
	/**
	 * Saves one flag per weapon in load()'s order, "1" where it is gone from the case, whatever
	 * order the weapons were bought in.
	 */
	private void saveSold(){
		// Example: after only setB13 has run, the saved string is "0 1 0 0". After setB13 and then
		// setAk47, it is "0 1 0 1".
		save((crossbow.isVisible() ? "0 " : "1 ") + (b13.isVisible() ? "0 " : "1 ") + (b15.isVisible() ? "0 " : "1 ") + (ak47.isVisible() ? "0" : "1"));
	}

	public void setAk47(){
		ak47.setVisible(false);
		saveSold();
	}
	
	public void setB13(){
		b13.setVisible(false);
		saveSold();
	}

	public void setB15(){
		b15.setVisible(false);
		saveSold();
	}

	public void setCrossbow(){
		crossbow.setVisible(false);
		saveSold();
	}

	public void load(){
		// A saved record with fewer than four elements throws at the first missing index. Flags
		// read before that point are already applied, and the remaining weapons stay visible.
		try{
			if(elements[0].equals("1")) crossbow.setVisible(false);
			if(elements[1].equals("1")) b13.setVisible(false);
			if(elements[2].equals("1")) b15.setVisible(false);
			if(elements[3].equals("1")) ak47.setVisible(false);
		}catch(IndexOutOfBoundsException ignored){
			
		}
	}
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/4.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/dirt.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/ak47.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/b13.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/b15.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/crossbow.png", Texture.class);
		super.loadResources();
	}
	
	public ShowcaseScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/4.jpg", Texture.class));
		dirt = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/dirt.png", Texture.class));
		ak47 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/ak47.png", Texture.class));
		b13 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/b13.png", Texture.class));
		b15 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/b15.png", Texture.class));
		crossbow = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/crossbow.png", Texture.class));
		
		addActor(backGround);
		addActor(ak47);
		addActor(b13);
		addActor(b15);
		addActor(crossbow);
		// Added after the weapons, so the dirt is drawn over them.
		addActor(dirt);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer{
		
		public FinLayer(boolean main) {
			super(main);
		}
		
	}
}
