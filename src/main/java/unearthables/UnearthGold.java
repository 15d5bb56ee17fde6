/*
 * A libGDX Pool that builds a new Gold whenever it has none free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthGold extends Pool<Gold> {

    @Override
    protected Gold newObject() {
        return new Gold();
    }
}
