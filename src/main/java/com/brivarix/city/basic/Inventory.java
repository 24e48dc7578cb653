package com.brivarix.city.basic;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.specific.Money;
import com.brivarix.city.game.GameScreen;
import com.brivarix.city.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The child order set in the constructor decides what is drawn last, and scene2d gives touches
 * first to the children added last.
 */
public class Inventory extends Group{

    /**
     * The 110 by 110 closed-inventory icon at the group's origin; mainWindowArea lies over its
     * inner part.
     */
    private TextureActor mainInventoryWindow;
    /**
     * Invisible touch target over the icon. Its touchDown either hides a showing pickup window or
     * toggles the panel.
     */
    private Actor mainWindowArea;
    /**
     * Sliding panel that owns the Slots group, so constructing it is what fills slot1 to slot10,
     * list and the slot touch areas.
     */
    private AnimatedActor animatedActor;
    /**
     * These are static, so every Inventory shares one set, and each Slots construction reassigns
     * slot1 to slot10. mainSlot shows the selected item and is the only slot with pos "0", which
     * keeps it from following drags or snapping back.
     */
    private static Slot slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10, mainSlot;

    /**
     * Last drag x in this group's coordinates. It is written by the group-level drag listener and
     * read by slots to follow the finger, and by touchUp to test the release column.
     */
    private static float dragX;
    /**
     * The ten panel slots in fill order: slot1 to slot7 on the lower row, then slot8 to slot10 on
     * the upper row. addSlot, sortSlots and saveSlots all walk this order.
     */
    public static ArrayList<Slot> list;
    /**
     * Collects each circle a slot builds in setPosition.
     */
    private static ArrayList<Circle> slotsCircle;
    /**
     * Reused circle of radius 44 around the current drag point; the drag listener tests each
     * slot's circle against it.
     */
    private static Circle currentCircle;
    /**
     * Name of the item in the slot last pressed, set by a slot's touchDown. Any hovered slot
     * holding the same name is skipped by the combo test.
     */
    private static String clickedName;
    /**
     * True while the panel is open; move flips it, and hide and setClosed clear it.
     */
    private boolean isOpen;
    /**
     * Latest item preview window. It is replaced each time a window is made, and mainWindowArea
     * checks only this one.
     */
    public static PickUpItemWindow pickUpItemWindow;
    /**
     * Catcher covering the screen area behind all other children. A click on it closes the panel
     * and hides the catcher again.
     */
    private Actor firstLayer;
    /**
     * Scratch holder for a split combo key during the drag loop.
     */
    private String[] key;
    /**
     * Combo recipes keyed as the two item names joined by "-", each valued with a texture path;
     * filled by putCombo.
     */
    private static HashMap<String, String> combosMap;
    /**
     * Set by the drag listener when the dragged item hovers over its combo partner, and cleared
     * only by checkCombo. While it is set, key1, key2 and combosPos describe the pending combo.
     */
    private static boolean comboIsReady;
    /**
     * key1 and key2 are the two item names in the order the map key lists them. combosPos is the
     * hovered slot's pos, used at release to pick the x range.
     */
    private static String key1, key2, comboTexturePath, combosPos;

    /**
     * Touch areas of the upper-row slots, created in FinalLayer. move and hide show and hide them
     * together with their slots.
     */
    private static Actor slot8Area, slot9Area, slot10Area;
    /**
     * Background frames for the upper row, shown only when the matching slot holds an item.
     */
    private static Image slot8image, slot9image, slot10image;



