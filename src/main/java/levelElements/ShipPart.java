package levelElements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.ld57.game.ddd;

import Global.Global_2;
import u.UsefulMethods;

/**
 * A part of the player's ship. It keeps its own offset from Global_2.P, the player's position.
 */
public class ShipPart {

    public Rectangle rect;
    public boolean isBroken;
    public HealthBar healthBar = new HealthBar(Color.GREEN);

    private Texture texture;
    private float offsetX, offsetY;

    public ShipPart(String image, float x, float y, float offsetX, float offsetY, int health) {
        texture = UsefulMethods.GetTexture(image);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        rect = new Rectangle(x + offsetX, y + offsetY, texture.getWidth(), texture.getHeight());
        // A part left at 0 health by an earlier level starts broken.
        isBroken = health <= 0;
    }

    public void render(ddd game, OrthographicCamera camera, float delta) {
        rect.setPosition(Global_2.P.x + offsetX, Global_2.P.y + offsetY);
        game.batch.setColor(Color.WHITE);
        game.batch.draw(texture, rect.x, rect.y);
    }
}
