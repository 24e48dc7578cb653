/*
 * Hub view of the room: five invisible hotspots over one background, each sending the player to
 * another scene through Room4's navigation methods. Nothing here changes scene state or saves;
 * each click only navigates and then passes the event to the base listener.
 */
package com.brivarix.city.game.rooms.room4.scenes;

import com.brivarix.city.GameMain;
import com.brivarix.city.basic.FinalLayer;
import com.brivarix.city.basic.Scene;
import com.brivarix.city.basic.listeners.ClickListenerMod;
import com.brivarix.city.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/1.jpg", Texture.class);
        super.loadResources();
    }

    public MainScene() {

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/1.jpg", Texture.class));
        addActor(backGround);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        private Actor bilyardArea, tableArea, barArea, gameArea, doorArea;

        public FinLayer(boolean main) {
            super(main);

            bilyardArea = new Actor();
            // Covers x 243..581 and y 125..188; doorArea's rectangle overlaps its upper edge at x
            // 483..541, y 181..188.
            bilyardArea.setBounds(243, 125, 338, 63);
            bilyardArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToBilyard();
                    super.clicked(event,x,y);
                }
            });

            tableArea = new Actor();
            tableArea.setBounds(682, 132, 99, 96);
            tableArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToTable();
                    super.clicked(event,x,y);
                }
            });

            barArea = new Actor();
            // Covers x 193..476 and y 191..255, starting 3 pixels above bilyardArea's top edge at
            // 188, so the two never both match.
            barArea.setBounds(193, 191, 283, 64);
            barArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToBar();
                    super.clicked(event,x,y);
                }
            });

            gameArea = new Actor();
            // gameArea (x 51..165) and tableArea (x 682..781) lie at the far left and far right,
            // clear of the other hotspots.
            gameArea.setBounds(51, 161, 114, 87);
            gameArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToGame();
                    super.clicked(event,x,y);
                }
            });

            doorArea = new Actor();
            doorArea.setBounds(483, 181, 58, 99);
            doorArea.addListener(new ClickListenerMod() {

                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToDoor();
                    super.clicked(event,x,y);
                }
            });

            // Scene2d hit testing checks children from the last added back, so in the overlap
            // doorArea, added last, takes the click before bilyardArea.
            addActor(bilyardArea);
            addActor(tableArea);
            addActor(barArea);
            addActor(gameArea);
            addActor(doorArea);
        }
    }
}
