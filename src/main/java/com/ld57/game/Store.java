/*
 * Shows the player's nine stockpiles and four part healths. Keys 1 to 4 buy a full repair of the
 * hull, engine, drill or gun with metal, and Enter moves on through nextLevel. All of this data
 * lives in static fields of Global_2, read through a static import, so a repair here changes what
 * the next level starts with. The PARTS, METALS and PRICES arrays share one index: part i costs
 * PRICES[i] of METALS[i]. Each repair result goes into message, which render draws every frame
 * until the next key.
 */
package com.ld57.game;

import static Global.Global_2.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.Player;

/**
 * The store between level 1 and level 2: stockpiles, part health, and repairs bought with
 * stockpiled metal. Keys 1 to 4 repair, Enter goes on.
 */
public class Store extends ScreenAdapter {

    final ddd game;

    // Hull, engine, drill and gun. A repair sets the part to its max health for one price in one
    // metal.
    private static final String[] PARTS = {"Hull", "Engine", "Drill", "Gun"};
    private static final String[] METALS = {"copper", "silver", "gold", "platinum"};
    /**
     * The hull costs 5 copper, the engine 3 silver, the drill 2 gold and the gun 1 platinum.
     */
    private static final int[] PRICES = {5, 3, 2, 1};

    private OrthographicCamera camera;
    private Viewport vport;
    private String message = "";

    public Store(final ddd game) {
        this.game = game;
        camera = new OrthographicCamera();
        vport = new FitViewport(WorldWidth, WorldHeight, camera);
        camera.position.set(WorldWidth / 2, WorldHeight / 2, 0);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keyCode) {
                // Keys.NUM_1 to NUM_4 are consecutive codes, so subtracting NUM_1 maps key 3 to
                // index 2, the drill.
                if (keyCode >= Keys.NUM_1 && keyCode <= Keys.NUM_4) {
                    repair(keyCode - Keys.NUM_1);
                } else if (keyCode == Keys.ENTER) {
                    System.out.println("leaving the store, dig deeper");
                    nextLevel();
                }
                return true;
            }
        });
    }

    /**
     * Protected so that Store2 can send the player to level three instead of level two.
     */
    protected void nextLevel() {
        game.setScreen(new LevelTwo(game));
    }

    private void repair(int part) {
        // These arrays hold copies of the static ints and are used only for the checks. Writing to
        // them would not reach Global_2, which is why the repair below assigns each field by name.
        int[] health = {shipv1Health, engineHealth, drillHealth, gunHealth};
        int[] healthMax = {shipv1HealthMax, engineHealthMax, drillHealthMax, gunHealthMax};
        int[] metal = {p1CopperStockpile, p1SilverStockpile, p1GoldStockpile, p1PlatinumStockpile};

        // A part at or above its max is refused before the metal is checked, so no metal is spent
        // on it.
        if (health[part] >= healthMax[part]) {
            message = PARTS[part] + " needs no repair.";
        } else if (metal[part] < PRICES[part]) {
            message = "Not enough " + METALS[part] + " to repair the " + PARTS[part] + ".";
        } else {
            // The branch order must match PARTS and METALS: part 0 takes copper, part 1 silver,
            // part 2 gold and part 3 platinum.
            if (part == 0) {
                shipv1Health = shipv1HealthMax;
                p1CopperStockpile -= PRICES[part];
            } else if (part == 1) {
                engineHealth = engineHealthMax;
                p1SilverStockpile -= PRICES[part];
            } else if (part == 2) {
                drillHealth = drillHealthMax;
                p1GoldStockpile -= PRICES[part];
            } else {
                gunHealth = gunHealthMax;
                p1PlatinumStockpile -= PRICES[part];
            }
            message = PARTS[part] + " repaired!";
        }
        System.out.println(message);
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        game.font.getData().setScale(2f);
        game.font.setColor(Color.ORANGE);
        game.font.draw(game.batch, "Store! " + Player.score + " points", 200, 950);

        game.font.getData().setScale(1.5f);
        game.font.setColor(Color.WHITE);
        String[] items = {"Amethyst", "Copper", "Diamond", "Gold", "Platinum", "Ruby", "Sapphire", "Silver", "Topaz"};
        int[] stockpiles = {p1AmethystStockpile, p1CopperStockpile, p1DiamondStockpile, p1GoldStockpile,
                p1PlatinumStockpile, p1RubyStockpile, p1SapphireStockpile, p1SilverStockpile, p1TopazStockpile};
        for (int i = 0; i < items.length; i++) {
            // Rows step down 50 units from y 850, so the ninth item, Topaz, is drawn at 850 - 400
            // = 450.
            game.font.draw(game.batch, items[i] + ": " + stockpiles[i], 200, 850 - 50 * i);
        }

        int[] health = {shipv1Health, engineHealth, drillHealth, gunHealth};
        int[] healthMax = {shipv1HealthMax, engineHealthMax, drillHealthMax, gunHealthMax};
        for (int i = 0; i < PARTS.length; i++) {
            // Labels are numbered from 1 to match the keys, so row i is bought with key i + 1.
            game.font.draw(game.batch, (i + 1) + ") " + PARTS[i] + " " + health[i] + " / " + healthMax[i]
                    + "  repair for " + PRICES[i] + " " + METALS[i], 800, 850 - 50 * i);
        }

        game.font.setColor(Color.YELLOW);
        game.font.draw(game.batch, message, 800, 600);
        game.font.setColor(Color.ORANGE);
        game.font.draw(game.batch, "Keys 1 to 4 repair. Press Enter to dig on.", 800, 500);

        // Scale and colour are restored before the batch ends, so other screens sharing the font
        // draw as they expect.
        game.font.getData().setScale(1f);
        game.font.setColor(Color.WHITE);
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {
        vport.update(width, height, true);
    }
}
