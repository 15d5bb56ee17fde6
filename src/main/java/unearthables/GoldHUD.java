/*
 * An ItemHUD icon drawn with the gold texture; behaviour is inherited.
 */
package unearthables;

public class GoldHUD extends ItemHUD {

    public GoldHUD(float x, float y) {
        super("gold", x, y);
    }
}
