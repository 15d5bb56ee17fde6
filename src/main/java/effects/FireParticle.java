/*
 * A recycled engine flame that moves with its own velocity and fades as it ages. Each render call
 * adds delta to its age. Once the age reaches the flame's life, it respawns at the engine's left
 * edge near the engine's vertical centre, with a new life and a leftward velocity. It then moves
 * and fades, and it tints the batch only while it is drawn.
 */
package effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.ld57.game.ddd;

import levelElements.Engine;
import u.UsefulMethods;

/**
 * A flame behind the engine: it drifts out, fades, and starts again at the engine.
 */
public class FireParticle {

    public Rectangle rect;
    public boolean isDead;

    private Texture texture;
    private Color color = new Color(1, 0.5f, 0, 1);
    private Vector2 velocity = new Vector2();
    private float age;
    // The first lives differ, so the flames restart at different times.
    private float life = MathUtils.random(0.6f);

    public FireParticle() {
        texture = UsefulMethods.GetTexture("fire");
        rect = new Rectangle(0, 0, texture.getWidth(), texture.getHeight());
    }

    public void render(ddd game, OrthographicCamera camera, float delta, Engine engine) {
        age += delta;
        // Before the first respawn the velocity is zero and the rect is at the origin, so the
        // staggered first lives decide when each flame first jumps to the engine.
        if (age >= life) {
            age = 0;
            life = MathUtils.random(0.2f, 0.6f);
            rect.setPosition(engine.rect.x, engine.rect.y + engine.rect.height / 2 + MathUtils.random(-8, 8));
            // An x speed of -200 to -80 units a second carries flames to the left, and a y speed
            // of -30 to 30 spreads them.
            velocity.set(MathUtils.random(-200, -80), MathUtils.random(-30, 30));
        }
        rect.x += velocity.x * delta;
        rect.y += velocity.y * delta;
        // Alpha runs from 1 at respawn down to 0 at the end of life. With a life of 0.4, alpha is
        // 0.75 at an age of 0.1.
        color.a = 1 - age / life;

        game.batch.setColor(color);
        game.batch.draw(texture, rect.x, rect.y);
        game.batch.setColor(Color.WHITE);
    }
}
