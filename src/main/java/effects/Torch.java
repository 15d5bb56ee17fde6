/*
 * Pools FireParticle flames, building a new FireParticle whenever no free one remains.
 */
package effects;

import com.badlogic.gdx.utils.Pool;

public class Torch extends Pool<FireParticle> {

    @Override
    protected FireParticle newObject() {
        return new FireParticle();
    }
}
