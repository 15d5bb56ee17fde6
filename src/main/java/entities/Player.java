/*
 * Controls the player character. Each getFrame call either fades out a dying player, or moves him
 * with the rebindable controls, keeps him inside the world and fires orange shots toward the
 * mouse. Score and health are static, so they survive screen changes and are reset through
 * Global_2.resetPlayersStats. After moving, getFrame writes the position into the shared P and
 * refreshes the score text. The constructor loads six hurt sounds and six kick sounds, which
 * dispose releases.
 */
package entities;

import static Global.Global_2.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import u.UsefulMethods;

/**
 * The dude. The ship's parts follow him through Global_2.P.
 */
public class Player {

    public static int score;
    public static int healthMax = 100;
    public static int health = healthMax;

    public Rectangle rect;
    public Color color = new Color(Color.WHITE);
    public Array<Ball> balls = new Array<>();
    public boolean dead;
    public boolean isDying;
    public boolean hasEngines = true;
    public String p1displayScore;

    private TextureRegion region;
    private Array<Sound> hurtSounds = new Array<>();
    private Array<Sound> kickSounds = new Array<>();
    private Vector3 mouse = new Vector3();

    public Player(float x, float y) {
        region = new TextureRegion(UsefulMethods.GetTexture("player"));
        // The collision box is a fixed 30 by 40, not the size of the texture.
        rect = new Rectangle(x, y, 30, 40);
        for (int i = 1; i <= 6; i++) {
            hurtSounds.add(Gdx.audio.newSound(Gdx.files.internal("sfx/hurt" + i + ".ogg")));
            kickSounds.add(Gdx.audio.newSound(Gdx.files.internal("sfx/kick" + i + ".ogg")));
        }
        updatep1ScoreDisplay();
    }

    /**
     * One frame of the player: steer with the bindings, slower without engines, and fire toward
     * the mouse on the shoot binding. While dying he fades out, then is dead. Returns the frame to
     * draw.
     */
    public TextureRegion getFrame(float delta, OrthographicCamera camera) {
        if (isDying) {
            // Alpha drops by one per second, so a fully visible player is dead after about a
            // second of dying.
            color.a = Math.max(0, color.a - delta);
            if (color.a <= 0) {
                dead = true;
            }
        } else {
            // The speed is scaled per frame. At 60 frames a second, 300 * 1/60 gives 5 units with
            // engines and 100 gives about 1.7 without. Opposite keys held together cancel out.
            float speed = (hasEngines ? 300 : 100) * delta;
            if (isPressed(Bindings[UP])) {
                rect.y += speed;
            }
            if (isPressed(Bindings[DOWN])) {
                rect.y -= speed;
            }
            if (isPressed(Bindings[LEFT])) {
                rect.x -= speed;
            }
            if (isPressed(Bindings[RIGHT])) {
                rect.x += speed;
            }
            // The ship's engine, drill and gun reach past the player; they stay in the world too.
            rect.x = MathUtils.clamp(rect.x, 85, WorldWidth - 125);
            rect.y = MathUtils.clamp(rect.y, 15, WorldHeight - 80);

            int shoot = Bindings[SHOOT];
            // Shooting uses just-pressed checks, so holding the binding fires only once. Binding
            // codes under 5 are mouse buttons.
            if (shoot < 5 ? Gdx.input.isButtonJustPressed(shoot) : Gdx.input.isKeyJustPressed(shoot)) {
                // The cursor is unprojected from window pixels into world units, so the shot aims
                // where the cursor appears.
                camera.unproject(mouse.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                balls.add(new Ball(rect.x + rect.width / 2, rect.y + rect.height / 2, mouse.x, mouse.y, 600, Color.ORANGE));
            }
        }
        // P is written even while dying, so the parts stay with the player during the fade.
        P.set(rect.x, rect.y);
        updatep1ScoreDisplay();
        return region;
    }

    // A binding under 5 is a mouse button.
    private boolean isPressed(int binding) {
        return binding < 5 ? Gdx.input.isButtonPressed(binding) : Gdx.input.isKeyPressed(binding);
    }

    public void updatep1ScoreDisplay() {
        p1displayScore = "Score: " + score;
    }

    public void playRandomHurtSound(int numberOfSounds) {
        // The random index runs from 0 to numberOfSounds - 1 and wraps modulo the six loaded
        // sounds. Asking for 8 gives indices 0 to 7, so sounds 0 and 1 come up twice as often.
        hurtSounds.get(MathUtils.random(numberOfSounds - 1) % hurtSounds.size).play();
    }

    public void playRandomKickSound(int numberOfSounds) {
        kickSounds.get(MathUtils.random(numberOfSounds - 1) % kickSounds.size).play();
    }

    /**
     * Each loaded Sound holds native audio resources and must be disposed here when the player is
     * discarded.
     */
    public void dispose() {
        for (Sound sound : hurtSounds) {
            sound.dispose();
        }
        for (Sound sound : kickSounds) {
            sound.dispose();
        }
    }
}
