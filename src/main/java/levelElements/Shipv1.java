package levelElements;

import Global.Global_2;

/**
 * The hull, around the player.
 */
public class Shipv1 extends ShipPart {

    public Shipv1(float x, float y) {
        super("shipv1", x, y, -45, -15, Global_2.shipv1Health);
    }
}
