/*
 * Checks the parts the level screens are built from, mostly by calling render or getFrame directly
 * with chosen deltas so each movement can be traced by hand. Most tests call Headless.start first
 * so textures and the shared game exist, and they all pass the same plain camera.
 */
package com.ld57.game;

import static com.ld57.game.Headless.field;
import static com.ld57.game.Headless.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import Global.Global_2;
import effects.Explosion;
import entities.Ball;
import entities.EvilShip;
import entities.Player;
import levelElements.Dirt;
import levelElements.Drill;
import levelElements.Engine;
import levelElements.Gun;
import levelElements.Shipv1;
import unearthables.Gold;
import unearthables.Topaz;

/**
 * The rules the level screens rest on: steering, the enemy ships, the guns, shots, explosions and
 * the things that fly out of the tunnel.
 */
class LevelPartsTest {

    OrthographicCamera camera = new OrthographicCamera();

    /**
     * With D held, the player reaches x 485 in one frame and Global_2.P matches at once. After
     * another frame the hull sits at P.x plus its -45 offset. With no engines, three more frames
     * bring the player only to 495.
     */
    @Test
    void playerSteersWithTheBindingsAndSlowerWithoutEngines() {
        GameScreen screen = GameScreenTest.emptyLevelOne();
        Player player = field(screen, "player");
        Shipv1 hull = field(screen, "shipv1");
        when(Headless.input.isKeyPressed(Keys.D)).thenReturn(true);

        frames(1);
        assertEquals(485, player.rect.x, 0.01f);
        assertEquals(new Vector2(485, 505), Global_2.P);
        frames(1);
        assertEquals(485 - 45, hull.rect.x, 0.01f);

        player.hasEngines = false;
        frames(3);
        assertEquals(495, player.rect.x, 0.01f);
    }

    /**
     * The dead gold at 1550 is ignored, and the near gold at 1300 is chosen over the topaz at
     * 1800, 900. With a delta of 0.5 the ship moves 60 left, from 1500 to 1440, which is 120 units
     * per second, and y stays at 500.
     */
    @Test
    void enemyShipHeadsForTheNearestItemUntilItsEngineBreaks() {
        Headless.start();
        EvilShip enemy = new EvilShip(1500, 500);
        Topaz far = new Topaz();
        far.rect.setPosition(1800, 900);
        Gold near = new Gold();
        near.rect.setPosition(1300, 522);
        Gold taken = new Gold();
        taken.rect.setPosition(1550, 522);
        taken.isDead = true;
        Array<Gold> golds = new Array<>(new Gold[] {taken, near});
        Array<Topaz> topazes = new Array<>(new Topaz[] {far});

        enemy.render(Headless.game, camera, 0.5f, new Array<>(), new Array<>(), new Array<>(), new Array<>(), golds,
                new Array<>(), new Array<>(), new Array<>(), new Array<>(), topazes);
        assertEquals(1440, enemy.rect.x, 0.01f);
        assertEquals(500, enemy.rect.y, 0.01f);
        // The enemy engine sits flush against the ship's right edge after the move.
        assertEquals(enemy.rect.x + enemy.rect.width, enemy.enemyEngine.rect.x);

        // With speed 0 the same call leaves the ship at 1440.
        enemy.speed = 0;
        enemy.render(Headless.game, camera, 0.5f, new Array<>(), new Array<>(), new Array<>(), new Array<>(), golds,
                new Array<>(), new Array<>(), new Array<>(), new Array<>(), topazes);
        assertEquals(1440, enemy.rect.x, 0.01f);
    }

    /**
     * A delta of 6 is long enough for any reload. From its first place the enemy gun does not fire
     * at the ship at 480, 505; moved to 900, 505 it fires one ball, and once broken it fires no
     * more.
     */
    @Test
    void enemyGunFiresAtTheShipOnlyWithinReach() {
        Headless.start();
        Global_2.P.set(480, 505);
        Shipv1 hull = new Shipv1(480, 505);
        Engine engine = new Engine(480, 505);
        Gun gun = new Gun(480, 505);
        Drill drill = new Drill(480, 505);
        EvilShip enemy = new EvilShip(1700, 500);
        enemy.render(Headless.game, camera, 0, new Array<>(), new Array<>(), new Array<>(), new Array<>(), new Array<>(),
                new Array<>(), new Array<>(), new Array<>(), new Array<>(), new Array<>());

        enemy.enemyGun.render(Headless.game, camera, 6, hull, engine, gun, drill);
        assertEquals(0, enemy.enemyGun.balls.size);

        enemy.enemyGun.rect.setPosition(900, 505);
        enemy.enemyGun.render(Headless.game, camera, 6, hull, engine, gun, drill);
        assertEquals(1, enemy.enemyGun.balls.size);

        enemy.enemyGun.isBroken = true;
        enemy.enemyGun.render(Headless.game, camera, 6, hull, engine, gun, drill);
        assertEquals(1, enemy.enemyGun.balls.size);
    }

