package levelElements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.ld57.game.ddd;

import u.UsefulMethods;

public class HealthBar {

    public Color color;
    private Texture texture;

    public HealthBar(Color color) {
        this.color = color;
        texture = UsefulMethods.GetTexture("healthbar");
    }

    /**
     * Draws the bar at x, y, as wide as the share of health left. The caller sets the batch colour.
     */
    public void render(ddd game, OrthographicCamera camera, float delta, float x, float y, int health, int healthMax) {
        float share = MathUtils.clamp((float) health / healthMax, 0, 1);
        game.batch.draw(texture, x, y, texture.getWidth() * share, texture.getHeight());
    }
}
