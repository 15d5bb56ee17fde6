/*
 * Base class for an enemy ship's engine and gun: a textured rectangle with its own health and a
 * red health bar. The owning ship moves rect each frame. Render only draws the part, dark grey
 * when isBroken, and then resets the batch tint to white.
 */
package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.ld57.game.ddd;

import levelElements.HealthBar;
import u.UsefulMethods;

/**
 * An enemy ship's engine or gun. Its ship keeps it attached; a broken one is drawn dark.
 */
public class EnemyPart {

    public int healthMax = 50;
    /**
     * Field initialisers run in order, so health starts equal to healthMax, which is 50.
     */
    public int health = healthMax;
    public Rectangle rect;
    public HealthBar healthBar = new HealthBar(Color.RED);
    public boolean isBroken;

    private Texture texture;

    public EnemyPart(String image) {
        texture = UsefulMethods.GetTexture(image);
        rect = new Rectangle(0, 0, texture.getWidth(), texture.getHeight());
    }

    public void render(ddd game, OrthographicCamera camera, float delta) {
        game.batch.setColor(isBroken ? Color.DARK_GRAY : Color.WHITE);
        game.batch.draw(texture, rect.x, rect.y);
        game.batch.setColor(Color.WHITE);
    }
}
