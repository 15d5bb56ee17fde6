/*
 * An Unearthable drawn with the amethyst texture; all behaviour is inherited.
 */
package unearthables;

public class Amethyst extends Unearthable {

    public Amethyst() {
        super("amethyst");
    }
}
