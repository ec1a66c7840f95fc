/*
 * Runs the game's main menu screen. recvParams finds the child components by name and hides most
 * of them, then starts an entry sequence of timer callbacks that reveal the bear and main-button
 * Spine animations. While initani is true, paint only draws the screen and advances that sequence,
 * and pointEvent ignores every event code. The sequence ends either at once in the first timer
 * callback (no start animation) or in logic_initani, once the one-shot button animation has played
 * over. After that, pointEvent maps event codes to forms, sound toggles and game modes, the option
 * buttons slide open or shut with elastic tweens, and a frame counter fires fireworks while this
 * form is the current one.
 */
package sc.game.pet.state;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pay.PaymentJoy;
import sc.game.pet.AppActivity;
import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.classic_model.SaveGameRun;
import sc.game.pet.teach._Teach;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

/**
 * The component fields are filled by initComp inside recvParams, so recvParams must run before
 * paint or pointEvent dereference them.
 */
public class Main extends Form {

    /**
     * Taken from the first parameter. It gates the one-time reward prompt and the welcome-back
     * check. It stays false when no parameters arrive.
     */
    private boolean initFirst;
    /**
     * When true, the bear and the main buttons play one-shot intro actions before input is
     * enabled. When false, the looping idle actions start straight away.
     */
    private boolean initStartAni;
    /**
     * Only created when SeiverData.showFingerInit is set; every use checks that same flag or null
     * first.
     */
    private FingerAni fingerani;
    private boolean initpersoncheck;

    /**
     * True while the one-shot button animation of the intro plays; logic_initani polls the texture
     * only while this is set.
     */
    private boolean initBtnani;

    /**
     * Stays false until the entry sequence ends, and pointEvent drops every code while it is
     * false. RULE_KEY sets it false again before closing the form.
     */
    private boolean couldPoint;

    private boolean finger = SeiverData.showFinger;

    public Main(Form fath) {
        super(fath);
    }

    @Override
    public void initialize() {
        // updateOnLineNum checks mainForm for null before writing the online label.
        mainForm = this;
    }

    @Override
    public void recvParams(Object... _paras) {
        // Parameters arrive as Objects and go through String.valueOf then Boolean.valueOf, so only
        // text equal to "true" in any case gives true: Boolean.TRUE or "TRUE" give true, while 1
        // gives false.
        if (_paras.length > 0) {
            initFirst = Boolean.valueOf(String.valueOf(_paras[0]));
        }
        if (_paras.length > 1) {
            initStartAni = Boolean.valueOf(String.valueOf(_paras[1]));
        }
        // initComp must come first, because initAni builds FingerAni on play and its callbacks use
        // level, comp_main_bear and comp_main_btn.
        initComp();
        initAni();
        if (ScriptLib.gameForm != null) {
            ScriptLib.gameForm = null;
        }
        // Teaching overlays left by an earlier screen are disposed and then nulled, so later
        // checks here see null and do not dispose them a second time.
        if (_Teach.teachani != null) {
            _Teach.teachani.dispose();
            _Teach.teachani = null;
        }
        if (_Teach.teachpoint != null) {
            _Teach.teachpoint.dispose();
            _Teach.teachpoint = null;
        }

        if (_Teach.teachpoint_shou != null) {
            _Teach.teachpoint_shou.dispose();
            _Teach.teachpoint_shou = null;
        }
    }

    private boolean initani;

