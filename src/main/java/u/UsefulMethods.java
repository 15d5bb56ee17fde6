package u;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ObjectMap;

public class UsefulMethods {

    // Textures are loaded once per file and shared, since a level draws thousands of copies.
    private static ObjectMap<String, Texture> textures = new ObjectMap<>();

    /**
     * Moves the camera by min to max units, in a random direction on each axis.
     */
    public static void MoveCameraAroundRandomly(OrthographicCamera camera, int min, int max) {
        camera.position.x += MathUtils.random(min, max) * MathUtils.randomSign();
        camera.position.y += MathUtils.random(min, max) * MathUtils.randomSign();
    }

    /**
     * The texture in images/, loaded on first use.
     */
    public static Texture GetTexture(String name) {
        Texture texture = textures.get(name);
        if (texture == null) {
            texture = new Texture("images/" + name + ".png");
            textures.put(name, texture);
        }
        return texture;
    }
}
