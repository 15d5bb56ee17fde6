package com.ld57.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import Global.Global_2;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Dig Down Dude");
        // The screens place text from the window size, so the window matches the world.
        config.setWindowedMode(Global_2.WorldWidth, Global_2.WorldHeight);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new ddd(), config);
    }
}
