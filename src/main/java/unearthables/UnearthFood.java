/*
 * A libGDX Pool that builds a new Food whenever it has none free.
 */
package unearthables;

import com.badlogic.gdx.utils.Pool;

public class UnearthFood extends Pool<Food> {

    @Override
    protected Food newObject() {
        return new Food();
    }
}
