/*
 * A one-shot burst that fades a single texture out over a random duration of 0.3 to 0.8 seconds.
 * An owner revives it by clearing isDead and isResetAnimation. The next getFrame call then zeroes
 * the clock, and each call after that advances it and lowers alpha. Render tints the batch with
 * the colour and restores white afterwards.
 */
package effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.ld57.game.ddd;

import u.UsefulMethods;

/**
 * A short fading burst. It starts dead; setting isDead and isResetAnimation to false starts it
 * over.
 */
public class Explosion {

    public Rectangle rect;
    public boolean isDead = true;
    public boolean isResetAnimation;

    private TextureRegion region;
    /**
     * Red stays at 1 and blue at 0 while green varies, so each burst has its own shade between
     * red-orange and yellow.
     */
    private Color color = new Color(1, MathUtils.random(0.2f, 0.9f), 0, 1);
    private float stateTime;
    private float duration = MathUtils.random(0.3f, 0.8f);

    public Explosion() {
        region = new TextureRegion(UsefulMethods.GetTexture("explosion"));
        rect = new Rectangle(0, 0, region.getRegionWidth(), region.getRegionHeight());
    }

    public Color getColor() {
        return color;
    }

    public TextureRegion getFrame(OrthographicCamera camera, float delta) {
        if (!isResetAnimation) {
            stateTime = 0;
            isResetAnimation = true;
        }
        stateTime += delta;
        // Alpha falls in a straight line. With a duration of 0.5, alpha is 0.5 after 0.25 seconds,
        // and it is clamped to 0 once the time runs out.
        color.a = MathUtils.clamp(1 - stateTime / duration, 0, 1);
        if (stateTime >= duration) {
            isDead = true;
        }
        return region;
    }

    public void render(ddd game, OrthographicCamera camera, float delta) {
        TextureRegion frame = getFrame(camera, delta);
        game.batch.setColor(color);
        game.batch.draw(frame, rect.x, rect.y);
        game.batch.setColor(Color.WHITE);
    }
}
