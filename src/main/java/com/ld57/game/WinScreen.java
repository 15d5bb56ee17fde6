package com.ld57.game;

/**
 * After level 3: "You win" and the final score. Enter starts a new game.
 */
public class WinScreen extends LoseScreen {

    public WinScreen(final ddd game) {
        super(game, "You win! You dug all the way down, dude!");
    }
}
