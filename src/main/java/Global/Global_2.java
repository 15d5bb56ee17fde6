package Global;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;

import entities.Player;

/**
 * State shared by every screen: pause menu flags, key bindings, the player's ship position, part
 * health and stockpiles.
 */
public class Global_2 {

    public static boolean IsPaused;
    public static boolean IsKeyBindings;
    public static boolean IsSetKey;
    public static boolean SetVolumeToZero;
    public static boolean IsMusicPaused;

    // The last key or mouse button pressed while a binding is being set.
    public static int KeycodeSet;

    // Bindings the pause menu edits and Player reads, in the order up, down, left, right, shoot.
    // A binding under 5 is a mouse button.
    public static final int UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3, SHOOT = 4;
    public static final String[] BindingNames = {"Up", "Down", "Left", "Right", "Shoot"};
    public static int[] Bindings = {Keys.W, Keys.S, Keys.A, Keys.D, Keys.SPACE};

    // The world every level is played in, in world units.
    public static final int WorldWidth = 1920, WorldHeight = 1010;

    // The player's ship position. The hull, engine, drill and gun follow it.
    public static Vector2 P = new Vector2(480, 505);

    public static int shipv1Health = 100, shipv1HealthMax = 100;
    public static int engineHealth = 100, engineHealthMax = 100;
    public static int drillHealth = 100, drillHealthMax = 100;
    public static int gunHealth = 100, gunHealthMax = 100;

    public static int p1AmethystStockpile;
    public static int p1CopperStockpile;
    public static int p1DiamondStockpile;
    public static int p1GoldStockpile;
    public static int p1PlatinumStockpile;
    public static int p1RubyStockpile;
    public static int p1SapphireStockpile;
    public static int p1SilverStockpile;
    public static int p1TopazStockpile;

    public static int WhatLevel = 1;

    public static void resetPlayersStats() {
        System.out.println("resetting the player's stats");
        Player.score = 0;
        Player.health = Player.healthMax;

        p1AmethystStockpile = 0;
        p1CopperStockpile = 0;
        p1DiamondStockpile = 0;
        p1GoldStockpile = 0;
        p1PlatinumStockpile = 0;
        p1RubyStockpile = 0;
        p1SapphireStockpile = 0;
        p1SilverStockpile = 0;
        p1TopazStockpile = 0;

        shipv1Health = shipv1HealthMax;
        engineHealth = engineHealthMax;
        drillHealth = drillHealthMax;
        gunHealth = gunHealthMax;
    }
}