    private void initComp() {
        play = findByName("play");
        level = findByName("level");
        challenage = findByName("challenage");
        online_num = findByName("online_num");
        label_reward = findByName("label_reward");

        challenage.setValid(false);
        online_num.setValid(false);
        label_reward.setValid(false);

        // Row 0 of btnXY holds level's x, y, width and height, and row 1 holds play's. The same
        // values are applied again when the intro button animation finishes.
        level.setPosition(btnXY[0][0], btnXY[0][1]);
        level.setWidthHeight(btnXY[0][2], btnXY[0][3]);
        play.setPosition(btnXY[1][0], btnXY[1][1]);
        play.setWidthHeight(btnXY[1][2], btnXY[1][3]);

        changenum = findByName("main_activeNum");
        changenum.setValid(false);
        lucky = findByName("lucky");
        lucky.setValid(false);

        shop = findByName("main_shop");
        shop.setValid(false);

        // Slots 1 to 4 are the option buttons, indexed by the BTN_ constants. Slot 0 is the toggle
        // button, and its y is the anchor the options slide out from and back to.
        main_btn[BTN_KEFU] = findByName("_kefu");
        main_btn[BTN_KEFU].setValid(false);
        main_btn[BTN_MORE] = findByName("moreGameBtn");
        main_btn[BTN_MORE].setValid(false);
        main_btn[BTN_HELP] = findByName("helpBtn");
        main_btn[BTN_HELP].setValid(false);
        main_btn[BTN_MUSIC] = findByName("main_option");
        main_btn[BTN_MUSIC].setValid(false);
        main_btn[0] = findByName("main_move");
        main_btn[0].setValid(false);

        vipbtn = findByName("vipbtn");
        vipbtn.setValid(false);

        personcheck = findByName("personcheck");
        personcheck.setValid(false);

        main_center = findByName("person_center");
        main_center.setValid(false);

        activityCenter = findByName("activityCenter");
        activityCenter.setValid(false);

        comp_main_bear = findByName("main_bear");

        // 主界面按钮特效
        comp_main_btn = findByName("main_btn");
        comp_main_btn.setValid(false);

        // With isShowKefu false, main_btn_move skips the kefu slot when it shows or hides the
        // options. isShowMore asks the payment SDK whether a more-games entry exists.
        isShowKefu = false;
        isShowMore = PaymentJoy.getInstance(AppActivity.instance)
                .isHasMoreGame();
    }

