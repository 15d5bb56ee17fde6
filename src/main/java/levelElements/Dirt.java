/*
 * Moves a dirt sprite in a straight line at a random angle and multiplies its speed each frame, so
 * it keeps speeding up. Once the sprite is off screen, it goes back to the world centre with a new
 * angle and its first speed. Each render call both updates and draws.
 */
package levelElements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.ld57.game.ddd;

import Global.Global_2;
import u.UsefulMethods;

/**
 * A speck of the tunnel: it flies outward from the world centre, speeding up, and starts again at
 * the centre once it leaves the world.
 */
public class Dirt {

    public Rectangle rect;
    public boolean isDead;

    private Texture texture;
    private float angle;
    private float speed;
    private float startSpeed;

    public Dirt() {
        this("dirt", 5, 150);
    }

    protected Dirt(String image, float minSpeed, float maxSpeed) {
        texture = UsefulMethods.GetTexture(image);
        rect = new Rectangle(0, 0, texture.getWidth(), texture.getHeight());
        angle = MathUtils.random(360f);
        // The angle is in degrees. The first speed is drawn between minSpeed and maxSpeed, which
        // is 5 to 150 here and 3 to 60 for DirtChunk.
        startSpeed = MathUtils.random(minSpeed, maxSpeed);
        speed = startSpeed;
    }

    public void render(ddd game, OrthographicCamera camera, float delta) {
        // Growth is proportional to speed, so at 1/60 s the speed rises 2.5% per frame: a start of
        // 100 becomes 102.5.
        speed += speed * 1.5f * delta;
        rect.x += MathUtils.cosDeg(angle) * speed * delta;
        rect.y += MathUtils.sinDeg(angle) * speed * delta;

        // On the left and bottom the sprite may go a full width or height past the edge; on the
        // right and top it resets as soon as its corner crosses.
        if (rect.x < -rect.width || rect.x > Global_2.WorldWidth || rect.y < -rect.height || rect.y > Global_2.WorldHeight) {
            rect.setPosition(Global_2.WorldWidth / 2, Global_2.WorldHeight / 2);
            angle = MathUtils.random(360f);
            // Restoring startSpeed makes every flight speed up from the same value.
            speed = startSpeed;
        }

        game.batch.setColor(Color.WHITE);
        game.batch.draw(texture, rect.x, rect.y);
    }
}
