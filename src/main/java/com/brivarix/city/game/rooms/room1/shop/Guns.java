/*
 * Runs the shop's weapon picker, made of four large gun images, four star images and four small
 * thumbnails. One weapon at a time is selected. Its name is held in selectedItemName and starts as
 * crossbow, and its large image and star are shown while its thumbnail is hidden. The other three
 * thumbnails sit in slots 1 to 3, and clicking one swaps it with the selected weapon through
 * clickOnMiniGun. Images in the three lists are matched only by the names set on them, so every
 * list must use the same four names.
 */
package com.brivarix.city.game.rooms.room1.shop;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class Guns extends Scene{

	private Image ak47, b13, b15, crossbow, starsAk47, starsB13, starsB15, starsCrossbow;
	/**
	 * Public fields. selectedItemName holds the name of the weapon whose large image is shown.
	 */
	public MiniGun miniAk47, miniB13, miniCrossbow, miniB15;
	public String selectedItemName;
	/**
	 * Lookup lists searched by name in clickOnMiniGun. Their order does not change which item
	 * matches, since each name occurs once per list.
	 */
	private ArrayList<MiniGun> miniGuns;
	private ArrayList<Image> guns, stars;
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/guns/ak-47.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/guns/b15.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/guns/b13.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/guns/crossbow.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/guns/1.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/guns/2.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/guns/3.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/guns/4.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/stars/ak47.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/stars/b13.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/stars/b15.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room1/weapon/shop/stars/crossbow.png", Texture.class);
		super.loadResources();
	}
	
	public Guns(){
		this.addAction(visible());
		setVisible(true);
		ak47 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/guns/ak-47.png", Texture.class));
		b13 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/guns/b13.png", Texture.class));
		b15 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/guns/b15.png", Texture.class));
		crossbow = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/guns/crossbow.png", Texture.class));
		// The second argument is the starting slot. The crossbow gets 0, which setGunPosition maps
		// to no coordinates, and it starts selected with its thumbnail hidden.
		miniAk47 = new MiniGun(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/guns/3.png", Texture.class),1);
		miniB13 = new MiniGun(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/guns/1.png", Texture.class),2);
		miniCrossbow = new MiniGun(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/guns/2.png", Texture.class),0);
		miniB15 = new MiniGun(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/guns/4.png", Texture.class),3);
		starsAk47 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/stars/ak47.png", Texture.class));
		starsB13 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/stars/b13.png", Texture.class));
		starsB15 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/stars/b15.png", Texture.class));
		starsCrossbow = new Image(GameMain.getGame().getManager().get("data/rooms/room1/weapon/shop/stars/crossbow.png", Texture.class));
	
		
		// The crossbow star is left visible to match the starting selection.
		starsAk47.setVisible(false);
		starsB15.setVisible(false);
		starsB13.setVisible(false);
		
		starsCrossbow.setName("crossbow");
		starsAk47.setName("ak47");
		starsB15.setName("b15");
		starsB13.setName("b13");
		
		miniAk47.addListener(new ClickListenerMod(){
			public void clicked(InputEvent event, float x, float y) {
				clickOnMiniGun(miniAk47);
				super.clicked(event, x, y);
			}
		});
		miniB13.addListener(new ClickListenerMod(){
			public void clicked(InputEvent event, float x, float y) {
				clickOnMiniGun(miniB13);
				super.clicked(event, x, y);
			}
		});
		miniB15.addListener(new ClickListenerMod(){
			public void clicked(InputEvent event, float x, float y) {
				clickOnMiniGun(miniB15);
				super.clicked(event, x, y);
			}
		});
		miniCrossbow.addListener(new ClickListenerMod(){
			public void clicked(InputEvent event, float x, float y) {
				clickOnMiniGun(miniCrossbow);
				super.clicked(event, x, y);
			}
		});

		// Likewise, only the crossbow's large image stays visible.
		b13.setVisible(false);
		ak47.setVisible(false);
		b15.setVisible(false);
		miniAk47.setName("ak47");
		miniB13.setName("b13");
		miniB15.setName("b15");
		miniCrossbow.setName("crossbow");
		selectedItemName = miniCrossbow.getName();
		miniCrossbow.setVisible(false);
		
		setGunPosition(miniAk47, 1);
		setGunPosition(miniB13, 2);
		setGunPosition(miniB15, 3);
		
		miniGuns = new ArrayList<Guns.MiniGun>();
		miniGuns.add(miniB13);
		miniGuns.add(miniB15);
		miniGuns.add(miniAk47);
		miniGuns.add(miniCrossbow);
		
		guns = new ArrayList<Image>();
		stars = new ArrayList<Image>();
		stars.add(starsAk47);
		stars.add(starsB13);
		stars.add(starsB15);
		stars.add(starsCrossbow);
		
		crossbow.setName("crossbow");
		ak47.setName("ak47");
		b15.setName("b15");
		b13.setName("b13");
		
		guns.add(ak47);
		guns.add(b13);
		guns.add(b15);
		guns.add(crossbow);
		
		addActor(starsAk47);
		addActor(starsB13);
		addActor(starsB15);
		addActor(starsCrossbow);
		addActor(ak47);
		addActor(b13);
		addActor(b15);
		addActor(crossbow);
	}
	
	/**
	 * Stores the slot and places the thumbnail at x 54, with slot 1 at y 224, slot 2 at y 135 and
	 * slot 3 at y 46, each 89 apart. Any other value changes only the stored slot.
	 */
	private void setGunPosition(MiniGun gun, int position){
		gun.position = position;
		if(position == 3)
			gun.setPosition(54, 46);
		else if(position == 2)
			gun.setPosition(54, 135);
		else if(position == 1)
			gun.setPosition(54, 224);
	}
	
	// swaps the clicked mini gun with the currently selected one
	private void clickOnMiniGun(MiniGun clickedGun){
		
		// Example: with crossbow selected, clicking the b13 thumbnail in slot 2 hides that
		// thumbnail and shows the crossbow thumbnail at (54, 135). It also shows the b13 star and
		// large image, hides the crossbow star and large image, and makes b13 the selection.
		GameMain.getGame().getSoundManager().playTik();
		clickedGun.setVisible(false);
		
		// Finds the thumbnail of the current selection. If no name matches, only the clicked
		// thumbnail is hidden.
		for(MiniGun hiddenGun : miniGuns){
			if(hiddenGun.getName().equals(selectedItemName)){
				hiddenGun.setVisible(true);
				for(Image image : stars){
					if(image.getName().equals(clickedGun.getName())){
						image.setVisible(true);
						break;
					}
				}
				for(Image image : stars){
					if(image.getName().equals(selectedItemName)){
						image.setVisible(false);
						break;
					}
				}
				// The previously selected thumbnail takes over the clicked one's slot, while the
				// clicked one keeps its old slot number while hidden.
				setGunPosition(hiddenGun, clickedGun.position);
				// One pass over the large images shows the clicked weapon and hides the old
				// selection, with both checks run on every image.
				for(Image imageClickedGun : guns){
					if(imageClickedGun.getName().equals(clickedGun.getName())){
						imageClickedGun.setVisible(true);
					}
					if(selectedItemName.equals(imageClickedGun.getName())){
						imageClickedGun.setVisible(false);
					}
				}
				// Updated only after the loops, because they compare against the old selection's
				// name.
				selectedItemName = clickedGun.getName();
				break;
			}
		}
	}
	
	/**
	 * A thumbnail image that carries its slot number, written by setGunPosition and read as the
	 * target slot in clickOnMiniGun.
	 */
	class MiniGun extends Image{
		public int position;
		public MiniGun(Texture texture, int position){
			super(texture);
			this.position = position;
		}
	}
}
