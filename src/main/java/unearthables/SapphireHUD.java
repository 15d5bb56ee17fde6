/*
 * An ItemHUD icon drawn with the sapphire texture; behaviour is inherited.
 */
package unearthables;

public class SapphireHUD extends ItemHUD {

    public SapphireHUD(float x, float y) {
        super("sapphire", x, y);
    }
}
