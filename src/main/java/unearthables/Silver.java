/*
 * An Unearthable drawn with the silver texture; all behaviour is inherited.
 */
package unearthables;

public class Silver extends Unearthable {

    public Silver() {
        super("silver");
    }
}
