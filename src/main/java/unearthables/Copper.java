/*
 * An Unearthable drawn with the copper texture; all behaviour is inherited.
 */
package unearthables;

public class Copper extends Unearthable {

    public Copper() {
        super("copper");
    }
}
