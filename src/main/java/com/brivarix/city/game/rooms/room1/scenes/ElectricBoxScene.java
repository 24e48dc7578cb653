/*
 * Runs the electric box puzzle of the first room. The closed box opens only when the selected
 * inventory item is "key2", which reveals eight two-state lamps that their hit areas toggle. Each
 * Lamp pairs an "on" image with an "off" image, and every toggle calls checkLamps, which compares
 * all eight lamps against one fixed pattern. When it matches, the hit areas are hidden, the
 * lantern scene is lit and "1 1" is saved. load replays the saved flags so a reopened scene looks
 * the same, and it and the listeners rely on FinLayer having created the hit areas at the end of
 * the constructor.
 */
package com.brivarix.city.game.rooms.room1.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Inventory;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.SoundManager;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room1.Room1;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ElectricBoxScene extends Scene {

    /**
     * Invisible click targets: boxArea covers the closed box, and l1Area to l8Area each sit over
     * one lamp and stay hidden until the box is opened.
     */
    private Actor boxArea, l1Area, l2Area, l3Area, l4Area, l5Area, l6Area, l7Area, l8Area;
    /**
     * Overlay for the opened box plus sixteen lamp images; each Lamp below takes two of them,
     * pairing image n with image 17 - n, so 1 goes with 16 and 8 with 9.
     */
    private Image openedBox, lamp1, lamp2, lamp3, lamp4, lamp5, lamp6, lamp7, lamp8, lamp9,
            lamp10, lamp11, lamp12, lamp13, lamp14, lamp15, lamp16;
    /**
     * The eight switchable lamps; l1 to l4 are toggled by the upper row of hit areas and l5 to l8
     * by the lower row, matching the bounds set in FinLayer.
     */
    private Lamp l1, l2, l3, l4, l5, l6, l7, l8;
    private Sound sound;

    /**
     * Restores state from the saved elements: "1" in the first entry means the box was opened, "1"
     * in the second means the pattern was solved. Opening is applied first and solving second, so
     * a solved box ends up open with its lamps shown but their hit areas hidden again.
     */
    @Override
    public void load () {
        // When the saved state has fewer entries than are read here, for example only the opened
        // flag after save("1"), the exception ends the checks and the later flag counts as unset.
        try {
            if (elements[0].equals("1")) {
                // Replaying the opened state counts one more use of the key, as the click handler
                // does, so the shared counter in Room1 rises each time this restore runs.
                Room1.countUsedKey2++;
                openedBox.addAction(visible());
                boxArea.setVisible(false);
                l1.setVisible(true);
                l2.setVisible(true);
                l3.setVisible(true);
                l4.setVisible(true);
                l5.setVisible(true);
                l6.setVisible(true);
                l7.setVisible(true);
                l8.setVisible(true);
                l1Area.setVisible(true);
                l2Area.setVisible(true);
                l3Area.setVisible(true);
                l4Area.setVisible(true);
                l5Area.setVisible(true);
                l6Area.setVisible(true);
                l7Area.setVisible(true);
                l8Area.setVisible(true);
            }
            if (elements[1].equals("1")) {
                l1Area.setVisible(false);
                l2Area.setVisible(false);
                l3Area.setVisible(false);
                l4Area.setVisible(false);
                l5Area.setVisible(false);
                l6Area.setVisible(false);
                l7Area.setVisible(false);
                l8Area.setVisible(false);
                // Relights the lantern scene on restore, matching what checkLamps does when the
                // pattern is first solved.
                Room1.getLanternScene().setLight();
            }
        } catch (IndexOutOfBoundsException ignored){}

    }

    /**
     * Queues every texture the constructor fetches; the constructor calls get on these same paths,
     * so they must be loaded before the scene is built.
     */
    @Override
    protected void loadResources () {
        GameMain.getGame().getManager().load("data/rooms/room1/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/2-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/8.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/9.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/10.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/11.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/12.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/13.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/14.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/15.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/lamps/16.png", Texture.class);
        super.loadResources();
    }

    /**
     * The order of addActor calls sets drawing order: background first, then the opened-box
     * overlay, the lamps, and last the FinLayer with its click targets on top.
     */
    public ElectricBoxScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/2.jpg", Texture.class));
        openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room1/2-1.jpg", Texture.class));
        // The opened-box overlay starts with the vis0 action; load and the key click later add
        // visible() to show it.
        openedBox.addAction(vis0());
        lamp1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/1.png", Texture.class));
        lamp2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/2.png", Texture.class));
        lamp3 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/3.png", Texture.class));
        lamp4 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/4.png", Texture.class));
        lamp5 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/5.png", Texture.class));
        lamp6 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/6.png", Texture.class));
        lamp7 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/7.png", Texture.class));
        lamp8 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/8.png", Texture.class));
        lamp9 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/9.png", Texture.class));
        lamp10 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/10.png", Texture.class));
        lamp11 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/11.png", Texture.class));
        lamp12 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/12.png", Texture.class));
        lamp13 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/13.png", Texture.class));
        lamp14 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/14.png", Texture.class));
        lamp15 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/15.png", Texture.class));
        lamp16 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/lamps/16.png", Texture.class));

        // Each lamp gets its "on" image first and its "off" image second; for example l1 shows
        // lamp16 until toggled, then lamp1.
        l1 = new Lamp(lamp1, lamp16);
        l2 = new Lamp(lamp2, lamp15);
        l3 = new Lamp(lamp3, lamp14);
        l4 = new Lamp(lamp4, lamp13);
        l5 = new Lamp(lamp5, lamp12);
        l6 = new Lamp(lamp6, lamp11);
        l7 = new Lamp(lamp7, lamp10);
        l8 = new Lamp(lamp8, lamp9);
        addActor(backGround);
        addActor(openedBox);
        addActor(l1);
        addActor(l2);
        addActor(l3);
        addActor(l4);
        addActor(l5);
        addActor(l6);
        addActor(l7);
        addActor(l8);
        // Adding FinLayer also creates boxArea and the lamp hit areas, so those fields stay null
        // until this line runs.
        addActor(new FinLayer(false));
    }

    /**
     * One switch made of two overlapping images, exactly one of which is visible after
     * construction and after each toggle; the group itself starts hidden until the box is opened.
     */
    private class Lamp extends Group{

        private Image lamp1, lamp2;

        /**
         * A lamp counts as on when its first image is visible, which is false for every lamp right
         * after construction.
         */
        private boolean on(){
            return lamp1.isVisible();
        }

        public Lamp(Image lamp1, Image lamp2){
            setVisible(false);
            this.lamp1 = lamp1;
            this.lamp2 = lamp2;
            // Hiding the first image makes every lamp start off, with its second image showing.
            lamp1.setVisible(false);
            addActor(lamp1);
            addActor(lamp2);
        }

        /**
         * Swaps which image is visible, then checks the whole board; a lamp showing its off image
         * switches to its on image, so on() is already true when checkLamps reads it.
         */
        private void toggle(){
            if (lamp1.isVisible()){
                lamp1.setVisible(false);
                lamp2.setVisible(true);
            }else {
                lamp2.setVisible(false);
                lamp1.setVisible(true);
            }
            checkLamps();
        }

        /**
         * Runs after every toggle: plays the click sound, then tests the fixed pattern where lamps
         * 1, 3, 7 and 8 are on and 2, 4, 5 and 6 are off. From the all-off start the shortest
         * solve is four clicks, one each on l1, l3, l7 and l8.
         */
        private void checkLamps(){
            GameMain.getGame().getSoundManager().playTik();
     if (l1.on() && !l2.on() && l3.on() && !l4.on() && !l5.on() && !l6.on() && l7.on() && l8.on()) {
            // Hiding every hit area locks the lamps in the solved pattern, so no later click can
            // undo it.
            l1Area.setVisible(false);
            l2Area.setVisible(false);
            l3Area.setVisible(false);
            l4Area.setVisible(false);
            l5Area.setVisible(false);
            l6Area.setVisible(false);
            l7Area.setVisible(false);
            l8Area.setVisible(false);
            Room1.getLanternScene().setLight();
            SoundManager.play("electric");
            // Saves both flags at once, opened and solved, which load reads as elements[0] and
            // elements[1].
            ElectricBoxScene.this.save("1 1");
        }
        }
    }

    /**
     * Top layer holding the invisible click targets; its constructor assigns the outer scene's
     * area fields, so they exist only after the scene adds this layer.
     */
    private class FinLayer extends FinalLayer{

        public FinLayer(boolean main) {
            super(main);

            boxArea = new Actor();
            // Covers the closed box on screen; it is hidden once the box opens so clicks reach the
            // lamp areas instead.
            boxArea.setBounds(356, 17, 230, 380);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only a selected "key2" opens the box; any other selection plays the
                    // closed-door sound and leaves the box shut.
                    if (Inventory.getSelectedItemName().equals("key2")){
                        // Room1.countUsedKey2 is a shared counter and the slot is cleared only
                        // once it reaches 2; a first use that brings it to 1 leaves the key in the
                        // inventory.
                        Room1.countUsedKey2++;
                        if (Room1.countUsedKey2 >= 2){
                            Inventory.clearInventorySlot("key2");
                        }
                        openedBox.addAction(ElectricBoxScene.this.visible());
                        boxArea.setVisible(false);
                        l1.setVisible(true);
                        l2.setVisible(true);
                        l3.setVisible(true);
                        l4.setVisible(true);
                        l5.setVisible(true);
                        l6.setVisible(true);
                        l7.setVisible(true);
                        l8.setVisible(true);
                        l1Area.setVisible(true);
                        l2Area.setVisible(true);
                        l3Area.setVisible(true);
                        l4Area.setVisible(true);
                        l5Area.setVisible(true);
                        l6Area.setVisible(true);
                        l7Area.setVisible(true);
                        l8Area.setVisible(true);
                        // Saves only the opened flag; load then finds one entry and leaves the
                        // lamp areas clickable.
                        ElectricBoxScene.this.save("1");
                        super.clicked(event, x, y);
                    }else{
                        GameMain.getGame().getSoundManager().playClosedDoor();
                    }
                }
            });

            // Lamp areas start hidden and are shown only when the box opens, either here or in
            // load.
            l1Area = new Actor();
            l1Area.setVisible(false);
            // Upper row: l1 to l4 run left to right at y about 251 to 262; the lower row, l5 to
            // l8, runs left to right at y about 97 to 104.
            l1Area.setBounds(345, 262, 54, 96);
            l1Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    l1.toggle();
                    super.clicked(event, x, y);
                }
            });

            l2Area = new Actor();
            l2Area.setVisible(false);
            l2Area.setBounds(400, 261, 51, 98);
            l2Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    l2.toggle();
                    super.clicked(event, x, y);
                }
            });

            l3Area = new Actor();
            l3Area.setVisible(false);
            l3Area.setBounds(467, 251, 51, 98);
            l3Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    l3.toggle();
                    super.clicked(event, x, y);
                }
            });

            l4Area = new Actor();
            l4Area.setVisible(false);
            l4Area.setBounds(519, 251, 51, 91);
            l4Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    l4.toggle();
                    super.clicked(event, x, y);
                }
            });

            l8Area = new Actor();
            l8Area.setVisible(false);
            l8Area.setBounds(519, 97, 54, 96);
            l8Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    l8.toggle();
                    super.clicked(event, x, y);
                }
            });

            l7Area = new Actor();
            l7Area.setVisible(false);
            l7Area.setBounds(467, 97, 54, 96);
            l7Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    l7.toggle();
                    super.clicked(event, x, y);
                }
            });

            l6Area = new Actor();
            l6Area.setVisible(false);
            l6Area.setBounds(401, 104, 51, 91);
            l6Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    l6.toggle();
                    super.clicked(event, x, y);
                }
            });

            l5Area = new Actor();
            l5Area.setVisible(false);
            l5Area.setBounds(350, 104, 51, 91);
            l5Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    l5.toggle();
                    super.clicked(event, x, y);
                }
            });

            // boxArea is added before the lamp areas, which puts them above it, though boxArea is
            // hidden whenever they are shown.
            addActor(boxArea);
            addActor(l1Area);
            addActor(l2Area);
            addActor(l3Area);
            addActor(l4Area);
            addActor(l5Area);
            addActor(l6Area);
            addActor(l7Area);
            addActor(l8Area);
        }
    }
}
