/*
 * Pools Dirt objects, building a new Dirt whenever no free one remains.
 */
package effects;

import com.badlogic.gdx.utils.Pool;

import levelElements.Dirt;

public class Tunnel extends Pool<Dirt> {

    @Override
    protected Dirt newObject() {
        return new Dirt();
    }
}
