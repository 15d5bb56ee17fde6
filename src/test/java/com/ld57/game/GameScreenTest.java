/*
 * Runs the three level screens through the headless harness and checks their rules by reading
 * private fields through reflection. The rules covered are loading stages, pickup by the hull or
 * an enemy, healing, part damage and breaking, enemy destruction, restart and camera placement.
 * Each test starts a new game through Headless, so static state such as Player.score and the
 * Global_2 stats begins reset. Most tests clear every item list first, so only the items a test
 * places can be collected.
 */
package com.ld57.game;

import static com.ld57.game.Headless.field;
import static com.ld57.game.Headless.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import Global.Global_2;
import effects.Explosion;
import entities.Ball;
import entities.EvilShip;
import entities.Player;
import levelElements.Gun;
import levelElements.Shipv1;
import u.UsefulMethods;
import unearthables.Food;
import unearthables.Ruby;

class GameScreenTest {

    /**
     * These are the private item list names of each level; a renamed field makes the lookup in
     * emptyLevel fail with an AssertionError.
     */
    static final String[] ITEMS = {"amethystGems", "copperMetals", "diamondGems", "foodHealth", "goldMetals",
            "platinumMetals", "rubyGems", "sapphireGems", "silverMetals", "topazGems"};

    /**
     * The per-level tests loop over these three constructors, so each rule is checked in every
     * level.
     */
    static final List<Function<ddd, Screen>> LEVELS = List.of(GameScreen::new, LevelTwo::new, LevelThree::new);

    // A level from a new game, loaded, with no items lying about, so only the ones a test puts
    // down are picked up.
    static Screen emptyLevel(Function<ddd, Screen> level) {
        // Headless.level starts a new game and renders ten frames, which is past the end of the
        // loading stages.
        Screen screen = Headless.level(level);
        for (String items : ITEMS) {
            Headless.<Array<?>>field(screen, items).clear();
        }
        return screen;
    }

    static GameScreen emptyLevelOne() {
        return (GameScreen) emptyLevel(GameScreen::new);
    }

    /**
     * The ball has speed zero and sits centred on the target, so the tests rely on the very next
     * frame counting it as a hit.
     */
    static Ball ballOn(Rectangle target) {
        return new Ball(target.x + target.width / 2, target.y + target.height / 2, target.x + target.width / 2,
                target.y + target.height / 2, 0, Color.RED);
    }

    /**
     * The loading messages show at frames 3 and 5, and the truck timer holds at 2000 until frame
     * 8, when it first drops to 1999.
     */
    @Test
    void loadingShowsEachStageThenPlays() {
        ddd game = Headless.start();
        game.setScreen(new GameScreen(game));
        GameScreen screen = (GameScreen) game.getScreen();
        // Headless.start set the timer to 0, so 2000 here shows the level constructor setting it.
        assertEquals(2000, ddd.TruckArriveTimer);

        frames(3);
        assertEquals("Loading: Constructing player", field(screen, "whatIsLoading"));
        frames(2);
        assertEquals("Loading: we've got other ship(s) looking for treasure!", field(screen, "whatIsLoading"));
        assertEquals(1, Headless.<Array<EvilShip>>field(screen, "evilShips").size);
        frames(2);
        assertEquals(2000, ddd.TruckArriveTimer);
        frames(1);
        assertEquals(1999, ddd.TruckArriveTimer);
    }

