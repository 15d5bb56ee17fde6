/*
 * An ItemHUD icon drawn with the diamond texture; behaviour is inherited.
 */
package unearthables;

public class DiamondHUD extends ItemHUD {

    public DiamondHUD(float x, float y) {
        super("diamond", x, y);
    }
}
