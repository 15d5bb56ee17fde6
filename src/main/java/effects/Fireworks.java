/*
 * Pools Explosion objects, building a new Explosion whenever no free one remains.
 */
package effects;

import com.badlogic.gdx.utils.Pool;

public class Fireworks extends Pool<Explosion> {

    @Override
    protected Explosion newObject() {
        return new Explosion();
    }
}
