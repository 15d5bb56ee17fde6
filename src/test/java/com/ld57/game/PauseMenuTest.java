/*
 * Drives the pause menu of level one through Headless's mocked input, and checks the flags and
 * bindings in Global_2 and how the player responds. Each test opens the menu with Escape. It then
 * picks lines with click, a touch that lasts one frame, or sends keys with key, which calls the
 * input processor and then renders one frame. Each test ends by checking play after the menu is
 * closed.
 */
package com.ld57.game;

import static com.ld57.game.Headless.field;
import static com.ld57.game.Headless.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Global.Global_2;
import entities.PausePerson;
import entities.Player;

/**
 * The pause menu through GameScreen's input handler and RenderEntirePauseMenu.
 */
class PauseMenuTest {

    GameScreen screen;
    Player player;

    @BeforeEach
    void playLevelOne() {
        screen = GameScreenTest.emptyLevelOne();
        player = field(screen, "player");
    }

    // Clicks the menu line at that index for one frame. Lines are 50 apart from the top one.
    void click(int line) {
        when(Headless.input.justTouched()).thenReturn(true);
        when(Headless.input.getX()).thenReturn(850);
        when(Headless.input.getY()).thenReturn(1010 - (735 - 50 * line - 20));
        frames(1);
        // Switched back off so the touch counts for that one frame only.
        when(Headless.input.justTouched()).thenReturn(false);
    }

    void key(int keyCode) {
        Headless.processor.keyDown(keyCode);
        frames(1);
    }

    @Test
    void aRebindingMovesThePlayerWithTheNewKey() {
        key(Keys.ESCAPE);
        click(3);
        assertTrue(Global_2.IsKeyBindings);
        click(0);
        assertTrue(Global_2.IsSetKey);
        // While IsSetKey is set, the next key pressed becomes the up binding and ends the wait.
        key(Keys.I);
        assertEquals(Keys.I, Global_2.Bindings[Global_2.UP]);
        assertFalse(Global_2.IsSetKey);
        // Two Escapes: the first leaves the binding list and the second leaves the pause.
        key(Keys.ESCAPE);
        key(Keys.ESCAPE);
        assertFalse(Global_2.IsPaused);

        when(Headless.input.isKeyPressed(Keys.I)).thenReturn(true);
        frames(1);
        assertEquals(510, player.rect.y, 0.01f);
        when(Headless.input.isKeyPressed(Keys.I)).thenReturn(false);
        when(Headless.input.isKeyPressed(Keys.W)).thenReturn(true);
        frames(1);
        // W, the former up key, no longer moves the player, so y stays at 510.
        assertEquals(510, player.rect.y, 0.01f);
    }

    @Test
    void aMouseButtonBindingFiresOnThatButton() {
        key(Keys.ESCAPE);
        click(3);
        click(4);
        // The right click lands on the Back line; it sets the binding and does not go back.
        Headless.processor.touchDown(850, 1010 - (735 - 250 - 20), 0, Buttons.RIGHT);
        click(5);
        assertEquals(Buttons.RIGHT, Global_2.Bindings[Global_2.SHOOT]);
        assertTrue(Global_2.IsKeyBindings);
        key(Keys.ESCAPE);
        key(Keys.ESCAPE);

        // With the right button bound to shooting, one frame with it just pressed yields one ball.
        when(Headless.input.isButtonJustPressed(Buttons.RIGHT)).thenReturn(true);
        frames(1);
        assertEquals(1, player.balls.size);
    }

    @Test
    void escapeBacksOutOneLevelAtATimeWhilePlayStops() {
        PausePerson menu = field(screen, "pp");
        key(Keys.ESCAPE);
        int timer = ddd.TruckArriveTimer;
        click(3);
        click(0);

        // Escape during the wait for a key cancels it and leaves the up binding at W.
        key(Keys.ESCAPE);
        assertFalse(Global_2.IsSetKey);
        assertTrue(Global_2.IsKeyBindings);
        assertEquals(Keys.W, Global_2.Bindings[Global_2.UP]);

        // Sent without a frame to show the state in between: the binding list closes at once, but
        // the menu's switching flag clears only when the next frame renders.
        Headless.processor.keyDown(Keys.ESCAPE);
        assertFalse(Global_2.IsKeyBindings);
        assertTrue(menu.IsSwitchingToKeyBindings);
        frames(1);
        assertFalse(menu.IsSwitchingToKeyBindings);
        assertTrue(Global_2.IsPaused);
        // The truck timer holds still while paused and drops by one on the first unpaused frame.
        assertEquals(timer, ddd.TruckArriveTimer);

        key(Keys.ESCAPE);
        assertFalse(Global_2.IsPaused);
        assertEquals(timer - 1, ddd.TruckArriveTimer);
    }

    @Test
    void soundAndMusicToggleAndResumeUnpauses() {
        key(Keys.ESCAPE);
        click(1);
        click(2);
        assertTrue(Global_2.SetVolumeToZero);
        assertTrue(Global_2.IsMusicPaused);
        click(1);
        assertFalse(Global_2.SetVolumeToZero);
        click(0);
        assertFalse(Global_2.IsPaused);
    }
}
