/*
 * An ItemHUD icon drawn with the copper texture; behaviour is inherited.
 */
package unearthables;

public class CopperHUD extends ItemHUD {

    public CopperHUD(float x, float y) {
        super("copper", x, y);
    }
}
