/*
 * Plays the level-clear sequence frame by frame. Paint calls logic, which walks a chain of stage
 * flags in order: an optional perfect-clear spine animation with firework particles and a delayed
 * 100-coin reward, then the victory spine animation, then each remaining step turned into 100
 * points shown as floating Score labels. When every stage is done, logic sets initaniover. initani
 * must be called before each run to reset the flags, since Paint draws nothing until initani is
 * true. Delays are built from tween callbacks, often on undrawn Components whose alpha tween only
 * serves as a timer.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet._Constant;
import sc.game.pet.manager.GameManager;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;

/**
 * 游戏胜利动画
 */
public class LevelSuccessAni {
    /**
     * Set by initani to start a run; together with initaniover it gates Paint, so only a started,
     * unfinished run is drawn and advanced.
     */
    private boolean initani;
    /**
     * Completion flag read by callers; set at once when initani gets isshow false, else when logic
     * sees every stage flag finished.
     */
    public boolean initaniover;
    private Component success;
    private boolean successani;

    private boolean successaniover;
    private int levelid;
    /**
     * prefectani is set on the first logic frame even for non-perfect clears and marks the perfect
     * stage as started; the victory stage waits on prefectaniover.
     */
    private boolean prefectani, prefectaniover;
    /**
     * Started/finished pairs per stage; vipani, vipaniover and player_grade_over are all set
     * together in logic once the victory and step stages end.
     */
    private boolean stepani, stepaniover, vipani, vipaniover, player_grade_over;
    private Component comp_vipadd, comp_vipadd_num, comp_player_grade, comp_player_grade_num;
    /**
     * Floating +100 labels made during step scoring; paintStepScore drops finished ones, and the
     * step stage cannot end while this list holds any.
     */
    private ArrayList<Score> stepscorelist;
    private Component prefectAni,coin_label,coin_num;

    public LevelSuccessAni(GameManager gamemanager) {
        this.gamemanager = gamemanager;
        init(gamemanager);
    }


