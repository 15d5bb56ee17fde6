/*
 * An Unearthable drawn with the platinum texture; all behaviour is inherited.
 */
package unearthables;

public class Platinum extends Unearthable {

    public Platinum() {
        super("platinum");
    }
}
