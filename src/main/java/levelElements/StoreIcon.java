/*
 * Draws the store icon untinted at a fixed rectangle sized from the storeicon texture; setting the
 * batch to white undoes any tint left by an earlier draw. Nothing here sets or reads canHit, so it
 * stays false until its owner sets it.
 */
package levelElements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.ld57.game.ddd;

import u.UsefulMethods;

/**
 * Where the ship goes to reach the store at the end of a level.
 */
public class StoreIcon {

    public Rectangle rect;
    public boolean canHit;
    private Texture texture;

    public StoreIcon(float x, float y) {
        texture = UsefulMethods.GetTexture("storeicon");
        rect = new Rectangle(x, y, texture.getWidth(), texture.getHeight());
    }

    public void render(ddd game, OrthographicCamera camera, float delta) {
        game.batch.setColor(Color.WHITE);
        game.batch.draw(texture, rect.x, rect.y);
    }
}
