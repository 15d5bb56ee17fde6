/*
 * An Unearthable drawn with the topaz texture; all behaviour is inherited.
 */
package unearthables;

public class Topaz extends Unearthable {

    public Topaz() {
        super("topaz");
    }
}
