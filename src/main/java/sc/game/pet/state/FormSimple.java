package sc.game.pet.state;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;

import sc.game.pet.LauncherListener;
import sc.game.pet.ani.MessageFormAni;
import sc.lib.base.Component;
import sc.lib.tool.SoundManager;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class FormSimple extends Form {
    private int pointCode =-1;
    private MessageFormAni messageformani;
    private boolean couldPoint;
    /**
     * The exit code defaults to -2 so it does not clash with a subclass button code; setExitBtn
     * can change it.
     */
    private int BTN_EXIT =-2,FormStyle=1;
    private HashMap<String,Component> Map=new HashMap<String, Component>();
    public FormSimple(){super(null);}
    public FormSimple(int style){
        super(null);
        FormStyle =style;
    }

    protected void initialize() {
        couldPoint=true;
        messageformani=new MessageFormAni();
        messageformani.initAni(this,FormStyle);

        FormLoad();
    }

    @Override
    public boolean keyDown(int i) {
        if(i== Input.Keys.BACK)pointEvent(BTN_EXIT);
        return super.keyDown(i);
    }

    public void pointEvent(int pointCode) {
        if(this.pointCode !=-1)return;
        if(!couldPoint)return;
        if(!messageformani.inAniOver())return;
        SoundManager.playSound(LauncherListener.EFF_SELECT,false);
        this.pointCode=pointCode;
        if(pointCode ==BTN_EXIT)messageformani.outAni(0);
    }

    @Override
    public void paint(SpriteBatch g, float parentX, float parentY) {
        logic_pointEvent();
        super.paint(g,parentX,parentY);
        update();
    }
    private void logic_pointEvent(){
        if(pointCode==-1)return;
        if(!couldPoint)return;
        // Exit waits for the out animation to finish, while other codes go to click on the next
        // frame.
        if(pointCode!=BTN_EXIT||messageformani.outAniOver()){
            if(pointCode ==BTN_EXIT)UIManager.closeForm(id);
            else click(pointCode);
            pointCode =-1;
        }
    }
    protected void FormLoad(){}
    public void click(int pos){}
    public void update(){}
    public void setExitBtn(int code){BTN_EXIT =code;}
    public Component Comp(String name){
        // Only found components are cached, so a missing name is searched again on each call and
        // returns null.
        if(!Map.containsKey(name)){
            Component comp =findByName(name);
            if(comp!=null) Map.put(name,comp);
        }
        return Map.get(name);
    }
    @Override
    public void dispose() {
        super.dispose();
        messageformani=null;
        if(Map.size()>0)Map.clear();
    }

    public int getIndex(int[] ends,int f){
        for (int i = 0; i < ends.length; i++) if(f==ends[i]) return i;
        // Returns -1 when f is absent; with duplicates the first index wins.
        return -1;
    }
}
