/*
 * A libGDX Pool that builds a new Sapphire whenever it has none free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthSapphire extends Pool<Sapphire> {

    @Override
    protected Sapphire newObject() {
        return new Sapphire();
    }
}
