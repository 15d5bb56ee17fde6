/*
 * Draws the gun at its hull offset, then counts down a reload timer. Once the timer runs out, it
 * picks the nearest living enemy ship and adds a yellow ball aimed from the gun's centre to that
 * ship's centre. Balls are only added here; moving them and checking hits is left to whoever reads
 * the list.
 */
package levelElements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld57.game.ddd;

import Global.Global_2;
import entities.Ball;
import entities.EvilShip;

/**
 * The gun on top of the hull. It fires at the nearest enemy ship by itself.
 */
public class Gun extends ShipPart {

    public Array<Ball> balls = new Array<>();

    // Seconds between shots.
    private float reload = 1;
    /**
     * Starting full means the first shot waits one whole reload, 1 s.
     */
    private float reloadTimer = reload;
    private Vector2 from = new Vector2(), to = new Vector2();

    public Gun(float x, float y) {
        super("gun", x, y, -5, 55, Global_2.gunHealth);
    }

    public void render(ddd game, OrthographicCamera camera, float delta, Array<EvilShip> evilShips) {
        render(game, camera, delta);
        reloadTimer -= delta;
        // The timer is reset only after a shot, so with no target it stays run out and fires the
        // moment one appears.
        if (reloadTimer > 0) {
            return;
        }

        rect.getCenter(from);
        EvilShip nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < evilShips.size; i++) {
            EvilShip es = evilShips.get(i);
            // Squared distance ranks ships in the same order as true distance, without a square
            // root.
            float distance = from.dst2(es.rect.x + es.rect.width / 2, es.rect.y + es.rect.height / 2);
            // Dead ships are skipped; on a tie the earlier ship in the list wins, because the
            // comparison is strict.
            if (!es.isDead && distance < nearestDistance) {
                nearest = es;
                nearestDistance = distance;
            }
        }

        if (nearest != null) {
            reloadTimer = reload;
            nearest.rect.getCenter(to);
            balls.add(new Ball(from.x, from.y, to.x, to.y, 500, Color.YELLOW));
        }
    }
}
