package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld57.game.ddd;

import levelElements.Drill;
import levelElements.Engine;
import levelElements.Gun;
import levelElements.ShipPart;
import levelElements.Shipv1;

/**
 * An enemy ship's gun. While not broken it fires at one of the player's ship parts every few
 * seconds, when that part is within reach.
 */
public class EnemyGun extends EnemyPart {

    // How far the gun reaches, in world units.
    public static final float REACH = 600;

    public Array<Ball> balls = new Array<>();

    private float reloadTimer = MathUtils.random(1f, 3f);
    private Vector2 from = new Vector2(), to = new Vector2();

    public EnemyGun() {
        super("enemygun");
    }

    public void render(ddd game, OrthographicCamera camera, float delta, Shipv1 shipv1, Engine engine, Gun gun, Drill drill) {
        render(game, camera, delta);

        reloadTimer -= delta;
        if (!isBroken && reloadTimer <= 0) {
            reloadTimer = MathUtils.random(3f, 5f);
            ShipPart[] parts = {shipv1, engine, gun, drill};
            ShipPart target = parts[MathUtils.random(parts.length - 1)];
            // A broken part is no longer drawn, so the hull is the target instead.
            if (target.isBroken) {
                target = shipv1;
            }
            rect.getCenter(from);
            target.rect.getCenter(to);
            if (from.dst(to) <= REACH) {
                balls.add(new Ball(from.x, from.y, to.x, to.y, 350, Color.RED));
            }
        }
    }
}
