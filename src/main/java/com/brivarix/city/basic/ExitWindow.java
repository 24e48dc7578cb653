/*
 * A confirmation dialog with cancel, exit and rate buttons over a dark layer at 40% opacity, built
 * hidden and transparent. Textures load synchronously. The images are then stacked so that the
 * inner FinalLayer, added last, lies on top with invisible hit areas that swap each button's image
 * while it is held. Cancel fades the window out, exit ends the application through Gdx.app.exit,
 * and rate only swaps its images.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ExitWindow extends Group {
	private Image backGround;
	private Image cancel1;
	private Image cancel2;
	private Image exit1;
	private Image exit2;
	private Image rate1;
	private Image rate2;
	private Image blackOut;

	private boolean loaded;

	private void loadTextures() {
		GameMain.getGame().getManager().load("data/mainMenu/exitWindow/backGround.png", Texture.class);
		GameMain.getGame().getManager().load("data/mainMenu/exitWindow/cancel-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/mainMenu/exitWindow/cancel-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/mainMenu/exitWindow/exit-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/mainMenu/exitWindow/exit-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/mainMenu/exitWindow/rate-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/mainMenu/exitWindow/rate-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
		GameMain.getGame().getManager().finishLoading();
	}

	public ExitWindow() {
		loadTextures();
		// Alpha 0 and visible false are both set, so showing the window needs both undone.
		addAction(Actions.alpha(0f));
		setVisible(false);
		backGround = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/backGround.png", Texture.class));
		cancel1 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/cancel-1.png", Texture.class));
		cancel2 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/cancel-2.png", Texture.class));
		cancel2.setVisible(false);
		exit1 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/exit-1.png", Texture.class));
		exit2 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/exit-2.png", Texture.class));
		exit2.setVisible(false);
		rate1 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/rate-1.png", Texture.class));
		rate2 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/rate-2.png", Texture.class));
		blackOut = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
		// The dimming image is drawn at 40% opacity so what lies behind stays partly visible.
		blackOut.addAction(Actions.alpha(0.4f));
		rate2.setVisible(false);
		addActor(blackOut);
		addActor(backGround);
		addActor(cancel1);
		addActor(cancel2);
		addActor(exit1);
		addActor(exit2);
		addActor(rate1);
		addActor(rate2);
		// This is the private inner FinalLayer below, which shadows the package's FinalLayer
		// class. It is added last so its hit areas are tested before the images.
		addActor(new FinalLayer());
	}

	/**
	 * Fades out over 0.2 seconds and only then turns invisible, so the fade can be seen.
	 */
	private void visibleOff() {
		addAction(new SequenceAction(Actions.alpha(0f, 0.2f), Actions.visible(false)));

	}
	private class FinalLayer extends Group {
		private Actor cancel;
		private Actor exit;
		private Actor rate;

		public FinalLayer() {
			cancel = new Actor();
			// The hit areas sit side by side from y 135 to 206: cancel spans x 152-327, exit
			// 328-499 and rate 499-670.
			cancel.setBounds(152, 135, 175, 71);
			cancel.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// The click sound plays on press for all three buttons, not on release.
					GameMain.getGame().getSoundManager().playTik();
					cancel1.setVisible(false);
					cancel2.setVisible(true);

					return super.touchDown(event, x, y, pointer, button);
				}

				// touchUp fires on any release after a press, even outside the area, so cancel
				// closes the window even when the finger slides off.
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					cancel1.setVisible(true);
					cancel2.setVisible(false);
					visibleOff();
					super.touchUp(event, x, y, pointer, button);
				}
			});
			exit = new Actor();
			exit.setBounds(328, 135, 171, 71);
			exit.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GameMain.getGame().getSoundManager().playTik();
					exit1.setVisible(false);
					exit2.setVisible(true);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					exit1.setVisible(true);
					exit2.setVisible(false);
					// Gdx.app.exit asks the backend to quit, which in libGDX ends with the
					// application listener's dispose.
					Gdx.app.exit();

					super.touchUp(event, x, y, pointer, button);
				}
			});
			rate = new Actor();
			rate.setBounds(499, 135, 171, 71);
			rate.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GameMain.getGame().getSoundManager().playTik();
					rate1.setVisible(false);
					rate2.setVisible(true);
					return super.touchDown(event, x, y, pointer, button);
				}

				// Only restores the image; releasing rate triggers nothing else.
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					rate1.setVisible(true);
					rate2.setVisible(false);
					super.touchUp(event, x, y, pointer, button);
				}
			});
			addActor(cancel);
			addActor(exit);
			addActor(rate);
		}
	}
}
