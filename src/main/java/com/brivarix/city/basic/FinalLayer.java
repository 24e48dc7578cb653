/*
 * An invisible click-catching layer; any click it receives calls Inventory.checkInventoryVisible.
 * With main true, one area covers the whole 800x425 screen. Otherwise two areas leave the 81x81
 * square at (719, 0) uncovered, the same square MoveButtons uses for its back area, so clicks
 * there reach the actors beneath.
 */
package com.brivarix.city.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class FinalLayer extends Group {

    private Actor first;
    private Actor sec;
	private Actor firstMain;

	protected  static void checkInventoryVisible(){
		Inventory.checkInventoryVisible();
	}
	public FinalLayer(boolean main) {
		if(main){
			firstMain = new Actor();
			firstMain.setBounds(0,0,800,425);
			firstMain.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					checkInventoryVisible();
					super.clicked(event, x, y);
				}
			});
			addActor(firstMain);
		} else {
			first = new Actor();
			first.setBounds(0, 0, 719, 425);
			first.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					FinalLayer.checkInventoryVisible();
					super.clicked(event, x, y);
				}
			});
			sec = new Actor();
			// The column above that corner: x 719-800, y 81-425.
			sec.setBounds(719, 81, 81, 344);
			sec.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					FinalLayer.checkInventoryVisible();
					super.clicked(event, x, y);
				}
			});
			addActor(first);
			addActor(sec);
		}
    }
}
