/*
 * Shows the pre-level screen. It reads the level id and two flags from its parameters and fills in
 * the target panel for the level's game mode. It also shows the selected character with its
 * current and next upgrade stats, and lets the player switch characters with the arrow buttons or
 * a horizontal swipe. Button presses go through pointEvent, which stores a code in pointCode and
 * starts the closing animation. Each frame, paint calls logic_pointEvent, which acts on that code
 * only after the closing animation ends: it closes the form, loads gameplay, or opens the
 * strengthen form. The start button first runs a heart animation chain, loadlevelheart then
 * loadlevel, which sets code 2 when it finishes.
 */
package sc.game.pet.state.level_model;

import android.graphics.Point;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet._Constant;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Level;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.teach.Teach;
import sc.game.pet.teach._Teach;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleAni;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.ScaleSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

/**
 * 关卡开始界面
 */
public class GameStart extends Form {
    /**
     * Holds three character components, indexed by player id 0 to 2; only the selected one is left
     * valid by updateActor.
     */
    private Component[] comp_actor;
    private Component comp_target_collect;
    private Component comp_target_level;
    private Component comp_targetscore_step;
    private Component comp_targetscore_time;
    private Component comp_label_miao;
    private Component comp_label_fen;
    private Component comp_label_fen1;
    private Component comp_targettime_scorenum;
    private Component comp_targetstep_scorenum;
    private Component comp_target_collect_num;
    private Component comp_targetlimit_time;
    private Component comp_needcrytal;
    private Component comp_heart;
    private Component comp_start;
    private Component comp_level;
    /**
     * Set to true in initAni when SaveData.levelInIndex equals this levelId; the start button then
     * shows action 28.
     */
    private boolean levelInIndex;//是否为上次进入的关卡
    public int playerId;//当前人物id
    public int levelId;
    public Level level;
    private Component comp_level_num;
    private ParticleAni target_particleani;
    private boolean couldPoint;//是否允许点击
    /**
     * A value of -1 means no action is pending; otherwise it holds the button code that
     * logic_pointEvent runs once the closing animation ends.
     */
    private int pointCode = -1;
    /**
     * Provides inAniOver and outAniOver, which gate almost every input and logic step in this
     * form.
     */
    private MessageFormAni messageformani;

    private Component comp_actor_up;
    private Component comp_actorright;
    private Component comp_actorleft;
    private Component comp_Streng;

    private Component comp_actor1_lv_num;
    private Component comp_actor1_col_num;
    private Component comp_actor1_score_num;
    private Component comp_actor2_lv_num;
    private Component comp_actor2_col_num;
    private Component comp_actor2_score_num;
    private Component comp_actor_max;
    private Component comp_actor_pro2;

    private Component comp_actor2_col_up;
    private Component comp_actor2_score_up;
    /**
     * Four components each, found by the names label_jia1 to label_jia4 and label_hao1 to
     * label_hao4; indexes 0 and 1 use frame 0, and indexes 2 and 3 use frame 1.
     */
    private Component[] label_jia = new Component[4];
    private Component[] label_hao = new Component[4];

    /**
     * Latches so that the one-time work in logic_initcompani runs only on the first frame after
     * the opening animation ends.
     */
    private boolean compani;
    /**
     * Chooses the heart animation in loadlevelheart: a scale pop when true, a slide into place
     * when false.
     */
    private boolean heartscale;
    /**
     * When true, going back reloads the level-select screen; when false, it resumes the existing
     * gameplay.
     */
    private boolean openselect;
    /**
     * True while a swipe tween is running; it blocks pointEvent and further moveActor calls until
     * the tween callback clears it.
     */
    private boolean actormove;
    public Teach teach;

    /**
     * Rest positions per actor. Each x is copied from the layout and each y is raised by 50, 20
     * and 0 for actors 0, 1 and 2. X slot 0 is the on-screen spot, slot 1 is where an outgoing
     * actor slides to, and slot 2 is the x for hidden actors.
     */
    private float[][] actorXY;
    /**
     * The touch-down point, used by upPointActor to measure horizontal swipe distance.
     */
    private Point curpoint = new Point();
    private Point endpoint = new Point();

    /**
     * Index of the actor that slides in during moveActor; it wraps within 0 to 2.
     */
    private int pointActorIndex;
    private boolean pointactor;
    private boolean pointactormove;
    /**
     * Time in milliseconds recorded by setPointActor, used by upPointActor0 to limit a swipe to
     * under two seconds.
     */
    private float pointtime;
    private FingerAni fingerani;

    /**
     * 是否处于人物3的试用引导
     */
    private boolean actor3_teach_try;

    /**
     * Only passes the layout component to Form; all setup happens in initialize and recvParams.
     */
    public GameStart(Component pComponent) {
        super(pComponent);
    }

    @Override
    protected void initialize() {
        // Clears pooled particles left from a previous screen. The Teach instance is kept if it
        // already exists, so tutorial state survives re-initialisation.
        ParticleManagerPool.reset();
        if (teach == null) {
            teach = new Teach();
        }
    }

