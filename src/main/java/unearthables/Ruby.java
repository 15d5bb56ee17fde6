/*
 * An Unearthable drawn with the ruby texture; all behaviour is inherited.
 */
package unearthables;

public class Ruby extends Unearthable {

    public Ruby() {
        super("ruby");
    }
}
