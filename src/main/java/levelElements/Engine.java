package levelElements;

import Global.Global_2;

/**
 * The engine, behind the hull.
 */
public class Engine extends ShipPart {

    public Engine(float x, float y) {
        super("engine", x, y, -85, 0, Global_2.engineHealth);
    }
}