    @Override
    public void recvParams(Object... params) {
        // Each parameter goes through String.valueOf before parsing, so an Integer or a String
        // both work. With no parameters, levelId keeps its current value, and the Level is still
        // built from it.
        if (params.length > 0) {
            levelId = Integer.parseInt(String.valueOf(params[0]));
        }
        level = new Level(levelId, false);
        if (params.length > 1) {
            openselect = Boolean.valueOf(String.valueOf(params[1]));
        }
        if (params.length > 2) {
            heartscale = Boolean.valueOf(String.valueOf(params[2]));
        }
        // Stored zero-based, so level 5 becomes 4.
        SaveData.curLevelId = levelId - 1;
        // The order matters. initComp finds comp_Streng, which FingerAni needs, and init calls
        // updateActor, which uses fingerani. So fingerani has to be created between these two
        // calls.
        initComp();
        fingerani = new FingerAni(comp_Streng);
        init();
        // initAni is what sets couldPoint to true. Until it runs, pointEvent ignores every press.
        initAni();

        // In the character-3 trial, the upgrade button shows action 25 and is marked invalid, and
        // the crystal cost is hidden. paint then draws the button by hand so that it stays
        // visible.
        if (actor3_teach_try && playerId == 2) {
            ((AnimationTexture) comp_actor_up.texture).setAction((short) 25);
            comp_needcrytal.setValid(false);
            comp_actor_up.setValid(false);
            PublicAni.updownTanAni(comp_actor_up);//提示气泡动画
        }

    }


