/*
 * Runs the PK matchmaking screen. It shows the player's own stats, fetches one rival from the
 * server on a background thread, reveals that rival with chained animations, and charges crystals
 * to start a fight or to refresh the rival. recvParams must run first: it looks up the components,
 * builds the animations and sets GetRival to say whether a fetch is needed. After that, paint
 * drives everything each frame through the logic_ methods, which act on flags set by pointEvent
 * and by the fetch thread. Rival data is read from the shared ScriptLib.myplayer.rival map.
 */
package sc.game.pet.state.classic_model;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.script.Constant;
import sc.game.pet.ani.BreathAni;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.obj.Player;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.particle.ParticleAni;
import sc.lib.particle.ParticleManagerPool;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.ScaleSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class GameFight_PK
  extends Form
{
  private Component pk_self_head;
  private Component pk_self_name;
  private Component pk_self_score;
  private Component pk_self_success;
  private Component pk_self_vip;
  private Component pk_self_sex;
  private Component pk_self_title0;
  private Component pk_refush_word;
  private Component pk_rival_head;
  private Component pk_rival_name;
  private Component pk_rival_score;
  private Component pk_rival_success;
  private Component pk_rival_vip;
  private Component pk_rival_sex;
  private Component pk_self_title01;
  private Component pk_VS;
  public Component pk_battle_num;
  private Component pk_star;
  private Component pk_list;
  private Component pk_self_grade;
  private Component pk_rival_grade;
  private ParticleAni particleani;
  private ParticleAni particleani1;
  private BreathAni star_breathani;
  private FingerAni fingerani;
  private MessageFormAni messageformani;
  /**
   * These three flags form the VS animation state: VipAni sets pk_vsanistart, pk_vsani marks that
   * the spine texture was installed, and pk_vsaniover is set once the intro action has played out.
   */
  private boolean pk_vsani;
  private boolean pk_vsanistart;
  private boolean pk_vsaniover;
  private boolean couldPoint;
  private boolean patten_level;
  private boolean opennext;
  private boolean particlevip;
  /**
   * True while a rival still has to be fetched. The fetch thread sets it to false once the rival
   * map holds a usable result.
   */
  private boolean GetRival;
  /**
   * True once the current rival has been put on screen. setRivalValid and a successful fetch reset
   * it so logic_initrival runs again.
   */
  private boolean initrival;
  /**
   * Stops logic_getrival from starting a new thread every frame. It is cleared on failure or
   * rejection so the next frame fetches again.
   */
  private boolean updaterival;
  /**
   * Set when a fetch fails or throws. It lets logic_refushtime and buttons 2 and 3 reopen
   * InterTitle.
   */
  private boolean rivalfail;
  /**
   * True while the rival head shrink tween runs. It blocks fetching and buttons 2 and 3 until the
   * tween callback clears it.
   */
  private boolean rivaldisappear;
  private Component gamefight_pk;
  /**
   * -1 means no pending action. Otherwise it holds the button code that waits for the out
   * animation before logic_pointEvent acts on it.
   */
  private int pointCode = -1;
  /**
   * Counts paint calls between automatic InterTitle openings after a failed fetch.
   */
  private int refushfailtime = 0;
  /**
   * Set to 1 when a stored rival is reused or the rival map has msg_id. A value of 2 asks
   * recvParams to clear the saved rival.
   */
  private int PK_Style = 0;
  /**
   * Becomes 1 on a paid refresh. The thread then deducts the refresh cost only after a successful
   * fetch, and initRival shows the refresh text.
   */
  public int refushRivalState = 0;
  
  public GameFight_PK(Component compInfo)
  {
    super(compInfo);
  }
  
  protected void initialize()
  {
    // Self reference that the anonymous fetch thread uses to compare form ids.
    this.gamefight_pk = this;
  }
  
  /**
   * Both values pass through String.valueOf, so Integer or String inputs parse alike. params[1]
   * and params[2] are read only when at least three params arrive. initComp must run before init
   * and initAni, because both use the looked-up components.
   */
  public void recvParams(Object... params)
  {
    if (params.length > 0) {
      this.PK_Style = Integer.parseInt(String.valueOf(params[0]));
    }
    if (params.length > 2)
    {
      this.patten_level = Boolean.valueOf(String.valueOf(params[1])).booleanValue();
      this.opennext = Boolean.valueOf(String.valueOf(params[2])).booleanValue();
    }
    initComp();
    initAni();
    init();
    // Style 1 with a stored rival reuses it. rivaldisappear is cleared here because init just set
    // it through setRivalValid, so logic_initrival can show the rival as soon as the in animation
    // ends.
    if ((this.PK_Style == 1) && (ScriptLib.myplayer.rival.size > 0))
    {
      this.GetRival = false;
      this.rivaldisappear = false;
    }
    else if (this.PK_Style == 2)
    {
      ScriptLib.myplayer.setRival("-1");
      
      SaveData.setDB("player");
      LocalDB.serialize();
      this.PK_Style = 0;
      this.GetRival = true;
    }
    else if ((ScriptLib.myplayer.rival.size > 0) && (!ScriptLib.myplayer.rival.containsKey("statues")))
    {
      this.GetRival = false;
    }
    else
    {
      this.GetRival = true;
    }
  }
  
  public void initComp()
  {
    this.pk_self_head = findByName("pk_self_img");
    this.pk_self_name = findByName("pk_self_name");
    this.pk_self_score = findByName("pk_self_score");
    // Scores use a number texture whose text is filled later through setText.
    this.pk_self_score.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 2, "left")));
    this.pk_self_success = findByName("pk_self_success");
    this.pk_self_vip = findByName("pk_self_vip");
    this.pk_self_sex = findByName("pk_self_sex");
    this.pk_self_sex.setValid(false);
    this.pk_self_title0 = findByName("pk_self_title0");
    this.pk_refush_word = findByName("pk_refush_word");
    
    this.pk_rival_head = findByName("pk_rival_img");
    this.pk_rival_name = findByName("pk_rival_name");
    this.pk_rival_score = findByName("pk_rival_score");
    this.pk_rival_score.setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal", 2, "left")));
    this.pk_rival_success = findByName("pk_rival_success");
    this.pk_rival_vip = findByName("pk_rival_vip");
    this.pk_rival_sex = findByName("pk_rival_sex");
    this.pk_self_title01 = findByName("pk_self_title01");
    this.pk_rival_sex.setValid(false);
    this.pk_VS = findByName("pk_VS0");
    // The VS badge stays hidden until a rival is displayed.
    this.pk_VS.setValid(false);
    this.pk_battle_num = findByName("pk_battle_num");
    this.pk_battle_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("dantiaowang", 9, "center")));
    this.pk_star = findByName("pk_star");
    
    this.pk_list = findByName("pk_list");
    
    this.pk_self_grade = findByName("pk_self_grade");
    this.pk_rival_grade = findByName("pk_rival_grade");
  }
  
  /**
   * Fills the player's own side, then setRivalValid empties the rival side, so every call starts
   * with no rival shown.
   */
  public void init()
  {
    this.pk_self_sex.setValid(false);
    ((AnimationTexture)this.pk_self_head.texture).setPlayMode((byte)4, (short)PersonalData.headAction);
    
    this.pk_self_name.setTexture(new TextTexture(ScriptLib.setString(PersonalData.personName, 0, 30, 0, 0, "left", "#ff804000")));
    
    ((TextTexture)this.pk_self_score.texture).setText(Integer.toString(PersonalData.bestScore_PK));
    
    this.pk_self_title0.setTexture(new TextTexture(ScriptLib.setString("分数：", 0, 30, 0, 0, "left", "#ff804000")));
    
    this.pk_self_success.setTexture(new TextTexture(ScriptLib.setString("胜率：" + ScriptLib.getSuccess(PersonalData.gamePK_S, PersonalData.gamePK_F) + "%", 0, 30, 0, 0, "left", "#ff804000")));
    
    ScriptLib.setVip(PersonalData.person_VIP, this.pk_self_vip);
    
    // The grade suffix is added only for a nonzero grade, which indexes _Constant.player_grade;
    // with exp_level 5 and grade 2 the text is the LV5 label followed by player_grade[2] in
    // brackets.
    String str = "级别： LV" + ScriptLib.myplayer.exp_level;
    if (ScriptLib.myplayer.grade != 0) {
      str = str + "(" + _Constant.player_grade[ScriptLib.myplayer.grade] + ")";
    }
    this.pk_self_grade.setTexture(new TextTexture(ScriptLib.setString(str, 0, 30, 0, 0, "left", "#ff804000")));
    
    this.pk_refush_word.setValid(true);
    this.pk_refush_word.setTexture(new TextTexture(ScriptLib.setString("正在匹配对手…", 0, 24, 0, 0, "center", "#ff804000")));
    
    setRivalValid();
    
    ((TextTexture)this.pk_battle_num.texture).setText("0");
    ScriptLib.getBattleNum();
    
    this.pk_star.setScale(1.0F, 1.0F);
  }
  
  /**
   * couldPoint enables input. pk_list yoyos toward the target 1.06, 1.06 with repeat count -1, so
   * it never stops, and the finger hint points at the star.
   */
  public void initAni()
  {
    this.couldPoint = true;
    
    this.messageformani = new MessageFormAni();
    this.messageformani.initAni(this, 0);
    

    Tween.to(this.pk_list, 1, 1.0F).target(1.06F, 1.06F).repeatYoyo(-1, 0.0F).start(HlgeHelper.tweenManager);
    

    this.star_breathani = new BreathAni(this.pk_star);
    

    this.fingerani = new FingerAni(this.pk_star);
    this.fingerani.setShow(true);
  }
  
  public boolean keyDown(int keycode)
  {
    // Back maps to button 1 (leave). Returning false reports the key as not consumed.
    if (keycode == Keys.BACK) {
      pointEvent(1);
    }
    return false;
  }
  
  /**
   * Input is accepted only with no pending action, input still enabled, the in animation finished
   * and no user message open. Codes 1 and 2 only record pointCode and start the out animation;
   * logic_pointEvent does the real work later.
   */
  public void pointEvent(int code)
  {
    if ((this.pointCode == -1) && (this.couldPoint) && (this.messageformani.inAniOver()) && (!ScriptLib.showUserMsg))
    {
      SoundManager.playSound(LauncherListener.EFF_SELECT, false);
      switch (code)
      {
      case 1: 
        this.messageformani.outAni(1);
        this.pointCode = code;
        break;
      case 2: 
        // Buttons 2 and 3 are ignored while the rival head is still shrinking.
        if (this.rivaldisappear) {
          break;
        }
        // With no rival yet, start and refresh can only reopen InterTitle, and only after a failed
        // fetch.
        if (this.GetRival)
        {
          if (this.rivalfail) {
            UIManager.openForm("InterTitle", "intertitle");
          }
        }
        else if (PersonalData.personCrytalNum < PaymentLib.FIGHT_PK_START)
        {
          // With too few crystals the payment prompt opens and no state changes.
          PaymentLib.showPayment(PaymentLib.CHARGE, 1, 6, 0, 18);
        }
        else
        {
          // The start cost is deducted before the out animation, so leaving during the animation
          // is no longer possible: pointCode blocks further input.
          PersonalData.updatePersonCrytal(-PaymentLib.FIGHT_PK_START, null);
          this.messageformani.outAni(0);
          this.pointCode = code;
          
          SendLog.addConsumeLog(18, SendLog.getConsumeHeroID(1, 18, 0, 0, 2, 6), 
            PersonalData.personCrytalNum);
        }
        break;
      case 3: 
        if (this.rivaldisappear) {
          break;
        }
        if (this.GetRival)
        {
          if (this.rivalfail) {
            UIManager.openForm("InterTitle", "intertitle");
          }
        }
        else if (PersonalData.personCrytalNum < PaymentLib.FIGHT_PK_REFUSH)
        {
          PaymentLib.showPayment(PaymentLib.CHARGE, 1, 6, -1, 19);
        }
        else
        {
          this.pk_refush_word.setValid(true);
          this.pk_refush_word.setTexture(new TextTexture(ScriptLib.setString("正在刷新对手中...", 0, 24, 0, 0, "center", "#ff804000")));
          
          // setRivalValid clears updaterival, and GetRival is set just below. Once the shrink
          // tween ends, logic_getrival starts a new fetch that charges the refresh cost only on
          // success.
          setRivalValid();
          
          this.PK_Style = 0;
          this.refushRivalState = 1;
          this.GetRival = true;
          this.updaterival = false;
        }
        break;
      case 14:
        SeiverData.openUserMsg();
        break;
      case 4: 
        SeiverData.initerActivityCenter(SeiverData.ACTIVY_DAILY_RANK);
        break;
      }
    }
  }
  
  /**
   * Logic runs before drawing in a fixed order: pending action, fetch start, failure retry, rival
   * display, VIP particle, VS animation. The finger is drawn only while this form is on top.
   */
  public void paint(SpriteBatch spritebatch, float dw, float dh)
  {
    logic_pointEvent();
    logic_getrival();
    logic_refushtime();
    logic_initrival();
    logic_particlevip();
    logic_vsani();
    super.paint(spritebatch, dw, dh);
    if ((this.fingerani != null) && (UIManager.getNowForm() != null) && (UIManager.getNowForm().id == this.id)) {
      this.fingerani.Paint(spritebatch);
    }
  }
  
  /**
   * Acts once the out animation finishes. couldPoint is then set to false, so the form accepts no
   * further input.
   */
  private void logic_pointEvent()
  {
    if ((this.pointCode == -1) || (!this.couldPoint) || (!this.messageformani.outAniOver())) {
      return;
    }
    switch (this.pointCode)
    {
    case 1: 
      UIManager.closeForm(this.id);
      // From a running game it kills all tweens and loads Main or GameLoad, depending on
      // ScriptLib.isneedload; otherwise it returns to GameFight with the two flags received in
      // recvParams.
      if ((ScriptLib.gameForm != null) && (ScriptLib.gameForm.gamerun != null))
      {
        HlgeHelper.tweenManager.killAll();
        if (!ScriptLib.isneedload) {
          UIManager.loading("Main", "main", true, new Object[] { Boolean.valueOf(false) });
        } else {
          UIManager.loading("GameLoad", "loading", true, new Object[] { Integer.valueOf(0), Boolean.valueOf(false) });
        }
      }
      else
      {
        UIManager.openForm("GameFight", "gamefight", new Object[] { Boolean.valueOf(this.patten_level), Boolean.valueOf(this.opennext) });
      }
      break;
    case 2: 
      // Sets gamePatten to 2 before loading the game form, so the game starts in that mode.
      ScriptLib.gamePatten = 2;
      UIManager.closeForm(this.id);
      
      HlgeHelper.tweenManager.killAll();
      if (!ScriptLib.isneedload) {
        UIManager.loading("GameForm", "gameform", true, new Object[] { Boolean.valueOf(false) });
      } else {
        UIManager.loading("GameLoad", "loading", true, new Object[] { Integer.valueOf(3), Boolean.valueOf(false) });
      }
      break;
    }
    this.pointCode = -1;
    
    this.couldPoint = false;
  }
  
  private void logic_particlevip()
  {
    // One-shot: the VIP particle is added to the player's head once, the first frame after the in
    // animation ends.
    if ((!this.particlevip) && (this.messageformani.inAniOver()))
    {
      this.particlevip = true;
      ScriptLib.addVipParticle(this.pk_self_head, PersonalData.person_VIP);
    }
  }
  
  private void logic_getrival()
  {
    // After a failed or rejected fetch the thread clears updaterival while GetRival stays true, so
    // the next frame starts another fetch.
    if ((this.GetRival) && (this.messageformani.inAniOver()) && (!this.rivaldisappear))
    {
      if (this.updaterival) {
        return;
      }
      this.updaterival = true;
      
      refushRival();
    }
  }
  
  private void logic_initrival()
  {
    // Runs after the fetch thread has set GetRival and initrival to false, putting the result on
    // screen from the paint loop.
    if ((this.initrival) || (this.GetRival) || (!this.messageformani.inAniOver())) {
      return;
    }
    initRival();
  }
  
  /**
   * The network call runs off the render thread, and its outcome is passed back only through the
   * instance flags that paint reads. On success the code reads the result from
   * ScriptLib.myplayer.rival.
   */
  public void refushRival()
  {
    new Thread()
    {
      public void run()
      {
        try
        {
          if (SeiverData.getSingleRival())
          {
            // If another form is on top, the result is dropped and the next frame fetches again,
            // unless that form is InterTitle, which is closed instead.
            if (UIManager.getNowForm().id != GameFight_PK.this.gamefight_pk.id) {
              if (UIManager.getNowForm().id == Constant.FORM_INTERTITLE) {
                UIManager.closeForm(Constant.FORM_INTERTITLE);
              } else {
                GameFight_PK.this.updaterival = false;
                return;
              }
            }
            // A rival whose uid equals the player's own UID is rejected, and the next frame
            // fetches again.
            if (ScriptLib.myplayer.rival.get("uid").equals(PersonalData.UID))
            {
              GameFight_PK.this.updaterival = false;
              return;
            }
            // The refresh cost is charged here, after a usable rival arrives, rather than when the
            // button is pressed.
            if (GameFight_PK.this.refushRivalState == 1)
            {
              PersonalData.updatePersonCrytal(-PaymentLib.FIGHT_PK_REFUSH, null);
              SendLog.addConsumeLog(19, SendLog.getConsumeHeroID(1, 19, 0, 0, 2, 6), 
                PersonalData.personCrytalNum);
            }
            // Hands the result to logic_initrival on the next frame.
            GameFight_PK.this.GetRival = false;
            GameFight_PK.this.initrival = false;
          }
          else
          {
            GameFight_PK.this.updaterival = false;
            GameFight_PK.this.rivalfail = true;
          }
        }
        catch (Exception e)
        {
          // An exception counts as a failed fetch, so it triggers the same retry and InterTitle
          // path.
          GameFight_PK.this.updaterival = false;
          GameFight_PK.this.rivalfail = true;
        }
      }
    }.start();
  }
  
  /**
   * Reads the rival map filled by the fetch and reveals it. initrival is set first so
   * logic_initrival does not call this again.
   */
  public void initRival()
  {
    this.initrival = true;
    this.GetRival = false;
    this.rivalfail = false;
    
    this.pk_VS.setValid(false);
    
    SeiverData.PK_Rival = ScriptLib.myplayer.rival;
    
    String str1 = ScriptLib.myplayer.rival.get("headimg");
    // If headimg is not an integer, for example "abc", the head cannot be shown: GetRival goes
    // back to true and a new fetch starts.
    try
    {
      ((AnimationTexture)this.pk_rival_head.texture).setPlayMode((byte)4, (short)Integer.parseInt(str1));
    }
    catch (Exception e)
    {
      this.GetRival = true;
      this.updaterival = false;
      return;
    }
    if (this.refushRivalState == 0) {
      this.pk_refush_word.setTexture(new TextTexture(ScriptLib.setString("匹配成功!", 0, 24, 0, 0, "center", "#ff804000")));
    } else {
      this.pk_refush_word.setTexture(new TextTexture(ScriptLib.setString("刷新成功!", 0, 24, 0, 0, "center", "#ff804000")));
    }
    String str2 = ScriptLib.myplayer.rival.get("nickname");
    String str3 = ScriptLib.myplayer.rival.get("score");
    this.pk_rival_name.setTexture(new TextTexture(ScriptLib.setString(str2, 0, 30, 0, 0, "left", "#ff804000")));
    
    ((TextTexture)this.pk_rival_score.texture).setText(str3);
    
    int i = Integer.parseInt(ScriptLib.myplayer.rival.get("pk_s"));
    int j = Integer.parseInt(ScriptLib.myplayer.rival.get("pk_f"));
    this.pk_rival_success.setTexture(new TextTexture(ScriptLib.setString("胜率：" + ScriptLib.getSuccess(i, j) + "%", 0, 30, 0, 0, "left", "#ff804000")));
    
    ScriptLib.addVipParticle(this.pk_rival_head, Integer.parseInt(ScriptLib.myplayer.rival.get("vip")));
    

    this.pk_rival_head.setValid(true);
    this.pk_rival_name.setValid(true);
    this.pk_rival_score.setValid(true);
    this.pk_rival_success.setValid(true);
    this.pk_self_title01.setValid(true);
    this.pk_self_title01.setTexture(new TextTexture(ScriptLib.setString("分数：", 0, 30, 0, 0, "left", "#ff804000")));
    
    int k = Integer.parseInt(ScriptLib.myplayer.rival.get("grade"));
    // The level comes from element 1 of Player.setExpLevel applied to the rival's exp. The grade
    // suffix follows the same rule as the player's own.
    String str4 = "级别： LV" + Player.setExpLevel(Integer.parseInt(ScriptLib.myplayer.rival.get("exp")))[1];
    if (k != 0) {
      str4 = str4 + "(" + _Constant.player_grade[k] + ")";
    }
    this.pk_rival_grade.setTexture(new TextTexture(ScriptLib.setString(str4, 0, 30, 0, 0, "left", "#ff804000")));
    
    this.pk_rival_grade.setValid(true);
    VipAni();
    
    // A rival that carries msg_id switches the screen to style 1.
    if (ScriptLib.myplayer.rival.containsKey("msg_id")) {
      this.PK_Style = 1;
    }
    rivalappear();
  }
  
  /**
   * Shows the VS badge and plays its sound. logic_vsani installs the animation on the next frame.
   */
  private void VipAni()
  {
    this.pk_VS.setValid(true);
    

    SoundManager.playSound(LauncherListener.EFF_VS, false);
    
    this.pk_vsanistart = true;
    this.pk_vsani = false;
    this.pk_vsaniover = false;
  }
  
  /**
   * On the first frame it installs spine "6" and plays action 10 once. When that ends, it switches
   * to action 11 looping and stops checking.
   */
  private void logic_vsani()
  {
    if (!this.pk_vsanistart) {
      return;
    }
    if (!this.pk_vsani)
    {
      this.pk_vsani = true;
      
      this.pk_VS.setTexture(new SpineTexture("6"));
      ((SpineTexture)this.pk_VS.texture).setAction(10, false);
    }
    if ((this.pk_vsani) && (this.pk_VS != null) && (this.pk_VS.texture != null) && (((SpineTexture)this.pk_VS.texture).isPlayOver()))
    {
      ((SpineTexture)this.pk_VS.texture).setAction(11, true);
      
      this.pk_vsaniover = true;
      this.pk_vsanistart = false;
    }
  }
  
  /**
   * Hides every rival widget except the head and resets initrival and updaterival so a new fetch
   * can start. The head is hidden only when rivalDisappear's tween completes.
   */
  private void setRivalValid()
  {
    this.initrival = false;
    this.updaterival = false;
    this.pk_VS.setValid(false);
    this.pk_rival_name.setValid(false);
    this.pk_rival_score.setValid(false);
    this.pk_rival_success.setValid(false);
    this.pk_self_title01.setValid(false);
    this.pk_rival_vip.setValid(false);
    this.pk_rival_grade.setValid(false);
    if (this.particleani != null)
    {
      ParticleManagerPool.removeParticle(this.particleani);
      this.particleani = null;
    }
    rivalDisappear();
  }
  
  private void rivalDisappear()
  {
    this.rivaldisappear = true;
    // The callback hides the head and clears rivaldisappear. Until then, fetching and buttons 2
    // and 3 stay blocked.
    ScaleSkill.addListener(this.pk_rival_head, 0.0F, 0.0F, 0.2F).setCallback(new TweenCallback()
    {
      public void onEvent(int type, BaseTween<?> source)
      {
        GameFight_PK.this.pk_rival_head.setValid(false);
        GameFight_PK.this.rivaldisappear = false;
      }
    });
  }
  
  /**
   * The head scales up from zero and shows the VIP badge when done. The texts start transparent
   * and fade in as a chain: name, then win rate, then score together with its title, then grade
   * after the title.
   */
  private void rivalappear()
  {
    this.pk_rival_head.setScale(0.0F, 0.0F);
    this.pk_rival_head.setValid(true);
    
    this.pk_rival_head.setAlpha(1.0F);
    this.pk_rival_name.setAlpha(0.0F);
    this.pk_rival_score.setAlpha(0.0F);
    this.pk_rival_success.setAlpha(0.0F);
    this.pk_self_title01.setAlpha(0.0F);
    this.pk_rival_grade.setAlpha(0.0F);
    
    ScaleSkill.addListener(this.pk_rival_head, 1.0F, 1.0F, 0.3F).setCallback(new TweenCallback()
    {
      public void onEvent(int type, BaseTween<?> source)
      {
        ScriptLib.setVip(Integer.parseInt(ScriptLib.myplayer.rival.get("vip")), GameFight_PK.this.pk_rival_vip);
      }
    });
    AlphaSkill.addListener(this.pk_rival_name, 1.0F, 0.15F).setCallback(new TweenCallback()
    {
      public void onEvent(int type, BaseTween<?> source)
      {
        AlphaSkill.addListener(GameFight_PK.this.pk_rival_success, 1.0F, 0.15F).setCallback(new TweenCallback()
        {
          public void onEvent(int type, BaseTween<?> source)
          {
            AlphaSkill.addListener(GameFight_PK.this.pk_rival_score, 1.0F, 0.15F);
            AlphaSkill.addListener(GameFight_PK.this.pk_self_title01, 1.0F, 0.15F).setCallback(new TweenCallback()
            {
              public void onEvent(int type, BaseTween<?> source)
              {
                AlphaSkill.addListener(GameFight_PK.this.pk_rival_grade, 1.0F, 0.15F);
              }
            });
          }
        });
      }
    });
  }
  
  private void logic_refushtime()
  {
    // Retries only after a failure, while a rival is still needed, no user message is open and
    // this form is on top; while InterTitle covers it, the countdown pauses.
    if ((!this.rivalfail) || (ScriptLib.showUserMsg) || (!this.GetRival)) {
      return;
    }
    if ((UIManager.getNowForm() != null) && (UIManager.getNowForm().id != this.id)) {
      return;
    }
    if (this.refushfailtime > 0)
    {
      this.refushfailtime -= 1;
      return;
    }
    // Example: after the first failure the counter is 0, so InterTitle opens at once. It then
    // stays shut for the next 1000 qualifying paint calls.
    this.refushfailtime = 1000;
    
    UIManager.openForm("InterTitle", "intertitle");
  }
  
  /**
   * Releases the particles and the finger animation and clears ScriptLib's reference to this
   * screen.
   */
  public void dispose()
  {
    super.dispose();
    
    if (this.particleani != null)
    {
      ParticleManagerPool.removeParticle(this.particleani);
      this.particleani = null;
    }
    if (this.particleani1 != null)
    {
      ParticleManagerPool.removeParticle(this.particleani1);
      this.particleani1 = null;
    }
    if (this.fingerani != null)
    {
      this.fingerani.dispose();
      this.fingerani = null;
    }
    if (ScriptLib.gamefight_pk != null) {
      ScriptLib.gamefight_pk = null;
    }
  }
}
