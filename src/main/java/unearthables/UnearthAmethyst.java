/*
 * A libGDX Pool that builds a new Amethyst whenever it has none free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthAmethyst extends Pool<Amethyst> {

    @Override
    protected Amethyst newObject() {
        return new Amethyst();
    }
}
