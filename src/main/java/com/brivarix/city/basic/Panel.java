/*
 * Builds a hidden scene2d panel of four columns of stacked images, where clicking a column's hit
 * area hides that column's visible image and shows the next, cycling through values 0 to 8 and,
 * when mod is 1, also 9. loadResources queues every texture under a path prefix in the game's
 * asset manager and blocks until they are loaded; the constructors then get those textures, build
 * the image actors, and add a FinalPanelLayer on top that holds the invisible hit areas. The
 * static mod is read by loadResources and copied by each layer when it is built, so the second
 * constructor sets it before loading and before the layer is made. After every column click the
 * protected checkRightCombination hook runs, and the close area hides the whole panel when
 * released.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A Group whose children are drawn in the order added: background, close button pair, the symbol
 * images column by column, then the input layer. A column's current value is the index of its one
 * visible image, read through the public image fields; a column showing only secondLineSymbol3
 * holds 3.
 */
public class Panel extends Group {

	private Image panelBackGround;
	/**
	 * closeButton and closeButtonPressed share a position and swap visibility while the close area
	 * is held, so one of them shows at a time.
	 */
	private Image closeButton;
	private Image closeButtonPressed;
	/**
	 * Images for values 0 to 8 of the first column; only image 0 starts visible, and each click
	 * moves visibility one step along this sequence.
	 */
	public Image firstLineSymbol0, firstLineSymbol1, firstLineSymbol2,
			firstLineSymbol3, firstLineSymbol4, firstLineSymbol5,
			firstLineSymbol6, firstLineSymbol7, firstLineSymbol8;
	public Image secondLineSymbol0, secondLineSymbol1, secondLineSymbol2,
			secondLineSymbol3, secondLineSymbol4, secondLineSymbol5,
			secondLineSymbol6, secondLineSymbol7, secondLineSymbol8;
	public Image thirdLineSymbol0, thirdLineSymbol1, thirdLineSymbol2,
			thirdLineSymbol3, thirdLineSymbol4, thirdLineSymbol5,
			thirdLineSymbol6, thirdLineSymbol7, thirdLineSymbol8;
	/**
	 * The four value-9 images are declared here too; they are created only when mod is 1 and stay
	 * null otherwise, so any code touching them must first know the panel was built with mod 1.
	 */
	public Image fourthLineSymbol0, fourthLineSymbol1, fourthLineSymbol2,
			fourthLineSymbol3, fourthLineSymbol4, fourthLineSymbol5,
			fourthLineSymbol6, fourthLineSymbol7, fourthLineSymbol8, fourthLineSymbol9,
			thirdLineSymbol9, secondLineSymbol9, firstLineSymbol9;

	/**
	 * This is static, so every Panel shares it. The last constructor run sets it for all
	 * instances. The click handlers read the copy their panel's input layer took when it was
	 * built, so each panel keeps its own rule.
	 */
	private static int mod;
	/**
	 * Written only by the no-argument constructor; the other constructor and loadResources use
	 * their own path parameter, which hides this field.
	 */
	private static String path;

	/**
	 * Called from the close area's touchUp; the panel keeps its column values and its place among
	 * its parent's children, it just stops being drawn.
	 */
	private void hidePanel() {		 
		this.setVisible(false);
	}

	/**
	 * Hook run after each column click, once the new image is visible; empty here, so overriding
	 * it is how a subclass reacts to a particular set of column values.
	 */
	protected void checkRightCombination() {}

	/**
	 * Queues fon, k-1, k-2 and one texture per value and column, named value-column (3-2.png is
	 * value 3 of column two), under the given prefix, then blocks in finishLoading so the
	 * constructors' get calls find them. It reads the static mod, so that must be set first: with
	 * mod 2 it queues 3 + 9 × 4 = 39 textures, with any other mod 43.
	 */
	public static void loadResources(String path) {
		GameMain.getGame().getManager().load(path +"fon.png", Texture.class);
		GameMain.getGame().getManager().load(path +"k-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"k-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"0-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"1-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"2-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"3-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"4-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"5-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"6-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"7-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"8-1.png", Texture.class);
		GameMain.getGame().getManager().load(path +"0-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"1-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"2-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"3-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"4-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"5-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"6-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"7-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"8-2.png", Texture.class);
		GameMain.getGame().getManager().load(path +"0-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"1-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"2-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"3-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"4-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"5-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"6-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"7-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"8-3.png", Texture.class);
		GameMain.getGame().getManager().load(path +"0-4.png", Texture.class);
		GameMain.getGame().getManager().load(path +"1-4.png", Texture.class);
		GameMain.getGame().getManager().load(path +"2-4.png", Texture.class);
		GameMain.getGame().getManager().load(path +"3-4.png", Texture.class);
		GameMain.getGame().getManager().load(path +"4-4.png", Texture.class);
		GameMain.getGame().getManager().load(path +"5-4.png", Texture.class);
		GameMain.getGame().getManager().load(path +"6-4.png", Texture.class);
		GameMain.getGame().getManager().load(path +"7-4.png", Texture.class);
		GameMain.getGame().getManager().load(path +"8-4.png", Texture.class);
		// Value-9 textures are skipped only for mod 2, in step with the constructors, which get
		// them only when mod is 1.
		if (mod != 2) {
			GameMain.getGame().getManager().load(path +"9-1.png", Texture.class);
			GameMain.getGame().getManager().load(path +"9-2.png", Texture.class);
			GameMain.getGame().getManager().load(path +"9-3.png", Texture.class);
			GameMain.getGame().getManager().load(path +"9-4.png", Texture.class);
		}
		// Blocks the calling thread until every queued asset is loaded, including any queued
		// elsewhere before this call.
		GameMain.getGame().getManager().finishLoading();
		System.out.println("resources for panel loaded");
		
	} 

