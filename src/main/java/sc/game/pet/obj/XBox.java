/*
 * Board tile that keeps its grid cell, type and lock state and turns them into pixel positions,
 * per-frame movement and tween-driven effects. init places it at row point.x, column point.y, with
 * 76 px per column and 64 px per row. setPoint starts a move that the caller advances by calling
 * moved() each frame, and setDownScale adds a squash after a drop. Removal is staged: setDestroy
 * marks the tile, destroystart counts delaytime down and waits for any selection tween, and
 * addScore adds bonus-adjusted score and coins. _Paint sets nowX and nowY, which the draw helpers
 * and addScore then use.
 */
package sc.game.pet.obj;

import android.graphics.Point;
import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.PersonalData;
import sc.game.pet._Constant;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.skill.AlphaSkill;
import sc.lib.skill.TranslateSkill;
import sc.lib.tool.SoundManager;
import sc.lib.tool.Tools;

public class XBox extends Component{
    /**
     * Set to this object in init; tweens and callbacks use it as their target.
     */
    protected XBox box;
    /**
     * lockType nonzero or type_type 8 makes PaintLock draw the cage, and type_type 8 or an
     * unlocked type_type 2 is exempt from setShake.
     */
    protected int actionId=0,type,type_type,lockType;
    public boolean movedown,destroyprop,destroy,destroyover,ismove;
    protected boolean beboomed,destroyani,checked,checkedani;
    private boolean remine,addCoin;
    public Point point;
    /**
     * Movement state set by setmove and stepped by moved: target point, remaining distance
     * end_dis, direction end_angle, and a speed that grows by move_aspeed each frame.
     */
    private float move_aspeed,move_speed=0,move_endx,move_endy,end_angle,end_dis;
    protected float boom_angle;
    private int movedelay=0,addCoinNum,addCoinTime;
    private boolean bescale = false;
    public Component label;
    /**
     * scalecomp holds the extra draw offset used during the drop squash; comp_remine is the hint
     * animation.
     */
    private Component scalecomp = new Component(null),comp_remine;
    protected Component comp_cage;
    /**
     * Its offset and scale are applied in _Paint while shake is true.
     */
    Component box_shake = new Component(null); 
    protected int delaytime,destroyscore;
    public int dirtetion;
    private int group;
    public float nowX,nowY;
    protected Tween checktween;
    boolean shake;
    protected boolean destroyanistart;

    public XBox(Component comp_bg) {
        super(comp_bg);
        
    }
    /**
     * 初始化方块信息
     * @param pointx 坐标x
     * @param pointy 坐标y
     */
    public void init(int pointx,int pointy,int type_type,Component label){
        this.label = label;
        box = this;
        point = new Point(pointx, pointy);
        actionId = 0;
        this.type_type = type_type;
        dirtetion =Tools.random(0, 4);
        // x comes from the column (point.y) and y from the row (point.x), so cell (2, 3) sits at x
        // 228, y 128.
        x = point.y*76;
        y = point.x*64;
    }
    
    public boolean _Paint(SpriteBatch batch,int yi){
        // 38 and 32 are half of a 76 by 64 cell, so nowX and nowY give the cell centre plus the
        // board and label offsets and any squash offset.
        nowX = label.x+x+ScriptLib.gameplay.gamemanager.drawObestX+38+(scalecomp!=null?scalecomp.x:0);
        nowY = label.y+y+ScriptLib.gameplay.gamemanager.drawObestY+yi+32+(scalecomp!=null?scalecomp.y:0);
        
        // Tiles more than 32 px beyond drawRect[1] or drawRect[3] return false so the caller can
        // skip them; nowX and nowY are still updated.
        if(nowY < ScriptLib.gameplay.gamemanager.drawRect[1]-32
                || nowY > ScriptLib.gameplay.gamemanager.drawRect[3]+32) return false;
        if(shake && box_shake!=null){
            nowX += box_shake.x;
            nowY += box_shake.y;
            setScale(box_shake.scalex, box_shake.scaley);
        }
        return true;
    }
    
    public void Paint(SpriteBatch batch,int yi){
        
    }
    
    public void PaintLock(SpriteBatch batch,float color,float alpha){
        // Only locked tiles and type_type 8 tiles draw a cage.
        if(lockType==0 && type_type != 8)return;
        if(shake && box_shake!=null)comp_cage.setScale(box_shake.scalex, box_shake.scaley);
        if(comp_cage != null)comp_cage.paint(batch,color, alpha);
    }
    
    public void PaintRemind(SpriteBatch batch,float color,float alpha){
        // Also checks remine, so a hint built by a late setRemine callback after the hint was
        // turned off is not drawn.
        if(remine && comp_remine != null && comp_remine.texture != null)comp_remine.paint(batch,color, alpha);
    }

