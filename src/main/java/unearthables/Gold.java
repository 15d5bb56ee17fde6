/*
 * An Unearthable drawn with the gold texture; all behaviour is inherited.
 */
package unearthables;

public class Gold extends Unearthable {

    public Gold() {
        super("gold");
    }
}