    /**
     * Builds the whole inventory. The static fields it and its children set must exist before any
     * static helper in this class is used.
     */
    public Inventory() {
        slotsCircle = new ArrayList<Circle>();
        isOpen = false;
        // The recipe map is recreated here, so putCombo has to run after this line; recipes put
        // into an earlier map go away with it.
        combosMap = new HashMap<String, String>();

        // Has to run first: it blocks until the menu textures are loaded, and every get call below
        // relies on them, as does each Slot's empty texture.
        loadTextures();

        // The upper-row frames start fully transparent; move fades them in when their slot holds
        // an item.
        slot8image = new Image(GameMain.getGame().getManager().get("data/menuItems/slot.png", Texture.class));
        slot8image.setPosition(621, 100);
        slot8image.addAction(Actions.alpha(0));
        slot9image = new Image(GameMain.getGame().getManager().get("data/menuItems/slot.png", Texture.class));
        slot9image.setPosition(538, 100);
        slot9image.addAction(Actions.alpha(0));
        slot10image = new Image(GameMain.getGame().getManager().get("data/menuItems/slot.png", Texture.class));
        slot10image.setPosition(453, 100);
        slot10image.addAction(Actions.alpha(0));

        PickUpItemWindow.loadTexture();

        mainInventoryWindow = new TextureActor(GameMain.getGame().getManager().get("data/menuItems/inv.png", Texture.class));
        mainInventoryWindow.setPosition(0, 0);
        mainInventoryWindow.setSize(110, 110);

        // Also attaches slot8image to slot10image to the animated actor, though the addActor calls
        // at the end of this constructor take them back out.
        animatedActor = new AnimatedActor();

        mainWindowArea = new Actor();
        // The inner 93 by 93 part of the icon, offset 11 and 9 from the icon's corner.
        mainWindowArea.setBounds(11, 9, 93, 93);

        mainWindowArea.addListener(new ClickListener() {
            // A tap on the icon while a preview window is showing only hides that window;
            // otherwise the panel toggles. Example: pickUpItemWindow null leads to move(); a
            // visible window is hidden and the panel stays as it is.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(pickUpItemWindow!=null) {
                    if(pickUpItemWindow.isVisible()) {
                        pickUpItemWindow.setVisible(false);
                    } else {
                        animatedActor.move();
                    }
                } else {
                    animatedActor.move();
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // The selected-item slot sits left of the panel's first slot at x 106, partly over the
        // icon.
        mainSlot = new Slot();
        // pos "0" marks the main slot: its listener never moves it, and the x of -6 below makes
        // setPosition build no circle. Since it is also not in list, it takes no part in the combo
        // test.
        mainSlot.setPos("0");
        mainSlot.setPosition(-6,24);

        firstLayer = new Actor();
        // Covers 800 by 425 above the strip. Because it is added first, it gets a touch only where
        // no other child is hit.
        firstLayer.setBounds(0, 0, 800, 425);
        firstLayer.setVisible(false);

        firstLayer.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                animatedActor.hide();
                firstLayer.setVisible(false);
                super.clicked(event, x, y);
            }
        });

        // Black band 800 by 100 just below the group's origin. Added last, it draws over the part
        // of the closed panel that lies below y 0.
        TextureActor blackStrip = new TextureActor(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        blackStrip.setSize(800, 100);
        blackStrip.setPosition(0, -100);


        this.addListener(new ClickListener(){
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                currentCircle.set(x, y, 44);
                // Shared with the slot listeners. Because they ran earlier in this same event,
                // they see the value from the previous drag event.
                dragX = x;

                // Slot circles stay at each slot's home position, because dragging moves slots
                // with setX and only setPosition rebuilds a circle. The circles are in the panel's
                // coordinates, which match this group's only while the panel sits at (0, 0).
                for(Slot slot : list){
                    // A hovered slot that holds the dragged item's name is skipped, so an item
                    // can't combine with a slot of the same name.
                    if(currentCircle.contains(slot.getCircle()) && !clickedName.equals(slot.getName())) {
                        for(Map.Entry<String, String> map : combosMap.entrySet()) {
                            // Every key must contain "-": with no "-", the split yields one piece
                            // and key[1] throws. Only the first two pieces are used.
                            key = map.getKey().split("-");
                            // Matches the pair in either order, so dragging "hook" onto "rope" and
                            // dragging "rope" onto "hook" both fit the key "rope-hook".
                            if((clickedName.equals(key[0]) || clickedName.equals(key[1])) && (slot.getName().equals(key[0])|| slot.getName().equals(key[1]))) {
                                System.out.println(slot.getPos());
                                // With several fits in one event, the last slot and map entry
                                // visited win. The flag is not cleared when the finger moves away,
                                // so the stored combo waits for a release.
                                comboIsReady = true;
                                key1 = key[0];
                                key2 = key[1];
                                comboTexturePath = map.getValue();
                                combosPos = slot.getPos();
                            }
                        }
                    }
                }
                super.touchDragged(event, x, y, pointer);
            }
        });

        // slot8Area to slot10Area and slot8 to slot10 are created inside AnimatedActor's Slots
        // above, so these calls have to come after animatedActor is created.
        slot8Area.setVisible(false);
        slot9Area.setVisible(false);
        slot10Area.setVisible(false);
        slot8.setVisible(false);
        slot9.setVisible(false);
        slot10.setVisible(false);
        slot9image.setVisible(false);
        slot10image.setVisible(false);
        slot8image.setVisible(false);

