/*
 * Moves a dug-up item by its velocity on each render and clamps its rectangle inside the world,
 * then cuts its speed by 200 units per second until it reaches zero. It starts at 0, 0, so callers
 * place it with rect.setPosition.
 */
package unearthables;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.ld57.game.ddd;

import Global.Global_2;
import u.UsefulMethods;

/**
 * Something dug up: from where it was unearthed it drifts out in a random direction and slows to a
 * stop, staying inside the world.
 */
public class Unearthable {

    public Rectangle rect;
    public boolean isDead;

    private Texture texture;
    private Vector2 velocity;

    public Unearthable(String image) {
        texture = UsefulMethods.GetTexture(image);
        rect = new Rectangle(0, 0, texture.getWidth(), texture.getHeight());
        // The starting speed is 150 to 700 in a random direction; at 700 it takes 3.5 s to stop.
        velocity = new Vector2(MathUtils.random(150f, 700f), 0).setAngleDeg(MathUtils.random(360f));
    }

    public void render(ddd game, OrthographicCamera camera, float delta) {
        // Clamping the position leaves the velocity alone, so an item that reaches an edge slides
        // along it until friction stops it.
        rect.x = MathUtils.clamp(rect.x + velocity.x * delta, 0, Global_2.WorldWidth - rect.width);
        rect.y = MathUtils.clamp(rect.y + velocity.y * delta, 0, Global_2.WorldHeight - rect.height);
        // Math.max keeps the length from going negative, which would flip the direction; once it
        // is zero the item stays put.
        velocity.setLength(Math.max(0, velocity.len() - 200 * delta));

        game.batch.setColor(Color.WHITE);
        game.batch.draw(texture, rect.x, rect.y);
    }
}
