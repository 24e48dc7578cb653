/*
 * Holds the shop's popup windows: an out-of-stock image and a more-coins image, shown one at a
 * time, over a back button drawn as two images. The constructor loads its own textures and blocks
 * until they are ready, then adds everything with both messages hidden. Pressing the back area
 * swaps to the pressed button image and plays a tick. Releasing it restores the normal image and
 * hides this whole group.
 */
package com.brivarix.city.game.rooms.room1.shop;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DialogBoxes extends Group{

	private Image outStock, moreCoins, back1, back2;
	
	private void loadResources(){
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/okna/coins.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/okna/out.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/okna/back-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/okna/back-2.png", Texture.class);
		// finishLoading blocks until every queued asset is loaded, and the get calls that follow
		// in the constructor depend on that.
		GameMain.getGame().getManager().finishLoading();
	}
	
	/**
	 * After either setter, exactly one of the two messages is visible.
	 */
	public void setOutStock(){
		moreCoins.setVisible(false);
		outStock.setVisible(true);
	}
	
	public void setMoreCoins(){
		moreCoins.setVisible(true);
		outStock.setVisible(false);
	}
	
	public DialogBoxes(){
		loadResources();
		outStock = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/okna/out.png", Texture.class));
		moreCoins = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/okna/coins.png", Texture.class));
		back1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/okna/back-1.png", Texture.class));
		back2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/okna/back-2.png", Texture.class));
		
		outStock.setVisible(false);
		moreCoins.setVisible(false);
		// At start only the first back image is visible.
		back2.setVisible(false);
		
		addActor(outStock);
		addActor(moreCoins);
		addActor(back1);
		addActor(back2);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer{

		private Actor backArea = new Actor();
		
		public FinLayer(boolean main) {
			super(main);
			backArea.setBounds(328, 178, 186, 74);
			backArea.addListener(new ClickListenerMod(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					back1.setVisible(false);
					back2.setVisible(true);
					GameMain.getGame().getSoundManager().playTik();
					return super.touchDown(event, x, y, pointer, button);
				}
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					back2.setVisible(false);
					back1.setVisible(true);
					// FinLayer's parent is this DialogBoxes group, so the whole popup is hidden,
					// not just the button.
					FinLayer.this.getParent().setVisible(false);
					super.touchUp(event, x, y, pointer, button);
				}
			});
			addActor(backArea);
		}
		
	}
}
