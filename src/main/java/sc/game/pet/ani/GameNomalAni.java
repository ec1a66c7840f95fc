/*
 * Drives a GameForm's level-intro banners and its best-score label. The constructor finds the
 * named components, gives the number components text textures and writes the first values. initAni
 * then sets the texts for a given stage. It either runs the sliding banner sequence in stagemove
 * or only waits for a callback, and both paths end by setting initaniover. saveBestScore raises
 * the stored best score and refreshes its label.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.classic_model.GameForm;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;

public class GameNomalAni {

    private Component bestscorenum;
    private Component blocknum;
    private int stage;
    private int targetscore;
    private Component level, level_num;
    private Component title_level, title_level_num;
    private Component targetscorenum;
    private Component title_target, title_target_num;
    private GameForm form;
    /**
     * Used only to park the two banners at x = -32 * 25 = -800, off the left edge, before they are
     * first shown.
     */
    private int title_w = 32;

    /**
     * initani is set by every initAni call; initaniover turns true only inside a tween callback,
     * once the intro has finished.
     */
    public boolean initaniover, initani;
    /**
     * Centred resting x of the two banners. They are fields because the exit tweens in stagemove's
     * nested callbacks read them later.
     */
    float levelInfo_1_x = 0, levelInfo_2_x = 0;

    public GameNomalAni(GameForm form) {
        this.form = form;
        initComp();
    }

    private void initComp() {
        bestscorenum = form.findByName("bestscorenum");
        bestscorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 4, "center")));
        level = form.findByName("level");
        level_num = form.findByName("level_num");
        level_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 11, "center")));

        targetscorenum = form.findByName("targetscorenum");
        targetscorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 1, "left")));

        title_level = form.findByName("title_level");
        title_level_num = form.findByName("title_level_num");
        title_level_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 13, "left")));

        title_target = form.findByName("title_target");
        title_target_num = form.findByName("title_target_score_num");
        title_target_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 15, "left")));

        title_level.setPosition(-title_w * 25, title_level.y);
        title_target.setPosition(-title_w * 25, title_target.y);
        title_level.setValid(false);
        title_target.setValid(false);

        // stage still holds its default 0 here, so the labels show stage 0 and its target until
        // initAni supplies a stage.
        targetscore = ScriptLib.targetScore(this.stage);
        ((TextTexture) bestscorenum.texture).setText("" + ScriptLib.bestScore);
        ((TextTexture) level_num.texture).setText("" + stage);
        ((TextTexture) title_level_num.texture).setText("" + stage);
        ((TextTexture) title_target_num.texture).setText("" + targetscore);
        ((TextTexture) targetscorenum.texture).setText("" + targetscore);


    }

    public void dispose() {

    }

    public void initAni(int stage, boolean stagemove) {
        this.stage = stage;

        // The texts change before either branch runs, so the sliding banners already carry the new
        // stage and target.
        targetscore = ScriptLib.targetScore(this.stage);
        ((TextTexture) level_num.texture).setText("" + this.stage);
        ((TextTexture) title_level_num.texture).setText("" + this.stage);
        ((TextTexture) title_target_num.texture).setText("" + targetscore);
        ((TextTexture) targetscorenum.texture).setText("" + targetscore);

        initani = true;
        // With stagemove, initaniover is cleared here and set again by the last callback of the
        // banner sequence.
        if (stagemove) {
            initaniover = false;
            stagemove();
        } else {
            // Otherwise initaniover turns true from the callback of an AlphaSkill listener on a
            // new Component that nothing else references, so only its callback matters.
            AlphaSkill.addListener(new Component(null), 1, 1).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    initaniover = true;
                }
            });
        }

    }

    public void updateAni(int dt) {

    }

    private void stagemove() {

        title_level.setValid(true);
        title_target.setValid(true);

        // The span runs from the banner's left edge to the end of its number: the number's offset
        // plus the length getStringLen returns for the stage text. Half the span is taken from
        // mid-screen; e.g. a span of 200 on a 720-wide screen gives 360 - 100 = 260.
        float title_level_num_len = ScriptLib.getStringLen("" + this.stage, 38) + title_level_num.x;
        levelInfo_1_x = HlgeConfig.CONF_SCREEN_WIDTH / 2 - title_level_num_len / 2f;

        float v = ScriptLib.getStringLen("" + targetscore, 44);
        float title_target_num_len = title_target_num.x + v;
        // The target banner is centred the same way and then shifted a further 20 to the left.
        levelInfo_2_x = HlgeConfig.CONF_SCREEN_WIDTH / 2 - title_target_num_len / 2f - 20;

        title_level.setPosition(-title_level_num_len, title_level.y);
        // Each banner starts just past the left edge by its own span; the target banner starts a
        // further 100 out.
        title_target.setPosition(-title_target_num_len - 100, title_target.y);

        // The level banner slides in over 1. At the 0.3 listener the target banner slides in over
        // 0.5, and when that completes both wait 1 and then move over 0.8 to their resting x plus
        // one screen width.
        Tween.to(title_level, 0, 1).target(levelInfo_1_x, title_level.y).start(HlgeHelper.tweenManager);
        AlphaSkill.addListener(new Component(null), 1, 0.3f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Tween.to(title_target, 0, 0.5f).target(levelInfo_2_x, title_target.y).
                        start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        //消失
                        Tween.to(title_level, 0, 0.8f).target(HlgeConfig.CONF_SCREEN_WIDTH + levelInfo_1_x, title_level.y).delay(1)
                                .start(HlgeHelper.tweenManager);
                        // Both exits start in the same callback with the same delay and length, so
                        // only this one needs a callback. It sets initaniover and hides both
                        // banners.
                        Tween.to(title_target, 0, 0.8f).target(HlgeConfig.CONF_SCREEN_WIDTH + levelInfo_2_x, title_target.y).delay(1)
                                .start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                initaniover = true;
                                title_level.setValid(false);
                                title_target.setValid(false);
                            }
                        });

                    }
                });
            }
        });


    }

    public void saveBestScore(int see) {
        // Only a strictly higher score replaces the best. It is stored under best_score, written
        // out with LocalDB.serialize, then shown; an equal or lower score changes nothing.
        if (see > ScriptLib.bestScore) {
            ScriptLib.bestScore = see;
            LocalDB.setInt("best_score", ScriptLib.bestScore);
            LocalDB.serialize();
            ((TextTexture) bestscorenum.texture).setText("" + ScriptLib.bestScore);
        }
    }
}
