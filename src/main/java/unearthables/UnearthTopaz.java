/*
 * A libGDX Pool that builds a new Topaz whenever it has none free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthTopaz extends Pool<Topaz> {

    @Override
    protected Topaz newObject() {
        return new Topaz();
    }
}
