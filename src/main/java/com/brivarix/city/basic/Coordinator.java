/*
 * A keyboard tool for measuring screen rectangles. A half-transparent 50x50 image starts at (375,
 * 200), and each setArea call reads the keys that are held down. The arrow keys move it one unit
 * per call, or change its width or height by one while left Shift is held. Space prints x, y,
 * width and height as integers, and left Control prints the inventory slots. Keys are polled as
 * held, so each step repeats on every call while its key stays down.
 */
package com.brivarix.city.basic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Coordinator {

    /**
     * Loaded straight from the internal file instead of through the shared AssetManager.
     */
    Image test = new Image(new Texture(Gdx.files.internal("data/test.png")));

    public Coordinator() {
        test.setSize(50, 50);
        test.setPosition(375, 200);
        test.setColor(1, 1, 1, 0.5f);
    }

    public Image getTest() {
        return test;
    }

    public void setArea() {
        if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
            if (Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT))
                test.setSize(test.getWidth() + 1, test.getHeight());
            else
                test.setX(test.getX() + 1);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
            if (Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT))
                test.setSize(test.getWidth() - 1, test.getHeight());
            else
                test.setX(test.getX() - 1);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.UP)) {
            if (Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT))
                test.setSize(test.getWidth(), test.getHeight() + 1);
            else
                test.setY(test.getY() + 1);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
            if (Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT))
                test.setSize(test.getWidth(), test.getHeight() - 1);
            else
                test.setY(test.getY() - 1);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.SPACE))
            System.out.println((int) test.getX() + "," + (int) test.getY() + "," + (int) test.getWidth() + "," + (int) test.getHeight());
        if(Gdx.input.isKeyPressed(Input.Keys.CONTROL_LEFT)) Inventory.Slots.printSlots();

    }
}
