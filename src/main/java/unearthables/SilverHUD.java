/*
 * An ItemHUD icon drawn with the silver texture; behaviour is inherited.
 */
package unearthables;

public class SilverHUD extends ItemHUD {

    public SilverHUD(float x, float y) {
        super("silver", x, y);
    }
}
