package sc.game.pet.state;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SendLog;
import sc.game.pet._Constant;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.ani.SpineManagerAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class BuyProp extends Form {
    private Component[] prop_num =new Component[4];
    private Component[] prop_label =new Component[4];
    private FingerAni fingerani;
    private MessageFormAni messageformani;
    private boolean openselect;
    private int levelid =-1;
    private int pointCode =-1;
    private boolean couldPoint;

    public BuyProp(Component comp) {
        super(comp);
    }

    protected void initialize() {
        initComp();
        initAni();
        init();
    }

    public void init(){}

    @Override
    public void recvParams(Object... params) {
        // The first parameter is the level id to reopen the strengthen form with on close; the
        // second only matters when a level id was given.
        if(params.length>0)levelid =Integer.parseInt(String.valueOf(params[0]));
        if(params.length>1)openselect=Boolean.parseBoolean(String.valueOf(params[1]));
    }


    //材质
    public void initComp(){
        ((AnimationTexture)texture).setPlayMode((byte) 4,(short) 0);
        for (int i = 0; i < 4; i++) {
            prop_num[i] =findByName("prop"+(i+1)+"_num");
            prop_num[i].setTexture(new TextTexture(ScriptLib.setTextrueNum("daojubuchong",3,"left")));
            prop_label[i] =findByName("prop"+(i+1)+"_label");
            prop_label[i].setTexture(new TextTexture(ScriptLib.setString("拥有",0,22,0,0,"left","#ff804000")));
        }
        updateProp();
    }

    //初始化动画
    public void initAni(){
        couldPoint=true;
        messageformani=new MessageFormAni();
        messageformani.initAni(this,1);
        int avader =Tools.random(1,4);
        fingerani = new FingerAni(findByName("prop"+avader+"_buy"));
        fingerani.setShow(true);

    }
    @Override
    public boolean keyDown(int i) {

        if(i== Input.Keys.BACK)pointEvent(1);
        return super.keyDown(i);
    }

    public void pointEvent(final int pointCode) {
        // A pending close blocks every other tap until logic_pointEvent consumes it in paint.
        if(this.pointCode !=-1)return;
        if(!couldPoint)return;
        if(!messageformani.inAniOver())return;
        SoundManager.playSound(LauncherListener.EFF_SELECT,false);
       // Button codes 8 to 11 map to propList rows 2, 4, 3 and 5, which is not in row order.
       switch (pointCode){
           case 1:
               this.pointCode=pointCode;
               messageformani.outAni(0);
               break;
           case 8:
               buyProp(2);
               break;
           case 9:
               buyProp(4);
               break;
           case 10:
               buyProp(3);
               break;
           case 11:
               buyProp(5);
               break;
       }
    }
    private void buyProp(int pos){


        // Too few crystals opens the charge dialog instead, with pos+6 as the item code, and
        // nothing is granted.
        if(PersonalData.personCrytalNum<_Constant.NOMAL_PROP_USE_CRYTAL){
            PaymentLib.showPayment(PaymentLib.CHARGE,1,22,(SaveData.openLevelIndex +2),pos+6);
            return;
        }else{
            SoundManager.playSound(LauncherListener.EFF_ACTOR_UP,false);
        }
        // The prop is granted and saved before the crystals are taken, so both writes must stay
        // together.
        ScriptLib.myplayer.propList[pos][1]+=1;
        SaveData.setDB("player");
        if(ScriptLib.gameplay!=null)ScriptLib.gameplay.updateProp();
        PersonalData.updatePersonCrytal(-_Constant.NOMAL_PROP_USE_CRYTAL,null);

         //上报行为
        int logConsumeId = pos+6,logConsumeNum = 1;
        String logConsumeHeroID=SendLog.getConsumeHeroID(logConsumeNum,logConsumeId,0,(SaveData.openLevelIndex +2),1,22);
        SendLog.addConsumeLog(logConsumeId,logConsumeHeroID,PersonalData.personCrytalNum);

        Component effect = new Component(null);
        effect.setPosition(HlgeConfig.CONF_SCREEN_WIDTH/2, HlgeConfig.CONF_SCREEN_HEIGHT/2);
        effect.setTexture(new SpineTexture("8"));
        ((SpineTexture) effect.texture).setAction(2,false);
        SpineManagerAni.addSpine(effect);

        updateProp();
    }
    @Override
    public void paint(SpriteBatch g, float parentX, float parentY) {
        // Pending clicks are handled before drawing, so the close happens on the frame the exit
        // animation ends.
        logic_pointEvent();
        super.paint(g, parentX, parentY);
        // The finger hint is drawn only while this form is the top form.
        if(fingerani!=null&& UIManager.getNowForm()!=null&&UIManager.getNowForm().id==id)
            fingerani.Paint(g);
    }
    private void logic_pointEvent(){
        if(pointCode==-1)return;
        if(!couldPoint)return;
        if(!messageformani.outAniOver())return;
        // Only code 1 has deferred work, since purchases run at once in pointEvent.
        if(pointCode ==1){
            UIManager.closeForm(id);
            if(levelid!=-1)UIManager.openForm("GameStreng","gamestreng",levelid,openselect);
        }
        pointCode=-1;
    }

    private void updateProp(){
        if(prop_num ==null)return;
        for (int i = 0; i < 4; i++) {
            // Prop i+1 is propList row 2, 4, 3 or 5, the rows its button (codes 8 to 11) buys.
            if(prop_num[i]!=null&& prop_num[i].texture !=null)((TextTexture)(prop_num[i].texture)).setText(ScriptLib.myplayer.propList[new int[]{2,4,3,5}[i]][1]+"");
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if(prop_num !=null)prop_num =null;
        if(fingerani!=null){
            fingerani.dispose();
            fingerani=null;
        }
        if(ScriptLib.form_buyprop!=null)ScriptLib.form_buyprop=null;
    }
}
