/*
 * Declares a class that holds only a private cloud Component and has no methods.
 */
package sc.game.pet.ani;

import sc.lib.base.Component;

public class LevelCloudAni {

    private Component cloud;
}
