/*
 * Shows the end-of-level result form. On a win it grades the score into zero to three stars, saves
 * best score, stars, completion and any next-level unlock, and grants experience; on a loss it
 * shows the failure art with no experience gain. recvParams must run first: it reads the win flag,
 * then calls initComp, initData (wins only), initAni and init in that order, so components exist
 * before data and animations use them. Each frame, paint drives one-shot stages that wait for the
 * intro animation: the character spine, the star-by-star reveal, the rank-star lights, then the
 * experience bar, after which either an upgrade form opens or initBtn fades in the buttons. Taps
 * and the back key store an action code in pointEvent, and logic_pointEvent carries it out only
 * after the closing animation ends.
 */
package sc.game.pet.state.level_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.DataEncryption;
import sc.game.pet.LauncherListener;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.ExpProgressAni;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.FireWorksAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.ExperienceUpgrade;
import sc.game.pet.teach._Teach;
import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.ParticleTexture;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameLevelOver extends Form {
    /**
     * Set only when this win unlocked the next level; it is passed on to the level select or
     * loading screen when the form leaves.
     */
    private boolean opennext;

    private Component comp_level;
    private Component comp_level_num;
    private Component comp_star_table;

    public Component comp_level_resume;
    public Component comp_level_next;
    private Component comp_level_reward;
    private Component leveloverexit;

    public Component label_player_exp;
    public Component label_player_level;

    public Component label_player_grade;

    private Component comp_actorshow;

    /**
     * Zero-based index into the SaveData level arrays; the shown level number and the GameStart
     * argument use curlevelId + 1.
     */
    public int curlevelId;
    public int levelscore;
    private int levelstar;
    private boolean success;

    private FireWorksAni fireworkani;
    private MessageFormAni messageformani;
    private Component star3_particleani;
    private ExpProgressAni expprogress;

    private FingerAni fingerani;

    private boolean starani;
    private boolean actorshowani;
    private boolean actorshowaniover;
    //点击事件代码
    private int pointCode = -1;

    //是否能够点击
    private boolean couldPoint;
    /**
     * Drives logic_starani: 1 to 3 starts that star's animation, 0 waits for its tween to finish,
     * and -1 ends the reveal.
     */
    private int starindex;
    /**
     * Number of the star most recently started, so the wait state knows which star comes next.
     */
    private int starindex_pre;
    private int starspine;
    /**
     * Set by the tween callback in starCompAni; the wait state advances to the next star only
     * after this becomes true.
     */
    private boolean star_scale;

    private RankStar[] rankstar = new RankStar[3];

    /**
     * One-shot flag so the rank-star lights are scheduled only once.
     */
    boolean rankstarani;

    /**
     * True when this run earned three stars and the three-star reward for this level is still
     * unclaimed; it shows the reward button and finger hint.
     */
    boolean firstAttach = false;
    /**
     * Experience gained this run; it stays 0 on a loss, so the bar and label show no gain.
     */
    int _exp;
    /**
     * One-shot flag so the upgrade check and button setup in checkUpGrade run once.
     */
    private boolean upgrade = false;

    public GameLevelOver(Component c) {
        super(c);
    }

    @Override
    public void recvParams(Object... params) {
        if (params.length > 0) {
            // String.valueOf then Boolean.valueOf accepts either a Boolean or the string "true" in
            // any case; anything else, or no parameter at all, leaves success false.
            success = Boolean.valueOf(String.valueOf(params[0]));
        }
        // initComp reads success, so the flag must be set first; it also creates the components
        // that initAni and init use.
        initComp();
        // Converts the gameplay level number to a zero-based array index.
        curlevelId = ScriptLib.gameplay.levelId - 1;

        if (success) {
            initData();
        }

        initAni();
        init();
        // Logged after initData so levelstar holds the earned count, which stays 0 on a loss.
        SendLog.addSettleLog(success ? 1 : 0,
                ScriptLib.gameplay.curScore,
                ScriptLib.gameplay.levelId,
                ScriptLib.reliveTime, ScriptLib.propuse,
                ScriptLib.myplayer.propList,
                1, levelstar);
        ScriptLib.gameplay.curTimeLimit = 0;
    }

    public void initComp() {
        comp_level = findByName("level");
        comp_level_num = findByName("level_num");
        comp_level_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_cg", 4, "center")));
        int index = ScriptLib.myplayer.getId();
        comp_actorshow = findByName("actorshow");
        comp_actorshow.setValid(false);
        if (success) {
            setTexture(new AnimationTexture("guanqia_cg", 0));
            // Spine names come from the player id, three per character, with offset 10 for the win
            // pose and 11 for the loss pose; e.g. id 2 gives "16" or "17". The character stays
            // hidden until logic_actorshowani starts it.
            comp_actorshow.setTexture(new SpineTexture("" + (index * 3 + 10)));
        } else {
            setTexture(new AnimationTexture("guanqia_sb", 0));
            comp_actorshow.setTexture(new SpineTexture("" + (index * 3 + 11)));
        }
        comp_star_table = findByName("star_table");
        for (int i = 0; i < 3; i++) {
            rankstar[i] = new RankStar(this, i);
        }
        comp_level_resume = findByName("level_resume");
        comp_level_next = findByName("level_next");
        comp_level_reward = findByName("reward3starBtn");
        leveloverexit = findByName("leveloverexit");
        // All buttons stay hidden until initBtn, so nothing can be tapped while the results
        // animate.
        comp_level_resume.setValid(false);
        comp_level_next.setValid(false);
        comp_level_reward.setValid(false);
        leveloverexit.setValid(false);

        label_player_exp = findByName("label_player_exp");
        label_player_exp.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "left")));
        label_player_level = findByName("label_player_level");
        label_player_level.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "center")));

        label_player_grade = findByName("label_player_grade");
    }

    private void initData() {
        levelscore = ScriptLib.gameplay.curScore;
        ScriptLib.gameplay.curScore = levelscore;

        //获取星星数量
        if (levelscore >= ScriptLib.gameplay.level.scoreTargets[2]) {
            levelstar = 3;
        } else if (levelscore >= ScriptLib.gameplay.level.scoreTargets[1]) {
            levelstar = 2;
        } else if (levelscore >= ScriptLib.gameplay.level.scoreTargets[0]) {
            levelstar = 1;
        } else {
            levelstar = 0;
        }
        // A positive count starts the reveal at star 1; with no stars the reveal is skipped and
        // taps are allowed at once.
        if (levelstar > 0) {
            starani = true;
            //1开始
            starindex = 1;
        } else {
            starindex = -1;
            couldPoint = true;
        }

        //保存最高分
        if (levelscore > SaveData.levelScore[curlevelId]) {
            SaveData.levelScore[curlevelId] = levelscore;
            SaveData.setDB("levelscore");
        }

        if (success) {
            SaveData.levelSuccess[curlevelId] = 1;
            SaveData.setDB("levelsuccess");
            LocalDB.serialize();
        }

        //保存获得的星星数量
        if (levelstar > SaveData.levelstars[curlevelId]) {
            SaveData.levelstars[curlevelId] = levelstar;
            SaveData.setDB("levelstars");
        }

        //首次获得三星
        if (levelstar == 3 && SaveData.also3Star[curlevelId] == 0) {
            SaveData.also3Star[curlevelId] = 1;
            SaveData.setDB("also3star");
            SaveData.setDB("player");
        }

        if (levelstar == 3 && SaveData.also3StarReward[curlevelId] == 0) {
            firstAttach = true;
        }

        //如果通过当前这关，并且是开放中的下一关，则开放下一关
        if (success && SaveData.openLevelIndex == curlevelId - 1 && curlevelId + 1 < SaveData.level_count) {
            opennext = true;
            // Energy is granted only past the first unlocks: openLevelIndex 4 gives 4 + 2 = 6 > 5
            // and grants it, while 3 gives 5 and grants none.
            if (SaveData.openLevelIndex + 2 > 5) {
                ScriptLib.myplayer.calEnergy(1);
            }
            SaveData.openLevelIndex++;
            // openLevelIndex is written through DataEncryption into LocalDB directly rather than
            // through setDB like the level arrays.
            LocalDB.setString("openLevelIndex", DataEncryption.setInt(SaveData.openLevelIndex, 11));
            SaveData.levelLock[curlevelId] = 1;
            SaveData.setDB("levellock");
            LocalDB.serialize();
        }

        // When levelInIndex equals this level's one-based number, it moves six levels ahead.
        if (SaveData.levelInIndex == curlevelId + 1) {
            SaveData.levelInIndex += 6;
            SaveData.setDB("level_in");
        }
        LocalDB.serialize();
    }

    public void init() {
        ((TextTexture) comp_level_num.texture).setText((curlevelId + 1) + "");

        if (!success) {
            comp_star_table.setValid(false);
        }
        // Taps become allowed here for wins and losses alike; pointEvent still waits for the intro
        // animation.
        couldPoint = true;
    }

    private void initAni() {
        messageformani = new MessageFormAni();
        messageformani.initAni(this, 1);
        fireworkani = new FireWorksAni();

        // The finger hint points at the three-star reward button.
        fingerani = new FingerAni(comp_level_reward);

        if (success) {
            SoundManager.playSound(LauncherListener.EFF_FORM_SUC, false);
        } else {
            SoundManager.playSound(LauncherListener.EFF_FORM_FAIL, false);
        }
        if (success) {
            // Experience is computed only on a win, for the one-based level number.
            _exp = ScriptLib.myplayer.getExp(1, curlevelId + 1, 0, false);
        }

        expprogress = new ExpProgressAni(this, 0);
        // The bar is set from max_exp before setUpExp runs, so it starts at the pre-award value
        // and ends _exp higher.
        expprogress.init(ScriptLib.myplayer.max_exp, ScriptLib.myplayer.max_exp + _exp, true);
        ScriptLib.myplayer.setUpExp(_exp);
        SaveData.setDB("player");
        LocalDB.serialize();

        ((TextTexture) label_player_exp.texture).setText(_exp + "");
        ((TextTexture) label_player_level.texture).setText(ScriptLib.myplayer.exp_level + "");
        // A nonzero grade shows frame grade - 1 of the grade strip, e.g. grade 3 shows frame 2;
        // grade 0 shows a text label instead.
        if (ScriptLib.myplayer.grade != 0) {
            label_player_grade.setTexture(new AnimationTexture("tongyong_jiesuan", 2));
            ((AnimationTexture) label_player_grade.texture).setPlayMode((byte) 4, (short) (ScriptLib.myplayer.grade - 1));
        } else {
            label_player_grade.setTexture(new TextTexture(ScriptLib.setString("无", 0, 25, 0, 0, "center", "#ff804000")));
        }


    }

    @Override
    public boolean keyDown(int keyCode) {
        switch (keyCode) {
            // Back acts like the exit button (code 1) and goes through the same gating in
            // pointEvent.
            case Keys.BACK:
                pointEvent(1);
                break;
            default:
                break;
        }
        return super.keyDown(keyCode);
    }


    public void pointEvent(int code) {
        // Accepts a tap only with no action pending, taps allowed and the intro done; the sound
        // plays for any code that passes, even codes with no case.
        if (pointCode == -1 && couldPoint && messageformani.inAniOver()) {
            SoundManager.playSound(LauncherListener.EFF_SELECT, false);
            switch (code) {
                case 1:
                    // Codes 1, 3 and 4 are only recorded here and start the closing animation,
                    // variant 1 for exit and 0 for retry and next; logic_pointEvent acts once it
                    // ends.
                    pointCode = code;
                    messageformani.outAni(1);
                    break;
                case 3:
                case 4:
                    pointCode = code;
                    messageformani.outAni(0);
                    break;
                case 12:
                    // The reward and draw forms open at once without setting pointCode, so this
                    // form stays and can take later taps.
                    UIManager.openForm("Reward3star_form", "reward3star");
                    break;
                case 22:
                    UIManager.openForm("LuckyDraw", "luckyDraw");
                    break;

            }
        }
    }

    public void paint(SpriteBatch batch, float parentic, float parenttx) {

        // Logic runs before super.paint so state changes show in the same frame; the overlays are
        // drawn after the form so they sit on top of it.
        logic_pointEvent();
        logic_actorshowani();
        logic_starani();
        logicRankStar();
        checkUpGrade();
        super.paint(batch, parentic, parenttx);

        if (fireworkani != null) {
            fireworkani.Paint(batch);
        }

        if (expprogress != null) {
            // Lets the experience bar start animating only after the intro finishes.
            if (messageformani.inAniOver()) {
                if (expprogress.initani == false)
                    expprogress.initani = true;
            }
            expprogress.paint(batch);
        }
        if (star3_particleani != null)
            star3_particleani.paint(batch);
        // The finger is drawn only while this form is the top form, so it hides when the reward
        // form opens over it.
        if (fingerani != null && UIManager.getNowForm() != null && UIManager.getNowForm().id == id)
            fingerani.Paint(batch);
    }

    private void logic_pointEvent() {
        if (pointCode != -1 && couldPoint && messageformani.outAniOver()) {
            // Tutorial path: on a win of the level that teaches the box feature, while that
            // tutorial is unfinished, any action but retry (3) goes back to level select or
            // loading with an extra tutorial argument.
            if ((curlevelId + 1) ==
                    _Teach.TeachInfo[_Teach.TEACH_INDEX_REMINE_BOX][_Teach.TEACH_LEVEL] && success
                    && !ScriptLib.gameplay.teach.getTeachOver(_Teach.TEACH_INDEX_REMINE_BOX) && (pointCode != 3)) {
                boolean opennextForm = opennext;
                UIManager.closeForm(id);
                if (!ScriptLib.isneedload)
                    UIManager.loading("GameSelect", "gameselect", true,
                            opennext, false, true);
                else
                    UIManager.loading("GameLoad", "loading", true,
                            1, false, false, true);
                return;
            }
            switch (pointCode) {
                case 1:
                    UIManager.closeForm(id);
                    // While showToFight is on, each exit raises the counter; the tip shows when
                    // the count mod 5 is 1, i.e. on exits 1, 6 and 11, and at 11 the tip is
                    // switched off and the count reset to 0.
                    if (SaveData.showToFight) {
                        SaveData.showToFightTimes++;
                    }
                    if (SaveData.showToFight && SaveData.showToFightTimes % 5 == 1) {
                        if (SaveData.showToFightTimes >= 11) {
                            SaveData.showToFight = false;
                            SaveData.showToFightTimes = 0;
                            LocalDB.setBoolean("showToFight", SaveData.showToFight);
                        }
                        LocalDB.setInt("showToFightTimes", SaveData.showToFightTimes);
                        LocalDB.serialize();
                        UIManager.loading("GameSelect", "gameselect", true,
                                opennext, false);
                        // The tip form opens on top after the level select load is queued, with
                        // the unlock flag passed along.
                        UIManager.openForm("TipInChallengeMode", "tipInChallengeMode", 1, opennext);
                    } else {
                        if (!ScriptLib.isneedload)
                            UIManager.loading("GameSelect", "gameselect", true,
                                    opennext, false);
                        else
                            UIManager.loading("GameLoad", "loading", true,
                                    1, opennext, false);
                    }
                    break;
                case 3:
                    UIManager.closeForm(id);
                    boolean openNext = opennext;
                    // Retry reopens the start form for the same level, numbered from one.
                    UIManager.openForm("GameStart", "gamestart", curlevelId + 1, true, true);
                    break;
                case 4:
                    UIManager.closeForm(id);
                    if (!ScriptLib.isneedload) {
                        // Next stores this level's index for level select; both branches below
                        // pass the same arguments.
                        SaveData.curLevelId = curlevelId;
                        boolean opennextForm = opennext;
                        if (opennextForm) {
                            UIManager.loading("GameSelect", "gameselect", true,
                                    opennextForm, true);
                        } else {
                            UIManager.loading("GameSelect", "gameselect", true,
                                    opennextForm, true);
                        }
                    } else {
                        UIManager.loading("GameLoad", "loading", true,
                                1, opennext, true);
                    }
                    break;
            }

            // Clearing the code lets pointEvent accept a new action.
            pointCode = -1;
        }
    }

    private void logic_actorshowani() {
        if (!messageformani.inAniOver()) {
            return;
        }
        if (actorshowaniover) {
            return;
        }
        // Plays spine action 0 once and makes the character visible; when it ends, action 1 loops
        // and actorshowaniover stops further checks.
        if (actorshowani == false) {
            if (comp_actorshow != null && comp_actorshow.texture != null) {
                actorshowani = true;
                ((SpineTexture) comp_actorshow.texture).setAction(0, false);
                comp_actorshow.setValid(true);
            }
        }

        if (actorshowani) {
            if (comp_actorshow != null && comp_actorshow.texture != null) {
                if (((SpineTexture) comp_actorshow.texture).isPlayOver()) {
                    actorshowaniover = true;
                    ((SpineTexture) comp_actorshow.texture).setAction(1, true);
                }
            }
        }
    }

    public void logic_starani() {
        // The reveal pauses while the intro plays and stops once the closing animation has
        // started.
        if (starani && messageformani.inAniOver() && !messageformani.out) {
            switch (starindex) {
                // Reveal done: clearing starani unblocks logicRankStar and checkUpGrade, and taps
                // are allowed.
                case -1:
                    starani = false;
                    couldPoint = true;
                    break;
                case 0:
                    // Wait state: once the tween calls back, move to the next star number; e.g.
                    // with 2 stars, 1 starts star 0, wait, 2 starts star 1, wait, then 3 > 2 ends
                    // the reveal.
                    if (star_scale) {
                        starindex_pre++;
                        starindex = starindex_pre;
                        if (starindex > levelstar) {
                            starindex = -1;
                            star_scale = false;
                            starindex_pre = levelstar - 1;
                            // Fireworks and the centred particle effect play at the end of any
                            // reveal with at least one star; the particle component is created
                            // only once.
                            if (fireworkani != null)
                                fireworkani.starani(100, 0, -1);
                            if (star3_particleani == null) {
                                star3_particleani = new Component(null);
                                star3_particleani.setPosition(HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 2);
                                star3_particleani.setTexture(new ParticleTexture("jiesuan_hou", HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 2, true, false));
                            }
                        }
                    }
                    break;
                case 1:
                    // Each case runs once per star because starCompAni switches starindex to 0
                    // straight away.
                    starCompAni(0);
                    SoundManager.playSound(LauncherListener.EFF_LEVEL_STAR1, false);
                    break;
                case 2:
                    starCompAni(1);
                    SoundManager.playSound(LauncherListener.EFF_LEVEL_STAR2, false);
                    break;
                case 3:
                    starCompAni(2);
                    SoundManager.playSound(LauncherListener.EFF_LEVEL_STAR3, false);
                    break;
            }
        }
    }

    private void logicRankStar() {
        //窗体入场动画结束后才执行星星逻辑
        if (!messageformani.inAniOver()) {
            return;
        }
        if (rankstar == null) {
            return;
        }
        // isover stays true only if no rank star still reports item.
        boolean isover = true;
        for (int i = 0; i < 3; i++) {
            if (rankstar[i] != null) {
                rankstar[i].logic();
                if (rankstar[i].item) {
                    isover = false;
                }
            }
        }

        // Runs once, after both the rank stars and the star reveal are done.
        if (isover && rankstarani == false && starani == false) {
            rankstarani = true;

            if (success)
                SoundManager.playSound(LauncherListener.EFF_LEVEL_STAR4, false);
            // Lights earned stars from the highest down, each 0.1 later than the last: with 3
            // stars, star 2 at 0, star 1 at 0.1, star 0 at 0.2; the tween on a throwaway component
            // only times the callback.
            for (int i = levelstar - 1; i >= 0; i--) {
                final int rankIndex = i;
                AlphaSkill.addListener(new Component(null), 0, (levelstar - 1 - i) * 0.1f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> arg1) {
                        if (rankstar[rankIndex] != null)
                            rankstar[rankIndex].initlight();
                    }
                });
            }

        }
    }

    private void starCompAni(int index) {
        starspine = index + 1;
        // Saves the current star number so the wait state can advance from it, then parks
        // starindex at 0 and clears star_scale until the tween below calls back.
        starindex_pre = starindex;
        starindex = 0;
        star_scale = false;
        if (rankstar[index] != null) {
            rankstar[index].initani(index);
        }
        ((Tween) AlphaSkill.addListener(new Component(null), 1, 0.3f).start(HlgeHelper.tweenManager))
                .setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> arg1) {
                star_scale = true;
            }
        });
    }

    private void checkUpGrade() {
        // Waits until the star reveal has ended.
        if (starani) {
            return;
        }

        if (!upgrade) {
            // Needs both the intro and the experience bar finished; the upgrade flag then makes
            // this block run once.
            if (messageformani.inAniOver() && expprogress.aniover) {
                upgrade = true;
                if (!success) {
                    initBtn();
                    return;
                }
                // On this path and the grade path below, another form opens and initBtn is not
                // called here.
                if (ExperienceUpgrade.IsChanged()) {
                    UIManager.openForm("ExperienceUpgrade", "experienceUpgrade");
                    return;
                } else if (ScriptLib.upGrade_flag < ScriptLib.myplayer.grade + 1 && ScriptLib.myplayer.grade < 10 &&
                        ScriptLib.myplayer.exp_level >= _Constant.player_grade_crytal[ScriptLib.myplayer.grade + 1][1]) {
                    UIManager.openForm("UpGrade", "upgrade");
                    ScriptLib.upGrade_flag = ScriptLib.myplayer.grade + 1;
                    LocalDB.setInt("upGrade_flag", ScriptLib.upGrade_flag);
                    LocalDB.serialize();
                    return;
                }
                initBtn();
            }
        }
    }

    //启动按钮
    public void initBtn() {
        if (success) {
            // The reward button shows only for an unclaimed first three-star clear, together with
            // the finger hint.
            comp_level_reward.setValid(firstAttach);
            if (firstAttach) {
                fingerani.setShow(true);
            }
            // Without the reward button, resume and next drop 25 units to fill its space.
            if (!firstAttach || !success) {
                comp_level_resume.setPosition(comp_level_resume.x, comp_level_resume.y + 25);
                comp_level_next.setPosition(comp_level_next.x, comp_level_next.y + 25);
            }
            comp_level_next.setValid(true);
            // On the last level there is no next button, so resume moves to x 193.
            if (curlevelId + 1 >= SaveData.level_count) {
                comp_level_next.setValid(false);
                comp_level_resume.setPosition(193, comp_level_resume.y);
            }
            comp_level_resume.setValid(true);
            leveloverexit.setValid(true);
        } else {
            // On a loss, resume uses frame 1 of the failure art at x 193 and next stays hidden.
            comp_level_resume.setTexture(new AnimationTexture("guanqia_sb", 1));
            comp_level_resume.setPosition(193, comp_level_resume.y);
            comp_level_next.setValid(false);
            comp_level_resume.setValid(true);
            leveloverexit.setValid(true);
        }

        // All four buttons start transparent and are tweened to alpha 1; those left invalid above
        // stay hidden.
        comp_level_reward.setAlpha(0);
        comp_level_resume.setAlpha(0);
        comp_level_next.setAlpha(0);
        leveloverexit.setAlpha(0);

        AlphaSkill.addListener(comp_level_next, 1, 0.3f);
        AlphaSkill.addListener(comp_level_resume, 1, 0.3f);
        AlphaSkill.addListener(comp_level_reward, 1, 0.3f);
        AlphaSkill.addListener(leveloverexit, 1, 0.3f);

        // Resets colour and scale and sets the grade frame again so the label matches the player's
        // current grade.
        if (ScriptLib.myplayer.grade != 0) {
            label_player_grade.setColor(-1);
            label_player_grade.setScale(1, 1);

            label_player_grade.setTexture(new AnimationTexture("tongyong_jiesuan", 2));
            ((AnimationTexture) label_player_grade.texture).setPlayMode((byte) 4, (short) (ScriptLib.myplayer.grade - 1));

        }
    }

    protected void initialize() {

    }

    @Override
    public void dispose() {
        // Releases the overlay effects drawn outside the component tree and clears the global
        // ScriptLib.gamelevelover reference.
        super.dispose();

        if (fireworkani != null) {
            fireworkani.dispose();
            fireworkani = null;
        }
        if (star3_particleani != null) {
            star3_particleani.dispose();
            star3_particleani = null;
        }
        if (expprogress != null) {
            expprogress = null;
        }
        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }
        if (ScriptLib.gamelevelover != null) {
            ScriptLib.gamelevelover = null;
        }
    }
}
