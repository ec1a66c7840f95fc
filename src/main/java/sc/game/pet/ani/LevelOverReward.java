/*
 * Plays the end-of-level score tally on a GameForm. initani resets the flags and puts the moving
 * numbers back at their saved positions, then starts four banner sequences at once. Each banner
 * slides in from the left, waits and slides out to the right. The reward, vip and grade banners
 * also send their number flying to the form's score label, where lastScoreMove adds the value to
 * gameform.score. logic polls the move flags that these callbacks clear and reports when the tally
 * has ended.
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
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;

public class LevelOverReward {
    private GameForm gameform;
    private Component level_reward;
    private Component level_reward_num;
    private Component level_last;
    private Component level_last_num;
    private Component level_vip;
    private Component level_vip_num;
    private Component level_player_grade;
    private Component level_player_grade_num;
    private Component level_reminesuccess;
    /**
     * ani is set by initani and gates logic; aniover becomes true inside logic and is reset only
     * by initani.
     */
    public boolean ani, aniover;

    /**
     * Width counted for each digit of a number's text when a banner is centred.
     */
    private int width = 26;
    /**
     * rewardmove, lastmove and vipmove stay true while their sequence runs; reminesuccess and
     * reminesuccessover track the success animation.
     */
    private boolean rewardmove, lastmove, vipmove, reminesuccess, reminesuccessover;
    float reward_num_x, reward_num_y, vip_num_x, vip_num_y, player_grade_num_x, player_grade_num_y;

    public LevelOverReward(final GameForm form) {
        gameform = form;
        level_reward = form.findByName("level_reward");
        level_reward_num = form.findByName("level_reward_num");
        level_reward_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 17, "left")));

        level_last = form.findByName("level_last");
        level_last_num = form.findByName("level_last_num");
        level_last_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 19, "center")));

        level_vip = form.findByName("level_vip");
        level_vip_num = form.findByName("level_vip_num");
        level_vip_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong", 8, "left")));

        level_player_grade = form.findByName("player_grade");
        level_player_grade_num = form.findByName("player_grade_num");
        level_player_grade_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong", 8, "left")));

        level_reward.setValid(false);
        level_last.setValid(false);
        level_vip.setValid(false);
        level_player_grade.setValid(false);

        // These are captured before any tween moves the numbers. lastScoreMove leaves each number
        // hidden at the score label, so initani restores these positions before every run.
        reward_num_x = level_reward_num.x;
        reward_num_y = level_reward_num.y;
        vip_num_x = level_vip_num.x;
        vip_num_y = level_vip_num.y;
        player_grade_num_x = level_player_grade_num.x;
        player_grade_num_y = level_player_grade_num.y;

        level_reminesuccess = form.findByName("level_reminesuccess");
        // The success Spine texture sits in a 10-wide component centred at x = W/2 - 5 and y 340,
        // hidden until reminesuccess shows it.
        level_reminesuccess.setWidth(10);
        level_reminesuccess.setPosition(HlgeConfig.CONF_SCREEN_WIDTH / 2 - 5, 340);
        level_reminesuccess.setTexture(new SpineTexture("5"));
        level_reminesuccess.setValid(false);
    }

    /**
     * 同时播放奖励分、剩余数、vip分和等级分的动画;
     * 除剩余数外, 各分数飞到分数栏后计入总分
     */
    public void initani(int rewardscore, int lastScore, int vipScore, int gradeScore) {
        // Resetting aniover and the success flags here lets the same object run the tally again
        // for a later level.
        ani = true;
        aniover = false;
        reminesuccess = false;
        reminesuccessover = false;
        level_reward_num.setPosition(reward_num_x, reward_num_y);
        level_vip_num.setPosition(vip_num_x, vip_num_y);
        level_player_grade_num.setPosition(player_grade_num_x, player_grade_num_y);

        // The four sequences start together and run in parallel; none waits for another.
        reward(rewardscore);
        last(lastScore);
        vip(vipScore);
        player_grade(gradeScore);
    }


    public boolean logic() {
        if (!ani) return false;
        // reminesuccessover is forced true as soon as the three flagged sequences end, so aniover
        // follows in the same call. Before initani this returns false, and once finished it keeps
        // returning true.
        if (!rewardmove && !lastmove && !vipmove) {
            reminesuccessover = true;
        }

        if (ani && !rewardmove && !lastmove && !vipmove && reminesuccessover)
            aniover = true;
        return aniover;
    }

    public void reward(final int rewardscore) {
        rewardmove = true;
        String vip = Integer.toString(rewardscore);
        // The banner is centred from the number's offset inside it plus 26 per digit. E.g. 350
        // with an offset of 120 gives 120 + 78 = 198, so the banner rests at W/2 - 99.
        float title_level_num_len = vip.length() * width + level_reward_num.x;
        float levelInfo_1_x = HlgeConfig.CONF_SCREEN_WIDTH / 2 - title_level_num_len / 2f;
        ((TextTexture) level_reward_num.texture).setText(vip);
        level_reward.setValid(true);
        level_reward_num.setValid(true);
        // The banner starts a full screen width left of x = 0 and slides in over 0.3.
        level_reward.setPosition(-HlgeConfig.CONF_SCREEN_WIDTH, level_reward.y);
        Tween.to(level_reward, 0, 0.3f).target(levelInfo_1_x, level_reward.y).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                AlphaSkill.addListener(new Component(null), 1, 0.8f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {

                        // The number's coordinates are taken as relative to the banner, so the
                        // banner's x is subtracted from the score label's spot (comp_score plus
                        // comp_scorenum's offset). E.g. banner at 260 and label at 40 + 30 gives
                        // toX = -190.
                        float toX = -level_reward.x + gameform.comp_score.x + gameform.comp_scorenum.x;
                        float toY = -level_reward.y + gameform.comp_score.y + gameform.comp_scorenum.y;
                        lastScoreMove(level_reward_num, rewardscore, toX, toY);
                        // The second 0.8 listener starts together with the 0.5 flight. When it
                        // fires, the banner slides out over 0.3, and its completion clears
                        // rewardmove and hides it.
                        AlphaSkill.addListener(new Component(null), 1, 0.8f).setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                Tween.to(level_reward, 0, 0.3f).target(HlgeConfig.CONF_SCREEN_WIDTH, level_reward.y).start(HlgeHelper.tweenManager).
                                        setCallback(new TweenCallback() {
                                            @Override
                                            public void onEvent(int type, BaseTween<?> source) {
                                                rewardmove = false;
                                                level_reward.setValid(false);
                                            }
                                        });
                            }
                        });

                    }
                });
            }
        });
    }

    public void last(final int lastScore) {
        lastmove = true;
        // The last-count banner is centred by its own width using integer division, e.g. width 301
        // gives 301 / 2 = 150. Its number is shown but never flown to the score.
        int title_level_last_len = level_last.width;
        int levelInfo_1_x = HlgeConfig.CONF_SCREEN_WIDTH / 2 - title_level_last_len / 2;
        ((TextTexture) level_last_num.texture).setText(lastScore + "");
        level_last.setValid(true);
        level_last_num.setValid(true);
        // The banner starts exactly one screen width left of its resting spot and waits 1.6
        // between sliding in and sliding out. Only its exit clears lastmove.
        level_last.setPosition(-HlgeConfig.CONF_SCREEN_WIDTH + levelInfo_1_x, level_last.y);
        Tween.to(level_last, 0, 0.3f).target(levelInfo_1_x, level_last.y).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                AlphaSkill.addListener(new Component(null), 1, 1.6f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        Tween.to(level_last, 0, 0.3f).target(HlgeConfig.CONF_SCREEN_WIDTH, level_last.y).start(HlgeHelper.tweenManager).
                                setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        lastmove = false;
                                        level_last.setValid(false);
                                    }
                                });
                    }
                });
            }
        });
    }

    public void lastScoreMove(final Component c, final int score, float toX, float toY) {
        // Flies c to (toX, toY) over 0.5. Only when the flight completes does it hide c, add score
        // to gameform.score and redraw through showScore, so the total changes as the number
        // reaches the label.
        Tween.to(c, 0, 0.5f).target(toX, toY).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                c.setValid(false);
                gameform.score = gameform.score + score;
                gameform.showScore();
            }
        });
    }

    public void vip(final int vipscore) {
        vipmove = true;
        String vip = Integer.toString(vipscore);

        ((TextTexture) level_vip_num.texture).setText(vip);
        level_vip.setValid(true);
        level_vip_num.setValid(true);
        // Centred like the reward banner: the number's offset plus 26 per digit.
        float title_level_vip_len = level_vip_num.x + vip.length() * width;
        float levelInfo_1_x = HlgeConfig.CONF_SCREEN_WIDTH / 2 - title_level_vip_len / 2f;
        level_vip.setPosition(-HlgeConfig.CONF_SCREEN_WIDTH, level_vip.y);
        Tween.to(level_vip, 0, 0.3f).target(levelInfo_1_x, level_vip.y).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {

                // Waits 1 before the number flies, then 0.6 from the flight's start before the
                // banner leaves; vipmove clears when the exit completes.
                AlphaSkill.addListener(new Component(null), 1, 1f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        float toX = -level_vip.x + gameform.comp_score.x + gameform.comp_scorenum.x;
                        float toY = -level_vip.y + gameform.comp_score.y + gameform.comp_scorenum.y;
                        lastScoreMove(level_vip_num, vipscore, toX, toY);
                        AlphaSkill.addListener(new Component(null), 1, 0.6f).setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                Tween.to(level_vip, 0, 0.3f).target(HlgeConfig.CONF_SCREEN_WIDTH, level_vip.y).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        vipmove = false;
                                        level_vip.setValid(false);
                                    }
                                });
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Follows vip's timing but sets no move flag, so logic's check does not wait for this
     * sequence.
     */
    public void player_grade(final int score) {
        ((TextTexture) level_player_grade_num.texture).setText(score + "");
        level_player_grade.setValid(true);
        level_player_grade_num.setValid(true);
        float grade_len = level_player_grade_num.x + ("" + score).length() * width;
        float levelInfo_1_x = HlgeConfig.CONF_SCREEN_WIDTH / 2 - grade_len / 2f;
        level_player_grade.setPosition(-HlgeConfig.CONF_SCREEN_WIDTH, level_player_grade.y);
        Tween.to(level_player_grade, 0, 0.3f).target(levelInfo_1_x, level_player_grade.y).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                AlphaSkill.addListener(new Component(null), 1, 1f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        float toX = -level_player_grade.x + gameform.comp_score.x + gameform.comp_scorenum.x;
                        float toY = -level_player_grade.y + gameform.comp_score.y + gameform.comp_scorenum.y;
                        lastScoreMove(level_player_grade_num, score, toX, toY);
                        AlphaSkill.addListener(new Component(null), 1, 0.6f).setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                Tween.to(level_player_grade, 0, 0.3f).target(HlgeConfig.CONF_SCREEN_WIDTH, level_player_grade.y).start(HlgeHelper.tweenManager).setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        // Only the banner is hidden here; lastScoreMove already
                                        // hid the number when it landed.
                                        level_player_grade.setValid(false);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * When the score has reached the target and ScriptLib.gamePatten is 0, the first call shows
     * the Spine animation and clears reminesuccessover. Later calls set reminesuccessover again
     * and hide the animation once isPlayOver reports it finished. In any other case the call only
     * sets reminesuccessover.
     */
    private void reminesuccess() {
        reminesuccessover = true;
        if (gameform.score >= gameform.targetscore && ScriptLib.gamePatten == 0) {
            if (!reminesuccess) {
                reminesuccess = true;
                reminesuccessover = false;

                level_reminesuccess.setValid(true);
                ((SpineTexture) level_reminesuccess.texture).setAction(0, false);
            } else {
                if (((SpineTexture) level_reminesuccess.texture).isPlayOver()) {
                    reminesuccessover = true;
                    level_reminesuccess.setValid(false);
                }
            }
        } else {
            reminesuccessover = true;
        }
    }

}
