/*
 * An enemy ship that steers toward the closest live unearthable in the level, carrying an engine
 * and a gun that it repositions around itself each frame. Render first moves the ship if speed is
 * positive, using nearest to choose a target from all ten item lists. It then places the engine
 * behind the ship and the gun on top, and finally draws the hull. The centre vector is filled in
 * render and read by nearest, so nearest gives correct distances only when called after that
 * update.
 */
package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld57.game.ddd;

import levelElements.HealthBar;
import u.UsefulMethods;
import unearthables.Amethyst;
import unearthables.Copper;
import unearthables.Diamond;
import unearthables.Food;
import unearthables.Gold;
import unearthables.Platinum;
import unearthables.Ruby;
import unearthables.Sapphire;
import unearthables.Silver;
import unearthables.Topaz;
import unearthables.Unearthable;

/**
 * An enemy ship looking for treasure. It heads for the nearest item left in the level, with its
 * engine behind it and its gun on top.
 */
public class EvilShip {

    public Rectangle rect;
    public Color color = new Color(Color.WHITE);
    public HealthBar healthBar = new HealthBar(Color.RED);
    public int healthMax = 100;
    public int health = healthMax;
    public boolean isDead;
    public boolean isDying;
    public boolean canHit = true;
    // World units a second. A broken engine sets it to 0.
    public float speed = 120;

    public int amethystStockpile;
    public int copperStockpile;
    public int diamondStockpile;
    public int goldStockpile;
    public int platinumStockpile;
    public int rubyStockpile;
    public int sapphireStockpile;
    public int silverStockpile;
    public int topazStockpile;

    public EnemyPart enemyEngine = new EnemyPart("enemyengine");
    public EnemyGun enemyGun = new EnemyGun();

    private Texture texture;
    private boolean facingLeft = true;
    private Vector2 centre = new Vector2(), heading = new Vector2();

    public EvilShip(float x, float y) {
        texture = UsefulMethods.GetTexture("evilship");
        rect = new Rectangle(x, y, texture.getWidth(), texture.getHeight());
    }

    public void render(ddd game, OrthographicCamera camera, float delta, Array<Amethyst> amethyst, Array<Copper> copper,
            Array<Diamond> diamond, Array<Food> food, Array<Gold> gold, Array<Platinum> platinum, Array<Ruby> ruby,
            Array<Sapphire> sapphire, Array<Silver> silver, Array<Topaz> topaz) {
        if (speed > 0) {
            rect.getCenter(centre);
            Unearthable target = nearest(amethyst, copper, diamond, food, gold, platinum, ruby, sapphire, silver, topaz);
            if (target != null) {
                // The step toward the target is capped at speed * delta. At 120 units a second and
                // a 1/60 second frame, the ship moves at most 2 units, and it lands exactly on a
                // target closer than that.
                target.rect.getCenter(heading).sub(centre).limit(speed * delta);
                rect.x += heading.x;
                rect.y += heading.y;
                // Facing changes only on horizontal movement, so a ship moving straight up or down
                // keeps its last side.
                if (heading.x != 0) {
                    facingLeft = heading.x < 0;
                }
            }
        }
        // The engine sits behind the ship, the way it last moved.
        enemyEngine.rect.setPosition(facingLeft ? rect.x + rect.width : rect.x - enemyEngine.rect.width,
                rect.y + (rect.height - enemyEngine.rect.height) / 2);
        // The gun is centred horizontally over the hull and rests on its top edge.
        enemyGun.rect.setPosition(rect.x + (rect.width - enemyGun.rect.width) / 2, rect.y + rect.height);

        game.batch.draw(texture, rect.x, rect.y);
    }

    @SafeVarargs
    private final Unearthable nearest(Array<? extends Unearthable>... items) {
        Unearthable nearest = null;
        // Distances are compared squared with dst2, which keeps the same order as true distances
        // without a square root.
        float nearestDistance = Float.MAX_VALUE;
        for (Array<? extends Unearthable> list : items) {
            for (int i = 0; i < list.size; i++) {
                Unearthable item = list.get(i);
                float distance = centre.dst2(item.rect.x + item.rect.width / 2, item.rect.y + item.rect.height / 2);
                // Dead items are skipped. If no list has a live item, the result stays null and
                // render leaves the ship where it is.
                if (!item.isDead && distance < nearestDistance) {
                    nearest = item;
                    nearestDistance = distance;
                }
            }
        }
        return nearest;
    }
}