    /**
     * Builds the spine components and the flying coin label, and takes the VIP and grade
     * components from gm.gameplay, so that must already exist.
     */
    public void init(GameManager gm) {
        success = new Component(null);
        success.setTexture(new SpineTexture("18"));
        comp_vipadd = gm.gameplay.comp_vipadd;
        comp_vipadd_num = gm.gameplay.comp_vipadd_num;
        comp_player_grade = gm.gameplay.comp_player_grade;
        comp_player_grade_num = gm.gameplay.comp_player_grade_num;
        stepscorelist = new ArrayList<>();
        prefectAni = new Component(null);
        prefectAni.setTexture(new SpineTexture("30"));

        //飞行金币动画
        coin_label = new Component(null);
        coin_label.setTexture(new AnimationTexture("level",26));
        coin_num = new Component(null);

        // coin_num is a child of coin_label at offset (100, 30), so moving or fading the label
        // carries the number with it.
        coin_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("level",27,"left")));
        coin_label.addDisplayable(coin_num);
        coin_num.setPosition(100,30);
        // Resting spot that addCoinAni moves away from and returns to; the label stays hidden
        // until that method shows it.
        coin_label.setPosition(HlgeConfig.CONF_SCREEN_WIDTH / 2 - 100, HlgeConfig.CONF_SCREEN_HEIGHT / 2+300);
        coin_label.setValid(false);
    }

    /**
     * Called each frame; it advances logic before drawing, so the sequence only moves forward
     * while Paint keeps being called.
     */
    public void Paint(SpriteBatch batch) {
        if (!initani || initaniover)
            return;
        logic();
        // The perfect-clear animation is drawn over a 0.5 shadow only while its stage runs.
        if (prefectani && !prefectaniover) {
            Tools.drawShadow(0.5f);
            prefectAni.paint(batch);
        }

        //飞行金币
        if (coin_label.isValid())
        coin_label.paint(batch);

        paintPass(batch);
        paintStepScore(batch);
    }

    public void paintPass(SpriteBatch batch) {
        // The victory banner is drawn centred when painting is on, and stops once vipani is set,
        // which happens as soon as the victory and step stages both end.
        if (flagPaint && successani && !vipani)
            success.paint(batch, HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 2);

    }

    /**
     * Resets every stage flag and delaytime for a new run; levelid is 1-based, as it indexes
     * levelPerfect with levelid - 1. show becomes flagPaint, which decides whether animations are
     * drawn and waited for.
     */
    public void initani(int levelid, boolean isshow, int min, int sec, boolean show, boolean prefect) {
        this.levelid = levelid;
        initani = false;
        initaniover = false;
        successani = false;
        successaniover = false;
        delaytime = 0;
        stepani = false;
        stepaniover = false;
        vipani = false;
        vipaniover = false;
        player_grade_over = false;
        prefectani = false;
        prefectaniover = false;
        this.prefect = prefect;
        if (!isshow)
            initaniover = true;
        initani = true;
        flagPaint = show;
    }

    /**
     * Frames counted since the victory stage began; step scoring starts after it passes 50.
     */
    int steptime = 0;
    /*完美通关动画添加粒子数量*/
    private int particlestep = 1;

    /**
     * Runs once per Paint; each block checks its own stage flags, so a stage starts only after the
     * one before it has finished, possibly on a later frame.
     */
    private void logic() {
        if (!prefectani) {
            prefectani = true;
            // A non-perfect clear ends the perfect stage on the first frame, so the victory stage
            // starts in that same call.
            if(prefect){
                SoundManager.playSound(LauncherListener.EFF_DES_ALL,false);
                ((SpineTexture)prefectAni.texture).setAction(0,false);
                prefectAni.setPosition(HlgeConfig.CONF_SCREEN_WIDTH>>1,HlgeConfig.CONF_SCREEN_HEIGHT>>1);
                addParticleAni();
                // True only when openLevelIndex is above 0; for example 0 gives 2 > 2, false, so
                // no coin reward is scheduled.
                if((SaveData.openLevelIndex+2)>2){
                    Component timer = new Component(null);
                    TweenCallback callback = new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            addCoinAni(100);
                            if (ScriptLib.gameplay.coinscollecttankani.collectLock()) {
                                gamemanager.coinsAni.addCoinScore(0, 100);
                                ScriptLib.gameplay.coinscollecttankani.updateCollect( (float) (100));
                                SaveData.levelPerfect[levelid-1]=1;
                                SaveData.setDB("levelperfect");
                                LocalDB.serialize();
                            }

                        }
                    };
                    // The alpha tween on an undrawn component acts as a 1.5 s timer. Its callback
                    // shows the +100 coin flight and, only when collectLock returns true, adds the
                    // coins, marks the level perfect at index levelid - 1 and saves.
                    AlphaSkill.addListener(timer,0,1.5f).setCallback(callback);
                }
            }else
                prefectaniover=true;
        }else if (!prefectaniover){
            // Ends on spine playback rather than a timer, so the stage lasts as long as the
            // one-shot action set above.
            if(((SpineTexture)prefectAni.texture).isPlayOver())
                prefectaniover=true;
        }

        if (!successani && prefectaniover) {
            SoundManager.playSound(LauncherListener.EFF_LEVEL_SUC, false);
            ((SpineTexture) success.texture).setAction(0, false);
            success.setValid(false);
            successani = true;
            successaniover = false;
        }
        if (successani && !successaniover) {
            // With painting off there is nothing to wait for, so the stage ends on its first
            // frame; otherwise one-shot action 0 must finish before looping action 1 takes over.
            if (!flagPaint || ((SpineTexture) success.texture).isPlayOver()) {
                successaniover = true;
                /**胜利动画循环播放*/
                ((SpineTexture) success.texture).setAction(1, true);
            }
        }
        // Counts every frame from the start of the victory stage, so step scoring overlaps the
        // victory animation.
        if (successani) {
            steptime++;
        }
        //通过关卡后加分
        if (steptime > 50 && !stepaniover) {
            // Clamping to 50 stops the counter growing while the next ++ makes it 51 again, so
            // addStepScore runs on every frame after the first 51.
            steptime = 50;
            addStepScore();
        }
        // These stages have no work here and are marked finished together, which also hides the
        // victory banner in paintPass.
        if (successaniover && stepaniover && !vipani) {
            vipani = true;
            vipaniover = true;
            player_grade_over = true;
        }

        if (successaniover && stepaniover && vipaniover && player_grade_over && prefectaniover) {
            initaniover = true;
        }
    }

    /**飞行金币动画
     * @param coins*/
    private void addCoinAni(final int coins) {
        // Starts invisible, then two chains run side by side: a move up 100 over 1.2 s and back
        // down 100, and a fade in over 0.8 s, a 0.8 s hold, then a fade out over 0.8 s, after
        // which the label is hidden.
        coin_label.setValid(true);
        coin_label.setAlpha(0);
        ((TextTexture)coin_num.texture).setText("" + coins);
        TranslateSkill.addListener(coin_label, coin_label.x, coin_label.y - 100, 1.2f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                // coin_label.y already holds the raised position here, so +100 brings it back to
                // its resting spot.
                TranslateSkill.addListener(coin_label, coin_label.x, coin_label.y + 100, 1.2f);
            }
        });
        AlphaSkill.addListener(coin_label, 1, 0.8f).setCallback(
                new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        // Undrawn component whose alpha tween is only the 0.8 s hold before the
                        // fade out.
                        Component c=new Component(null);
                        AlphaSkill.addListener(c, 0, 0.8f).setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int i, BaseTween<?> baseTween) {
                                AlphaSkill.addListener(coin_label, 0, 0.8f).setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int i, BaseTween<?> baseTween) {
                                        coin_label.setValid(false);
                                    }
                                });
                            }
                        });

                    }
                }
        );
    }

    /**完美通关动画*/
    private void addParticleAni(){
        // Bursts grow by one each round. With particlestep at 1, the first round fires 1 particle,
        // the next fires 2 (at 0 and 0.5 s) and the third fires 3 (at 0, 0.5 and 1 s). Each round
        // schedules the next for delay + 1 s later; after the third round particlestep is 4, so
        // the chain stops.
        addParticle();
        float delay=0.5f;
        for(int i=1;i<particlestep;i++){
            Component c=new Component(null);
            AlphaSkill.addListener(c,0,delay).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int i, BaseTween<?> baseTween) {
                    addParticle();
                }
            });
            delay+=0.5;
        }

        particlestep+=1;
        // The callback reads particlestep when it fires, after the increment above.
        AlphaSkill.addListener(new Component(null),0,delay+1).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                if(particlestep<=3)
                    addParticleAni();
            }
        });
    }

    /**游戏成功粒子*/
    private void addParticle(){
        // Spawns the "red" effect at a random x from 0 to width - 50 and a y from 50 to half the
        // height, then plays the sound after a 0.01 s tween delay.
        ParticleManagerPool.addParticle("red", Tools.random(0,HlgeConfig.CONF_SCREEN_WIDTH-50), Tools.random(50,HlgeConfig.CONF_SCREEN_HEIGHT>>1), false, false);
        AlphaSkill.addListener(new Component(null), 1, 0.01f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                SoundManager.playSound(LauncherListener.EFF_FIRE_LITT,false);
            }
        });
    }

    /**
     * x of the next +100 label; 0 means no x has been chosen yet, so the first label starts at a
     * random x.
     */
    int stepscorex = 0;

    private void addStepScore() {
        // With no steps left on entry the stage ends at once; stepani keeps this shortcut from
        // firing after scoring has begun, so the end then waits for the labels too.
        if (gamemanager.gameplay.curStep <= 0&&!stepani) {
            stepaniover = true;
            return;
        }
        /**显示步数加分动画*/
        stepani = true;
        if (gamemanager.gameplay.curStep > 0) {
            // delaytime rises each frame and a step converts when it exceeds 2, that is, on every
            // third frame.
            delaytime++;
            if (stepscorex == 0)
                stepscorex = Tools.random(HlgeConfig.CONF_SCREEN_WIDTH / 10, HlgeConfig.CONF_SCREEN_WIDTH * 9 / 10);
            // x advances 80 per frame, not per label, so labels land 240 apart and wrap to 10 past
            // the right edge; for example, a start of 600 on a 720-wide screen gives 680, then 10.
            stepscorex += 80;
            if (stepscorex > HlgeConfig.CONF_SCREEN_WIDTH)
                stepscorex = 10;
            if (delaytime > 2) {
                gamemanager.gameplay.updateStep(-1, false);
                gamemanager.gameplay.addScore(100, false);
                delaytime = 0;
                Score score = new Score(100, stepscorex, Tools.random(HlgeConfig.CONF_SCREEN_HEIGHT / 2, HlgeConfig.CONF_SCREEN_HEIGHT * 2 / 3));
                stepscorelist.add(score);
            }

        }
        // The stage ends only after the last step is converted and every label has finished
        // drawing; with painting off, labels are dropped at once.
        if (gamemanager.gameplay.curStep <= 0 && stepscorelist.size() <= 0) {
            stepaniover = true;
        }
    }
    private int delaytime = 0;

    private void paintStepScore(SpriteBatch batch) {
        // Walks backwards so removing a label does not skip the next one; a label is disposed once
        // _Paint returns false, or at once when painting is off.
        synchronized (stepscorelist) {
            for (int i = stepscorelist.size() - 1; i >= 0; i--) {
                Score score = stepscorelist.get(i);
                if (!flagPaint || !score._Paint(batch)) {
                    stepscorelist.remove(score);
                    score.dispose();
                }
            }
        }
    }

    boolean flagPaint;
    private GameManager gamemanager;
    private boolean prefect;

    /**
     * Releases the components and empties the score list; these fields are nulled, so the instance
     * cannot be painted or restarted afterward.
     */
    public void dispose() {
        if (success != null) {
            success.dispose();
            success = null;
        }
        if(prefectAni!=null){
            prefectAni.dispose();
            prefectAni=null;
        }

        if (coin_label != null) {
            coin_label.dispose();
            coin_label = null;
        }

        if (coin_num != null) {
            coin_num.dispose();
            coin_num = null;
        }

        // Each label is disposed before removal, working from the end so indices stay valid.
        for (int i = stepscorelist.size() - 1; i >= 0; i--) {
            stepscorelist.get(i).dispose();
            stepscorelist.remove(i);
        }
        stepscorelist.clear();
        stepscorelist = null;
    }

    private void addVipScore() {
        if (PersonalData.person_VIP <= 0) {
            vipaniover = true;
            return;
        }
        /**做VIP加分动画or直接加分*/
        final int score = (PersonalData.person_vip_info[PersonalData.person_VIP][0] * ScriptLib.gameplay.curScore / 100);
        if (!flagPaint) {
            gamemanager.gameplay.addScore(score, true);
            vipaniover = true;
        } else {
            comp_vipadd.setValid(true);
            ((TextTexture) comp_vipadd_num.texture).setText("" + score);
            float sx = comp_vipadd_num.x + ("" + score).length() * 30;
            final float ax = (HlgeConfig.CONF_SCREEN_WIDTH / 2) - sx / 2;
            final float ay = HlgeConfig.CONF_SCREEN_HEIGHT / 2 - 100;
            comp_vipadd.setPosition(-HlgeConfig.CONF_SCREEN_WIDTH + ax, ay);
            TranslateSkill.addListener(comp_vipadd, ax, ay, 0.8f).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int i, BaseTween<?> baseTween) {
                    float dx = -comp_vipadd.x + gamemanager.gameplay.comp_game_nomal.x + ScriptLib.gameplay.comp_score.x + ScriptLib.gameplay.comp_score_num.x;
                    float dy = -comp_vipadd.y + gamemanager.gameplay.comp_game_nomal.y + ScriptLib.gameplay.comp_score.y + ScriptLib.gameplay.comp_score_num.y;
                    TranslateSkill.addListener(comp_vipadd_num, dx, dy, 0.8f).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            comp_vipadd_num.setValid(false);
                            gamemanager.gameplay.addScore(score, true);
                            TranslateSkill.addListener(comp_vipadd, HlgeConfig.CONF_SCREEN_WIDTH + ax, ay, 0.8f).setCallback(new TweenCallback() {
                                @Override
                                public void onEvent(int i, BaseTween<?> baseTween) {
                                    vipaniover = true;

                                }
                            });
                        }
                    });
                }
            });
        }
    }

    private void addPlayerGradeScore() {
        if (ScriptLib.myplayer.grade <= 0) {
            player_grade_over = true;
            return;
        }
        /**做等级加分动画or直接加分*/
        final int score = (_Constant.player_grade_score[ScriptLib.myplayer.grade] * ScriptLib.gameplay.curScore / 100);
        if (!flagPaint) {
            gamemanager.gameplay.addScore(score, true);
            player_grade_over = true;
        } else {
            comp_player_grade.setValid(true);
            ((TextTexture) comp_player_grade_num.texture).setText("" + score);
            float sx = comp_player_grade_num.x + ("" + score).length() * 30;
            final float ax = (HlgeConfig.CONF_SCREEN_WIDTH / 2) - sx / 2;
            final float ay = HlgeConfig.CONF_SCREEN_HEIGHT / 2;
            comp_player_grade.setPosition(-HlgeConfig.CONF_SCREEN_WIDTH + ax, ay);
            TranslateSkill.addListener(comp_player_grade, ax, ay, 0.8f).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int i, BaseTween<?> baseTween) {
                    float dx = -comp_player_grade.x + gamemanager.gameplay.comp_game_nomal.x + ScriptLib.gameplay.comp_score.x + ScriptLib.gameplay.comp_score_num.x;
                    float dy = -comp_player_grade.y + gamemanager.gameplay.comp_game_nomal.y + ScriptLib.gameplay.comp_score.y + ScriptLib.gameplay.comp_score_num.y;
                    TranslateSkill.addListener(comp_player_grade_num, dx, dy, 0.8f).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            comp_player_grade_num.setValid(false);
                            gamemanager.gameplay.addScore(score, true);
                            TranslateSkill.addListener(comp_player_grade, HlgeConfig.CONF_SCREEN_WIDTH + ax, ay, 0.8f).setCallback(new TweenCallback() {
                                @Override
                                public void onEvent(int i, BaseTween<?> baseTween) {
                                    player_grade_over = true;

                                }
                            });
                        }
                    });
                }
            });
        }
    }

}
