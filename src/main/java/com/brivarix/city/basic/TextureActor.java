package com.brivarix.city.basic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Actor built from a texture and drawn at its own bounds; libGDX's Image does that work.
 */
public class TextureActor extends Image {

    /**
     * Image sizes itself to the texture here, so the bounds match it before any setSize.
     */
    public TextureActor(Texture texture) {
        super(texture);
    }
}