	/**
	 * Builds the panel from the fixed prefix data/panel/ with mod 1 and loads nothing itself, so
	 * loadResources must already have run with that prefix while mod was not 2; otherwise the
	 * asset manager's get fails for a texture it has not loaded. No scale or position is set, and
	 * the close images stay at the origin.
	 */
	public Panel() {
		// Конструктор для панели, на которой сделаны все доступные состояния
		// для выбора
		path = "data/panel/";
		// The field is shared, but panels already built keep the mod their input layer copied.
		mod = 1;
		// Both constructors leave the panel invisible, so it shows only after a later
		// setVisible(true) on it.
		this.setVisible(false);
		panelBackGround = new Image(GameMain.getGame().getManager().get(path + "fon.png",
				Texture.class));
		closeButton = new Image(GameMain.getGame().getManager().get(path + "k-1.png",
				Texture.class));
		closeButtonPressed = new Image(GameMain.getGame().getManager().get(path + "k-2.png",
				Texture.class));
		// The pressed image starts hidden, so the unpressed close image shows until the close area
		// is touched.
		closeButtonPressed.setVisible(false);
		// Image 0 of each column is the only one left visible, giving every column a starting
		// value of 0.
		firstLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-1.png",
				Texture.class));
		firstLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-1.png",
				Texture.class));
		firstLineSymbol1.setVisible(false);
		firstLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-1.png",
				Texture.class));
		firstLineSymbol2.setVisible(false);
		firstLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-1.png",
				Texture.class));
		firstLineSymbol3.setVisible(false);
		firstLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-1.png",
				Texture.class));
		firstLineSymbol4.setVisible(false);
		firstLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-1.png",
				Texture.class));
		firstLineSymbol5.setVisible(false);
		firstLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-1.png",
				Texture.class));
		firstLineSymbol6.setVisible(false);
		firstLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-1.png",
				Texture.class));
		firstLineSymbol7.setVisible(false);
		firstLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-1.png",
				Texture.class));
		firstLineSymbol8.setVisible(false);
		secondLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-2.png",
				Texture.class));
		secondLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-2.png",
				Texture.class));
		secondLineSymbol1.setVisible(false);
		secondLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-2.png",
				Texture.class));
		secondLineSymbol2.setVisible(false);
		secondLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-2.png",
				Texture.class));
		secondLineSymbol3.setVisible(false);
		secondLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-2.png",
				Texture.class));
		secondLineSymbol4.setVisible(false);
		secondLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-2.png",
				Texture.class));
		secondLineSymbol5.setVisible(false);
		secondLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-2.png",
				Texture.class));
		secondLineSymbol6.setVisible(false);
		secondLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-2.png",
				Texture.class));
		secondLineSymbol7.setVisible(false);
		secondLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-2.png",
				Texture.class));
		secondLineSymbol8.setVisible(false);
		thirdLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-3.png",
				Texture.class));
		thirdLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-3.png",
				Texture.class));
		thirdLineSymbol1.setVisible(false);
		thirdLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-3.png",
				Texture.class));
		thirdLineSymbol2.setVisible(false);
		thirdLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-3.png",
				Texture.class));
		thirdLineSymbol3.setVisible(false);
		thirdLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-3.png",
				Texture.class));
		thirdLineSymbol4.setVisible(false);
		thirdLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-3.png",
				Texture.class));
		thirdLineSymbol5.setVisible(false);
		thirdLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-3.png",
				Texture.class));
		thirdLineSymbol6.setVisible(false);
		thirdLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-3.png",
				Texture.class));
		thirdLineSymbol7.setVisible(false);
		thirdLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-3.png",
				Texture.class));
		thirdLineSymbol8.setVisible(false);
		fourthLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-4.png",
				Texture.class));
		fourthLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-4.png",
				Texture.class));
		fourthLineSymbol1.setVisible(false);
		fourthLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-4.png",
				Texture.class));
		fourthLineSymbol2.setVisible(false);
		fourthLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-4.png",
				Texture.class));
		fourthLineSymbol3.setVisible(false);
		fourthLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-4.png",
				Texture.class));
		fourthLineSymbol4.setVisible(false);
		fourthLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-4.png",
				Texture.class));
		fourthLineSymbol5.setVisible(false);
		fourthLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-4.png",
				Texture.class));
		fourthLineSymbol6.setVisible(false);
		fourthLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-4.png",
				Texture.class));
		fourthLineSymbol7.setVisible(false);
		fourthLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-4.png",
				Texture.class));
		fourthLineSymbol8.setVisible(false);
		// mod was set to 1 just above, so this block always runs here and the mod 2 block below
		// does not.
		if (mod == 1) {
			fourthLineSymbol9 = new Image(GameMain.getGame().getManager()
					.get(path + "9-4.png", Texture.class));
			fourthLineSymbol9.setVisible(false);

			thirdLineSymbol9 = new Image(GameMain.getGame().getManager()
					.get(path + "9-3.png", Texture.class));
			thirdLineSymbol9.setVisible(false);

			secondLineSymbol9 = new Image(GameMain.getGame().getManager()
					.get(path + "9-2.png", Texture.class));
			secondLineSymbol9.setVisible(false);

			firstLineSymbol9 = new Image(GameMain.getGame().getManager()
					.get(path + "9-1.png", Texture.class));
			firstLineSymbol9.setVisible(false);
		}
		if (mod == 2) {
			/* если мод второй то картинки сдвигаются вбок
			 */
			firstLineSymbol0.setPosition(-22, 24);
			firstLineSymbol1.setPosition(-22, 24);
			firstLineSymbol2.setPosition(-22, 24);
			firstLineSymbol3.setPosition(-22, 24);
			firstLineSymbol4.setPosition(-22, 24);
			firstLineSymbol5.setPosition(-22, 24);
			firstLineSymbol6.setPosition(-22, 24);
			firstLineSymbol7.setPosition(-22, 24);
			firstLineSymbol8.setPosition(-22, 24);
			secondLineSymbol0.setPosition(-12, 24);
			secondLineSymbol1.setPosition(-12, 24);
			secondLineSymbol2.setPosition(-12, 24);
			secondLineSymbol3.setPosition(-12, 24);
			secondLineSymbol4.setPosition(-12, 24);
			secondLineSymbol5.setPosition(-12, 24);
			secondLineSymbol6.setPosition(-12, 24);
			secondLineSymbol7.setPosition(-12, 24);
			secondLineSymbol8.setPosition(-12, 24);
			thirdLineSymbol0.setPosition(6, 24);
			thirdLineSymbol1.setPosition(6, 24);
			thirdLineSymbol2.setPosition(6, 24);
			thirdLineSymbol3.setPosition(6, 24);
			thirdLineSymbol4.setPosition(6, 24);
			thirdLineSymbol5.setPosition(6, 24);
			thirdLineSymbol6.setPosition(6, 24);
			thirdLineSymbol7.setPosition(6, 24);
			thirdLineSymbol8.setPosition(6, 24);
			fourthLineSymbol0.setPosition(18, 24);
			fourthLineSymbol1.setPosition(18, 24);
			fourthLineSymbol2.setPosition(18, 24);
			fourthLineSymbol3.setPosition(18, 24);
			fourthLineSymbol4.setPosition(18, 24);
			fourthLineSymbol5.setPosition(18, 24);
			fourthLineSymbol6.setPosition(18, 24);
			fourthLineSymbol7.setPosition(18, 24);
			fourthLineSymbol8.setPosition(18, 24);
		}
		// Children are drawn in this order, so the background comes first to sit under the buttons
		// and symbols.
		addActor(panelBackGround);
		addActor(closeButton);
		addActor(closeButtonPressed);
		addActor(firstLineSymbol0);
		addActor(firstLineSymbol1);
		addActor(firstLineSymbol2);
		addActor(firstLineSymbol3);
		addActor(firstLineSymbol4);
		addActor(firstLineSymbol5);
		addActor(firstLineSymbol6);
		addActor(firstLineSymbol7);
		addActor(firstLineSymbol8);
		addActor(secondLineSymbol0);
		addActor(secondLineSymbol1);
		addActor(secondLineSymbol2);
		addActor(secondLineSymbol3);
		addActor(secondLineSymbol4);
		addActor(secondLineSymbol5);
		addActor(secondLineSymbol6);
		addActor(secondLineSymbol7);
		addActor(secondLineSymbol8);
		addActor(thirdLineSymbol0);
		addActor(thirdLineSymbol1);
		addActor(thirdLineSymbol2);
		addActor(thirdLineSymbol3);
		addActor(thirdLineSymbol4);
		addActor(thirdLineSymbol5);
		addActor(thirdLineSymbol6);
		addActor(thirdLineSymbol7);
		addActor(thirdLineSymbol8);
		addActor(fourthLineSymbol0);
		addActor(fourthLineSymbol1);
		addActor(fourthLineSymbol2);
		addActor(fourthLineSymbol3);
		addActor(fourthLineSymbol4);
		addActor(fourthLineSymbol5);
		addActor(fourthLineSymbol6);
		addActor(fourthLineSymbol7);
		addActor(fourthLineSymbol8);
		// The 9-images exist only when mod is 1, so they are added under the same test that
		// created them.
		if (mod == 1) {
			addActor(fourthLineSymbol9);
			addActor(thirdLineSymbol9);
			addActor(firstLineSymbol9);
			addActor(secondLineSymbol9);
		}

		// The input layer goes last: scene2d hit-tests a group's children from last to first, so
		// its areas receive touches ahead of the images beneath.
		addActor(new FinalPanelLayer());
	}

	/**
	 * Sets the shared mod, loads all textures under path itself, then builds the same actor tree
	 * as the other constructor, scaled to 0.6 and placed at (172, 92). The parameters shadow the
	 * static fields, so mod and path below are the arguments and the static path keeps whatever
	 * value it had.
	 */
	public Panel(int mod, String path) {
		// конструктор, который также загружает все необходимые ресурсы
		Panel.mod = mod ;
		// Must follow the assignment to Panel.mod: loadResources decides from the static mod
		// whether to queue the 9-textures, and the layer built at the end copies that same value.
		loadResources(path);
		this.setVisible(false);
		// The scale applies to every child, hit areas included: the close area's 65 × 63 local
		// size covers 39 × 37.8 units in the parent.
		this.setScale(0.6f);
		this.setPosition(172, 92);
		panelBackGround = new Image(GameMain.getGame().getManager().get(path + "fon.png",
				Texture.class));
		closeButton = new Image(GameMain.getGame().getManager().get(path + "k-1.png",
				Texture.class));
		// The close pair is offset by (25, 40) here but left at the origin by the other
		// constructor, while the close hit area's bounds are the same in both.
		closeButton.setPosition(25f, 40f);
		closeButtonPressed = new Image(GameMain.getGame().getManager().get(path + "k-2.png",
				Texture.class));
		closeButtonPressed.setVisible(false);
		closeButtonPressed.setPosition(25f, 40f);
		firstLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-1.png",
				Texture.class));
		firstLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-1.png",
				Texture.class));
		firstLineSymbol1.setVisible(false);
		firstLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-1.png",
				Texture.class));
		firstLineSymbol2.setVisible(false);
		firstLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-1.png",
				Texture.class));
		firstLineSymbol3.setVisible(false);
		firstLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-1.png",
				Texture.class));
		firstLineSymbol4.setVisible(false);
		firstLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-1.png",
				Texture.class));
		firstLineSymbol5.setVisible(false);
		firstLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-1.png",
				Texture.class));
		firstLineSymbol6.setVisible(false);
		firstLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-1.png",
				Texture.class));
		firstLineSymbol7.setVisible(false);
		firstLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-1.png",
				Texture.class));
		firstLineSymbol8.setVisible(false);
		secondLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-2.png",
				Texture.class));
		secondLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-2.png",
				Texture.class));
		secondLineSymbol1.setVisible(false);
		secondLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-2.png",
				Texture.class));
		secondLineSymbol2.setVisible(false);
		secondLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-2.png",
				Texture.class));
		secondLineSymbol3.setVisible(false);
		secondLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-2.png",
				Texture.class));
		secondLineSymbol4.setVisible(false);
		secondLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-2.png",
				Texture.class));
		secondLineSymbol5.setVisible(false);
		secondLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-2.png",
				Texture.class));
		secondLineSymbol6.setVisible(false);
		secondLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-2.png",
				Texture.class));
		secondLineSymbol7.setVisible(false);
		secondLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-2.png",
				Texture.class));
		secondLineSymbol8.setVisible(false);
		thirdLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-3.png",
				Texture.class));
		thirdLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-3.png",
				Texture.class));
		thirdLineSymbol1.setVisible(false);
		thirdLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-3.png",
				Texture.class));
		thirdLineSymbol2.setVisible(false);
		thirdLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-3.png",
				Texture.class));
		thirdLineSymbol3.setVisible(false);
		thirdLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-3.png",
				Texture.class));
		thirdLineSymbol4.setVisible(false);
		thirdLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-3.png",
				Texture.class));
		thirdLineSymbol5.setVisible(false);
		thirdLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-3.png",
				Texture.class));
		thirdLineSymbol6.setVisible(false);
		thirdLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-3.png",
				Texture.class));
		thirdLineSymbol7.setVisible(false);
		thirdLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-3.png",
				Texture.class));
		thirdLineSymbol8.setVisible(false);
		fourthLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-4.png",
				Texture.class));
		fourthLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-4.png",
				Texture.class));
		fourthLineSymbol1.setVisible(false);
		fourthLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-4.png",
				Texture.class));
		fourthLineSymbol2.setVisible(false);
		fourthLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-4.png",
				Texture.class));
		fourthLineSymbol3.setVisible(false);
		fourthLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-4.png",
				Texture.class));
		fourthLineSymbol4.setVisible(false);
		fourthLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-4.png",
				Texture.class));
		fourthLineSymbol5.setVisible(false);
		fourthLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-4.png",
				Texture.class));
		fourthLineSymbol6.setVisible(false);
		fourthLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-4.png",
				Texture.class));
		fourthLineSymbol7.setVisible(false);
		fourthLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-4.png",
				Texture.class));
		fourthLineSymbol8.setVisible(false);
		// This is the parameter, so a panel built with mod 2 leaves all four 9-image fields null.
		if (mod == 1) {
			fourthLineSymbol9 = new Image(GameMain.getGame().getManager()
					.get(path + "9-4.png", Texture.class));
			fourthLineSymbol9.setVisible(false);

			thirdLineSymbol9 = new Image(GameMain.getGame().getManager()
					.get(path + "9-3.png", Texture.class));
			thirdLineSymbol9.setVisible(false);

			secondLineSymbol9 = new Image(GameMain.getGame().getManager()
					.get(path + "9-2.png", Texture.class));
			secondLineSymbol9.setVisible(false);

			firstLineSymbol9 = new Image(GameMain.getGame().getManager()
					.get(path + "9-1.png", Texture.class));
			firstLineSymbol9.setVisible(false);
		}
		// With mod 2 each column's images get their own offset, x = -22, -12, 6 and 18 for columns
		// one to four, all at y 24; with mod 1 every image stays at the origin.
		if (mod == 2) {
			/* если мод второй то картинки сдвигаются вбок
			 */
			firstLineSymbol0.setPosition(-22, 24);
			firstLineSymbol1.setPosition(-22, 24);
			firstLineSymbol2.setPosition(-22, 24);
			firstLineSymbol3.setPosition(-22, 24);
			firstLineSymbol4.setPosition(-22, 24);
			firstLineSymbol5.setPosition(-22, 24);
			firstLineSymbol6.setPosition(-22, 24);
			firstLineSymbol7.setPosition(-22, 24);
			firstLineSymbol8.setPosition(-22, 24);
			secondLineSymbol0.setPosition(-12, 24);
			secondLineSymbol1.setPosition(-12, 24);
			secondLineSymbol2.setPosition(-12, 24);
			secondLineSymbol3.setPosition(-12, 24);
			secondLineSymbol4.setPosition(-12, 24);
			secondLineSymbol5.setPosition(-12, 24);
			secondLineSymbol6.setPosition(-12, 24);
			secondLineSymbol7.setPosition(-12, 24);
			secondLineSymbol8.setPosition(-12, 24);
			thirdLineSymbol0.setPosition(6, 24);
			thirdLineSymbol1.setPosition(6, 24);
			thirdLineSymbol2.setPosition(6, 24);
			thirdLineSymbol3.setPosition(6, 24);
			thirdLineSymbol4.setPosition(6, 24);
			thirdLineSymbol5.setPosition(6, 24);
			thirdLineSymbol6.setPosition(6, 24);
			thirdLineSymbol7.setPosition(6, 24);
			thirdLineSymbol8.setPosition(6, 24);
			fourthLineSymbol0.setPosition(18, 24);
			fourthLineSymbol1.setPosition(18, 24);
			fourthLineSymbol2.setPosition(18, 24);
			fourthLineSymbol3.setPosition(18, 24);
			fourthLineSymbol4.setPosition(18, 24);
			fourthLineSymbol5.setPosition(18, 24);
			fourthLineSymbol6.setPosition(18, 24);
			fourthLineSymbol7.setPosition(18, 24);
			fourthLineSymbol8.setPosition(18, 24);
		}
		// Same child order as the other constructor, for the same drawing and hit-testing reasons.
		addActor(panelBackGround);
		addActor(closeButton);
		addActor(closeButtonPressed);
		addActor(firstLineSymbol0);
		addActor(firstLineSymbol1);
		addActor(firstLineSymbol2);
		addActor(firstLineSymbol3);
		addActor(firstLineSymbol4);
		addActor(firstLineSymbol5);
		addActor(firstLineSymbol6);
		addActor(firstLineSymbol7);
		addActor(firstLineSymbol8);
		addActor(secondLineSymbol0);
		addActor(secondLineSymbol1);
		addActor(secondLineSymbol2);
		addActor(secondLineSymbol3);
		addActor(secondLineSymbol4);
		addActor(secondLineSymbol5);
		addActor(secondLineSymbol6);
		addActor(secondLineSymbol7);
		addActor(secondLineSymbol8);
		addActor(thirdLineSymbol0);
		addActor(thirdLineSymbol1);
		addActor(thirdLineSymbol2);
		addActor(thirdLineSymbol3);
		addActor(thirdLineSymbol4);
		addActor(thirdLineSymbol5);
		addActor(thirdLineSymbol6);
		addActor(thirdLineSymbol7);
		addActor(thirdLineSymbol8);
		addActor(fourthLineSymbol0);
		addActor(fourthLineSymbol1);
		addActor(fourthLineSymbol2);
		addActor(fourthLineSymbol3);
		addActor(fourthLineSymbol4);
		addActor(fourthLineSymbol5);
		addActor(fourthLineSymbol6);
		addActor(fourthLineSymbol7);
		addActor(fourthLineSymbol8);
		if (mod == 1) {
			addActor(fourthLineSymbol9);
			addActor(thirdLineSymbol9);
			addActor(firstLineSymbol9);
			addActor(secondLineSymbol9);
		}

		// Built after Panel.mod was set at the top, so this layer's copy of mod matches the
		// argument.
		addActor(new FinalPanelLayer());
	}

	/**
	 * Inner and non-static, so its listeners reach the enclosing panel's images and hidePanel
	 * directly. Its five hit areas are plain Actors that draw nothing, so everything seen comes
	 * from the panel's own images.
	 */
	private class FinalPanelLayer extends FinalLayer {
		// The mod of the constructor that builds this layer, read by the click handlers below.
		private final int mod = Panel.mod;
		/**
		 * Created at field initialisation, the symbol areas in the constructor; all five exist
		 * before being added at the end of the constructor.
		 */
		private Actor closeButtonArea = new Actor();
		private Actor firstSymbolArea;
		private Actor secondSymbolArea;
		private Actor thirdSymbolArea;
		private Actor fourthSymbolArea;

		/**
		 * Sets each area's bounds and listener, then adds all five to this layer.
		 */
		public FinalPanelLayer() {
			// false leaves FinalLayer's 81x81 bottom-right corner (the back area) open.
			super(false);
			// Local coordinates of this layer: x 606 to 671, y 305 to 368.
			closeButtonArea.setBounds(606, 305, 65, 63);
			closeButtonArea.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GameMain.getGame().getSoundManager().playTik();
					// Calls FinalLayer.checkInventoryVisible before swapping the close images.
					FinalLayer.checkInventoryVisible();
					closeButton.setVisible(false);
					closeButtonPressed.setVisible(true);
					// Returning super's result matters: scene2d delivers touchUp only to a
					// listener whose touchDown returned true, so ClickListener's answer decides
					// whether the release below runs.
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Runs when the press that began on the close area ends, wherever the pointer
					// is then, restoring the unpressed image before hiding so the panel shows it
					// normally when made visible again.
					closeButton.setVisible(true);
					closeButtonPressed.setVisible(false);
					// Panel.this is needed because hidePanel belongs to the enclosing panel, not
					// to this layer.
					Panel.this.hidePanel();
					super.touchUp(event, x, y, pointer, button);
				}
			});

			firstSymbolArea = new Actor();
			// Column areas are 128 × 169 at y 129, starting at x 119, 249, 382 and 510; gaps of 2
			// and 5 units separate the first three, and the last two touch.
			firstSymbolArea.setBounds(119, 129, 128, 169);
			// Each click advances the first column by one value, with wrap-around depending on
			// this layer's mod.
			firstSymbolArea.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					checkInventoryVisible();
					GameMain.getGame().getSoundManager().playTik();
					// Walks images 0 to 7 in order and advances from the first visible one, hiding
					// it and showing the next; a column showing 4 ends showing 5. With one image
					// visible per column, one branch at most changes anything.
					if (firstLineSymbol0.isVisible()) {
						firstLineSymbol0.setVisible(false);
						firstLineSymbol1.setVisible(true);
					} else if (firstLineSymbol1.isVisible()) {
						firstLineSymbol1.setVisible(false);
						firstLineSymbol2.setVisible(true);
					} else if (firstLineSymbol2.isVisible()) {
						firstLineSymbol2.setVisible(false);
						firstLineSymbol3.setVisible(true);
					} else if (firstLineSymbol3.isVisible()) {
						firstLineSymbol3.setVisible(false);
						firstLineSymbol4.setVisible(true);
					} else if (firstLineSymbol4.isVisible()) {
						firstLineSymbol4.setVisible(false);
						firstLineSymbol5.setVisible(true);
					} else if (firstLineSymbol5.isVisible()) {
						firstLineSymbol5.setVisible(false);
						firstLineSymbol6.setVisible(true);
					} else if (firstLineSymbol6.isVisible()) {
						firstLineSymbol6.setVisible(false);
						firstLineSymbol7.setVisible(true);
					} else if (firstLineSymbol7.isVisible()) {
						firstLineSymbol7.setVisible(false);
						firstLineSymbol8.setVisible(true);
						System.out.println(mod);
					} else {
						// With mod 1, 8 steps to the 9-image and 9 back to 0, a ten-value cycle.
						if (mod == 1) {
							if (firstLineSymbol8.isVisible()) {
								firstLineSymbol8.setVisible(false);
								// The value-9 image exists only if the panel was built with mod 1.
								firstLineSymbol9.setVisible(true);
							} else if (firstLineSymbol9.isVisible()) {
								firstLineSymbol9.setVisible(false);
								firstLineSymbol0.setVisible(true);								
							}
						} else {
							// With mod 2 the cycle has nine values and 8 wraps straight to 0; the
							// 9-images are null for such a panel, so this branch never touches
							// them.
							if (firstLineSymbol8.isVisible() && mod == 2) {
							firstLineSymbol8.setVisible(false);
							firstLineSymbol0.setVisible(true);
							} 
						}
					}
					// Runs after the change so the hook sees the new value; it runs on every
					// click, including one that changed nothing.
					Panel.this.checkRightCombination();
					// ClickListener's clicked has an empty body, so calling it after the work adds
					// no behaviour.
					super.clicked(event, x, y);
				}
			});

			// Same cycle as the first column, driving the secondLineSymbol images from the area
			// just right of the first.
			secondSymbolArea = new Actor();
			secondSymbolArea.setBounds(249, 129, 128, 169);
			secondSymbolArea.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					checkInventoryVisible();
					GameMain.getGame().getSoundManager().playTik();
					if (secondLineSymbol0.isVisible()) {
						secondLineSymbol0.setVisible(false);
						secondLineSymbol1.setVisible(true);
					} else if (secondLineSymbol1.isVisible()) {
						secondLineSymbol1.setVisible(false);
						secondLineSymbol2.setVisible(true);
					} else if (secondLineSymbol2.isVisible()) {
						secondLineSymbol2.setVisible(false);
						secondLineSymbol3.setVisible(true);
					} else if (secondLineSymbol3.isVisible()) {
						secondLineSymbol3.setVisible(false);
						secondLineSymbol4.setVisible(true);
					} else if (secondLineSymbol4.isVisible()) {
						secondLineSymbol4.setVisible(false);
						secondLineSymbol5.setVisible(true);
					} else if (secondLineSymbol5.isVisible()) {
						secondLineSymbol5.setVisible(false);
						secondLineSymbol6.setVisible(true);
					} else if (secondLineSymbol6.isVisible()) {
						secondLineSymbol6.setVisible(false);
						secondLineSymbol7.setVisible(true);
					} else if (secondLineSymbol7.isVisible()) {
						secondLineSymbol7.setVisible(false);
						secondLineSymbol8.setVisible(true);
					} else {
						if (mod == 1) {
							if (secondLineSymbol8.isVisible()) {
								secondLineSymbol8.setVisible(false);
								secondLineSymbol9.setVisible(true);
							} else if (secondLineSymbol9.isVisible()) {
								secondLineSymbol9.setVisible(false);
								secondLineSymbol0.setVisible(true);
							}
						} else {
							if (secondLineSymbol8.isVisible() && mod == 2) {
								secondLineSymbol8.setVisible(false);
								secondLineSymbol0.setVisible(true);
								} 
						}
					}
					Panel.this.checkRightCombination();
					super.clicked(event, x, y);
				}
			});

			// Same cycle again for the thirdLineSymbol images.
			thirdSymbolArea = new Actor();
			thirdSymbolArea.setBounds(382, 129, 128, 169);
			thirdSymbolArea.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					checkInventoryVisible();
					GameMain.getGame().getSoundManager().playTik();
					if (thirdLineSymbol0.isVisible()) {
						thirdLineSymbol0.setVisible(false);
						thirdLineSymbol1.setVisible(true);
					} else if (thirdLineSymbol1.isVisible()) {
						thirdLineSymbol1.setVisible(false);
						thirdLineSymbol2.setVisible(true);
					} else if (thirdLineSymbol2.isVisible()) {
						thirdLineSymbol2.setVisible(false);
						thirdLineSymbol3.setVisible(true);
					} else if (thirdLineSymbol3.isVisible()) {
						thirdLineSymbol3.setVisible(false);
						thirdLineSymbol4.setVisible(true);
					} else if (thirdLineSymbol4.isVisible()) {
						thirdLineSymbol4.setVisible(false);
						thirdLineSymbol5.setVisible(true);
					} else if (thirdLineSymbol5.isVisible()) {
						thirdLineSymbol5.setVisible(false);
						thirdLineSymbol6.setVisible(true);
					} else if (thirdLineSymbol6.isVisible()) {
						thirdLineSymbol6.setVisible(false);
						thirdLineSymbol7.setVisible(true);
					} else if (thirdLineSymbol7.isVisible()) {
						thirdLineSymbol7.setVisible(false);
						thirdLineSymbol8.setVisible(true);
					} else {
						if (mod == 1) {
							if (thirdLineSymbol8.isVisible()) {
								thirdLineSymbol8.setVisible(false);
								thirdLineSymbol9.setVisible(true);
							} else if (thirdLineSymbol9.isVisible()) {
								thirdLineSymbol9.setVisible(false);
								thirdLineSymbol0.setVisible(true);
							}
						} else {
							if (thirdLineSymbol8.isVisible() && mod == 2) {
								thirdLineSymbol8.setVisible(false);
								thirdLineSymbol0.setVisible(true);
								} 
						}
					}
					Panel.this.checkRightCombination();
					super.clicked(event, x, y);
				}
			});

			// The last column's area, whose left edge meets the third area's right edge at x 510.
			fourthSymbolArea = new Actor();
			fourthSymbolArea.setBounds(510, 129, 128, 169);
			fourthSymbolArea.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Here playTik runs before checkInventoryVisible, the reverse of the other
					// three columns.
					GameMain.getGame().getSoundManager().playTik();
					checkInventoryVisible();
					if (fourthLineSymbol0.isVisible()) {
						fourthLineSymbol0.setVisible(false);
						fourthLineSymbol1.setVisible(true);
					} else if (fourthLineSymbol1.isVisible()) {
						fourthLineSymbol1.setVisible(false);
						fourthLineSymbol2.setVisible(true);
					} else if (fourthLineSymbol2.isVisible()) {
						fourthLineSymbol2.setVisible(false);
						fourthLineSymbol3.setVisible(true);
					} else if (fourthLineSymbol3.isVisible()) {
						fourthLineSymbol3.setVisible(false);
						fourthLineSymbol4.setVisible(true);
					} else if (fourthLineSymbol4.isVisible()) {
						fourthLineSymbol4.setVisible(false);
						fourthLineSymbol5.setVisible(true);
					} else if (fourthLineSymbol5.isVisible()) {
						fourthLineSymbol5.setVisible(false);
						fourthLineSymbol6.setVisible(true);
					} else if (fourthLineSymbol6.isVisible()) {
						fourthLineSymbol6.setVisible(false);
						fourthLineSymbol7.setVisible(true);
					} else if (fourthLineSymbol7.isVisible()) {
						fourthLineSymbol7.setVisible(false);
						fourthLineSymbol8.setVisible(true);
					} else {
						if (mod == 1) {
							if (fourthLineSymbol8.isVisible()) {
								fourthLineSymbol8.setVisible(false);
								fourthLineSymbol9.setVisible(true);
							} else if (fourthLineSymbol9.isVisible()) {
								fourthLineSymbol9.setVisible(false);
								fourthLineSymbol0.setVisible(true);
							}
						} else {
							if (fourthLineSymbol8.isVisible() && mod == 2) {
								fourthLineSymbol8.setVisible(false);
								fourthLineSymbol0.setVisible(true);
								} 
						}
					}
					Panel.this.checkRightCombination();
					super.clicked(event, x, y);
				}
			});
			// None of the five areas overlap (the close area starts at y 305, above the columns'
			// top at 298), so this order does not change which one a touch reaches.
			addActor(closeButtonArea);
			addActor(firstSymbolArea);
			addActor(secondSymbolArea);
			addActor(thirdSymbolArea);
			addActor(fourthSymbolArea);
		}
	}
}
