/*
 * An Unearthable drawn with the diamond texture; all behaviour is inherited.
 */
package unearthables;

public class Diamond extends Unearthable {

    public Diamond() {
        super("diamond");
    }
}