    public void PaintRemind(SpriteBatch batch){
    }
    
    public void _paintDis(SpriteBatch batch,float color,float alpha){
        // Draws at the position from the last _Paint, and only once destroystart has turned
        // destroyani on.
        if(!destroyani || texture==null)return;
        paint(batch, nowX, nowY);
    }
    
    public void _paintDis(SpriteBatch batch){
        
    }
    
    /**
     * 设置方块类型，超出固定值时减一
     * @param type 类型值
     */
    public void setType(int type){
        // Only one step is removed, so 5 becomes 4 but 6 becomes 5.
        if(type > 4 ){
            Log.e("初始生成方块颜色超出固定值","type      ===          "+type);
            type--;
        }
        this.type = type;
    }
    
    /**
     * 获取方块类型
     * @return int type
     */
    public int getType(){
        return this.type;
    }
    
    public int getActionId(){
        return actionId;
    }
    
    /**
     * 获取方块放置的类型
     * @return int type
     */
    public int getType_Type(){
        return this.type_type;
    }
    
    public void setType_Type(int type_type,int num){
    }
    
    /**
     * 设置方块锁类型
     */
    public void setLockType(int num){
    }
    
    /**
     * 获取lock类型
     * @return 
     */
    public int getLock_Type(){
        return lockType;
    }
    
    //-------------------------------------方块消除动作---------------------------
    public void setCageDestroy(){
    }
    
    /**
     * 标记方块为待消除
     * @param destroyprop 
     * @param delaytime 延迟帧数
     */
    public void setDestroy(boolean destroyprop,int delaytime,boolean beboomed,float boom_angle){
        // Only flags the tile; destroystart turns this into the removal animation after delaytime
        // calls.
        this.destroyprop = destroyprop;
        this.delaytime = delaytime;
        this.beboomed = beboomed;
        this.boom_angle = boom_angle;
        destroy = true;
        destroyover = false;
    }
    
    protected boolean destroystart(){
        // delaytime drops by one per call, so with 3 the third call returns true unless a
        // selection tween is running (checkedani); once destroyani is set, every later call
        // returns true without counting.
        if(!destroy)return false;
        if(destroyani)return true;
        delaytime--;
        if(delaytime <= 0 && !checkedani){
            destroyani = true;
            return destroyani;
        }
        return false;
    }
    
    //--------------------------------------方块数据动作----------------------------
    /**
     * 初始化到指定点
     * @param pointx 坐标x
     * @param pointy 坐标y
     */
    public void initPoint(int pointx,int pointy){
        point.set(pointx, pointy);
        initPoint();
    }
    
    public void initPoint(){
        x = point.y*76;
        y = point.x*64;
    }
    
    /***
     * 设置目标点并开始移动
     * @param x 坐标
     * @param y 坐标
     */
    
    public void setPoint(int x,int y){
        // A move within the same row slides at speed 7 after 3 idle frames with no squash; any
        // other move, such as a fall, starts at 13 and arms bescale for setDownScale.
        if(point.x == x && point.y != y){
            bescale = false;
            move_speed = 7;
            movedelay = 3;
        }else{
            bescale = true;
            move_speed = 13;
        }
        point.x = x;
        point.y = y;
        // Targets are pixels from the new cell: column times 76, row times 64.
        setmove(y*76,x*64);
    }
    
    private void setmove(int endx,int endy){
        move_endx = endx;
        move_endy = endy;
        ismove = true;
        float a = move_endx - x;
        float b = move_endy - y;
        // atan2 takes dx first, so the angle is measured from the y axis and moved uses sin for x
        // and cos for y; a straight drop gives angle 0 and changes only y.
        end_dis = (float) Math.sqrt(a*a+b*b);
        end_angle = (float) Math.atan2(a, b);
    }
    
    private void setMoveSpeed(float speed){
        move_speed = speed;
    }
    
    public boolean moved(){
        // Delay frames set by setPoint hold the tile still.
        if(movedelay > 0){
            this.movedelay--;
            return false;
        }
        // Each call takes the current speed off the remaining distance, then raises the
        // acceleration by 0.02 and the speed by that acceleration; from speed 13 with zero
        // acceleration the first call leaves speed 13.02.
        end_dis = end_dis - move_speed;
        move_aspeed = move_aspeed + 0.02f;
        move_speed = move_speed + move_aspeed;
        if(end_dis > move_speed){
            float addx = (float) (move_speed*Math.sin(end_angle));
            float addy = (float) (move_speed*Math.cos(end_angle));
            x += addx;
            y += addy;
            return false;
        }else{
            // Once the remaining distance no longer exceeds the speed, the tile snaps to the exact
            // target and true signals arrival.
            x = move_endx;
            y = move_endy;
            ismove = false;
            return true;
        }  
    }
    
