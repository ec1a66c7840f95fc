/*
 * Holds the atlas, skeleton data and state data loaded once for a Spine name.
 */
package sc.lib.animation;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;

class SpineAnimationClass {
    TextureAtlas atlas;
    SkeletonData skeletonData;
    AnimationStateData stateData;
    String name;
}
