/*
 * A libGDX Pool that builds a new Copper whenever it has none free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthCopper extends Pool<Copper> {

    @Override
    protected Copper newObject() {
        return new Copper();
    }
}
