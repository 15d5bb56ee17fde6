/*
 * Covers moving between screens: ending a level, buying repairs in the store, and reaching the
 * lose and win screens, where Enter starts over. Tests set the static state in Global_2, Player
 * and ddd directly instead of playing up to it. finishLevel meets a level's end conditions and
 * renders two frames. loaded renders ten frames so the new screen has finished loading before it
 * is checked. Screens are read through Headless.game.
 */
package com.ld57.game;

import static com.ld57.game.Headless.field;
import static com.ld57.game.Headless.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import Global.Global_2;
import entities.EvilShip;
import entities.Player;
import unearthables.Amethyst;
import unearthables.Copper;
import unearthables.Diamond;
import unearthables.Gold;
import unearthables.Platinum;
import unearthables.Silver;
import unearthables.Unearthable;

/**
 * The store, lose and win screens and the flow between the levels.
 */
class ScreensTest {

    // No enemy ship left, the store timer at 0 and the hull moved onto the store icon at 400, 400.
    static void finishLevel(Screen level) {
        Headless.<Array<EvilShip>>field(level, "evilShips").clear();
        ddd.TruckArriveTimer = 0;
        Headless.<Player>field(level, "player").rect.setPosition(445, 415);
        frames(2);
    }

    // The current screen, rendered until its loading is done.
    static Screen loaded() {
        frames(10);
        return Headless.game.getScreen();
    }

    static void key(int keyCode) {
        // Unlike key in PauseMenuTest, no frame follows, so the checks right after it see what
        // keyDown alone changed.
        Headless.processor.keyDown(keyCode);
    }

    @Test
    void levelOneEndAddsTheBonusSavesTheLevelAndOpensTheStore() {
        GameScreen screen = GameScreenTest.emptyLevelOne();
        Unearthable[] left = {new Amethyst(), new Diamond(), new Copper(), new Silver(), new Gold(), new Platinum()};
        String[] lists = {"amethystGems", "diamondGems", "copperMetals", "silverMetals", "goldMetals", "platinumMetals"};
        for (int i = 0; i < left.length; i++) {
            // Each item sits at 1800, 900 and is still uncollected when the level ends.
            left[i].rect.setPosition(1800, 900);
            Headless.<Array<Unearthable>>field(screen, lists[i]).add(left[i]);
        }
        Player.score = 10;
        // whatLevel 0 stands for level one; ending the level saves it as 1.
        ddd.GameSettings.putInteger("whatLevel", 0).flush();

        finishLevel(screen);
        assertInstanceOf(Store.class, Headless.game.getScreen());
        // That is 33: the starting 10 plus 23 added for the six uncollected items.
        assertEquals(10 + 1 + 2 + 2 + 4 + 6 + 8, Player.score);
        assertEquals(1, ddd.GameSettings.getInteger("whatLevel"));
    }

    @Test
    void levelsTwoAndThreeEndWithEveryMetalCollectedKeepTheScore() {
        for (Function<ddd, Screen> level : List.<Function<ddd, Screen>>of(LevelTwo::new, LevelThree::new)) {
            Screen screen = GameScreenTest.emptyLevel(level);
            Player.score = 10;
            finishLevel(screen);
            // No items are left in these levels, so ending them adds nothing to the score.
            assertEquals(10, Player.score);
        }
    }

    @Test
    void storeRepairsForMetalAndRefusesWithoutIt() {
        ddd game = Headless.start();
        game.setScreen(new Store(game));
        Global_2.shipv1Health = 40;
        Global_2.p1CopperStockpile = 7;
        Global_2.engineHealth = 10;
        Global_2.p1SilverStockpile = 2;
        Global_2.p1GoldStockpile = 5;

        // Key 1 repairs the hull to its maximum and costs 5 copper, taking it from 7 to 2.
        key(Keys.NUM_1);
        assertEquals(Global_2.shipv1HealthMax, Global_2.shipv1Health);
        assertEquals(2, Global_2.p1CopperStockpile);
        // Key 2 changes neither engine health nor silver, and key 3 leaves the gold alone; its
        // message shows only after a frame.
        key(Keys.NUM_2);
        assertEquals(10, Global_2.engineHealth);
        assertEquals(2, Global_2.p1SilverStockpile);
        key(Keys.NUM_3);
        assertEquals(5, Global_2.p1GoldStockpile);
        frames(1);
        assertEquals("Drill needs no repair.", field(game.getScreen(), "message"));
    }

    @Test
    void theLevelsGoOnThroughBothStoresToTheWinScreen() {
        ddd game = Headless.start();
        game.setScreen(new Store(game));
        // Enter in the store resets the truck timer to 2000 before level two loads.
        key(Keys.ENTER);
        assertEquals(2000, ddd.TruckArriveTimer);
        Screen levelTwo = loaded();
        assertInstanceOf(LevelTwo.class, levelTwo);
        // Level two starts with 10 enemy ships and level three with 100.
        assertEquals(10, Headless.<Array<EvilShip>>field(levelTwo, "evilShips").size);

        finishLevel(levelTwo);
        assertInstanceOf(Store2.class, game.getScreen());
        key(Keys.ENTER);
        Screen levelThree = loaded();
        assertInstanceOf(LevelThree.class, levelThree);
        assertEquals(100, Headless.<Array<EvilShip>>field(levelThree, "evilShips").size);

        finishLevel(levelThree);
        assertInstanceOf(WinScreen.class, game.getScreen());
    }

    @Test
    void aDeadPlayerOrADestroyedHullLosesAndEnterStartsANewGame() {
        Headless.level(GameScreen::new);
        Player.health = 0;
        // After 70 frames with no player health, the lose screen shows.
        frames(70);
        assertInstanceOf(LoseScreen.class, Headless.game.getScreen());
        assertEquals("You died!? Don't run into their shiPs!", field(Headless.game.getScreen(), "message"));

        Headless.game.setScreen(new GameScreen(Headless.game));
        loaded();
        // A hull at 0 loses too, with its own message; score and gold are set so the reset that
        // Enter does can be checked.
        Global_2.shipv1Health = 0;
        Player.score = 40;
        Global_2.p1GoldStockpile = 3;
        frames(1);
        assertEquals("you let your shiP be destroyed. This is one of the ways to lose.",
                field(Headless.game.getScreen(), "message"));

        // Enter opens a new level one, clears score and stockpile, and restores player and hull
        // health to their maximums.
        key(Keys.ENTER);
        assertInstanceOf(GameScreen.class, Headless.game.getScreen());
        assertEquals(0, Player.score);
        assertEquals(0, Global_2.p1GoldStockpile);
        assertEquals(Player.healthMax, Player.health);
        assertEquals(Global_2.shipv1HealthMax, Global_2.shipv1Health);
    }

    @Test
    void theWinScreenStartsANewGame() {
        ddd game = Headless.start();
        game.setScreen(new WinScreen(game));
        Player.score = 500;
        frames(1);
        // Enter after the win screen's first frame opens a new game with the score back at 0.
        key(Keys.ENTER);
        assertInstanceOf(GameScreen.class, game.getScreen());
        assertEquals(0, Player.score);
    }
}