    /**
     * 设置下砸变形效果
     */
    protected void setDownScale(){
        // bescale is cleared first so the squash runs once per armed move.
        if(bescale){
            bescale = false;
            scale();
            movedown = true;
        }
    }
    
    private void scale(){
        // Three chained steps: the offset goes down 5, up 10 and down 5, ending where it started,
        // while box tweens toward (1.05, 0.95), (0.95, 1.05) and (1, 1). Each callback stops if
        // the tile is marked for destruction, and the last one resets scale and offset exactly.
        TranslateSkill.addListener(scalecomp, scalecomp.x, scalecomp.y+5, 0.05f, Linear.INOUT);
        Tween.to(box, 1, 0.05f).ease(Linear.INOUT).target(1.05f, 0.95f).start(HlgeHelper.tweenManager)
        .setCallback(new TweenCallback() {
            public void onEvent(int type, BaseTween<?> source) {
                if(destroy)return;
                TranslateSkill.addListener(scalecomp, scalecomp.x, scalecomp.y-10, 0.1f, Linear.INOUT);
                Tween.to(box, 1, 0.1f).ease(Linear.INOUT).target(0.95f, 1.05f).start(HlgeHelper.tweenManager)
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {
                        if(destroy)return;
                        TranslateSkill.addListener(scalecomp, scalecomp.x, scalecomp.y+5, 0.05f, Linear.INOUT);
                        Tween.to(box, 1, 0.05f).ease(Linear.INOUT).target(1f, 1f).start(HlgeHelper.tweenManager)
                        .setCallback(new TweenCallback() {
                            public void onEvent(int type, BaseTween<?> source) {
                                if(destroy)return;
                                box.setScale(0, 0,1,1);
                                scalecomp.setPosition(0, 0);
                            }
                        });
                    }
                });
            }
        });
    }
    
    
    
    /**
     * 设置是否显示提示动画
     * @param remine 
     */
    public void setRemine(boolean remine){
        this.remine = remine;
        if(remine){
            // The hint starts after a random multiple of 0.02 s; the callback of this AlphaSkill
            // tween builds it.
            float sk = Tools.random(0, 10)*0.02f;
            AlphaSkill.addListener(new Component(null), 0, sk).setCallback(new TweenCallback() {
                public void onEvent(int i, BaseTween<?> baseTween) {
                    // An existing hint is disposed first so repeated calls keep only one.
                    if(comp_remine != null){
                        comp_remine.dispose();
                        comp_remine = null;
                    }
                    comp_remine = new Component(null);
                    comp_remine.setTexture(new SpineTexture("3"));
                    ((SpineTexture)comp_remine.texture).setAction(6, true);
                }
            });
        }else{
            if(comp_remine!=null){
                comp_remine.dispose();
                comp_remine = null;
            }
        }
    }
    
    public void setChecked(boolean checked){
        // Repeating the current value does nothing, so a running tween is not restarted.
        if(this.checked == checked)return;
        this.checked = checked;
        // checkedani holds off destroystart until the tween callback clears it.
        checkedani = true;
        if(checked){
            setColor(0xFFAAAAAA);
            // A running tween is killed and the scale set to where this direction starts (1 when
            // checking, 0.9 when unchecking), so the new tween starts from a known size.
            if(checktween != null){
                checktween.kill();
                checktween = null;
                box.setScale(1,1);
            }
            checktween = Tween.to(box, 1, 0.1f).ease(Linear.INOUT).target(0.9f, 0.9f).start(HlgeHelper.tweenManager)
            .setCallback(new TweenCallback(){
                public void onEvent(int i, BaseTween<?> baseTween) {
                    checkedani = false;
                    checktween = null;
                }
            });
        }else{
            setColor(-1);
            if(checktween != null){
                checktween.kill();
                checktween = null;
                box.setScale(0.9f, 0.9f);
            }
            checktween = Tween.to(box, 1, 0.05f).ease(Linear.INOUT).target(1, 1).start(HlgeHelper.tweenManager)
            .setCallback(new TweenCallback(){
                public void onEvent(int i, BaseTween<?> baseTween) {
                    checkedani = false;
                    checktween = null;
                }
            });
        }
    }
    
    /**
     * 方块不可消除动画
     */
    @Override
    public void setShake(){
        // Unlocked type_type 2 tiles and type_type 8 tiles never shake, and the shake flag blocks
        // a second shake while one runs.
        if(type_type == 2 && lockType == 0 || type_type == 8)return;
        if(shake)return;
        shake = true;
        // Killed so the selection tween and the shake do not both drive the box scale.
        if(checktween != null){
            checktween.kill();
            checktween = null;
        }
        SoundManager.playSound(LauncherListener.EFF_UN_DES, false);
        // box_shake scale goes to (0.95, 1.05) and back once, while its x runs chained yoyo nudges
        // of +10, -10, +5 and -5 px that each return to their start; the last callback clears
        // shake and resets the box scale.
        Tween.to(box_shake, 1, 0.15f).ease(Linear.INOUT).repeatYoyo(1, 0).target(0.95f, 1.05f).start(HlgeHelper.tweenManager);
        Tween.to(box_shake, 0, 0.04f).ease(Linear.INOUT).repeatYoyo(1, 0).target(box_shake.x+10, box_shake.y).start(HlgeHelper.tweenManager)
        .setCallback(new TweenCallback() {
            public void onEvent(int i, BaseTween<?> baseTween) {
                Tween.to(box_shake, 0, 0.04f).ease(Linear.INOUT).repeatYoyo(1, 0).target(box_shake.x-10, box_shake.y).start(HlgeHelper.tweenManager)
                .setCallback(new TweenCallback() {
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        Tween.to(box_shake, 0, 0.04f).ease(Linear.INOUT).repeatYoyo(1, 0).target(box_shake.x+5, box_shake.y).start(HlgeHelper.tweenManager)
                        .setCallback(new TweenCallback() {
                            public void onEvent(int i, BaseTween<?> baseTween) {
                                Tween.to(box_shake, 0, 0.03f).ease(Linear.INOUT).repeatYoyo(1, 0).target(box_shake.x-5, box_shake.y).start(HlgeHelper.tweenManager)
                                .setCallback(new TweenCallback() {
                                    public void onEvent(int i, BaseTween<?> baseTween) {
                                        shake = false;
                                        box.setScale(0, 0,1,1);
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
     * 设置分数
     * @param score 分数值
     */
    public void setScore(int score,int sc_type,float speed){
        // Only the first nonzero score is kept; later calls are ignored while destroyscore is
        // nonzero.
        if(destroyscore != 0)return;
        destroyscore = score;
    }
    
    /**
     * 掉落金币到金币池
     * @param num 
     */
    public void addCoin(int num,int offset){
        addCoin = true;
        // Counts 6 to 9 drop by 3, everything else up to 19 is unchanged, and each band of ten
        // above adds 3 more: 25 becomes 28, 45 becomes 54, and 80 or more gains 21.
        if(num >= 6 && num <= 9)num = num - 3;
        else if(num <= 19)num = num;
        else if(num <= 29)num = num + 3;
        else if(num <= 39)num = num + 6;
        else if(num <= 49)num = num + 9;
        else if(num <= 59)num = num + 12;
        else if(num <= 69)num = num + 15;
        else if(num <= 79)num = num + 18;
        else num = num+21;
        this.addCoinNum = num;
        addCoinTime = offset;
    }
    
    /**
     * 增加爆炸分数到当前对象位置
     */
    protected void addScore(){
        // Coins animate only if addCoin was called and collectLock() returns true.
        if(addCoin && ScriptLib.gameplay.coinscollecttankani.collectLock())ScriptLib.gameplay.gamemanager.coinsAni.addAni(nowX, nowY, addCoinNum, addCoinTime);
        if(destroyscore == 0)return;
        int pet = ScriptLib.myplayer.getId();
        // Bonuses stack, each a percentage of the already raised score with integer division: 100
        // with 10 % and then 20 % gives 110 and then 132.
        if(pet == 0){
            int levelsub = ScriptLib.myplayer.getPlayerPro(2);
            // A level of 0 or less counts as 1 so the index levelsub-1 is at least 0.
            levelsub = levelsub <= 0 ? 1 : levelsub;
            destroyscore += _Constant.player_func[pet][levelsub-1][1]*destroyscore/100; //pet track pro_add
        }
        if(PersonalData.person_VIP > 0){
            destroyscore += PersonalData.person_vip_info[PersonalData.person_VIP][0]*destroyscore/100; //vip add
        }
        if(ScriptLib.myplayer.grade > 0){
            destroyscore += _Constant.player_grade_score[ScriptLib.myplayer.grade]*destroyscore/100; //player_grade add
        }
        ScriptLib.gameplay.gamemanager.scoreManager.addAni(destroyscore, nowX, nowY);
        ScriptLib.gameplay.addScore(destroyscore,false);
    }
    
    
    @Override
    public void dispose() {
        // Each child is nulled after disposal, so null checks such as those in _Paint then skip
        // it.
        super.dispose();
        if(comp_cage != null){
            comp_cage.dispose();
            comp_cage = null;
        }
        if(comp_remine != null){
            comp_remine.dispose();
            comp_remine = null;
        }
        if(box_shake != null){
            box_shake.dispose();
            box_shake = null;
        }
        if(scalecomp != null){
            scalecomp.dispose();
            scalecomp = null;
        }
    }

}