    private void initAni() {
        // 加入引导箭头
        if (SeiverData.showFingerInit) {
            // The finger starts on play and is moved later to level or play, depending on
            // SeiverData.isFirstLevelBtn.
            fingerani = new FingerAni(play);
        }
        // Stays true until entry finishes, which blocks input and the per-frame checks after entry
        // in paint.
        initani = true;
        comp_main_bear.setValid(false);

        // The tween on a detached Component is only a timer. The real work happens in its
        // completion callback.
        AlphaSkill.addListener(new Component(null), 0f, 0.5f).setCallback(
                new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {

                        AppActivity.loadingani.outani();
                        // Without a start animation, the looping actions start right away and
                        // entry finishes in this callback, with the same steps logic_initani takes
                        // after the intro.
                        if (!initStartAni) {
                            comp_main_bear.setValid(true);
                            // 熊守门员
                            comp_main_bear.setTexture(new SpineTexture("24"));
                            ((SpineTexture) comp_main_bear.texture)
                                    .setAction(3, true);
                            // 主界面按钮特效
                            comp_main_btn.setValid(true);
                            comp_main_btn.setTexture(new SpineTexture("24"));
                            // When waiting for the first level, the buttons loop action 5 and the
                            // finger points at level. Otherwise they loop action 2 and the finger
                            // points at play. The intro variants use the one-shot actions 4 and 1.
                            if (SeiverData.isFirstLevelBtn) {
                                // 等待第一关的时候
                                ((SpineTexture) comp_main_btn.texture)
                                        .setAction(5, true);
                                if (SeiverData.showFingerInit) {
                                    fingerani.setLabel(level);
                                }
                            } else {
                                // 等待闯关的时候
                                ((SpineTexture) comp_main_btn.texture)
                                        .setAction(2, true);
                                if (SeiverData.showFingerInit) {
                                    fingerani.setLabel(play);
                                }
                            }
                            initBtnani = false;
                            // 进入动画播放完毕
                            initani = false;
                            couldPoint = true;
                            initCompAni();
                            isShowBack = true;
                            AppActivity.loadingani.init();
                            // Returning here skips the intro branch below.
                            return;
                        }

                        // 熊守门员
                        comp_main_bear.setValid(true);
                        // The bear plays action 0 once, and a second timer delays the button
                        // animation after it.
                        comp_main_bear.setTexture(new SpineTexture("24"));
                        ((SpineTexture) comp_main_bear.texture).setAction(0,
                                false);

                        AlphaSkill.addListener(new Component(null),
                                0f, 2f).setCallback(new TweenCallback() {

                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                if (initStartAni) {
                                    // Setting initBtnani hands completion to logic_initani, which
                                    // paint calls on every draw until the one-shot action reports
                                    // isPlayOver.
                                    initBtnani = true;
                                    // 主界面按钮特效
                                    comp_main_btn.setValid(true);
                                    comp_main_btn
                                            .setTexture(new SpineTexture("24"));
                                    if (SeiverData.isFirstLevelBtn) {
                                        // 等待第一关的时候
                                        ((SpineTexture) comp_main_btn.texture)
                                                .setAction(4, false);

                                        // Positions are set again together with the intro action
                                        // so the hit areas match the animated buttons.
                                        level.setPosition(btnXY[0][0],
                                                btnXY[0][1]);
                                        level.setWidthHeight(btnXY[0][2],
                                                btnXY[0][3]);
                                        play.setPosition(btnXY[1][0],
                                                btnXY[1][1]);
                                        play.setWidthHeight(btnXY[1][2],
                                                btnXY[1][3]);

                                        if (SeiverData.showFingerInit) {
                                            fingerani.setLabel(level);
                                        }
                                    } else {
                                        // 等待闯关的时候
                                        ((SpineTexture) comp_main_btn.texture)
                                                .setAction(1, false);
                                        if (SeiverData.showFingerInit) {
                                            fingerani.setLabel(play);
                                        }
                                    }
                                }
                            }
                        });

                    }
                });

        // Music starts as soon as recvParams runs, without waiting for either timer.
        SoundManager.playMusic(LauncherListener.MAIN_BACK, true);
    }

    /**
     * Reveals the controls hidden by initComp once entry is over. main_btn_move(0) then collapses
     * the option buttons onto the toggle, because isShowOption starts false.
     */
    private void initCompAni() {

        if (SeiverData.showFingerInit) {
            fingerani.setShow(true);
        }

        lucky.setValid(true);
        shop.setValid(true);
        main_btn[0].setValid(true);
        main_btn_move(0);

        // 状态的改变
        ((AnimationTexture) main_btn[BTN_MUSIC].texture).setPlayMode(
                (byte) 4, (short) (SoundManager.soundOn ? 0 : 1));
        // Just above, the music option button is set to frame 0 when sound is on and frame 1 when
        // it is off. setMusicOn is then called with the current flag to apply it again.
        SoundManager.setMusicOn(SoundManager.musicOn);

        vipbtn.setValid(true);
        // vipbtn plays action 6 once. initvip lets paint switch it to the looping action 7 after
        // that.
        vipbtn.setTexture(new SpineTexture("24"));
        ((SpineTexture) vipbtn.texture).setAction(6, false);

        initvip = true;

    }

    // =========================================================================
    // 绘制和逻辑

    @Override
    public void paint(SpriteBatch spriteBatch, float parentX, float parentY) {
        // 更新进入界面的效果动画
        logic_initani();

        // Draw order is the form itself, then the loading animation, then the child components, so
        // the children appear on top of the loading animation.
        super.paint(spriteBatch, parentX, parentY, false);

        if (AppActivity.loadingani != null) {
            AppActivity.loadingani.Paint(spriteBatch);
        }

        _paint_sons(spriteBatch, parentX, parentY);

        // During entry, only drawing and logic_initani run. Rewards, fireworks and badge updates
        // wait until initani is false.
        if (initani) {
            return;// 进入游戏的效果
        }

        logic_showgetreword();

        updateYanHua();

        showWelcomeBack();


        // Polled each frame. The first frame after the one-shot vip action finishes, it switches
        // to the loop and clears initvip so the switch happens only once.
        if (vipbtn.isValid() && vipbtn.texture != null && initvip) {
            if (((SpineTexture) vipbtn.texture).isPlayOver()) {
                ((SpineTexture) vipbtn.texture).setAction(7, true);
                initvip = false;
            }
        }

        // Same one-shot-then-loop pattern for the check-in badge, with action 9 as the loop.
        if (personcheck.isValid() && personcheck.texture != null
                && initpersoncheck) {
            if (((SpineTexture) personcheck.texture).isPlayOver()) {
                ((SpineTexture) personcheck.texture).setAction(9, true);
                initpersoncheck = false;
            }
        }

        // The finger is drawn only while this form's id matches the current form, so it is not
        // drawn while another form is current.
        if (fingerani != null) {
            if (UIManager.getNowForm() != null
                    && UIManager.getNowForm().id == id) {
                fingerani.Paint(spriteBatch);
            }
        }

    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public boolean keyDown(int keycode) {
        // The back key goes through pointEvent, so it is ignored during entry, and the return
        // value still comes from Form.keyDown.
        if (keycode == Keys.BACK) {
            pointEvent(BACK_KEY);
        }
        return super.keyDown(keycode);
    }

    // //////////////////////////////////操作
    public void pointEvent(int code) {
        // Every event code is ignored until entry has finished and couldPoint is set.
        if (!couldPoint || initani) {
            return;
        }
        switch (code) {
            // The first press with music off and no music prompt shown opens Music with mode 3
            // (START uses 1 and RULE uses 2) and sets isShowMusic, so the next press goes through.
            // With isCP set, a player without a profile goes to GamePerson with style 0; otherwise
            // GameFight opens.
            case MUSIC_KEY:// 对战模式
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                if (!ScriptLib.isShowMusic && !SoundManager.musicOn) {
                    UIManager.openForm("Music", "music", false, 3);
                    ScriptLib.isShowMusic = true;
                } else {
                    if (SeiverData.isCP) {
                        if (!PersonalData.isInitPerson()) {
                            ScriptLib.gamePersonStyle = 0;
                            UIManager.openForm("GamePerson", "gameperson",
                                    ScriptLib.gamePersonStyle);

                        } else {
                            UIManager.openForm("GameFight", "gamefight");
                        }
                    } else {
                        AppActivity.setMessage("此模式即将开启!", true);
                    }
                }
                break;
            case FREEZING_KEY: // 兑换码
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                ScriptLib.getCDKey();
                break;
            case BUY_GIFT_KEY: // 购买礼包
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                break;

            case BACK_KEY:// 返回键，返回操作
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                main_cancle();
                break;

            case START_KEY:// 点击开始按钮，进入游戏
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                // gamePatten is 0 for the normal start and 1 for RULE_KEY's level mode.
                ScriptLib.gamePatten = 0;
                // A stored run in SaveGameRun sends the player to Resume instead of starting a new
                // game.
                if (SaveGameRun.getGameScore() != null) {
                    UIManager.openForm("Resume", "resume");
                } else {// 判断是否第一次玩
                    if (!ScriptLib.isShowMusic && !SoundManager.musicOn) {
                        UIManager.openForm("Music", "music", false, 1);
                        ScriptLib.isShowMusic = true;
                    } else {
                        SoundManager.playSound(LauncherListener.EFF_START, false);
                        // killAll stops every tween in the shared manager before the form closes,
                        // so timer tweens this form started, such as the option slide, are stopped
                        // as well.
                        HlgeHelper.tweenManager.killAll();
                        UIManager.closeForm(id);
                        // isneedload chooses between loading GameForm directly and going through
                        // GameLoad with code 3; RULE_KEY passes 1 to GameLoad.
                        if (!ScriptLib.isneedload) {
                            UIManager.loading("GameForm", "gameform", true,
                                    false);
                        } else {
                            UIManager.loading("GameLoad", "loading", true,
                                    3, false);
                        }
                    }
                }
                break;

            case ACTIVE_KEY:// 活动中心
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                SeiverData.openCenter();
                break;

            case CONTINUE_KEY: // 商店
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                UIManager.openForm("Shop", "shop");
                break;
            case LUCKY_KEY: // 抽奖
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                UIManager.openForm("Lucky", "lucky");
                break;
            case GIFT_MESSAGE_KEY: // 礼包信息
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                UIManager.openForm("GiftMessage", "giftmessage");
                break;
            // Unlike the other cases, no select sound plays here. couldPoint is cleared before
            // closing so repeated presses cannot start a second load.
            case RULE_KEY:// 闯关
                ScriptLib.gamePatten = 1;
                if (!ScriptLib.isShowMusic && !SoundManager.musicOn) {
                    UIManager.openForm("Music", "music", false, 2);
                    ScriptLib.isShowMusic = true;
                } else {
                    couldPoint = false;
                    UIManager.closeForm(id);
                    if (!ScriptLib.isneedload) {
                        UIManager.loading("GameSelect", "gameselect", true,
                                false);
                    } else {
                        UIManager.loading("GameLoad", "loading", true, 1);
                    }
                }
                break;

            case CENTER_BTN: // 礼包中心按钮
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                if (!PersonalData.isInitPerson()) {
                    // gamePersonStyle tells GamePerson which entry opened it: 0 for fight mode, 1
                    // for the gift center and 2 for the personal center.
                    ScriptLib.gamePersonStyle = 1;
                    UIManager.openForm("GamePerson", "gameperson",
                            ScriptLib.gamePersonStyle);
                } else {
                    UIManager.openForm("GameCenter", "gamecenter");
                }
                break;
            case PERSON_CENTER: // 个人中心
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                if (!PersonalData.isInitPerson()) {
                    ScriptLib.gamePersonStyle = 2;
                    UIManager.openForm("GamePerson", "gameperson",
                            ScriptLib.gamePersonStyle);

                } else {
                    UIManager.openForm("PersonInformation",
                            "personinformation");
                }
                break;
            case HELP_KEY:// 帮助界面
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                UIManager.openForm("GameHelp", "gamehelp");

                break;
            case PERSON_KEY:// 签到
                UIManager.openForm("Signing", "signing");

                break;
            case GETREWARD_KEY:// 首次游戏奖励
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                UIManager.openForm("GetReward", "getreward", 1);
                break;
            case MUSIC_OPTION_KEY: // 音效
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                // One press flips both soundOn and musicOn and updates the button frame. Music
                // restarts only when it is turned on, and LocalDB.serialize stores the new state.
                SoundManager.soundOn = !SoundManager.soundOn;
                ((AnimationTexture) main_btn[BTN_MUSIC].texture).setPlayMode(
                        (byte) 4, (short) (SoundManager.soundOn ? 0 : 1));
                SoundManager.setSoundOn(SoundManager.soundOn);

                SoundManager.musicOn = !SoundManager.musicOn;
                if (SoundManager.musicOn) {
                    SoundManager.playMusic(LauncherListener.MAIN_BACK, true);
                }
                SoundManager.setMusicOn(SoundManager.musicOn);
                LocalDB.serialize();
                break;
            case LEFT_BTN: // 选项按钮显示与否
                // While a slide is running, isMove is true and the press is dropped. The return
                // leaves pointEvent entirely, not just the switch.
                if (isMove) {
                    return;
                }
                isMove = true;
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                if (isShowOption) {
                    isShowOption = false;
                    main_btn_move(2);
                } else {
                    isShowOption = true;
                    main_btn_move(1);
                }
                break;

            case HAS_MORE_GAME: // 更多游戏
                SoundManager.playSound(LauncherListener.EFF_SELECT, false);
                // The payment SDK is asked again at press time, because isShowMore was only read
                // once in initComp.
                if (PaymentJoy.getInstance(AppActivity.instance)
                        .isHasMoreGame()) {
                    PaymentJoy.getInstance(AppActivity.instance)
                            .preEntryMenu(AppActivity.instance);
                }
                break;
        }
    }

    String[] names = { "new_ddt1", "new_ddt2", "new_ddt3", "new_ddt4",
            "new_ddt5", "new_ddt6", "new_ddt7", "new_ddt8", "new_yun1",
            "new_yun2" };

    /**
     * The back key passes exit handling to the payment SDK's preExitGame and does not close the
     * form itself.
     */
    private void main_cancle() {
        PaymentJoy.getInstance(AppActivity.instance).preExitGame(
                AppActivity.instance);
    }

    /**
     * Called from paint on every draw. It does nothing once initani is false or before the intro
     * branch sets initBtnani.
     */
    private void logic_initani() {
        if (!initani) {
            return;
        }
        // 背景动画
        if (initBtnani) {
            if (((SpineTexture) comp_main_btn.texture).isPlayOver()) {
                initBtnani = false;
                // 进入动画播放完毕
                initani = false;
                couldPoint = true;
                // Finishes entry: the looping action replaces the one-shot, the finger is aimed,
                // initCompAni reveals the controls, and isShowBack and loadingani.init run as in
                // the no-intro path.
                if (SeiverData.isFirstLevelBtn) {
                    // 等待第一关的时候
                    ((SpineTexture) comp_main_btn.texture).setAction(5, true);

                    level.setPosition(btnXY[0][0], btnXY[0][1]);
                    level.setWidthHeight(btnXY[0][2], btnXY[0][3]);
                    play.setPosition(btnXY[1][0], btnXY[1][1]);
                    play.setWidthHeight(btnXY[1][2], btnXY[1][3]);
                    if (SeiverData.showFingerInit) {
                        fingerani.setLabel(level);
                    }
                } else {
                    // 等待闯关的时候
                    ((SpineTexture) comp_main_btn.texture).setAction(2, true);
                    if (SeiverData.showFingerInit) {
                        fingerani.setLabel(play);
                    }
                }
                initCompAni();

                // 欢迎回来
                isShowBack = true;
                AppActivity.loadingani.init();
            }

            return;
        }
    }

    /**
     * 主要是对主界面的4个按钮进行挪动和显示，隐藏操作
     *
     * @param mode
     */
    private void main_btn_move(int mode) {
        // Mode 0 only acts while the options are closed. It hides slots 1 to 4 and snaps each
        // one's y to the toggle's y, keeping its x.
        if (mode == 0) {// 初始化这4个按钮的位置和状态
            if (!isShowOption) {
                for (int i = 1; i < main_btn.length; i++) {
                    main_btn[i].setValid(false);
                    main_btn[i].setPosition(main_btn[i].x, main_btn[0].y);
                }
            }
        } else if (mode == 1) {// 显示
            // removePro counts only the buttons actually shown, so a skipped slot leaves no gap.
            // With OPTION_DIS 80, more shown and kefu hidden, music goes to anchor+80, help to
            // +160 and more to +240.
            int removePro = 1;
            for (int i = 1; i < main_btn.length; i++) {
                if (i == BTN_MORE) {
                    if (!isShowMore) {
                        continue;
                    }

                } else if (i == BTN_KEFU) {
                    if (!isShowKefu) {
                        continue;
                    }
                }
                main_btn[i].setValid(true);
                // 挪动动画
                TranslateSkill.addListener(
                        main_btn[i], main_btn[i].x,
                        main_btn[0].y + OPTION_DIS * removePro, 1,
                        Elastic.INOUT);
                removePro++;
            }
        } else if (mode == 2) {// 隐藏
            // Buttons stay valid while they slide back to the anchor. The callback's mode 0 hides
            // them once the timer ends.
            for (int i = 1; i < main_btn.length; i++) {
                if (i == BTN_MORE) {
                    if (!isShowMore) {
                        continue;
                    }
                } else if (i == BTN_KEFU) {
                    if (!isShowKefu) {
                        continue;
                    }
                }
                main_btn[i].setValid(true);
                // 挪动动画
                TranslateSkill.addListener(
                        main_btn[i], main_btn[i].x,
                        main_btn[0].y, 1, Elastic.INOUT);
            }
        }
        // When the timer fires, isMove is cleared so LEFT_BTN works again. mode 0 then hides the
        // buttons only if the options were closed, so an opened set stays visible.
        if (mode == 1 || mode == 2) {
            // 加入回调
            AlphaSkill.addListener(new Component(null),
                    0f, 1f).setCallback(new TweenCallback() {

                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    isMove = false;
                    main_btn_move(0);
                }
            });
        }

    }

    /** 组件 **/
    private Component mainForm;
    private Component main_center;

    private Component comp_main_bear;// 小熊
    private Component play;// 开始按钮
    private Component level;// 通关按钮
    private Component challenage;

    private Component changenum;

    private Component lucky;// 抽奖
    private Component shop;// 商店

    private Component label_reward;// 奖励数量
    private Component personcheck;// 签到检测

    /**
     * Slot 0 is the toggle and slots 1 to 4 follow BTN_MUSIC, BTN_HELP, BTN_MORE and BTN_KEFU.
     */
    private Component[] main_btn = new Component[5];

    private Component online_num;// 在线人数

    private Component vipbtn;// vip

    private boolean initvip;

    private Component comp_main_btn;// 主界面按钮

    private Component activityCenter;// 活动中心

    // ======================================================================

    private boolean isShowKefu;
    private boolean isshowkefu = false;

    private boolean isShowMore;
    private boolean isShowOption = false;

    private boolean isMove;

    /**
     * Vertical step between stacked option buttons, multiplied by each shown button's order in
     * main_btn_move.
     */
    int OPTION_DIS = 80; // 选项之间的间距

    private int pointCode = -1;

    boolean showgetreword;

    /**
     * 各按钮的事件码
     */
    private final static int BACK_KEY = 1;
    /**
     * Event codes that pointEvent switches on; keyDown sends BACK_KEY for the hardware back key.
     */
    private final static int HAS_MORE_GAME = 42;
    private final static int MUSIC_KEY = 43;
    private final static int GETREWARD_KEY = 44;
    private final static int HELP_KEY = 45;
    private final static int ACTIVE_KEY = 46;
    private final static int MUSIC_OPTION_KEY = 47;
    private final static int FREEZING_KEY = 48;
    private final static int BUY_GIFT_KEY = 49;
    private final static int START_KEY = 50;
    private final static int CONTINUE_KEY = 51;
    private final static int LUCKY_KEY = 52;
    private final static int CENTER_BTN = 53;
    private final static int GIFT_MESSAGE_KEY = 54;
    private final static int LEFT_BTN = 55;
    private final static int RULE_KEY = 56;
    private final static int PERSON_CENTER = 57;
    private final static int PERSON_KEY = 58;
    /**
     * Each row holds x, y, width and height: row 0 for level and row 1 for play.
     */
    private int[][] btnXY = { { 191, 868, 342, 123 }, { 30, 1044, 289, 81 } };

    // 选项按钮们的位置
    private int BTN_MUSIC = 1;
    private int BTN_HELP = 2;
    private int BTN_MORE = 3;
    private int BTN_KEFU = 4;
    public boolean isShowBack = false;

    /**
     * Counts calls while a fireworks round is active. A burst fires when it is 0, and it wraps to
     * 0 after 60, so bursts are 61 calls apart.
     */
    int spaceTime;// 烟花的时间间隔
    int YanHuaNum;// 当5个烟花打完之后

    /**
     * Counts every call. Above 380 it resets and starts a new round, so a round begins every 381
     * calls while this form is current.
     */
    int spaceTime_Lun;
    boolean isspacetime;

    int action = 5;

    /**
     * Runs at most once per form instance, and only when initFirst is set and entry is over. It
     * waits for the PaymentLib flag, clears that flag, then either opens GetReward with 0 when
     * showCenterFormIndex is 1 or shows the center prompt. Finally it resets the index and sets
     * showgetreword.
     */
    private void logic_showgetreword() {
        if (!initFirst) {
            return;
        }
        if (initani) {
            return;
        }
        if (showgetreword) {
            return;
        }
        if (PaymentLib.isGetCenterKeyData) {
            PaymentLib.isGetCenterKeyData = false;
            if (ScriptLib.showCenterFormIndex == 1) {
                UIManager.openForm("GetReward", "getreward", 0);
            } else {
                ScriptLib.showCenterPromrt();
            }
            ScriptLib.showCenterFormIndex = 0;
            showgetreword = true;

        }
    }

    /**
     * 显示欢迎回到游戏
     */
    public void showWelcomeBack() {
        // isShowBack is cleared only when initFirst is set; otherwise it keeps the value entry
        // gave it.
        if (!initFirst) {
            return;
        }
        if (!isShowBack) {
            return;
        }
        isShowBack = false;
    }

    /**
     * 更新烟花的逻辑
     */
    public void updateYanHua() {
        // Counting happens only while the current form is named "main". When another form is
        // current, or none is, the timers are frozen rather than reset.
        if (UIManager.getNowForm() != null) {
            if (!((Component) UIManager.getNowForm()).name.equals("main")) {
                return;
            }
        } else {
            return;
        }
        spaceTime_Lun++;
        if (spaceTime_Lun > 380) {
            isspacetime = true;
            spaceTime_Lun = 0;
        }
        if (!isspacetime) {
            return;
        }
        // Five bursts make one round. The fifth ends the round, and spaceTime still advances once
        // on that call, so the next round's first burst waits for spaceTime to wrap.
        if (spaceTime == 0) {
            showYanHua();
            YanHuaNum++;
            if (YanHuaNum >= 5) {
                YanHuaNum = 0;
                isspacetime = false;
            }
        }
        spaceTime++;
        if (spaceTime > 60) {
            spaceTime = 0;
        }
    }

    /**
     * Particles appear at a random point from ScriptLib.random, with x between 0 and 480 and y
     * between 0 and 300. The firework sound follows on a short detached timer.
     */
    public void showYanHua() {
        ParticleManagerPool.addParticle("color", ScriptLib.random(0, 480),
                ScriptLib.random(0, 300), false, false);
        AlphaSkill.addListener(new Component(null),
                1f, 0.05f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                SoundManager.playSound(LauncherListener.EFF_FIRE_LOTS, false);
            }
        });
    }

    /**
     * 更新在线人数
     */
    public void updateOnLineNum() {
        // Network calls run on a new thread so the draw loop is not blocked. The two counts
        // fetched for "11" and "1" are added together, for example 120 and 35 giving "在线155人".
        new Thread() {
            @Override
            public void run() {
                try {

                    String _info = SeiverData
                            .getPersonNum("11");
                    String _info1 = SeiverData
                            .getPersonNum("1");
                    // Only the first result is checked for "fail". Any other failure, such as a
                    // parse error, ends the thread in the catch without touching the label.
                    if (_info.equals("fail"))
                        return;
                    int count = Integer.parseInt(_info) + Integer.parseInt(_info1);
                    // The label is written only while ScriptLib.main, mainForm and online_num are
                    // all non-null; dispose clears ScriptLib.main.
                    if (ScriptLib.main != null && mainForm != null
                            && online_num != null) {
                        online_num
                                .setTexture(new TextTexture(ScriptLib
                                        .setString("在线" + count + "人", 0, 22,
                                                0, 0, "left",
                                                ScriptLib.COLOR_WITHE_)));
                    }

                } catch (Exception e) {
                }

            }
        }.start();
    }

    @Override
    public void dispose() {
        super.dispose();
        // The finger is disposed and nulled, so paint's null check skips it from then on.
        if (fingerani != null) {
            fingerani.dispose();
            fingerani = null;
        }
        if (ScriptLib.main != null) {
            ScriptLib.main = null;
        }
    }

    public void buygift() {
    }

}
