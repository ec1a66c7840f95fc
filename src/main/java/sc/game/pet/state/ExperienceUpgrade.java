package sc.game.pet.state;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.DataEncryption;
import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet._Constant;
import sc.game.pet.ani.FingerAni;
import sc.game.pet.ani.PublicAni;
import sc.game.pet.manager.SaveData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.script.TipMessage;
import sc.lib.HlgeConfig;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.tool.LocalDB;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class ExperienceUpgrade extends Form {
    private int pointCode =-1;
    private FingerAni fingerani;
    private Component label_level;
    private boolean initaniover;
    private Component btn_exit,btn_ok;
    private Component label_level_num;
    private boolean couldPoint;
    final int COUNT = 5;
    private Component[] comlabels =new Component[COUNT],comNums=new Component[COUNT];
    private int[] num = new int[COUNT],type=new int[COUNT];
    public ExperienceUpgrade(Component comp){super(comp);}

    boolean haveReward=false;
    @Override
    protected void initialize() {
        initComp();
        initAni();
    }

    //材质
    public void initComp(){
        label_level = findByName("label_level");
        label_level_num =findByName("label_level_num");
        label_level_num.setTexture(new TextTexture(ScriptLib.setTextrueNum("animation_ui",4,"left")));
        ((TextTexture) label_level_num.texture).setText(ScriptLib.myplayer.exp_level+"");

        String[] s_label={"label1","label2","label3","label4","label5"},s_num ={"num1","num2","num3","num4","num5"};
        for (int i = 0; i < COUNT; i++) {
            comlabels[i] =findByName(s_label[i]);
            comNums[i] =findByName(s_num[i]);
            comNums[i].setTexture(new TextTexture(ScriptLib.setTextrueNum("animation_ui", 6, "left")));
            comlabels[i].setValid(false);

        }

        getRewardData();

        int rewardNum =0;
        for (int i = 0; i < COUNT; i++) {
            if(num[i]>0){
                // Only entries with a positive count are shown; getRewardData packs those first,
                // so the visible labels are 0 to rewardNum-1.
                setLabelType(comlabels[i],type[i]);
                setRewardNum(comNums[i],num[i]);
                haveReward =true;
                rewardNum++;
            }else{
                comlabels[i].setValid(false);
            }
        }

        // Visible labels are centred as one row, e.g. width 400, label width 60 and 3 rewards
        // gives (60+14)*3=222 and a start x of 200-111=89.
        int w=14,hcol = width/2,rewardWidth=(comlabels[0].width+w)*rewardNum;
        float hstart = hcol - (rewardWidth/2f);
        for (int i = 0; i < rewardNum; i++) {
            comlabels[i].setPosition(hstart+(i) * (comlabels[0].width+ w),comlabels[i].y);
        }

        btn_ok = findByName("btn_ok");
        btn_exit = findByName("btn_exit");

        findByName("btn_ok").setValid(false);
        findByName("btn_exit").setValid(false);


    }

    private void swap(int k,int j){
        int v=type[k],t=num[k];
        type[k]=type[j];
        num[k]=num[j];
        type[j]=v;
        num[j]=t;
    }

    //初始化动画
    public void initAni(){
        couldPoint =false;
        // Input stays off until the intro action 30 finishes in logic_initani.
        setTexture(new SpineTexture("25"));
        ((SpineTexture) texture).setAction(30,false);

        // The current level is stored as seen at once, so closing without collecting does not
        // offer the same reward again.
        setExperience_PreLevel();
        fingerani=new FingerAni(btn_ok);

    }

    @Override
    public boolean keyDown(int i) {
        return super.keyDown(i);
    }

    public void pointEvent(final int pointCode) {
        if(this.pointCode !=-1)return;
        if(!couldPoint)return;
        SoundManager.playSound(LauncherListener.EFF_SELECT,false);
        this.pointCode=pointCode;
        // Code 1 closes without granting; code 2 grants rewards, then closes.
        if(pointCode ==1){
            UIManager.closeForm(id);
            doBtnPoint();
        }else if(pointCode ==2){
            couldPoint =false;
            rewordProcess();
            UIManager.closeForm(id);
            doBtnPoint();
        }
    }

    private void doBtnPoint(){

        // The upgrade form opens once per grade, when grade is under 10, the flag is below the
        // next grade and exp_level reaches that grade's requirement; otherwise the settle screens
        // rebuild their buttons.
        if(ScriptLib.upGrade_flag<ScriptLib.myplayer.grade+1
                && ScriptLib.myplayer.grade<10
                && ScriptLib.myplayer.exp_level >= _Constant.player_grade_crytal[ScriptLib.myplayer.grade+1][1]
        )
        {
            UIManager.openForm("UpGrade","upgrade");
            ScriptLib.upGrade_flag = ScriptLib.myplayer.grade+1;
            LocalDB.setInt("upGrade_flag", ScriptLib.upGrade_flag);
            LocalDB.serialize();
        }else{
            if(ScriptLib.gamesettle!=null)ScriptLib.gamesettle.initBtn();

            if(ScriptLib.fight_pk_over!=null)ScriptLib.fight_pk_over.initBtn();
            if(ScriptLib.fight_rank_over!=null)ScriptLib.fight_rank_over.initBtn();
            if(ScriptLib.gamelevelover!=null)ScriptLib.gamelevelover.initBtn();
        }
    }

    @Override
    public void paint(SpriteBatch g, float parentX, float parentY) {
        logic_pointEvent();
        logic_initani();
        super.paint(g, parentX, parentY);
        if(fingerani!=null&& UIManager.getNowForm()!=null&&UIManager.getNowForm().id==id)
            fingerani.Paint(g);
    }
    public void logic_initani(){
        if(initaniover)return;
        if(((SpineTexture)texture).isPlayOver()){
            initaniover=true;
            couldPoint =true;

            label_level.setValid(true);
            ((SpineTexture) texture).setAction(31,true);

            float next =0f;
            final int anisession =0;
            // Each shown label pops in 0.45s after the one before it, and the OK button 0.2s after
            // the last label.
            for (int i = 0; i < COUNT; i++) {
                if(num[i]<=0)continue;
                comlabels[i].setValid(true);
                final int index =i;
                AlphaSkill.addListener(new Component(null), anisession, next)
                        .setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int i, BaseTween<?> baseTween) {
                                PublicAni.tweenBtn(comlabels[index],2.5f);
                            }
                        });
                next+=0.45f;

            }

            if(haveReward){
                btn_ok.setValid(true);
                AlphaSkill.addListener(new Component(null), anisession, next+0.2f)
                        .setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int i, BaseTween<?> baseTween) {
                                PublicAni.tweenBtn(btn_ok,2.5f);
                            }
                        });
                fingerani.setShow(true);
            }
            else{
                btn_exit.setValid(true);
                PublicAni.tweenBtn(btn_exit,0.2f);
            }

        }
    }
    private void logic_pointEvent(){
        if(pointCode==-1)return;
        if(!couldPoint)return;
        // Every code returns before the branches below, so this only resets nothing and leaves
        // pointCode set.
        if(pointCode ==1)return;
        if(pointCode ==1){
            UIManager.closeForm(id);
        }else if(pointCode ==2){

            rewordProcess();
            setExperience_PreLevel();
            findByName("btn_ok").setValid(false);
        }
        pointCode =-1;
    }

    @Override
    public void dispose() {
        super.dispose();
        if(ScriptLib.experienceUpgrade!=null)ScriptLib.experienceUpgrade=null;
        if(fingerani!=null){
            fingerani.dispose();
            fingerani =null;
        }
    }
    /** 这里可以自定义 */
    private void getRewardData(){
        // 升级对应道具
        short[] temp={
                3,3,3,0,3,4,0,2,3,1,
                3,0,1,3,2,4,3,3,0,1,
                3,0,1,2,3,4,0,3,4,0,
                1,3,2,4,4,0,3,4,2,0,
                1,4,0,1,4,2,3,1,0,2,
                0,2,3,4,1,2,3,4,0,2,

        };
        short[] temp1={
                1,2,2,1,5,1,1,1,5,1,
                5,1,1,10,1,1,2,2,1,1,
                5,1,1,1,3,1,1,5,1,1,
                1,8,1,1,1,1,3,1,1,1,
                1,1,1,1,1,1,8,1,1,1,
                1,1,5,1,2,1,10,1,1,1,
        };
        int[] ts={0,1,2,3,4};int[] num1={0,0,0,0,0};
        int beginGrade =getExperience_PreLevel();
        int endtGrade =ScriptLib.myplayer.exp_level -1;
        // Each level from the stored one up to exp_level-1 adds its table reward, so e.g. stored 3
        // and exp_level 6 sums entries 3, 4 and 5.
        for(int i=beginGrade+1-1;i<=endtGrade;i++){
            //注意temp1[i]为0时，要跳过
            if(temp1[i]>0) {
                num1[temp[i]] += temp1[i];
            }
            // Levels 34, 41 and 49 add 3, 5 and 10 extra of type 3 on top of the table.
            if( i ==6+28)num1[3]+=3;
            else if( i ==41)num1[3]+=5;
            else if( i ==49)num1[3]+=10;
        }

        int size =0;
        for (int i = 0; i < ts.length; i++) {
            if(num1[i]>0){
                num[size] = num1[i];
                type[size] = ts[i];
                size++;
            }

        }

        // Type 3 is moved to slot 0 if present; the rest are then sorted by ascending count.
        int p=0;
        for (int i = 0; i < size; i++) {
            if(type[i]==3){
                if(i!=0){
                    swap(i,0);
                }
                p=1;
                break;
            }
        }
        for (int i = p; i < size-1; i++) {
            for (int j = i+1; j < size; j++) {
                if(num[i]>num[j]){
                    swap(i,j);
                }
            }
        }
    }
    private void setLabelType(Component comp,int i){
        // Reward types 0 to 4 map to animation frames 1, 2, 3, 0 and 4; other types leave the
        // label unchanged.
        short index=2;
        if(i==0)index=1;
        else if(i==1)index=2;
        else if(i==2)index=3;
        else if(i==3)index=0;
        else if(i==4)index=4;
        else return;
        ((AnimationTexture) comp.texture).setPlayMode((byte) 4,index);
    }

    private void setRewardNum(Component comp,int num){
        ((TextTexture) comp.texture).setText(num + "");
    }


    private void Message(String str,float idx){
        float tox=0,toy=0,fx=0,fy=0;
        tox=x+width/2;
        // Each message starts one form height lower per index, and its delay also grows with the
        // index.
        toy=y +(height)*(1+idx/1f);
        fx=x+width/2;
        fy=HlgeConfig.CONF_SCREEN_HEIGHT/7;
        new TipMessage(str,this,tox,toy,
                fx,fy,idx+0.5f,1f,0.5f);
    }

    private void rewordProcess(){

        String s[] ={"炸弹","气球","火箭","钻石","激光"};

        int index=0;
        for (int i = 0; i < COUNT; i++) {
            if(num[i]>0)rewordProcess(type[i],num[i]);else continue;
            Message("恭喜您，获得"+num[i]+"个"+s[type[i]],index);
            index++;
        }

        SaveData.setDB("player");
        LocalDB.serialize();
    }
    private void rewordProcess(int type,int num){
        // Types 0, 1, 2 and 4 add to propList rows 2, 4, 3 and 5; type 3 adds crystals.
        if(type <0||type>4)return;
        if(type==0){
            ScriptLib.myplayer.propList[2][1]+=num;
        }else if(type==1){
            ScriptLib.myplayer.propList[4][1]+=num;
        }else if(type==2){
            ScriptLib.myplayer.propList[3][1]+=num;
        }else if(type==3){
            PersonalData.updatePersonCrytal(num, null);
        }else if(type==4){
            ScriptLib.myplayer.propList[5][1]+=num;
        }
    }

    /**
     * 记录之前的级数
     */
    public static void setExperience_PreLevel(){
        // The level is kept in encrypted form with key 1324 and read back with -1324.
        LocalDB.setString("Experience_PreLevel",DataEncryption.Encryption(ScriptLib.myplayer.exp_level+"",1324));
        LocalDB.serialize();
    }

    public static int getExperience_PreLevel(){
        // No stored value counts as level 0, so every level below exp_level is treated as
        // unclaimed.
        int r=0;
        if (LocalDB.isExistString("Experience_PreLevel")) {
            r=Integer.parseInt(DataEncryption.Encryption(LocalDB.getString("Experience_PreLevel"),-1324));
        }
        return r;

    }

    public static boolean IsChanged(){
        return getExperience_PreLevel()< ScriptLib.myplayer.exp_level;
    }
}
