package com.ld57.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Dig Down Dude");
        // The screens place text from the window size, so the window matches the 1920 x 1010 world.
        config.setWindowedMode(1920, 1010);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new ddd(), config);
    }
}
