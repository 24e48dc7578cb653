/*
 * Back, left and right navigation buttons, each made of an image, a pressed image and an invisible
 * hit area. Callers attach behaviour by adding listeners to the areas. Each area overrides
 * addListener to remove the listener it holds before adding the new one, so a screen can rebind a
 * button without earlier handlers still firing. The pressed images start hidden and are exposed
 * through getters, and nothing in this class shows them. The visibility setters change an image
 * and its area together, so a hidden button also stops catching touches.
 */
package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MoveButtons extends Group {

    /**
     * The listener each area currently holds; null until the first addListener, so that first call
     * removes nothing.
     */
    private EventListener currentBackListener;
    private EventListener currentLeftListener;
    private EventListener currentRightListener;

    private Image back;
    private Image backPressed;
    private Image left;
    private Image leftPressed;
    private Image right;
    private Image rightPressed;

    private Actor backArea;
    private Actor leftArea;
    private Actor rightArea;

    public Image getBack() { return back; }

    public Image getBackPressed() {
        return backPressed;
    }

    public Image getLeftImage() { return left; }

    public Image getLeftPressed() {
        return leftPressed;
    }

    public Image getRightImage() { return right; }

    public Image getRightPressed() {
        return rightPressed;
    }

    public void setBackVisible(boolean visible) {
        back.setVisible(visible);
        backArea.setVisible(visible);
    }

    /**
     * The pressed images are left as they are by both visibility setters.
     */
    public void setLeftRightVisible(boolean visible) {
        left.setVisible(visible);
        leftArea.setVisible(visible);
        right.setVisible(visible);
        rightArea.setVisible(visible);
    }

    /**
     * @param mode - 1 - left, any other value - right
     */
    public void setLeftRightVisible(boolean visible, int mode) {
        // Shows at most one side, and the other side is hidden whatever visible is. For example,
        // visible true with mode 2 shows only the right button, while visible false hides both.
        if (mode == 1) {
            left.setVisible(visible);
            leftArea.setVisible(visible);
            right.setVisible(false);
            rightArea.setVisible(false);
        } else {
            left.setVisible(false);
            leftArea.setVisible(false);
            right.setVisible(visible);
            rightArea.setVisible(visible);
        }
    }

    /**
     * finishLoading blocks until all six textures are ready, so the get calls in the constructor
     * succeed.
     */
    private void loadTextures() {
        GameMain.getGame().getManager().load("data/menuItems/b2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/b1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/l1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/l2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/r1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/r2.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }

    public MoveButtons() {
        loadTextures();
        back = new Image(GameMain.getGame().getManager().get("data/menuItems/b1.png", Texture.class));
        // Each pressed image shares its normal image's position, so swapping them does not move
        // the button.
        back.setPosition(724, 14);
        backPressed = new Image(GameMain.getGame().getManager().get("data/menuItems/b2.png", Texture.class));
        backPressed.setPosition(724, 14);
        backPressed.setVisible(false);
        left = new Image(GameMain.getGame().getManager().get("data/menuItems/l1.png", Texture.class));
        left = new Image(GameMain.getGame().getManager().get("data/menuItems/l1.png", Texture.class));
        left.setPosition(10, 200);
        leftPressed = new Image(GameMain.getGame().getManager().get("data/menuItems/l2.png", Texture.class));
        leftPressed.setPosition(10, 200);
        leftPressed.setVisible(false);
        right = new Image(GameMain.getGame().getManager().get("data/menuItems/r1.png", Texture.class));
        right.setPosition(728, 200);
        rightPressed = new Image(GameMain.getGame().getManager().get("data/menuItems/r2.png", Texture.class));
        rightPressed.setPosition(728, 200);
        rightPressed.setVisible(false);
        backArea = new Actor() {
            @Override
            public boolean addListener(EventListener listener) {
                // The old listener is removed before the new one is stored, so each area keeps
                // only the latest listener added this way.
                if (currentBackListener != null) backArea.removeListener(currentBackListener);
                currentBackListener = listener;
                return super.addListener(listener);
            }
        };
        backArea.setName("backArea");
        // The back area (719, 0, 81, 81) spans the corner around the back image at (724, 14);
        // FinalLayer's non-main layout leaves this same square uncovered.
        backArea.setPosition(719, 0);
        backArea.setSize(81, 81);

        leftArea = new Actor() {
            @Override
            public boolean addListener(EventListener listener) {
                if (currentLeftListener != null) leftArea.removeListener(currentLeftListener);
                currentLeftListener = listener;
                return super.addListener(listener);
            }
        };
        leftArea.setName("leftArea");
        // The left and right areas are 66x66 squares starting 3 units below their images.
        leftArea.setBounds(8, 197, 66, 66);

        rightArea = new Actor() {
            @Override
            public boolean addListener(EventListener listener) {
                if (currentRightListener != null) rightArea.removeListener(currentRightListener);
                currentRightListener = listener;
                return super.addListener(listener);
            }
        };
        rightArea.setName("rightArea");
        rightArea.setBounds(728, 197, 66, 66);

        // Each area is added after its images, and scene2d hit-tests children from last to first,
        // so the area is checked before the images under it.
        addActor(back);
        addActor(backPressed);
        addActor(backArea);
        addActor(left);
        addActor(leftPressed);
        addActor(right);
        addActor(rightPressed);
        addActor(leftArea);
        addActor(rightArea);
    }
}
