/*
 * An ItemHUD icon drawn with the amethyst texture; behaviour is inherited.
 */
package unearthables;

public class AmethystHUD extends ItemHUD {

    public AmethystHUD(float x, float y) {
        super("amethyst", x, y);
    }
}
