package levelElements;

/**
 * A chunk of the tunnel: bigger and slower than Dirt.
 */
public class DirtChunk extends Dirt {

    public DirtChunk() {
        super("dirtchunk", 3, 60);
    }
}
