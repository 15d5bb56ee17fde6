package com.ld57.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The game: one batch and font shared by every screen, the store countdown and the saved
 * settings. It starts on level 1.
 */
public class ddd extends Game {

    public SpriteBatch batch;
    public BitmapFont font;

    // Frames left until the store can be reached. It carries over between screens.
    public static int TruckArriveTimer;
    public static Preferences GameSettings;

    @Override
    public void create() {
        batch = new SpriteBatch();
        font = new BitmapFont();
        GameSettings = Gdx.app.getPreferences("DigDownDude");
        System.out.println("Dig Down Dude! starting level 1");
        setScreen(new GameScreen(this));
    }

    @Override
    public void dispose() {
        batch.dispose();
        font.dispose();
    }
}
