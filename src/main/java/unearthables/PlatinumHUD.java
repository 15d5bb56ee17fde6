/*
 * An ItemHUD icon drawn with the platinum texture; behaviour is inherited.
 */
package unearthables;

public class PlatinumHUD extends ItemHUD {

    public PlatinumHUD(float x, float y) {
        super("platinum", x, y);
    }
}
