/*
 * Boots one shared headless libGDX application and replaces GL, graphics and input with Mockito
 * mocks. It resets the game's static settings and player stats, then creates a new game, so each
 * test starts from the same state. Tests drive the current screen frame by frame with frames and
 * read private state through field. The game, the input mock and the captured processor are
 * static, so each start replaces them.
 */
package com.ld57.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.lang.reflect.Field;
import java.util.function.Function;

import Global.Global_2;

/**
 * Runs the real screens without a window: a headless application with mocked GL, batch, input
 * and a 1920 x 1010 window size.
 */
class Headless {

    static ddd game;
    static Input input;
    static InputProcessor processor;

    static ddd start() {
        // HeadlessApplication fills Gdx.app, so it is built once per JVM and reused, while the
        // mocks below are rebuilt on every call.
        if (Gdx.app == null) {
            new HeadlessApplication(new ApplicationAdapter() {
            });
        }
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(1920);
        when(graphics.getHeight()).thenReturn(1010);
        Gdx.graphics = graphics;
        input = mock(Input.class);
        // Captures whatever processor a screen registers, so a test can send input events to it
        // directly.
        doAnswer(call -> processor = call.getArgument(0)).when(input).setInputProcessor(any());
        Gdx.input = input;

        // Static flags carry over between tests; clearing them keeps an earlier pause or
        // key-binding state from leaking into the next test.
        Global_2.IsPaused = Global_2.IsKeyBindings = Global_2.IsSetKey = false;
        Global_2.SetVolumeToZero = Global_2.IsMusicPaused = false;
        Global_2.Bindings = new int[] {Keys.W, Keys.S, Keys.A, Keys.D, Keys.SPACE};
        Global_2.resetPlayersStats();
        // A value of zero lets a test see whether a screen sets the timer itself.
        ddd.TruckArriveTimer = 0;

        game = new ddd();
        // The batch mock draws nothing but records each draw call, so tests can verify it.
        game.batch = mock(SpriteBatch.class);
        game.font = new BitmapFont();
        ddd.GameSettings = Gdx.app.getPreferences("dig-down-dude-test");
        return game;
    }

    /**
     * Renders the current screen for a number of frames. The batch keeps only the last frame's
     * calls.
     */
    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            clearInvocations(game.batch);
            // A fixed step of 1/60 s makes movement per frame predictable; something moving 60
            // units per second moves exactly 1.
            game.getScreen().render(1 / 60f);
        }
    }

    /**
     * A level from a new game, rendered until its loading is done.
     */
    static Screen level(Function<ddd, Screen> level) {
        start();
        game.setScreen(level.apply(game));
        // Ten frames covers the loading stages, which the loading test shows are over by frame 8.
        frames(10);
        return game.getScreen();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField searches only the object's own class, so a field declared in a
            // parent class is not found.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Wrapping the failure in AssertionError fails the test on a field that does not
            // exist, without adding throws clauses.
            throw new AssertionError(e);
        }
    }
}
