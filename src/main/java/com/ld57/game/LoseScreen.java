/*
 * Shows an end-of-run message and the current static score on a dark backdrop, and starts a new
 * run when Enter is pressed. The constructor builds a camera and a FitViewport sized to the world,
 * and resize keeps that viewport matched to the window. Render draws three lines of text, and show
 * installs the key handler. On Enter the shared player stats are reset before a fresh GameScreen
 * is built, so the new run starts with zero score and full part health.
 */
package com.ld57.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import Global.Global_2;
import entities.Player;

/**
 * The end of a run: the screen's message and the score. Enter starts a new game.
 */
public class LoseScreen extends ScreenAdapter {

    final ddd game;

    private String message;
    private OrthographicCamera camera;
    private Viewport vport;

    public LoseScreen(final ddd game, String message) {
        this.game = game;
        this.message = message;
        camera = new OrthographicCamera();
        vport = new FitViewport(Global_2.WorldWidth, Global_2.WorldHeight, camera);
        // Centring the camera on the world puts world point (0, 0) at the lower-left of the view,
        // so the fixed text positions such as (400, 700) land inside the 1920 by 1010 world.
        camera.position.set(Global_2.WorldWidth / 2, Global_2.WorldHeight / 2, 0);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Keys.ENTER) {
                    System.out.println("a new game, dig down again");
                    Global_2.resetPlayersStats();
                    game.setScreen(new GameScreen(game));
                }
                // Every key is reported as handled, whether or not it was Enter.
                return true;
            }
        });
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        // The font is shared by every screen, so its scale is set to 2 for this screen and put
        // back to 1 before the batch ends.
        game.font.getData().setScale(2f);
        game.font.setColor(Color.ORANGE);
        game.font.draw(game.batch, message, 400, 700);
        game.font.setColor(Color.WHITE);
        game.font.draw(game.batch, "Score: " + Player.score, 400, 600);
        game.font.draw(game.batch, "Press Enter for a new game", 400, 500);
        game.font.getData().setScale(1f);
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {
        vport.update(width, height, true);
    }
}
