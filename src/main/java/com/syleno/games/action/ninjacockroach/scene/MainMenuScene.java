package com.syleno.games.action.ninjacockroach.scene;

import org.anddev.andengine.entity.scene.Scene;

/**
 * The main menu. NinjaCockroachActivity adds its title, buttons, background and touch binding.
 */
public class MainMenuScene extends Scene {
}
