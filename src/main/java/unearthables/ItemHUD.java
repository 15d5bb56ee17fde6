/*
 * Draws a HUD icon at whatever position each render call passes in, so the constructor's x and y
 * hold only until the first draw. The batch colour is not set here, so any tint left by the caller
 * applies to the icon.
 */
package unearthables;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.ld57.game.ddd;

import u.UsefulMethods;

/**
 * A stockpile icon in the HUD, drawn wherever the screen puts it.
 */
public class ItemHUD {

    public Rectangle rect;
    private Texture texture;

    public ItemHUD(String image, float x, float y) {
        texture = UsefulMethods.GetTexture(image);
        rect = new Rectangle(x, y, texture.getWidth(), texture.getHeight());
    }

    public void render(ddd game, OrthographicCamera camera, float delta, float x, float y) {
        rect.setPosition(x, y);
        game.batch.draw(texture, rect.x, rect.y);
    }
}
