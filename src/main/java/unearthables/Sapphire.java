/*
 * An Unearthable drawn with the sapphire texture; all behaviour is inherited.
 */
package unearthables;

public class Sapphire extends Unearthable {

    public Sapphire() {
        super("sapphire");
    }
}
