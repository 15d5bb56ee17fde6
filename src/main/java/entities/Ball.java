package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import Global.Global_2;
import effects.Explosion;
import u.UsefulMethods;

/**
 * A shot flying from where it was fired toward its target. When its life runs out, a hit sets
 * ballLife to 0, or it leaves the world, it dies and its explosion starts there.
 */
public class Ball {

    public Rectangle rect;
    public boolean canHit = true;
    public boolean isDead;
    // Seconds left to fly.
    public float ballLife = 3;
    public Color color;
    public Explosion explosion = new Explosion();

    private TextureRegion region;
    private Vector2 velocity;

    public Ball(float x, float y, float targetX, float targetY, float speed, Color color) {
        region = new TextureRegion(UsefulMethods.GetTexture("ball"));
        rect = new Rectangle(x - region.getRegionWidth() / 2, y - region.getRegionHeight() / 2,
                region.getRegionWidth(), region.getRegionHeight());
        velocity = new Vector2(targetX - x, targetY - y).nor().scl(speed);
        this.color = color;
    }

    public TextureRegion getFrame(OrthographicCamera camera, float delta) {
        if (ballLife > 0) {
            rect.x += velocity.x * delta;
            rect.y += velocity.y * delta;
            ballLife -= delta;
        }
        if (ballLife <= 0 || rect.x < -rect.width || rect.x > Global_2.WorldWidth || rect.y < -rect.height
                || rect.y > Global_2.WorldHeight) {
            isDead = true;
            explosion.rect.setPosition(rect.x, rect.y);
            explosion.isDead = false;
            explosion.isResetAnimation = false;
        }
        return region;
    }
}
