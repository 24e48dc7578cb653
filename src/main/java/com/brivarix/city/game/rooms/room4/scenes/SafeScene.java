/*
 * Shows a safe locked by a symbol panel. When the panel override sees the right four symbols, the
 * safe opens, the item inside appears and touchArea grows to cover it; the next click there gives
 * "knife". touchArea's x separates the steps, 303 before opening and 336 after. load reapplies the
 * same changes from the saved "1" and "1 1" flags, including the bar scene's setOs call.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Panel;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SafeScene extends Scene{

	private Actor touchArea;
	private Image ob, item;
	private Panel panel;
	
	@Override
	public void load() {
		try {
			if(elements[0].equals("1")) {
				panel.setVisible(false);
				ob.addAction(visible());
				item.addAction(visible());
				touchArea.setBounds(336,71,175,332);
				// Matches checkRightCombination, so a restored save gives the bar scene the same
				// update as solving the panel.
				Room4.getBarScene().setOs();
			}
			if(elements[1].equals("1")) {
				item.addAction(unVisible());
				touchArea.setVisible(false);
			}
		} catch (IndexOutOfBoundsException e) {}
	}
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room4/9.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room4/11.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room4/10.png", Texture.class);
		super.loadResources();
	}
	
	public SafeScene() {
		
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/9.jpg",Texture.class));
		ob = new Image(GameMain.getGame().getManager().get("data/rooms/room4/11.jpg",Texture.class));
		ob.addAction(vis0());
		item = new Image(GameMain.getGame().getManager().get("data/rooms/room4/10.png",Texture.class));
		item.addAction(vis0());
		panel = new Panel() {
			
        @Override
        protected void checkRightCombination() {
            // The combination counts only when all four of these symbols show at once; this check
            // runs before the base class's own check.
            if (panel.firstLineSymbol4.isVisible() && panel.secondLineSymbol7.isVisible() &&
									panel.thirdLineSymbol8.isVisible() && panel.fourthLineSymbol1.isVisible()) {
                panel.setVisible(false);
                ob.addAction(visible());
                item.addAction(visible());
                touchArea.setBounds(336,71,175,332);
                Room4.getBarScene().setOs();
								save("1");
            }
            super.checkRightCombination();
        }			
	  };
		addActor(backGround);
		addActor(ob);
		addActor(item);
		addActor(new FinLayer(true));
		// Added after FinLayer, so while visible the panel draws over touchArea and is hit first.
		addActor(panel);
	}
	
	private class FinLayer extends FinalLayer{

		public FinLayer(boolean main) {
			super(main);
			
			touchArea = new Actor();
			touchArea.setBounds(303, 98, 268, 245);
			
			touchArea.addListener(new ClickListenerMod(){
	
				public void clicked(InputEvent event, float x, float y) {              
						// At 303 a click only opens the panel; solving it moves touchArea to 336,
						// where the next click takes the knife and hides the area.
						if (touchArea.getX() == 303) panel.setVisible(true);
						else if (touchArea.getX() == 336) {
							item.addAction(unVisible());
							touchArea.setVisible(false);
							Inventory.addItemToInventory("knife", getGroup());
							save("1 1");
						}
	            super.clicked(event,x,y);
	        }
			});
	
			addActor(touchArea);
		}
	}
}