    /**
     * 控件初始化
     */
    private void initComp() {

        // Digit text components are built from number sprites through ScriptLib.setTextrueNum,
        // which takes a sheet, a digit set and an alignment.
        comp_level_num = findByName("level_num");// guanqia_ready
        comp_level_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 6, "center")));

        comp_actor_up = findByName("actor_up");
        comp_needcrytal = findByName("needcrytal");
        comp_needcrytal.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 1, "left")));
        // The left and right arrows share one animation and show frames 0 and 1 of play mode 4.
        comp_actorright = findByName("actorright");
        comp_actorleft = findByName("actorleft");

        ((AnimationTexture) comp_actorleft.texture).setPlayMode((byte) 4, (short) 0);
        ((AnimationTexture) comp_actorright.texture).setPlayMode((byte) 4, (short) 1);


        // Target panel pieces: the mode title, the score-with-time group, the score-with-steps
        // group, and the collect icon with its count. init hides the ones the game mode does not
        // use.
        comp_target_level = findByName("target_level");//目标
        comp_targetscore_time = findByName("targetscore_time");
        comp_targetlimit_time = findByName("targetlimit_time");
        comp_targetlimit_time.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 16, "right")));
        comp_targettime_scorenum = findByName("targettime_scorenum");
        comp_targettime_scorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 16, "left")));

        comp_label_miao = findByName("label_miao");
        comp_label_fen = findByName("label_fen");

        comp_targetscore_step = findByName("targetscore_step");
        comp_targetstep_scorenum = findByName("targetstep_scorenum");
        comp_targetstep_scorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 16, "left")));

        comp_label_fen1 = findByName("label_fen1");

        comp_target_collect = findByName("target_collect");
        comp_target_collect_num = findByName("target_collect_num");
        comp_target_collect_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 16, "center")));

        comp_heart = findByName("heart");
        comp_start = findByName("start");

        // The heart stays hidden until the start button is pressed; loadlevelheart makes it valid.
        comp_heart.setValid(false);


        comp_actor1_lv_num = findByName("actor1_lv_num");
        comp_actor1_lv_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 7, "left")));
        comp_actor1_col_num = findByName("actor1_col_num");
        comp_actor1_col_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 7, "left")));
        comp_actor1_score_num = findByName("actor1_score_num");
        comp_actor1_score_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 7, "left")));
        comp_actor_max = findByName("actor_max");
        comp_actor_pro2 = findByName("actor_pro2");
        comp_actor2_lv_num = findByName("actor2_lv_num");
        comp_actor2_lv_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 7, "left")));
        comp_actor2_col_num = findByName("actor2_col_num");
        comp_actor2_col_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 10, "left")));
        comp_actor2_col_up = findByName("actor2_col_up");
        comp_actor2_score_num = findByName("actor2_score_num");
        comp_actor2_score_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("guanqia_ready", 10, "left")));

        comp_actor2_score_up = findByName("actor2_score_up");

        // label_hao entries 0 and 2 get a texture that depends on the player; updateActor repeats
        // the same choice whenever the character changes.
        for (int i = 0; i < 4; i++) {
            label_jia[i] = findByName("label_jia" + (i + 1));
            label_hao[i] = findByName("label_hao" + (i + 1));

            if (i == 0 || i == 2) {
                if (playerId == 0) {
                    label_hao[i].setTexture(new AnimationTexture("guanqia_ready", 12));
                } else if (playerId == 1) {
                    label_hao[i].setTexture(new AnimationTexture("guanqia_ready", 24));
                } else if (playerId == 2) {
                    label_hao[i].setTexture(new AnimationTexture("guanqia_ready", 23));
                }
            }
            if (i < 2) {
                ((AnimationTexture) label_jia[i].texture).setPlayMode((byte) 4, (short) 0);
                ((AnimationTexture) label_hao[i].texture).setPlayMode((byte) 4, (short) 0);
            } else {
                ((AnimationTexture) label_jia[i].texture).setPlayMode((byte) 4, (short) 1);
                ((AnimationTexture) label_hao[i].texture).setPlayMode((byte) 4, (short) 1);
            }

        }

        // The selected character comes from the player record, and later lookups index comp_actor
        // and the stat tables with it.
        playerId = ScriptLib.myplayer.getId();

        comp_actor = new Component[3];
        actorXY = new float[3][2];
        for (int i = 0; i < 3; i++) {
            comp_actor[i] = findByName("actor" + (i + 1));

            // The Spine resource name is computed as 9 + i * 3, giving "9", "12" and "15".
            comp_actor[i].setTexture(new SpineTexture("" + (9 + i * 3)));
            ((SpineTexture) comp_actor[i].texture).setAction(0, true);

            actorXY[i][0] = comp_actor[i].x;
            if (i == 0) {
                actorXY[i][1] = comp_actor[i].y + 50;
            } else if (i == 1) {
                actorXY[i][1] = comp_actor[i].y + 20;
            } else if (i == 2) {
                actorXY[i][1] = comp_actor[i].y;
            }

            // The components are moved to the raised positions stored in actorXY, so that array
            // and the layout agree from the start.
            comp_actor[i].setPosition(actorXY[i][0], actorXY[i][1]);
        }

        // The strengthen button bobs up and down for as long as the form is open.
        comp_Streng = findByName("Streng");
        PublicAni.updownTanAni(comp_Streng);

    }

    /**
     * Starts the breathing animation on the upgrade button and draws the current character at the
     * level returned by getPlayerPro(2).
     */
    private void initComp_actor() {


        PublicAni.breathAni(comp_actor_up);//呼吸动画
        updateActor(playerId, ScriptLib.myplayer.getPlayerPro(2));

    }

    /***
     * 初始化关卡面板数据文本显示
     */
    public void init() {
        initComp_actor();
        // Pads the level to two digits: 7 is shown as "07", 12 as "12".
        if (levelId < 10) {
            ((TextTexture) comp_level_num.texture).setText("0" + levelId);
        } else {
            ((TextTexture) comp_level_num.texture).setText(levelId + "");//01  12
        }
        playerId = ScriptLib.myplayer.getId();

        // Modes 0 and 2 show a collect target: mode 0 uses collectPetNum, and mode 2 uses the
        // count in targetCollectNums[0][1]. Mode 3 shows a score reached within steps, and mode 6
        // a score reached within a time limit. Mode 5 only sets the title frame, and any other
        // mode changes nothing.
        switch (level.gameMode) {
            case 0:
                ((AnimationTexture) comp_target_level.texture).setPlayMode((byte) 4, (short) 3);
                comp_target_collect.setTexture(new AnimationTexture("guanqia_ready", 22));
                ((TextTexture) comp_target_collect_num.texture).setText("" + level.collectPetNum);

                comp_targetscore_step.setValid(false);
                comp_targetscore_time.setValid(false);
                break;
            case 2:
                ((AnimationTexture) comp_target_level.texture).setPlayMode((byte) 4, (short) 2);
                comp_target_collect.setTexture(new AnimationTexture("guanqia_ready", 21));
                ((TextTexture) comp_target_collect_num.texture).setText("" + level.targetCollectNums[0][1]);

                comp_targetscore_step.setValid(false);
                comp_targetscore_time.setValid(false);
                break;
            case 3:
                ((AnimationTexture) comp_target_level.texture).setPlayMode((byte) 4, (short) 0);
                String s = "" + level.scoreTargets[level.scoretarget];
                ((TextTexture) comp_targetstep_scorenum.texture).setText(s);
                // Text width is estimated at 17 pixels per digit. For a target of 12000, v is 85,
                // so the unit label sits 85 pixels right of the number. The group is then centred
                // using half of the label's right-middle x.
                float v = s.length() * 17;
                comp_label_fen1.setPosition(comp_targetstep_scorenum.x + v, comp_label_fen1.y);
                float v1 = comp_label_fen1.x + comp_label_fen1.width / 2;
                comp_targetscore_step.setPosition(width / 2 - v1 / 2, comp_targetscore_step.y);
                comp_targetscore_time.setValid(false);
                comp_target_collect.setValid(false);
                break;
            case 6:
                ((AnimationTexture) comp_target_level.texture).setPlayMode((byte) 4, (short) 0);
                ((TextTexture) comp_targetlimit_time.texture).setText("" + level.timeLimit);
                String s1 = "" + level.scoreTargets[level.scoretarget];
                ((TextTexture) comp_targettime_scorenum.texture).setText(s1);
                // Same estimate as mode 3. The unit label follows the score digits, and the
                // centring width subtracts the seconds label and the time digits. The trailing +10
                // nudges the group to the right.
                float v2 = comp_targettime_scorenum.x + s1.length() * 17;
                comp_label_fen.setPosition(v2, comp_label_fen.y);
                float v3 = comp_label_fen.x + comp_label_fen.width - (comp_label_miao.width + ("" + level.timeLimit).length() * 17);
                comp_targetscore_time.setPosition(width / 2 - v3 / 2 + 10, comp_targetscore_time.y);
                comp_target_collect.setValid(false);
                comp_targetscore_step.setValid(false);
                break;
            case 5:
                ((AnimationTexture) comp_target_level.texture).setPlayMode((byte) 4, (short) 3);
                break;
            default:
                break;
        }
    }

    /**
     * 动画初始化
     */
    private void initAni() {
        // From here the form accepts taps, subject to the other gates in pointEvent.
        couldPoint = true;

        messageformani = new MessageFormAni();
        messageformani.initAni(this, 0);
        if (SaveData.levelInIndex == levelId) {
            levelInIndex = true;
            ((AnimationTexture) comp_start.texture).setAction((short) 28);
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        // The back key is mapped to the same code 1 as the on-screen return button.
        if (keycode == Keys.BACK) {
            pointEvent(1);
        }
        return super.keyDown(keycode);
    }

    public void pointEvent(int code) {
        // A tap is ignored while an action is pending, while the opening animation is still
        // running, while loading, or while a swipe or swipe tween is in progress.
        if (pointCode == -1 && messageformani.inAniOver() && couldPoint && !actormove
                && !pointactormove) {
            // During a tutorial, taps pass through freely only on level 1 at the star step.
            // Otherwise only code 2 at the ready step goes through, and it ends the tutorial.
            // Every other tap is dropped.
            if (teach.teaching) {
                if (level.id != 1 || teach.getTeachIndex() != _Teach.TEACH_INDEX_STAR) {
                    if (code == 2 && teach.getTeachIndex() == _Teach.TEACH_INDEX_READY) {
                        teach.teachOver(false, null);
                    } else {
                        return;
                    }
                }
            }
            switch (code) {
                // Only the code is recorded here. logic_pointEvent closes the form after outAni
                // finishes.
                case 1://返回
                    SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                    pointCode = code;

                    messageformani.outAni(0);
                    teach.setUnCompelTeach(false,
                            false, 0, 0);
                    break;
                case 2://点击"出发"按钮
                    SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                    // When getPlayerPro(1) is 0 or less, the ActorLock form opens and the method
                    // returns. couldPoint stays true, so the player can press again afterwards.
                    if (ScriptLib.myplayer.getPlayerPro(1) <= 0 && !actor3_teach_try) {
                        UIManager.openForm("ActorLock", "actorlock", levelId);//人物未开启
                        return;
                    }
                    // When energy is 0 or less, the player sees a message and the BuyEnergy form
                    // opens. The character-3 trial skips both this check and the one above.
                    if (ScriptLib.myplayer.energy <= 0 && !actor3_teach_try) {//没有体力
                        AppActivity.setMessage("当前没有体力了", true);
                        UIManager.openForm("BuyEnergy", "buyenergy", 2);
                        return;
                    }
                    // couldPoint stays false until loadlevel's timer callback sets it back. That
                    // stops repeat presses, and logic_pointEvent also waits for couldPoint before
                    // acting on code 2.
                    couldPoint = false;//处于加载状态，禁止触屏操作
                    loadlevelheart();
                    if (level.id == 1 && teach.getTeachIndex() == _Teach.TEACH_INDEX_STAR) {
                        teach.teachOver(false, null);
                    }
                    teach.setUnCompelTeach(false,
                            false, 0, 0);
                    break;
                // The arrow buttons cycle characters without any animation; changePlayer handles
                // the wrap-around.
                case 3:
                    SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                    changePlayer(-1);
                    break;
                case 4:
                    SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                    changePlayer(1);
                    break;
                case 5://音效
                    SoundManager.playSound(LauncherListener.EFF_ACTOR1, false);
                    break;
                case 6:
                    SoundManager.playSound(LauncherListener.EFF_ACTOR2, false);
                    break;
                case 7:
                    SoundManager.playSound(LauncherListener.EFF_ACTOR3, false);
                    break;
                // Code 12 leaves through the closing animation, then opens the GameStreng form
                // with this level and the openselect flag.
                case 12:

                    SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                    pointCode = code;

                    messageformani.outAni(0);


                    break;
                // When getPlayerPro(1) is 0, the character is unlocked through lockActor and shown
                // at level 1. Otherwise it is upgraded, up to level 5, and a stored level of 0
                // counts as 1. For example, level 3 that upgrades successfully is redrawn at level
                // 4.
                case 13://按钮提升
                    SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                    if (ScriptLib.myplayer.getPlayerPro(1) == 0) {
                        if (ScriptLib.lockActor(playerId, SaveData.openLevelIndex + 2, 2)) {
                            updateActor(playerId, 1);
                        }
                        return;
                    }

                    int playerPro1 = ScriptLib.myplayer.getPlayerPro(2);
                    if (playerPro1 >= 5) {
                        AppActivity.setMessage("已满级！", true);
                        return;
                    }
                    if (playerPro1 <= 0) {
                        playerPro1 = 1;
                    }
                    if (ScriptLib.upGradeActor(playerId, SaveData.openLevelIndex + 2, 2)) {
                        updateActor(playerId, playerPro1 + 1);
                    }

                    break;
            }
        }

    }


    /**
     * Input results are resolved before the form paints. Tutorial drawing happens only while this
     * form is the top form in UIManager.
     */
    public void paint(SpriteBatch batch, float parentAlpha, float currentTime) {
        logic_pointEvent();
        logic_initcompani();
        super.paint(batch, parentAlpha, currentTime);
        if (teach != null && UIManager.getNowForm().id == id) {
            teach.Paint(batch);
        }

        if (actor3_teach_try) {
            if (ScriptLib.myplayer.getId() == 2) {
                comp_actor_up.paint(batch, x + comp_actor_up.x, y + comp_actor_up.y);
            }
        }

        // The finger hint is drawn only when no tutorial is running, so the two pointers never
        // overlap.
        if (!teach.teaching) {
            if (fingerani != null && UIManager.getNowForm().id == id) {
                fingerani.Paint(batch);
            }
        }

    }

    /***管理逻辑处理界面点击后事件效果*/
    private void logic_pointEvent() {
        // All three conditions are needed: a pending code, couldPoint (which is false while the
        // heart animation plays), and a finished closing animation.
        if (pointCode != -1 && couldPoint && messageformani.outAniOver()) {
            switch (pointCode) {
                case 1://返回菜单
                    UIManager.closeForm(id);
                    // With openselect set, the player returns to the select screen, going through
                    // GameLoad first when ScriptLib.isneedload is set, and the level reference is
                    // dropped. Without it, the paused gameplay underneath resumes.
                    if (openselect) {
                        if (!ScriptLib.isneedload) {
                            UIManager.loading("GameSelect", "gameselect", true, false, false);
                        } else {
                            UIManager.loading("GameLoad", "loading", true, 1, false, false);
                        }
                        if (level != null) {
                            level = null;
                        }
                    } else {
                        if (ScriptLib.gameplay != null && ScriptLib.gameplay.gamemanager != null) {
                            ScriptLib.gameplay.gamemanager.dogame = true;
                            ScriptLib.gameplay.setPause(false);
                        }
                    }
                    // The select screen replays its animation whenever return is handled, not only
                    // when it is reloaded.
                    if (ScriptLib.gameselect != null) {
                        ScriptLib.gameselect.initAni();
                    }
                    break;
                case 2://加载并启动关卡
                    // Energy is charged only when openLevelIndex + 2 is greater than 5. An index
                    // of 3 gives 5 and is free; an index of 4 gives 6 and costs one. The new value
                    // is saved right away.
                    if(SaveData.openLevelIndex + 2 > 5){
                        ScriptLib.myplayer.calEnergy(-1);
                        SaveData.setDB("player");
                        LocalDB.serialize();
                    }
                    UIManager.closeForm(id);
                    // An existing gameplay form has its game manager shut down and cleared before
                    // GamePlay loads again with the new level.
                    if (ScriptLib.gameplay != null) {
                        if (ScriptLib.gameplay.gamemanager != null) {
                            ScriptLib.gameplay.gamemanager.exit();
                            ScriptLib.gameplay.gamemanager = null;
                        }
                        UIManager.loading("GamePlay", "gameplay", true, level);
                    } else {
                        if (!ScriptLib.isneedload) {
                            UIManager.loading("GamePlay", "gameplay", true, level);
                        } else {
                            UIManager.loading("GameLoad", "loading", true, 2, level);
                        }
                    }

                    break;
                case 12:
                    UIManager.closeForm(id);
                    UIManager.openForm("GameStreng", "gamestreng", levelId, openselect);
                    break;
            }
            // The code is cleared after any case, including unknown ones, so each action runs
            // once.
            pointCode = -1;
        }
    }

    private void logic_initcompani() {
        // The first frame after the opening animation starts the one-time tutorial and hint logic.
        if (!compani && messageformani.inAniOver()) {
            compani = true;
            // The star tutorial is forced only on its configured level, only while it is not
            // finished, and only when the select screen asked for it. The highlight rectangle
            // covers the start button.
            if (compani && level.id == _Teach.TeachInfo[_Teach.TEACH_INDEX_STAR][_Teach.TEACH_LEVEL]) {
                if (!teach.getTeachOver(_Teach.TEACH_INDEX_STAR)
                        && ScriptLib.gameselect != null
                        && ScriptLib.gameselect.beTeachFirst) {
                    float x2 = x + comp_start.x;
                    float y2 = y + comp_start.y;
                    teach.setTeach(_Teach.TEACH_INDEX_STAR, x2, y2,
                            x2 + comp_start.width,
                            y2 + comp_start.height, true,
                            HlgeConfig.CONF_SCREEN_WIDTH / 2,
                            HlgeConfig.CONF_SCREEN_HEIGHT / 4);
                    return;
                }
            }

            // This is true only when openLevelIndex is -1. A finger then points at the centre of
            // the start button without blocking other input.
            if (SaveData.openLevelIndex + 2 == 1) {
                //非强制引导，手指指向开始按钮
                float x2 = comp_start.globalx() + comp_start.width / 2;
                float y2 = comp_start.globaly() + comp_start.height / 2;
                teach.setUnCompelTeach(true, false, x2, y2);
                return;
            }
            // If neither tutorial applies, the strengthen popup may open for this level.
            int id = checkShowStreng();
            if (id != -1) {
                UIManager.openForm("GameStreng", "gamestreng", id);
            }

        }

    }

    /**
     * 查找需要强化弹窗的关卡
     */
    private int checkShowStreng() {
        // Looks for this level among SaveData.streng_formid entries whose shown flag is still
        // false; the first match wins.
        int cur_streng_id = -1;
        int index = -1;
        for (int i = 0; i < SaveData.streng_formid.length; i++) {
            if (levelId == SaveData.streng_formid[i] && !SaveData.streng_formid_flag[i]) {
                cur_streng_id = levelId;
                index = i;
                break;
            }
        }
        if (cur_streng_id == -1) {
            return cur_streng_id;
        }

        // The flag is set and saved before the VIP check, so the popup is offered at most once per
        // listed level even when this method returns -1.
        SaveData.streng_formid_flag[index] = true;
        SaveData.setDB("strengform");
        LocalDB.serialize();

        // Below VIP 3 the popup always appears. From VIP 3 it appears only if one of the three
        // characters is locked or below level 5.
        if (PersonalData.person_VIP < 3) {
            return cur_streng_id;
        }

        for (int i = 0; i < 3; i++) {
            if (ScriptLib.myplayer.getPlayerPro(i, 1) == 0) {
                return cur_streng_id;
            }
            if (ScriptLib.myplayer.getPlayerPro(i, 2) < 5) {
                return cur_streng_id;
            }
        }
        return -1;
    }


    /**
     * Unlike changePlayer, this sets the id directly without wrapping, so callers must pass 0 to
     * 2.
     */
    public void setPlayer(int i) {
        playerId = i;
        ScriptLib.myplayer.setId(playerId);
        updateActor(playerId, ScriptLib.myplayer.getPlayerPro(2));//换人后刷新人物数据
        if (playerId == 0) {
            SoundManager.playSound(LauncherListener.EFF_ACTOR1, false);
        } else if (playerId == 1) {
            SoundManager.playSound(LauncherListener.EFF_ACTOR2, false);
        } else if (playerId == 2) {
            SoundManager.playSound(LauncherListener.EFF_ACTOR3, false);
        }
    }

    /**
     * Wraps within 0 to 2: 2 + 1 gives 0, and 0 - 1 gives 2. It then saves the choice, redraws the
     * panel and plays that character's sound.
     */
    private void changePlayer(int i) {
        playerId = playerId + i;
        if (playerId >= 3) {
            playerId = 0;
        }
        if (playerId < 0) {
            playerId = 2;
        }
        ScriptLib.myplayer.setId(playerId);
        updateActor(playerId, ScriptLib.myplayer.getPlayerPro(2));
        if (playerId == 0) {
            SoundManager.playSound(LauncherListener.EFF_ACTOR1, false);
        } else if (playerId == 1) {
            SoundManager.playSound(LauncherListener.EFF_ACTOR2, false);
        } else if (playerId == 2) {
            SoundManager.playSound(LauncherListener.EFF_ACTOR3, false);
        }
    }

    /**
     * Both branches end in loadlevel. The game starts only after the heart animation's callback
     * runs.
     */
    private void loadlevelheart() {
        SoundManager.playSound(LauncherListener.EFF_MOVE_HEART, false);
        //心形出现
        if (heartscale) {
            comp_heart.setValid(true);
            comp_heart.setScale(0, 0);
            // Two chained tweens: scale from 0 to 1.3 over 0.6 seconds, then settle to 1 over 0.2
            // seconds.
            ScaleSkill.addListener(comp_heart, 1.3f, 1.3f, 0.6f).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int i, BaseTween<?> baseTween) {
                    ScaleSkill.addListener(comp_heart, 1f, 1f, 0.2f).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            loadlevel();
                        }
                    });
                }
            });
        } else {
            float old_x = comp_heart.x;
            float old_y = comp_heart.y;
            // The heart is moved to an offset computed from the start button and form positions,
            // then slides back to its layout position over one second.
            float new_x = -comp_start.x - x + 15;
            float new_y = -comp_start.y - y + 10;
            comp_heart.setPosition(new_x, new_y);
            comp_heart.setValid(true);
            TranslateSkill.addListener(comp_heart, old_x, old_y, 1f)
                    .setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            loadlevel();
                        }
                    });
        }

    }

    private void loadlevel() {

        // A heart particle is placed at the heart's bottom-right corner, measured from the form
        // and the start button.
        ParticleManagerPool.addParticle("heart", x + comp_start.x + comp_heart.x + comp_heart.width,
                y + comp_start.y + comp_heart.y + comp_heart.height, false, false);

        // A throwaway component's alpha tween acts as a half-second timer. Its callback sets code
        // 2, starts closing animation 1, and sets couldPoint back to true so logic_pointEvent can
        // load the level.
        AlphaSkill.addListener(new Component(null), 0f, 0.5f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                pointCode = 2;

                messageformani.outAni(1);
                couldPoint = true;
            }
        });

    }

    private void logic_target_particleani() {
        // Works only between the end of the opening animation and the end of the closing one. The
        // target particle is created once, then kept at the horizontal centre, 754 pixels below
        // the form's top.
        if (messageformani.inAniOver() && !messageformani.outAniOver()) {
            //目标
            float x = this.x + width / 2;
            float y = this.y + 754;
            if (target_particleani == null) {
                target_particleani = ParticleManagerPool.addParticle("targe", x, y, true, false);
            }
            target_particleani.setXY(x, y);
        }
    }

    /**
     * Calls for any character other than the selected one are ignored. The selected actor is
     * placed at x slot 0 and shown; the other two are placed at x slot 2 and hidden.
     */
    public void updateActor(int id, int pro) {
        if (id != this.playerId) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            if (i == this.playerId) {
                comp_actor[i].setPosition(actorXY[0][0], actorXY[i][1]);
                comp_actor[i].setValid(true);
            } else {
                comp_actor[i].setPosition(actorXY[2][0], actorXY[i][1]);
                comp_actor[i].setValid(false);
            }
        }
        // The finger points at the upgrade button while the stored level is below 5, and at the
        // strengthen button otherwise.
        if (ScriptLib.myplayer.getPlayerPro(2) < 5) {
            fingerani.setLabel(comp_actor_up);
        } else {
            fingerani.setLabel(comp_Streng);
        }
        fingerani.setShow(true);

        for (int i = 0; i < 4; i++) {
            if (i == 0 || i == 2) {
                if (playerId == 0) {
                    label_hao[i].setTexture(new AnimationTexture("guanqia_ready", 12));
                } else if (playerId == 1) {
                    label_hao[i].setTexture(new AnimationTexture("guanqia_ready", 24));
                } else if (playerId == 2) {
                    label_hao[i].setTexture(new AnimationTexture("guanqia_ready", 23));
                }
            }
            if (i < 2) {
                ((AnimationTexture) label_hao[i].texture).setPlayMode((byte) 4, (short) 0);
            } else {
                ((AnimationTexture) label_hao[i].texture).setPlayMode((byte) 4, (short) 1);
            }

        }

        ((AnimationTexture) texture).setPlayMode((byte) 4, (short) this.playerId);

        String lvs = "";
        // A level of 0 (not yet unlocked) is shown as level 1. This also keeps the pro - 1 table
        // index from being negative.
        if (pro == 0) {
            //解锁
            pro = 1;
        }
        if (pro < 10) {
            lvs = "0" + pro;
        } else {
            lvs = "" + pro;
        }
        ((TextTexture) comp_actor1_lv_num.texture).setText(lvs);

        int id_func = id;

        ((TextTexture) comp_actor1_col_num.texture).setText(_Constant.player_func[id_func][pro - 1][0] + "");
        label_hao[1].setPosition(comp_actor1_col_num.x + (_Constant.player_func[id_func][pro - 1][0] + "").length() * 20, label_hao[1].y);
        ((TextTexture) comp_actor1_score_num.texture).setText(_Constant.player_func[id_func][pro - 1][1] + "");
        label_hao[0].setPosition((_Constant.player_func[id_func][pro - 1][1] + "").length() * 20 + comp_actor1_score_num.x, label_hao[0].y);

        // At level 5 or higher, the upgrade button shows its max frame, and the next-level column
        // and crystal cost are hidden.
        if (pro >= 5) {
            ((AnimationTexture) comp_actor_up.texture).setPlayMode((byte) 4, (short) 2);
            comp_actor_pro2.setValid(false);
            comp_needcrytal.setValid(false);
            comp_actor_max.setValid(true);
            ((AnimationTexture) comp_actor_max.texture).setPlayMode((byte) 4, (short) 1);
        } else {
            // An unlocked character shows the upgrade cost from column 2 of the current row. A
            // locked one shows its unlock price from _Constant.player_locked.
            if (ScriptLib.myplayer.getPlayerPro(1) == 1) {
                comp_actor_pro2.setValid(true);
                ((AnimationTexture) comp_actor_up.texture).setPlayMode((byte) 4, (short) 0);
                ((TextTexture) comp_needcrytal.texture).setText(_Constant.player_func[id_func][pro - 1][2] + "");
                ((AnimationTexture) comp_actor_pro2.texture).setPlayMode((byte) 4, (short) 0);
            } else {
                comp_actor_pro2.setValid(true);
                ((AnimationTexture) comp_actor_up.texture).setPlayMode((byte) 4, (short) 1);
                ((TextTexture) comp_needcrytal.texture).setText(_Constant.player_locked[playerId] + "");

            }
            // The next-level panel uses a sprite chosen by player id, offset by 13 in the sheet.
            comp_actor_pro2.setTexture(new AnimationTexture("guanqia_ready", playerId + 13));
            ((AnimationTexture) comp_actor_pro2.texture).setPlayMode((byte) 4, (short) 0);
            comp_actor_max.setValid(false);
            comp_needcrytal.setValid(true);
            String lvs2 = "";
            // Next-level stats come from row pro, one row further. For example, at level 3 the
            // current row is 2, the next row is 3, and the next level is shown as "04".
            if (pro + 1 < 10) {
                lvs2 = "0" + (pro + 1);
            } else {
                lvs2 = "" + (pro + 1);
            }
            ((TextTexture) comp_actor2_lv_num.texture).setText(lvs2);

            ((TextTexture) comp_actor2_col_num.texture).setText(_Constant.player_func[id_func][pro][0] + "");
            // The next-level panel estimates 17 pixels per digit. The up-arrow icons are placed
            // right after each label_hao.
            float len = (_Constant.player_func[id_func][pro][0] + "").length() * 17;
            label_hao[3].setPosition(comp_actor2_col_num.x + len, label_hao[3].y);
            comp_actor2_col_up.setPosition(label_hao[3].x + label_hao[3].width, comp_actor2_col_up.y);
            ((TextTexture) comp_actor2_score_num.texture).setText(_Constant.player_func[id_func][pro][1] + "");
            float len2 = (_Constant.player_func[id_func][pro][1] + "").length() * 17;
            label_hao[2].setPosition(len2 + comp_actor2_score_num.x, label_hao[2].y);
            comp_actor2_score_up.setPosition(label_hao[2].x + label_hao[2].width + 5, comp_actor2_score_up.y);

        }

    }


    /**
     * Touches are ignored once the closing animation has started. A swipe is checked only if a
     * drag happened outside a tutorial while input was allowed.
     */
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (messageformani == null || messageformani.out) {
            return false;
        }
        if (couldPoint) {
            if (!teach.teaching && pointactormove) {
                upPointActor(screenX, screenY);
            }
            pointactormove = false;
        }
        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (messageformani == null || messageformani.out) {
            return false;
        }
        // Only the start point is recorded here. upPointActor compares against it on release.
        if (!teach.teaching && couldPoint) {
            curpoint.set(screenX, screenY);
        }
        return super.touchDown(screenX, screenY, pointer, button);
    }

    /**
     * Marks a drag only when the form is idle. It returns false, so the drag is never reported as
     * consumed.
     */
    public boolean touchDragged(int x, int y, int p) {
        if (pointCode == -1 && messageformani.inAniOver() && couldPoint) {
            pointactormove = true;
        } else {
            pointactormove = false;
        }
        return false;
    }

    /**
     * Starts a press on the selected actor: if the touch falls inside its rectangle, the point and
     * time are saved. It does nothing while a press or tween is already active.
     */
    private void setPointActor(int screenX, int screenY) {
        if (pointactor || actormove) {
            return;
        }
        if (Tools.isPointInRect(screenX, screenY, x + comp_actor[playerId].x,
                y + comp_actor[playerId].y,
                x + comp_actor[playerId].x + comp_actor[playerId].width,
                y + comp_actor[playerId].y + comp_actor[playerId].height)) {
            pointactor = true;
            curpoint.set(screenX, screenY);
            pointtime = System.currentTimeMillis();
            return;
        }

    }

    /**
     * A horizontal move of more than 50 pixels counts as a swipe: rightwards calls moveActor(0)
     * and leftwards calls moveActor(1). Smaller moves only reset the press state.
     */
    private void upPointActor(int screenX, int screenY) {
        if (pointactormove || !actormove) {
            if (screenX - curpoint.x > 50) {
                moveActor(0);
            } else if (screenX - curpoint.x < -50) {
                moveActor(1);
            }
        }
        pointactormove = false;
        pointactor = false;
        pointtime = 0;
    }

    /**
     * Same as upPointActor, except the swipe must also finish within two seconds of the time saved
     * in pointtime.
     */
    private void upPointActor0(int screenX, int screenY) {
        if (pointactormove || !actormove) {
            if ((System.currentTimeMillis() - pointtime) / 1000 < 2) {
                if (screenX - curpoint.x > 50) {
                    moveActor(0);
                } else if (screenX - curpoint.x < -50) {
                    moveActor(1);
                }
            }
        }
        pointactormove = false;
        pointactor = false;
        pointtime = 0;
    }


    //0右，1左
    private void moveActor(int type) {
        // Re-entry is blocked while a tween runs. actormove stays true until the outgoing actor's
        // tween callback clears it.
        if (actormove) {
            return;
        }
        actormove = true;
        // A right swipe (type 0) brings in the previous character and a left swipe the next,
        // wrapping within 0 to 2. From player 0, type 0 gives index -1, which wraps to 2.
        if (type == 0) {
            pointActorIndex = playerId - 1;
        } else {
            pointActorIndex = playerId + 1;
        }
        if (pointActorIndex >= 3) {
            pointActorIndex = 0;
        }
        if (pointActorIndex < 0) {
            pointActorIndex = 2;
        }
        comp_actor[pointActorIndex].setValid(true);
        if (type == 1) {
            // On a left swipe, the incoming actor starts at x slot 1 and slides to slot 0, while
            // the current actor slides one screen width to the left.
            comp_actor[pointActorIndex].setPosition(actorXY[1][0], actorXY[pointActorIndex][1]);
            TranslateSkill.addListener(comp_actor[pointActorIndex],
                    actorXY[0][0], actorXY[pointActorIndex][1], 0.5f);
            TranslateSkill.addListener(comp_actor[playerId], -HlgeConfig.CONF_SCREEN_WIDTH +
                    actorXY[0][0], actorXY[playerId][1], 0.5f).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int i, BaseTween<?> baseTween) {
                    actormove = false;
                    changePlayer(1);
                }
            });
        } else {
            // On a right swipe, the incoming actor starts one screen width to the left, and the
            // current actor slides to x slot 1.
            comp_actor[pointActorIndex].setPosition(-HlgeConfig.CONF_SCREEN_WIDTH +
                    actorXY[0][0], actorXY[pointActorIndex][1]);
            TranslateSkill.addListener(comp_actor[pointActorIndex],
                    actorXY[0][0], actorXY[pointActorIndex][1], 0.5f);
            TranslateSkill.addListener(comp_actor[playerId], actorXY[1][0], actorXY[playerId][1], 0.5f)
                    .setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            actormove = false;
                            // changePlayer(-1) moves playerId to the same index as
                            // pointActorIndex, and its updateActor call then resets every actor's
                            // position and visibility.
                            changePlayer(-1);
                        }
                    });
        }
    }

    @Override
    public void dispose() {
        // Releases the tutorial, the target particle and the finger hint, then clears the shared
        // ScriptLib.gamestart reference.
        super.dispose();
        teach.dispose();

        if (target_particleani != null) {
            ParticleManagerPool.removeParticle(target_particleani);
            target_particleani = null;
        }

        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }

        if (ScriptLib.gamestart != null) {
            ScriptLib.gamestart = null;
        }
    }
}
