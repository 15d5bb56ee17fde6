package entities;

import static Global.Global_2.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.ld57.game.ddd;

import u.UsefulMethods;

/**
 * The pause menu: a figure at its position and a menu in window coordinates, clicked with the
 * mouse.
 */
public class PausePerson {

    public Rectangle rect;
    // Set by the screen when Escape leaves the key bindings page.
    public boolean IsSwitchingToKeyBindings;

    private static final String[] MouseButtons = {"Left mouse", "Right mouse", "Middle mouse", "Back mouse", "Forward mouse"};

    private Texture texture;
    // The binding waiting for a key or mouse button, or -1.
    private int bindingToSet = -1;
    private Vector3 mouse = new Vector3();
    private Rectangle itemRect = new Rectangle();

    public PausePerson(float x, float y) {
        texture = UsefulMethods.GetTexture("pauseperson");
        rect = new Rectangle(x, y, texture.getWidth(), texture.getHeight());
    }

    public void RenderEntirePauseMenu(float delta, ddd game, BitmapFont font, Music music, OrthographicCamera camera) {
        boolean clicked = Gdx.input.justTouched();
        camera.unproject(mouse.set(Gdx.input.getX(), Gdx.input.getY(), 0));

        if (IsSwitchingToKeyBindings) {
            bindingToSet = -1;
            clicked = false;
            IsSwitchingToKeyBindings = false;
        }

        // Escape clears IsSetKey and so cancels the wait. Otherwise the key or mouse button that the
        // screen stored in KeycodeSet becomes the binding, and its click is not a menu click.
        if (bindingToSet >= 0 && !IsSetKey) {
            bindingToSet = -1;
        } else if (bindingToSet >= 0 && KeycodeSet != Keys.ANY_KEY) {
            System.out.println(BindingNames[bindingToSet] + " is now " + keyName(KeycodeSet));
            Bindings[bindingToSet] = KeycodeSet;
            bindingToSet = -1;
            IsSetKey = false;
            clicked = false;
        }

        // The screen begins the batch before moving the camera to the world centre, and leaves
        // ending it to the menu.
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.setColor(Color.WHITE);
        game.batch.draw(texture, rect.x, rect.y);

        font.getData().setScale(1.5f);
        float x = rect.x + 60;
        float y = rect.y - 40;

        if (!IsKeyBindings) {
            if (item(game, font, "Resume", x, y, clicked)) {
                IsPaused = false;
            }
            if (item(game, font, SetVolumeToZero ? "Sound: off" : "Sound: on", x, y - 50, clicked)) {
                SetVolumeToZero = !SetVolumeToZero;
            }
            if (item(game, font, IsMusicPaused ? "Music: off" : "Music: on", x, y - 100, clicked)) {
                IsMusicPaused = !IsMusicPaused;
                if (IsMusicPaused) {
                    music.pause();
                } else {
                    music.play();
                }
            }
            if (item(game, font, "Key bindings", x, y - 150, clicked)) {
                IsKeyBindings = true;
            }
            if (item(game, font, "Quit", x, y - 200, clicked)) {
                Gdx.app.exit();
            }
        } else {
            boolean waiting = bindingToSet >= 0;
            for (int i = 0; i < Bindings.length; i++) {
                String key = bindingToSet == i ? "press a key or mouse button (Escape cancels)" : keyName(Bindings[i]);
                if (item(game, font, BindingNames[i] + ": " + key, x, y - 50 * i, clicked && !waiting)) {
                    bindingToSet = i;
                    KeycodeSet = Keys.ANY_KEY;
                    IsSetKey = true;
                }
            }
            if (item(game, font, "Back", x, y - 50 * Bindings.length, clicked && !waiting)) {
                IsKeyBindings = false;
            }
        }

        font.getData().setScale(1f);
        font.setColor(Color.WHITE);
        game.batch.end();
    }

    // Draws one menu line, yellow under the mouse, and tells whether this frame's click hit it.
    private boolean item(ddd game, BitmapFont font, String text, float x, float y, boolean clicked) {
        boolean over = itemRect.set(x, y - 40, 600, 45).contains(mouse.x, mouse.y);
        font.setColor(over ? Color.YELLOW : Color.WHITE);
        font.draw(game.batch, text, x, y);
        return over && clicked;
    }

    private String keyName(int code) {
        return code < 5 ? MouseButtons[code] : Keys.toString(code);
    }
}
