/*
 * An ItemHUD icon drawn with the ruby texture; behaviour is inherited.
 */
package unearthables;

public class RubyHUD extends ItemHUD {

    public RubyHUD(float x, float y) {
        super("ruby", x, y);
    }
}