    /**
     * The first 0.5 s only takes the 1 s reload timer to 0.5, so nothing fires, and the second 0.5
     * s fires. The dead ship at 600 is skipped, and the ship at 425, 900 is nearer than the one at
     * 1700. The ball therefore climbs almost straight up: in 0.1 s at 500 per second it rises 50.
     */
    @Test
    void gunFiresAtTheNearestLivingShip() {
        Headless.start();
        Global_2.P.set(480, 505);
        Gun gun = new Gun(480, 505);
        EvilShip nearButDead = new EvilShip(600, 505);
        nearButDead.isDead = true;
        EvilShip above = new EvilShip(425, 900);
        EvilShip farRight = new EvilShip(1700, 505);

        gun.render(Headless.game, camera, 0.5f, new Array<>(new EvilShip[] {nearButDead, above, farRight}));
        assertEquals(0, gun.balls.size);
        gun.render(Headless.game, camera, 0.5f, new Array<>(new EvilShip[] {nearButDead, above, farRight}));
        assertEquals(1, gun.balls.size);

        Ball ball = gun.balls.first();
        float startY = ball.rect.y;
        ball.getFrame(camera, 0.1f);
        assertEquals(startY + 50, ball.rect.y, 0.5f);
    }

    /**
     * A live ball keeps its explosion dead. Setting ballLife to 0 ends the ball on the next frame
     * at x 555, and its explosion starts at that same x.
     */
    @Test
    void aBallDiesWhereItHitsOrLeavesTheWorldAndStartsItsExplosion() {
        Headless.start();
        Ball hit = new Ball(500, 500, 900, 500, 600, Color.RED);
        hit.getFrame(camera, 0.1f);
        assertFalse(hit.isDead);
        assertTrue(hit.explosion.isDead);

        hit.ballLife = 0;
        hit.getFrame(camera, 0.1f);
        assertTrue(hit.isDead);
        assertFalse(hit.explosion.isDead);
        assertEquals(hit.rect.x, hit.explosion.rect.x);
        assertEquals(555, hit.rect.x, 0.01f);

        // This ball heads past the world's right edge and dies while ballLife is still above 0, so
        // leaving the world ends a ball whatever life it has left.
        Ball out = new Ball(1910, 500, 2500, 500, 600, Color.RED);
        out.getFrame(camera, 0.1f);
        assertTrue(out.isDead);
        assertTrue(out.ballLife > 0);
    }

    /**
     * After one frame of 0.9 s a revived explosion is already dead again. With isResetAnimation
     * cleared, a frame of 0.1 s leaves it alive and partly faded, and a further 0.8 s ends it.
     */
    @Test
    void aRevivedExplosionStartsOverFadesAndDies() {
        Headless.start();
        Explosion explosion = new Explosion();
        explosion.isDead = false;
        explosion.getFrame(camera, 0.9f);
        assertTrue(explosion.isDead);

        explosion.isDead = false;
        explosion.isResetAnimation = false;
        explosion.getFrame(camera, 0.1f);
        assertFalse(explosion.isDead);
        assertTrue(explosion.getColor().a > 0 && explosion.getColor().a < 1);
        explosion.getFrame(camera, 0.8f);
        assertTrue(explosion.isDead);
    }

    /**
     * Twenty golds start at the centre and run for 300 frames, or 5 s. That is longer than the 3.5
     * s a start speed of 700 needs to reach zero at 200 per second of friction, so each gold must
     * have stopped inside the world.
     */
    @Test
    void itemsSlowToAStopInsideTheWorldAndDirtStartsAgainAtTheCentre() {
        Headless.start();
        for (int i = 0; i < 20; i++) {
            Gold gold = new Gold();
            gold.rect.setPosition(960, 505);
            for (int frame = 0; frame < 300; frame++) {
                gold.render(Headless.game, camera, 1 / 60f);
            }
            float x = gold.rect.x;
            float y = gold.rect.y;
            gold.render(Headless.game, camera, 1 / 60f);
            assertEquals(x, gold.rect.x);
            assertEquals(y, gold.rect.y);
            assertTrue(x >= 0 && x <= Global_2.WorldWidth - gold.rect.width);
            assertTrue(y >= 0 && y <= Global_2.WorldHeight - gold.rect.height);
        }

        Dirt dirt = new Dirt();
        dirt.rect.setPosition(960, 505);
        float distance = 0;
        // The dirt flies straight out from the centre, so its distance grows every frame until it
        // is reset. The distance variable doubles as a flag: the first drop sets it to -1 and ends
        // the loop.
        for (int frame = 0; frame < 600 && distance >= 0; frame++) {
            dirt.render(Headless.game, camera, 1 / 60f);
            float next = Vector2.dst(960, 505, dirt.rect.x, dirt.rect.y);
            distance = next < distance ? -1 : next;
        }
        assertTrue(distance < 0);
        // A reset places the dirt exactly at 960, 505 and it does not move on that frame, so the
        // distance is under 1.
        assertTrue(Vector2.dst(960, 505, dirt.rect.x, dirt.rect.y) < 1);
    }
}
