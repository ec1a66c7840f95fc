package sc.game.bubble;

import com.badlogic.gdx.ApplicationAdapter;

/**
 * The application AndroidLauncher starts. The game itself starts from sc.game.pet.AppActivity;
 * this launcher's application draws nothing.
 */
public class MyGdxGame extends ApplicationAdapter {
}
