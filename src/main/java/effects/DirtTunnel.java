/*
 * Pools DirtChunk objects, building a new DirtChunk whenever no free one remains.
 */
package effects;

import com.badlogic.gdx.utils.Pool;

import levelElements.DirtChunk;

public class DirtTunnel extends Pool<DirtChunk> {

    @Override
    protected DirtChunk newObject() {
        return new DirtChunk();
    }
}
