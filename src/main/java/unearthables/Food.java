/*
 * An Unearthable drawn with the food texture; all behaviour is inherited.
 */
package unearthables;

public class Food extends Unearthable {

    public Food() {
        super("food");
    }
}
