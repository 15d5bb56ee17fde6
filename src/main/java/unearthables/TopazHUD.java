/*
 * An ItemHUD icon drawn with the topaz texture; behaviour is inherited.
 */
package unearthables;

public class TopazHUD extends ItemHUD {

    public TopazHUD(float x, float y) {
        super("topaz", x, y);
    }
}