    /**
     * A ruby inside the hull is taken in one frame: score 7, stockpile 1, and the ruby is marked
     * dead and removed. A ruby on the enemy goes to the enemy's stockpile instead and takes the
     * score from 7 back to 0.
     */
    @Test
    void hullPickupScoresAndEnemyPickupCosts() {
        GameScreen screen = emptyLevelOne();
        Array<Ruby> rubies = field(screen, "rubyGems");
        Shipv1 hull = field(screen, "shipv1");
        EvilShip enemy = Headless.<Array<EvilShip>>field(screen, "evilShips").first();

        Ruby ruby = new Ruby();
        ruby.rect.setPosition(hull.rect.x + 50, hull.rect.y + 30);
        rubies.add(ruby);
        frames(1);
        assertEquals(7, Player.score);
        assertEquals(1, Global_2.p1RubyStockpile);
        assertTrue(ruby.isDead);
        assertEquals(0, rubies.size);

        ruby = new Ruby();
        ruby.rect.setPosition(enemy.rect.x + 40, enemy.rect.y + 25);
        rubies.add(ruby);
        frames(1);
        assertEquals(0, Player.score);
        assertEquals(1, enemy.rubyStockpile);
        assertEquals(1, Global_2.p1RubyStockpile);
    }

    /**
     * An enemy placed on the hull's corner overlaps the same ruby, and the player is expected to
     * win it in every level: stockpile 1 for the player, 0 for the enemy.
     */
    @Test
    void anItemUnderTheHullAndAnEnemyIsTakenOnceInEachLevel() {
        for (Function<ddd, Screen> level : LEVELS) {
            Screen screen = emptyLevel(level);
            Shipv1 hull = field(screen, "shipv1");
            Array<EvilShip> evilShips = field(screen, "evilShips");
            evilShips.clear();
            EvilShip enemy = new EvilShip(hull.rect.x, hull.rect.y);
            evilShips.add(enemy);
            Ruby ruby = new Ruby();
            ruby.rect.setPosition(hull.rect.x + 50, hull.rect.y + 30);
            Headless.<Array<Ruby>>field(screen, "rubyGems").add(ruby);
            frames(1);
            assertEquals(1, Global_2.p1RubyStockpile);
            assertEquals(0, enemy.rubyStockpile);
        }
    }

    /**
     * Health goes from 50 to 80, so one food heals 30 and adds 1 to the score.
     */
    @Test
    void foodOnTheHullHeals() {
        GameScreen screen = emptyLevelOne();
        Shipv1 hull = field(screen, "shipv1");
        Player.health = 50;
        Food food = new Food();
        food.rect.setPosition(hull.rect.x + 50, hull.rect.y + 30);
        Headless.<Array<Food>>field(screen, "foodHealth").add(food);
        frames(1);
        assertEquals(80, Player.health);
        assertEquals(1, Player.score);
    }

    /**
     * Each enemy ball takes 30 from the gun: 40 to 10 leaves it working, and 10 to -20 breaks it,
     * so health is not clamped at zero. The score expected after the two hits and the break is
     * -102.
     */
    @Test
    void enemyBallHitLowersAPartAndBreaksItAtZero() {
        GameScreen screen = emptyLevelOne();
        Gun gun = field(screen, "gun");
        EvilShip enemy = Headless.<Array<EvilShip>>field(screen, "evilShips").first();
        Global_2.gunHealth = 40;

        enemy.enemyGun.balls.add(ballOn(gun.rect));
        frames(1);
        assertEquals(10, Global_2.gunHealth);
        assertFalse(gun.isBroken);

        enemy.enemyGun.balls.add(ballOn(gun.rect));
        frames(1);
        assertEquals(-20, Global_2.gunHealth);
        assertTrue(gun.isBroken);
        assertEquals(-102, Player.score);
    }

    /**
     * An enemy at 10 health dies to one player ball: it is removed from the list, its 3 rubies
     * drop into the level, its explosion starts and the score becomes 101.
     */
    @Test
    void destroyedEnemyDropsItsStockpileAndShowsTheStoreIcon() {
        GameScreen screen = emptyLevelOne();
        Array<EvilShip> evilShips = field(screen, "evilShips");
        Gun gun = field(screen, "gun");
        EvilShip enemy = evilShips.first();
        enemy.health = 10;
        enemy.rubyStockpile = 3;

        gun.balls.add(ballOn(enemy.rect));
        frames(1);
        assertTrue(enemy.isDead);
        assertEquals(0, evilShips.size);
        assertEquals(3, Headless.<Array<Ruby>>field(screen, "rubyGems").size);
        assertFalse(Headless.<Array<Explosion>>field(screen, "explosions").first().isDead);
        assertEquals(101, Player.score);

        // The store icon only appears on the frame after the kill, drawn at 400, 400.
        frames(1);
        verify(Headless.game.batch).draw(UsefulMethods.GetTexture("storeicon"), 400f, 400f);
    }

