/*
 * A libGDX Pool that builds a new Diamond whenever it has none free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthDiamond extends Pool<Diamond> {

    @Override
    protected Diamond newObject() {
        return new Diamond();
    }
}