        addActor(firstLayer);
        addActor(mainInventoryWindow);
        // A scene2d actor has only one parent, so these adds move the three frames out of
        // animatedActor into this group. They stay at y 100 instead of sliding with the panel.
        addActor(slot8image);
        addActor(slot9image);
        addActor(slot10image);
        // Drawing order from here on: the panel above the icon, mainSlot over the panel, the
        // icon's touch area, then the strip on top.
        addActor(animatedActor);
        addActor(mainSlot);
        addActor(mainWindowArea);
        addActor(blackStrip);

    }


    /**
     * One item cell that draws either its item texture or the empty frame. Its clickListener is
     * the one FinalLayer's touch areas forward to, because those areas lie on top and take the
     * touches.
     */
    public static class Slot extends Actor {

        /**
         * Hit circle built by setPosition; it stays null for mainSlot until checkMainSlotSize
         * moves it.
         */
        private Circle circle;
        /**
         * Last texture given by addImage. clearSlot leaves it in place, so only isEmpty tells
         * whether it is current.
         */
        private Texture imageTexture;
        /**
         * "pos1" to "pos10", or "0" for the main slot. The switches in touchUp and
         * clearInventorySlot map it to the slot's home x.
         */
        private String pos;
        private boolean isEmpty = true;
        private Texture empty;
        private TextureRegion toDrawRegion;
        /**
         * Public so that FinalLayer's areas can call its methods directly.
         */
        public ClickListener clickListener;

        /**
         * Every Slot construction resets the shared clickedName and replaces currentCircle, so
         * clickedName is empty right after any slot is built.
         */
        public Slot() {

            clickedName = "";
            this.setName("");

            // Needs data/menuItems/1.png already loaded, which Inventory's loadTextures takes care
            // of.
            empty = GameMain.getGame().getManager().get("data/menuItems/1.png");
            toDrawRegion = new TextureRegion(empty);

            currentCircle = new Circle();

            clickListener = new ClickListener() {

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {

                    if(!getPos().equals("0")) {
                        setX(dragX - 53);
                    }

                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    clickedName = getName();

                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    if(comboIsReady) {
                        // combosPos is set whenever comboIsReady is, so this switch never sees
                        // null. Only x is tested. Each range runs from one lower-row home x to the
                        // next, and pos8, pos9 and pos10 reuse the ranges of pos7, pos6 and pos5,
                        // the columns they sit above. Example: target pos3 with release at dragX
                        // 300 lies inside 276 to 358, so checkCombo runs; at 360 nothing happens
                        // and the combo stays pending.
                        switch(combosPos) {
                            case "pos1":
                                // The break comes after the if statement, not inside it, so each
                                // case ends whether or not checkCombo runs.
                                if(dragX > 106 && dragX < 192) checkCombo(); break;
                            case "pos2":
                                if(dragX > 192 && dragX < 276) checkCombo(); break;
                            case "pos3":
                                if(dragX > 276 && dragX < 358) checkCombo(); break;
                            case "pos4":
                                if(dragX > 358 && dragX < 442) checkCombo(); break;
                            case "pos5":
                                if(dragX > 442 && dragX < 520) checkCombo(); break;
                            case "pos6":
                                if(dragX > 520 && dragX < 606) checkCombo(); break;
                            case "pos7":
                                if(dragX > 606 && dragX < 700) checkCombo(); break;
                            case "pos8":
                                if(dragX > 606 && dragX < 700) checkCombo(); break;
                            case "pos9":
                                if(dragX > 520 && dragX < 606) checkCombo(); break;
                            case "pos10":
                                if(dragX > 442 && dragX < 520) checkCombo(); break;
                        }
                    }

                    // This runs after any combo, so the released slot returns home even when
                    // checkCombo has just emptied it.
                    if(!getPos().equals("0")) {
                        switch(getPos()) {
                            case "pos1":
                                setX(106); break;
                            case "pos2":
                                setX(192); break;
                            case "pos3":
                                setX(276); break;
                            case "pos4":
                                setX(358); break;
                            case "pos5":
                                setX(442); break;
                            case "pos6":
                                setX(520); break;
                            case "pos7":
                                setX(606); break;
                            case "pos8":
                                setX(606); break;
                            case "pos9":
                                setX(520); break;
                            case "pos10":
                                setX(442); break;
                        }
                    }

                    super.touchUp(event, x, y, pointer, button);
                }
            };

            // The 106 by 55 size matches the circle offsets in setPosition and the 53 used while
            // dragging.
            this.setSize(106, 55);
            this.addListener(clickListener);

        }

        public Circle getCircle() {
            return this.circle;
        }

        public Texture getImageTexture() {
            return this.imageTexture;
        }

        public String getPos() {
            return this.pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public boolean isEmpty() {
            return this.isEmpty;
        }

        @Override
        public void setPosition(float x, float y) {
            super.setPosition(x, y);
            if(x != -6) {
                this.circle = new Circle(x + 53, y + 26, 32);
                slotsCircle.add(this.circle);
            }
        }

        /**
         * Does not set the name. Callers set it to the item's name, which the drag test and the
         * map lookups rely on.
         */
        public void addImage(Texture texture) {
            imageTexture = texture;
            toDrawRegion = new TextureRegion(texture);
            isEmpty = false;
        }

        /**
         * Leaves position and size alone; clearInventorySlot resets those itself for the lower
         * row.
         */
        public void clearSlot() {
            toDrawRegion = new TextureRegion(empty);
            this.setName("");
            isEmpty = true;
        }

        /**
         * Uses the actor's position, origin, size, scale and rotation; colour and parentAlpha
         * aren't applied here.
         */
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(toDrawRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }

    }

    /**
     * Group of the ten slots plus their touch layer, with static helpers that work on list. list
     * is null until a Slots is built, and only isEmpty, saveSlots and clearSlots check for that.
     */
    public static class Slots extends Group {

        /**
         * Every item name ever added, with its texture. Entries stay after the item leaves its
         * slot, and taps look up the preview texture here.
         */
        private static HashMap<String, Texture> map = new HashMap<String, Texture>();

        /**
         * Prints the names of the non-empty slots in list order.
         */
        public static void printSlots() {
            for(Slot s : list) {
                if(!s.isEmpty()) {
                    System.out.println(s.getName());
                }
            }
        }

        /**
         * Empty slots are skipped, so only items actually held count.
         */
        public static boolean containSlot(String name) {
            for(Slot s : list) {
                if(!s.isEmpty() && s.getName().equals(name)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * True when no Slots exists yet or when every slot is empty.
         */
        public static boolean isEmpty() {
            if(list != null) {
                for(Slot s : list) {
                    if(!s.isEmpty()) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Stores the held item names in list order, each followed by one space, under the
         * "inventory" preference, for example "rope lamp ". flush writes them out at once. Nothing
         * is written while list is null.
         */
        public static void saveSlots() {

            if(list != null) {
                String slots = "";
                for(Slot slot: list) {
                    if(!slot.isEmpty()) {
                        slots += slot.getName() + " ";
                        System.out.println(slot + " saved");
                    }
                }
                GameMain.getPreferences().putString("inventory", slots).flush();
            }
        }

        /**
         * Empties all ten slots without moving them and without touching mainSlot or map.
         */
        public static void clearSlots() {
            if(list != null) {
                for(Slot slot: list) {
                    slot.clearSlot();
                }
            }
        }

        /**
         * Moves items toward the front of list so the held items form an unbroken run in fill
         * order, keeping their relative order. Example: [A, _, B, C] with i=1, j=2 moves B to give
         * [A, B, _, C], then i=2, j=3 moves C to give [A, B, C, _]. Once slot i is filled, later j
         * values no longer match. Only names and textures move; slot positions stay.
         */
        private static void sortSlots() {

            for(int i=0;i<list.size();i++) {
                for(int j=i+1;j<list.size();j++) {
                    if(list.get(i).isEmpty() && !list.get(j).isEmpty()) {
                        list.get(i).setName(list.get(j).getName());
                        list.get(i).addImage(list.get(j).getImageTexture());
                        list.get(j).clearSlot();
                    }
                }
            }
        }

        /**
         * Puts the item into the first empty slot in list order. With all ten full it lands in no
         * slot, yet its texture is still recorded in map. A name that is already held goes into
         * another slot as well.
         */
        public static void addSlot(String name, Texture texture) {

            int i = 0;
            for(Slot s : list) {
                System.out.println(i + " : " + s.getName() + " " + s.getPos() + " " + s.isEmpty() + " " + s.getX());
                i++;
                if(s.isEmpty) {
                    s.setName(name);
                    s.addImage(texture);
                    break;
                }
            }
            map.put(name, texture);
            System.out.println(name + "  added");
        }

        /**
         * Home positions: the lower row runs from x 106 to 606 at y 24, and the upper row is at y
         * 103 with slot8 at 606, slot9 at 520 and slot10 at 442. Filling therefore goes left to
         * right along the lower row, then right to left along the upper row.
         */
        public Slots() {

            // Assigns Inventory's static slot fields, so the newest Slots owns them.
            slot1 = new Slot();
            slot1.setPos("pos1");
            slot1.setPosition(106,24);
            slot2 = new Slot();
            slot2.setPos("pos2");
            slot2.setPosition(192,24);
            slot3 = new Slot();
            slot3.setPos("pos3");
            slot3.setPosition(276,24);
            slot4 = new Slot();
            slot4.setPos("pos4");
            slot4.setPosition(358,24);
            slot5 = new Slot();
            slot5.setPos("pos5");
            slot5.setPosition(442,24);
            slot6 = new Slot();
            slot6.setPos("pos6");
            slot6.setPosition(520,24);
            slot7 = new Slot();
            slot7.setPos("pos7");
            slot7.setPosition(606,24);
            slot8 = new Slot();
            slot8.setPos("pos8");
            slot8.setPosition(606,103);
            slot9 = new Slot();
            slot9.setPos("pos9");
            slot9.setPosition(520,103);
            slot10 = new Slot();
            slot10.setPos("pos10");
            slot10.setPosition(442,103);

            // A new list replaces any earlier one, so the static helpers follow these ten slots
            // from now on.
            list = new ArrayList<Slot>();
            list.add(slot1);
            list.add(slot2);
            list.add(slot3);
            list.add(slot4);
            list.add(slot5);
            list.add(slot6);
            list.add(slot7);
            list.add(slot8);
            list.add(slot9);
            list.add(slot10);


            addActor(slot1);
            addActor(slot2);
            addActor(slot3);
            addActor(slot4);
            addActor(slot5);
            addActor(slot6);
            addActor(slot7);
            addActor(slot8);
            addActor(slot9);
            addActor(slot10);

            // Added last, so its touch areas lie over the slots and get touches first. The slots
            // receive input only through the areas' forwarding.
            addActor(new FinalLayer());
        }

        // Touch areas that forward input to the slots and put the tapped item into the main slot
        private class FinalLayer extends Group {

            private Actor slot1Area, slot2Area, slot3Area, slot4Area, slot5Area, slot6Area, slot7Area;

            /**
             * Closes the panel 0.2 s after a single tap puts an item into mainSlot. A second tap
             * before then cancels it, so the preview window opens with the panel still up.
             */
            Timer.Task task = new Timer.Task() {
                @Override
                public void run() {
                    checkInventoryVisible();
                }
            };

            /**
             * slot8Area to slot10Area go into Inventory's static fields, which Inventory's
             * constructor and AnimatedActor use to show and hide the upper row.
             */
            public FinalLayer() {

                slot8Area = new Actor();
                // slot8Area is 83 square; the other areas are 80.
                slot8Area.setBounds(624, 105, 83, 83);
                slot8Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Forwarding lets the slot record clickedName, and the area's own super
                        // call keeps the press tracking that clicked needs.
                        slot8.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot8.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        // Passes dragX instead of the area's local x; the slot listener reads
                        // dragX in any case.
                        slot8.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot8");

                        if (map.containsKey(slot8.getName())) {

                            GameMain.getGame().getSoundManager().playPutItemToMainSlot();

                            checkMainSlotSize(slot8.getName());

                            // Skipped while the task is pending, so a quick second tap keeps the
                            // first close time.
                            if (!task.isScheduled()) {
                                GameMain.getGame().getTimer().scheduleTask(task, 0.2f);
                            }
                            mainSlot.addImage(map.get(slot8.getName()));
                        }
                        mainSlot.setName(slot8.getName());

                        // getTapCount counts taps ClickListener sees within its tap interval, so a
                        // double tap on a held item cancels the close and opens a preview.
                        // addActor here adds the window to this FinalLayer.
                        if (this.getTapCount() >= 2 && !slot8.isEmpty) {
                            task.cancel();
                            pickUpItemWindow = new PickUpItemWindow(map.get(slot8.getName()), false);
                            addActor(pickUpItemWindow);
                        }

                        super.clicked(event, x, y);
                    }
                });

                slot1Area = new Actor();
                // Each lower-row area starts 13 to 17 to the right of its slot's home x and covers
                // the slot's middle.
                slot1Area.setBounds(121, 14, 80, 80);
                slot1Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot1.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot1.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot1.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot1");

                        // Same flow as slot8's area, also without the isEmpty check.
                        if(map.containsKey(slot1.getName())) {
                            GameMain.getGame().getSoundManager().playPutItemToMainSlot();

                            checkMainSlotSize(slot1.getName());

                            if(!task.isScheduled()) {
                                GameMain.getGame().getTimer().scheduleTask(task,0.2f );
                            }
                            mainSlot.addImage(map.get(slot1.getName()));
                        }
                        mainSlot.setName(slot1.getName());

                        if(this.getTapCount() >= 2 && !slot1.isEmpty()) {
                            task.cancel();
                            pickUpItemWindow = new PickUpItemWindow(map.get(slot1.getName()), false);
                            addActor(pickUpItemWindow);
                        }

                        super.clicked(event, x, y);
                    }
                });
                slot2Area = new Actor();
                slot2Area.setBounds(205, 14, 80, 80);
                slot2Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot2.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot2.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot2.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot2");

                        // From slot2 on, a tap on an empty slot changes nothing, so mainSlot keeps
                        // its item.
                        if(!slot2.isEmpty()) {

                            if(map.containsKey(slot2.getName())) {

                                GameMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot2.getName());
                                if(!task.isScheduled()) GameMain.getGame().getTimer().scheduleTask(task,0.2f );
                                mainSlot.addImage(map.get(slot2.getName()));
                            }
                            mainSlot.setName(slot2.getName());

                            if(this.getTapCount() >= 2 && !slot2.isEmpty()) {
                                task.cancel();
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot2.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }
                        super.clicked(event, x, y);
                    }
                });
                slot3Area = new Actor();
                slot3Area.setBounds(289, 15, 80, 80);
                slot3Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot3.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot3.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot3.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot3");

                        if(!slot3.isEmpty()) {

                            if(map.containsKey(slot3.getName())) {

                                GameMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot3.getName());
                                if(!task.isScheduled()) GameMain.getGame().getTimer().scheduleTask(task,0.2f );
                                mainSlot.addImage(map.get(slot3.getName()));
                            }
                            mainSlot.setName(slot3.getName());

                            if(this.getTapCount() >= 2 && !slot3.isEmpty()) {
                                task.cancel();
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot3.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }

                        super.clicked(event, x, y);
                    }
                });
                slot4Area = new Actor();
                slot4Area.setBounds(372, 15, 80, 80);
                slot4Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot4.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot4.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot4.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot4");

                        if(!slot4.isEmpty()) {

                            if(map.containsKey(slot4.getName())) {
                                GameMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot4.getName());
                                if(!task.isScheduled()) GameMain.getGame().getTimer().scheduleTask(task,0.2f);
                                mainSlot.addImage(map.get(slot4.getName()));
                            }
                            mainSlot.setName(slot4.getName());

                            if(this.getTapCount() >= 2 && !slot4.isEmpty()) {
                                task.cancel();
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot4.getName()), false);
                                addActor(pickUpItemWindow);

                            }
                        }


                        super.clicked(event, x, y);
                    }
                });
                slot5Area = new Actor();
                slot5Area.setBounds(456, 15, 80, 80);
                slot5Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot5.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot5.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot5.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot5");

                        if(!slot5.isEmpty()) {
                            if(map.containsKey(slot5.getName())) {

                                GameMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot5.getName());
                                // The image is set before scheduling here; the order has no
                                // effect, since the task only runs later.
                                mainSlot.addImage(map.get(slot5.getName()));
                                if(!task.isScheduled()) GameMain.getGame().getTimer().scheduleTask(task,0.2f );
                            }
                            mainSlot.setName(slot5.getName());

                            if(this.getTapCount() >= 2 && !slot5.isEmpty()) {
                                task.cancel();
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot5.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }


                        super.clicked(event, x, y);
                    }
                });
                slot6Area = new Actor();
                slot6Area.setBounds(537, 15, 80, 80);
                slot6Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot6.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot6.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot6.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot6");

                        if(!slot6.isEmpty()) {

                            if(map.containsKey(slot6.getName())) {

                                GameMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot6.getName());
                                mainSlot.addImage(map.get(slot6.getName()));
                                if(!task.isScheduled()) GameMain.getGame().getTimer().scheduleTask(task,0.2f );
                            }
                            mainSlot.setName(slot6.getName());

                            if(this.getTapCount() >= 2 && !slot6.isEmpty()) {
                                task.cancel();
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot6.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }

                        super.clicked(event, x, y);
                    }
                });
                slot7Area = new Actor();
                slot7Area.setBounds(622, 15, 80, 80);
                slot7Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot7.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot7.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot7.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot7");

                        if(!slot7.isEmpty()) {

                            if(map.containsKey(slot7.getName())) {

                                GameMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot7.getName());
                                mainSlot.addImage(map.get(slot7.getName()));
                                if(!task.isScheduled()) GameMain.getGame().getTimer().scheduleTask(task,0.2f );
                            }
                            mainSlot.setName(slot7.getName());
                            if(this.getTapCount() >= 2 && !slot7.isEmpty()) {
                                task.cancel();
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot7.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }

                        super.clicked(event, x, y);
                    }
                });
                slot9Area = new Actor();
                slot9Area.setBounds(541, 104, 80, 80);
                slot9Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot9.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot9.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot9.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot9");

                        if(!slot9.isEmpty()) {

                            if(map.containsKey(slot9.getName())) {

                                GameMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot9.getName());
                                mainSlot.addImage(map.get(slot9.getName()));
                                if(!task.isScheduled()) GameMain.getGame().getTimer().scheduleTask(task,0.2f );
                            }
                            mainSlot.setName(slot9.getName());
                            if(this.getTapCount() >= 2 && !slot9.isEmpty()) {
                                task.cancel();
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot9.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }

                        super.clicked(event, x, y);
                    }
                });
                slot10Area = new Actor();
                slot10Area.setBounds(457, 103, 80, 80);
                slot10Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot10.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot10.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }
                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot10.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        System.out.println("slot10");

                        if(!slot10.isEmpty()) {

                            if(map.containsKey(slot10.getName())) {

                                GameMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot10.getName());
                                mainSlot.addImage(map.get(slot10.getName()));
                                if(!task.isScheduled()) GameMain.getGame().getTimer().scheduleTask(task,0.2f );
                            }
                            mainSlot.setName(slot10.getName());
                            if(this.getTapCount() >= 2 && !slot10.isEmpty()) {
                                task.cancel();
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot10.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }

                        super.clicked(event, x, y);
                    }
                });

                // None of the ten rectangles overlap, so the order of adding does not decide which
                // area takes a touch.
                this.addActor(slot1Area);
                this.addActor(slot2Area);
                this.addActor(slot3Area);
                this.addActor(slot4Area);
                this.addActor(slot5Area);
                this.addActor(slot6Area);
                this.addActor(slot7Area);
                this.addActor(slot8Area);
                this.addActor(slot9Area);
                this.addActor(slot10Area);
            }
        }

        /**
         * The name is ignored. Every call restores mainSlot to 106 by 55 at (-2, 24), and since -2
         * is not the -6 marker, setPosition also builds a circle for it each time.
         */
        private void checkMainSlotSize(String name) {
            mainSlot.setSize(106, 55);
            mainSlot.setPosition(-2, 24);
        }
    }

    /**
     * Non-static, so it reads and writes the enclosing Inventory's isOpen.
     */
    public class AnimatedActor extends Group {

        private MoveToAction close, open;
        private TextureActor openedInventory;
        private Slots slots;

        public AnimatedActor() {
            // Starts at y -110; closing later moves it to -102, not back to -110.
            setPosition(0, -110);
            openedInventory = new TextureActor(GameMain.getGame().getManager().get("data/menuItems/inv2.png", Texture.class));
            openedInventory.setPosition(0, 0);
            openedInventory.setSize(720, 110);
            close = new MoveToAction();
            open = new MoveToAction();
            // Building Slots here creates the ten slots, list and all the touch areas.
            slots = new Slots();
            addActor(openedInventory);
            addActor(slot8image);
            addActor(slot9image);
            addActor(slot10image);
            addActor(slots);
        }

        /**
         * Toggles the panel with a 0.4 s slide and fades the upper-row frames along with it. On
         * opening, slot8 to slot10 and their areas appear only if they hold an item. On closing,
         * all three slots and areas are hidden at once, and only a held slot's frame keeps drawing
         * while it fades.
         */
        public void move() {
            if(isOpen) {
                isOpen = false;
                addAction(Actions.moveTo(0, -102, 0.4f));
                if(!slot8.isEmpty()) {
                    slot8image.addAction(Actions.alpha(0, 0.4f));
                    slot8.setVisible(false);
                    slot8Area.setVisible(false);
                } else {
                    slot8image.addAction(Actions.alpha(0, 0.4f));
                    slot8image.setVisible(false);
                    slot8.setVisible(false);
                    slot8Area.setVisible(false);
                }
                if(!slot9.isEmpty()) {
                    slot9image.addAction(Actions.alpha(0, 0.4f));
                    slot9.setVisible(false);
                    slot9Area.setVisible(false);
                } else {
                    slot9image.addAction(Actions.alpha(0, 0.4f));
                    slot9image.setVisible(false);
                    slot9.setVisible(false);
                    slot9Area.setVisible(false);
                }
                if(!slot10.isEmpty()) {
                    slot10image.addAction(Actions.alpha(0, 0.4f));
                    slot10.setVisible(false);
                    slot10Area.setVisible(false);
                } else {
                    slot10image.addAction(Actions.alpha(0, 0.4f));
                    slot10image.setVisible(false);
                    slot10.setVisible(false);
                    slot10Area.setVisible(false);
                }
            } else {
                addAction(Actions.moveTo(0, 0, 0.4f));
                isOpen = true;
                if(!slot8.isEmpty()) {
                    slot8image.addAction(Actions.alpha(1, 0.4f));
                    slot8.setVisible(true);
                    slot8image.setVisible(true);
                    slot8Area.setVisible(true);
                } else {
                    slot8image.addAction(Actions.alpha(0, 0.4f));
                    slot8image.setVisible(false);
                    slot8.setVisible(false);
                    slot8Area.setVisible(false);
                }
                if(!slot9.isEmpty()) {
                    slot9image.addAction(Actions.alpha(1, 0.4f));
                    slot9image.setVisible(true);
                    slot9.setVisible(true);
                    slot9Area.setVisible(true);
                } else {
                    slot9image.addAction(Actions.alpha(0, 0.4f));
                    slot9image.setVisible(false);
                    slot9.setVisible(false);
                    slot9Area.setVisible(false);
                }
                if(!slot10.isEmpty()) {
                    slot10image.addAction(Actions.alpha(1, 0.4f));
                    slot10image.setVisible(true);
                    slot10.setVisible(true);
                    slot10Area.setVisible(true);
                } else {
                    slot10image.addAction(Actions.alpha(0, 0.4f));
                    slot10image.setVisible(false);
                    slot10.setVisible(false);
                    slot10Area.setVisible(false);
                }
            }
        }

        /**
         * Same as the closing branch of move, but it runs whether or not the panel is open; when
         * the panel is already closed it only repeats the slide to -102 and the fades.
         */
        public void hide() {
            isOpen = false;
            addAction(Actions.moveTo(0, -102, 0.4f));
            if(!slot8.isEmpty()) {
                slot8image.addAction(Actions.alpha(0, 0.4f));
                slot8.setVisible(false);
                slot8Area.setVisible(false);
            } else {
                slot8image.addAction(Actions.alpha(0, 0.4f));
                slot8image.setVisible(false);
                slot8.setVisible(false);
                slot8Area.setVisible(false);
            }
            if(!slot9.isEmpty()) {
                slot9image.addAction(Actions.alpha(0, 0.4f));
                slot9.setVisible(false);
                slot9Area.setVisible(false);
            } else {
                slot9image.addAction(Actions.alpha(0, 0.4f));
                slot9image.setVisible(false);
                slot9.setVisible(false);
                slot9Area.setVisible(false);
            }
            if(!slot10.isEmpty()) {
                slot10image.addAction(Actions.alpha(0, 0.4f));
                slot10.setVisible(false);
                slot10Area.setVisible(false);
            } else {
                slot10image.addAction(Actions.alpha(0, 0.4f));
                slot10image.setVisible(false);
                slot10.setVisible(false);
                slot10Area.setVisible(false);
            }
        }
    }

    public AnimatedActor getAnimatedActor() {
        return animatedActor;
    }

    /**
     * mainSlot's name, which is empty when nothing is selected or after clearMainSlot.
     */
    public static String getSelectedItemName() {
        return mainSlot.getName();
    }

    /**
     * Clears the name and image, not the size or position.
     */
    public static void clearMainSlot() {
        mainSlot.clearSlot();
    }

    /**
     * Clears every slot with this name. The pos8 to pos10 cases don't reset x or size, so those
     * slots keep whatever the last drag left. The sort and main-slot clear run once, after the
     * loop.
     */
    public static void clearInventorySlot(String name) {
        for(Slot s : list) {
            if(s.getName().equals(name)) {
                // Each lower-row case puts back the home x and the 106 by 55 size from the
                // constructors, undoing any offset a drag left.
                switch(s.getPos()) {
                    case "pos1":
                        s.setX(106);
                        s.setSize(106,55);
                        break;
                    case "pos2":
                        s.setX(192);
                        s.setSize(106,55);
                        break;
                    case "pos3":
                        s.setX(276);
                        s.setSize(106,55);
                        break;
                    case "pos4":
                        s.setX(358);
                        s.setSize(106,55);
                        break;
                    case "pos5":
                        s.setX(442);
                        s.setSize(106,55);
                        break;
                    case "pos6":
                        s.setX(520);
                        s.setSize(106,55);
                        break;
                    case "pos7":
                        s.setX(606);
                        s.setSize(106,55);
                        break;
                }
                s.clearSlot();
            }
        }
        // Sorting only after the loop, so no item is moved forward past a slot already checked.
        Slots.sortSlots();
        // Clears the selection even when the removed item was not the selected one, and even when
        // no slot held the name.
        clearMainSlot();
    }

    /**
     * Queues the five menu textures and blocks on finishLoading, so they are usable as soon as
     * this returns. finishLoading also completes anything else queued in the same manager.
     */
    private void loadTextures() {
        GameMain.getGame().getManager().load("data/menuItems/1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/inv2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/inv.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/slot.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);

        GameMain.getGame().getManager().finishLoading();
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Only clears the flag and does not move the panel, so the next move() slides it open.
     */
    public void setClosed() {
        isOpen = false;
    }

    /**
     * Clears both ingredients, then adds the item named by joining them in the order the recipe
     * key lists them, not the drag order. For example "rope" and "hook" give "ropehook", whose
     * texture must be loaded at data/rooms/items/ropehook.png. Clearing first frees and compacts
     * slots, so [rope, hook, lamp] ends as [lamp, ropehook]. comboIsReady is cleared last.
     */
    private static void checkCombo() {

        if(comboIsReady) {
            clearInventorySlot(key1);
            clearInventorySlot(key2);
            addItemToInventory(key1 + key2, Room.getCurrentGroup());
            comboIsReady = false;
        }
    }

    /**
     * Goes through GameScreen's inventory rather than this class's instance, so it acts on
     * whichever Inventory GameScreen returns.
     */
    public static void checkInventoryVisible() {
        if(GameScreen.getInventory().isOpen()) {
            GameScreen.getInventory().getAnimatedActor().hide();
            GameScreen.getInventory().setClosed();
        }
    }

    /**
     * The texture must already be loaded in the asset manager under data/rooms/items/ followed by
     * the name and .png, or get throws. "cent" adds money and shows the coin counter instead of
     * taking a slot; every other name goes to the first empty slot. Either way a preview window
     * opens in the given group, and touching it closes the panel.
     */
    public static void addItemToInventory(String name, Group current) {

        Texture texture = GameMain.getGame().getManager().get("data/rooms/items/" + name + ".png");

        if(name.equals("cent")) {
            Money.addMoney();
            Room1.getSellerScene().getShop().getCoinCounter().setCoinVisible();
        } else {
            Slots.addSlot(name, texture);
        }

        pickUpItemWindow = new PickUpItemWindow(texture);
        pickUpItemWindow.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                checkInventoryVisible();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        current.addActor(pickUpItemWindow);
    }

    /**
     * items must be the two item names joined by "-", in either order, because the drag test
     * splits on "-". This must run after the Inventory constructor has made combosMap, and a
     * repeated key replaces the earlier path.
     */
    public static void putCombo(String items, String texturePath) {
        combosMap.put(items, texturePath);
    }
}