    /**
     * A new enemy at 1500, 100 is rendered for one frame before its engine health drops to 1. The
     * score is zeroed just before the shot, so 101 counts only the engine break.
     */
    @Test
    void breakingAnEnemyEngineScoresInEachLevel() {
        for (Function<ddd, Screen> level : LEVELS) {
            Screen screen = emptyLevel(level);
            Array<EvilShip> evilShips = field(screen, "evilShips");
            evilShips.clear();
            EvilShip enemy = new EvilShip(1500, 100);
            evilShips.add(enemy);
            frames(1);
            enemy.enemyEngine.health = 1;
            Player.score = 0;
            Headless.<Gun>field(screen, "gun").balls.add(ballOn(enemy.enemyEngine.rect));
            frames(1);
            assertTrue(enemy.enemyEngine.isBroken);
            assertEquals(101, Player.score);
        }
    }

    /**
     * With a second enemy present, one exchange of hits is expected to leave hull health at 80 and
     * the first enemy's health at 88.
     */
    @Test
    void damageTablesGiveTwentyAndTwelveWithTwoShips() {
        GameScreen screen = emptyLevelOne();
        Array<EvilShip> evilShips = field(screen, "evilShips");
        evilShips.add(new EvilShip(1700, 100));
        Shipv1 hull = field(screen, "shipv1");
        Gun gun = field(screen, "gun");
        EvilShip enemy = evilShips.first();

        enemy.enemyGun.balls.add(ballOn(hull.rect));
        gun.balls.add(ballOn(enemy.rect));
        frames(1);
        assertEquals(80, Global_2.shipv1Health);
        assertEquals(88, enemy.health);
    }

    /**
     * Pressing Q replaces the screen with a new GameScreen and resets score, stockpiles and hull
     * health to the maximum.
     */
    @Test
    void qRestartsTheLevelWithStatsReset() {
        GameScreen screen = emptyLevelOne();
        Player.score = 50;
        Global_2.p1RubyStockpile = 4;
        Global_2.shipv1Health = 20;
        // The stub returns true on every later call, not just one frame.
        when(Headless.input.isKeyJustPressed(Keys.Q)).thenReturn(true);
        frames(1);

        assertNotSame(screen, Headless.game.getScreen());
        assertInstanceOf(GameScreen.class, Headless.game.getScreen());
        assertEquals(0, Player.score);
        assertEquals(0, Global_2.p1RubyStockpile);
        assertEquals(Global_2.shipv1HealthMax, Global_2.shipv1Health);
    }

    /**
     * After loading, the camera sits at 960, 505 and stays there while paused, in every level.
     */
    @Test
    void theCameraRestsOnTheWorldCentreInAnyWindowInEachLevel() {
        for (Function<ddd, Screen> level : LEVELS) {
            ddd game = Headless.start();
            // These values override the 1920 x 1010 size set by start, so the expected camera
            // point cannot come from the window size.
            when(Gdx.graphics.getWidth()).thenReturn(1280);
            when(Gdx.graphics.getHeight()).thenReturn(720);
            game.setScreen(level.apply(game));
            frames(10);
            OrthographicCamera camera = field(game.getScreen(), "camera");
            assertEquals(new Vector3(960, 505, 0), camera.position);
            Global_2.IsPaused = true;
            frames(1);
            assertEquals(new Vector3(960, 505, 0), camera.position);
        }
    }
}
