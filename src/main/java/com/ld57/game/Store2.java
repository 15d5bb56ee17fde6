package com.ld57.game;

/**
 * The store between level 2 and level 3.
 */
public class Store2 extends Store {

    public Store2(final ddd game) {
        super(game);
    }

    @Override
    protected void nextLevel() {
        game.setScreen(new LevelThree(game));
    }
}
