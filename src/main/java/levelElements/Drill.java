package levelElements;

import Global.Global_2;

/**
 * The drill, in front of the hull.
 */
public class Drill extends ShipPart {

    public Drill(float x, float y) {
        super("drill", x, y, 75, 0, Global_2.drillHealth);
    }
}
