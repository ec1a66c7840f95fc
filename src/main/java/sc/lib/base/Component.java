/*
 * Base node of an XML-built display tree: each Component holds a position, a size, a texture, an
 * optional particle effect and an ordered list of children whose coordinates are relative to it.
 * parseXml reads a markup file, parse applies the root element's attributes, and
 * internalInitialize sets up click handling, builds children through parseSon (which parses each
 * child the same way) and then calls the initialize hook. Painting walks from parent to children,
 * adding each child's offset, and can switch to a separate batch and camera while a DataCal-driven
 * zoom effect runs. Touches go down the tree to the last-listed clickable child under the point,
 * while the state, flag and class-flag bit sets record validity, activity, clickability and
 * game-object status.
 */
package sc.lib.base;

import android.graphics.Point;
import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;

import java.util.Comparator;

import sc.lib.HlgeConfig;
import sc.lib.HlgeHelper;
import sc.lib.HlgeLauncher;
import sc.lib.particle.HlgeParticle;
import sc.lib.scene.SceneManager;
import sc.lib.tool.DataCal;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;
import sc.lib.ui.HlgeButton;
import sc.lib.ui.HlgePager;
import sc.lib.ui.HlgeScene;
import sc.lib.ui.LoaderUI;
import sc.lib.ui.Splash;
import sc.lib.ui.TextBox;

/**
 * Acts as both event dispatcher and listener; the events field mirrors which event type bits
 * currently have a listener registered through addEventListener.
 */
public class Component implements Disposable, HlgeEvent.IEventDispatcher, HlgeEvent.IEventListener {

	/**
	 * Independent bits of the state byte, so a component can be valid, active and clickable at
	 * once; new components start with only STATE_VALID set.
	 */
	public static final byte STATE_VALID = 1;

	public static final byte STATE_ACTIVE = 2;
	
	public static final byte STATE_CLICKABLE = 4;

	/**
	 * Layer values meant for z; comparator orders by z ascending.
	 */
	public static final short LAYER_BACK_GROUND = 0;
	public static final short LAYER_MIDDLE = 50;
	public static final short LAYER_SKY = 100;
	
	//属性定义
	public static final byte PRO_OBJ_LEVEL = 0;
	public static final byte PRO_OBJ_TYPE = 1;
	public static final byte PRO_OBJ_MOVE_SPEED = 2;
	public static final byte PRO_OBJ_NAME_ID = 3;
	public static final byte PRO_OBJ_HP = 4;
	public static final byte PRO_OBJ_MAXHP = 5;
	public static final byte PRO_OBJ_MP = 6;
	public static final byte PRO_OBJ_MAXMP = 7;
	public static final byte PRO_OBJ_PHYSICS_ATTACK = 8;
	public static final byte PRO_OBJ_PHYSICS_DEFENCE = 9;
	public static final byte PRO_OBJ_MAGIC_ATTACK = 10;
	public static final byte PRO_OBJ_MAGIC_DEFENCE = 11;
	public static final byte PRO_OBJ_EXP = 12;
	public static final byte PRO_OBJ_MONEY = 13;
	public static final byte PRO_OBJ_INITX = 14;
	public static final byte PRO_OBJ_INITY = 15;
	public static final byte PRO_OBJ_RECOVERY_PROBABILITY = 18;
	public static final byte PRO_OBJ_DIR = 19;
	
	/**
	 * Covers indices 0 to 19, the highest PRO_OBJ_ index being PRO_OBJ_DIR at 19.
	 */
	public static final byte PRO_OBJ_LENGTH = 20;
	
	//状态机
	public static final byte ST_OBJ_STOP = 0;
	public static final byte ST_OBJ_MOVE = 1;
	public static final byte ST_OBJ_WAIT = 2; //如果被阻塞了就等待
	public static final byte ST_OBJ_DIALOG = 3;
	public static final byte ST_OBJ_AUTOMOVE = 4;
	public static final byte ST_OBJ_ATTACK = 5;	
	public static final byte ST_OBJ_HURT = 6;
	public static final byte ST_OBJ_DEFENCE = 7;
	public static final byte ST_OBJ_DIE = 8;
	/**
	 * Number of ST_OBJ_ states, which run from 0 to 8.
	 */
	public static final byte ST_OBJ_LENGHT = 9;
	
	/**
	 * The eight movement actions use the same numbers 0 to 7 as the DIR_ directions below, so a
	 * move action equals the direction it moves in.
	 */
	public static final byte ACT_MOVE_LEFT = 0;
	public static final byte ACT_MOVE_RIGHT = 1;
	public static final byte ACT_MOVE_UP = 2;
	public static final byte ACT_MOVE_DOWN = 3;
	public static final byte ACT_MOVE_UP_LEFT = 4;
	public static final byte ACT_MOVE_UP_RIGHT = 5;
	public static final byte ACT_MOVE_DOWN_LEFT = 6;
	public static final byte ACT_MOVE_DOWN_RIGHT = 7;
	public static final byte ACT_ATTACK = 10;
	public static final byte ACT_EAT = 12;
	public static final byte ACT_RIDE = 13;
	
	public static final byte ACT_NONE = 100;
	
	public static final byte DIR_LEFT = 0;
	public static final byte DIR_RIGHT = 1;
	public static final byte DIR_UP = 2;
	public static final byte DIR_DOWN = 3;
	public static final byte DIR_UP_LEFT = 4;
	public static final byte DIR_UP_RIGHT = 5;
	public static final byte DIR_DOWN_LEFT = 6;
	public static final byte DIR_DOWN_RIGHT = 7;

	/**
	 * Bits for the short flag field; all fit in 16 bits, and 32768 sits in the sign bit, which
	 * checkFlag still detects because the short is sign-extended and keeps bit 15 set.
	 */
	public static final int FL_flipX = 1;
	
	public static final int FL_VISIBLE = 16;
	/* 用于触发创建 */
	public static final int FL_CREATE = 2; 
	/* 设置为true的时候，走全局脚本 */
	public static final int FL_GLOBAL_LOGIC = 4;
	/* 设置为false的时候，执行脚本标签刷新死亡时间的原码 */
	public static final int FL_DO_LOGIC = 8;
	/*设置如果表示需要存档*/
	public static final int FL_NEED_SAVE = 32;
	/*设置如果角色属于我方*/
	public static final int FL_MY_TEAM = 64;
	/*我方主角一伙的*/
	public static final int FL_MY_KEY_TEAM = 128;
	/*敌人队*/
	public static final int FL_ENEMY_TEAM = 256;
	/*敌人的主队*/
	public static final int FL_ENEMY_KEY_TEAM = 512;
	/*中立阵地的队伍*/
	public static final int FL_MID_TEAM = 1024;
	/*冻结当前帧，这个时候不能控制，不能修改怪物，场景，不能点击按钮，不能操作窗口*/
	public static final int FL_FREEZE_SQUENCE = 4096;
	/*死亡*/
	public static final int FL_DEAD = 8192;
	/*创建开始死亡过程*/
	public static final int FL_INTO_DIE = 16384;
	/*受击时锁角色的血量，这时角色不能攻击到角色*/
	public static final int FL_INVINCIBILITY = 32768;
	/*脚本控制的自动移动*/
	public static final int FL_AUTOMOVE_IN_SCRIPT = 2048;
	
	
	/*类控制*/
	/*是否仅仅作为系统控制*/
	public static final byte FL_CLASS_IS_SYSTEM_OBJECT = 1;
	/*需要精准碰撞检测*/
	public static final byte FL_CLASS_NEED_EXACT_COLLISION = 1<<1;
	/*是我方系统*/
	public static final byte FL_CLASS_IS_HERO = 1<<2;
	/*是敌军*/
	public static final byte FL_CLASS_IS_ENEMY = 1<<3;
	/*是boss*/
	public static final byte FL_CLASS_IS_BOSS = 1<<4;
	/*标记为精准碰撞*/
	public static final byte FL_CLASS_IS_ACCURATECOLLISION = 1<<5;

	
	public static final byte FL_OBJ_LEGTH = 16;
	
	public static final byte AT_FOLLOW_FIELD = 0; 	//跟随屏幕显示，做个标识
	public static final byte AT_ACTIVE_ZONE = 1; 		//跟随屏幕显示，但是只会在指定区域激活
	public static final byte AT_LINK_OBJ_DIE = 2; 	//跟随另一个对象，当对象死亡时，该对象自动死亡
	public static final byte AT_TIME = 3; 			//跟随屏幕显示，会在指定的时刻生效
	public static final byte AT_OTHER = 4; 			//除了以上的方式
	
	/**
	 * Shared by every component; setAutoMove increments it when asked to mark a script-driven
	 * move. As a byte it can only count up to 127 before wrapping.
	 */
	public static byte autoMoveNumInScript = 0; //在脚本中设置为自动行走的对象
	public int id;
	public String name = "";
	public HlgeTexture texture;
	public String lastname = "";
	public float x, y, originx, originy;
	public float scalex = 1f;
	public float scaley = 1f;
	public float rotate = 0f;
	public int width;
	public int height;
	public int z;
	public int strStyle = 0;
	
	public short conditionIndex = 0; //配合序列脚本用，条件序号 （几个条件之朗被触发）
	public int currentExecuteScriptId = -1; //解释型脚本当前执行到第几个指令
	public short[] parameters = null; //当前脚本中参数 解释型时有值
	public short parameterSize;
	public short scriptId;
	public String scriptIdName;
	public boolean isUnderScriptControl;
	
	// 0-x 1-y 2-w 3-h
	public short[] activeCollisionRect = {0, 0, 0, 0};
	/**
	 * Current ST_OBJ_ state; setState keeps cutInState equal to it and copies the previous value
	 * into cutOutState and preState.
	 */
	public byte baseState;
	public int cutInState; 
	// 进入当前状态前，上一个状态
	public int cutOutState;
	// 进入当前状态前，上一个状态
	public short preState;
	/**
	 * Holds FL_ bits through setFlag, clearFlag and checkFlag.
	 */
	public short flag;

	// 自动行走的终点及结束方向
	public short autoMoveEndX;
	public short autoMoveEndY;
	public short autoEndMoveDir;
	public int autoMoveDirChangeCounter;

	public String on_click = null;
	public String on_back_func = null;
	public short activeAction; // MButton 专用
	/**
	 * Children in paint order: earlier entries are drawn first, and onTouchDown scans from the
	 * end, so later entries behave as the top ones.
	 */
	public Array<Component> subs = new Array<Component>(0);
	
	public short dataId;
	public short layerId;
	public short arrayLength;
	/**
	 * Zoom curve for the screen effect; created on the first setScreenEff call and reused after
	 * that.
	 */
	private DataCal data;
	public Component parent;
	public Component root;
	public String actorName;
	public String actorEnName;
	public short actorId;
	public short actorClassSceneId;
	public short defaultActionId;
	// 参数
	public short property[];
	/**
	 * Set once, on the first setScreenEff call, to the full back buffer size.
	 */
	private Rectangle glViewport;
	public boolean waitingForClick = false;
	// 后效的camera
	public OrthographicCamera eff_camera; 
	public SpriteBatch eff_batch; 
	public boolean eff = false; //是否有后效
	public short subScriptStartId;  // StartScript ID
	// 最大长度
	public int maxLen;

	// 是否是变长
	public boolean isLenLimit;

	// 初始位置和限制位置
	public float initx;
	public float inity;

	// 后效属性
	public boolean eff_camera_change;
	/**
	 * Bitmask of event types with a listener, updated by addEventListener.
	 */
	public int events;
	public int in;
	public int color = 0xFFFFFFFF;
	public byte state = STATE_VALID;
	public HlgeParticle particle;
	public byte particleMode;
	public short particleLoops;
	public HlgeEvent.IEventListener particleListener;
	public int particleEvent;
	//记录自身绘制一次的坐标
	public float nowX,nowY;
	
	/**
	 * True while the setShake timeline runs; paint then adds comp_shake's offset to the draw
	 * position.
	 */
	protected boolean shake;
	public boolean isDraw = false;
	boolean isParticleMove = false;
	
	protected Component focus;
	protected Component comp_shake;
	/**
	 * Ascending z, so if subs is sorted with it, higher layers end up later, where paint draws
	 * them over lower ones and onTouchDown reaches them first.
	 */
	public static final Comparator<Component> comparator = new Comparator<Component>(){
		@Override
		public int compare(Component lhs, Component rhs) {
			return lhs.z - rhs.z;
		}
		
	};
	
	public HLOnClickListener clickListener;
	public HLOnDragListener dragListener;
	public HLOnFlingListener flingListener;
	public boolean active;

	/**
	 * A null parent makes this component its own parent and root; globalx, globaly and the root
	 * chain stop at a component whose parent is itself. Otherwise root is taken from the parent,
	 * so the parent's root must already be set.
	 */
	public Component(Component parentComp){
		this.parent = parentComp == null ? this : parentComp;
		this.root = parent == this ? this : parent.root;
	}
	
	public float x() {
		return x;
	}
	
	public float y() {
		return y;
	}
	
	public int width() {
		return width;
	}
	
	public int height() {
		return height;
	}

	/**
	 * Arguments are shorts, so only whole positions in the short range can be set this way.
	 */
	public void setXY(short x, short y) {
		this.x = x;
		this.y = y;
	}
	/**
	 * width >> 1 halves with truncation, e.g. x 10 and width 7 give 10 + 3 = 13.
	 */
	public float getCenterX(){
		return x + (width >> 1);
	}

	public float getCenterY(){
		return y + (height >> 1);
	}

	/**
	 * Sums x up the parent chain, e.g. a child at x 10 inside a root at x 40 gives 50.
	 */
	public float globalx() {
		return x + (parent == this ? 0 : parent.globalx());
	}

	public float globaly() {
		return y + (parent == this ? 0 : parent.globaly());
	}

	
	/**
	 * Returns actorId, which is separate from the id field set by setId and the XML id attribute.
	 */
	public short id() {
		return actorId;
	}

	/**
	 * A null listener clears the TYPE bits and removes the registration; otherwise the bits are
	 * set and the listener registered. The extra args are not passed on.
	 */
	@Override
	public void addEventListener(int TYPE, HlgeEvent.IEventListener listener, Object... arg){
		if (listener == null){
			this.events &= ~TYPE;
			HlgeEventHandler.rmEventListener(TYPE, this, null);
		}else{
			this.events |= TYPE;
			HlgeEventHandler.addEventListener(TYPE, this, listener);
		}
	}
	
	public void setScale(float scalex, float scaley) {
		this.scalex = scalex;
		this.scaley = scaley;
		if (texture != null)
			texture.setScale(scalex, scaley);
	}

	public void setScale(float originx, float originy, float scalex, float scaley) {
		this.originx = originx;
		this.originy = originy;
		this.scalex = scalex;
		this.scaley = scaley;
		if (texture != null){
			texture.setScale(scalex, scaley);
		}
	}

	public void setCenterPoint(float originx, float originy) {
		this.originx = originx;
		this.originy = originy;
	}

	public void setRotate(float rotate) {
		this.rotate = rotate;
		if (texture != null)
			texture.setRotate(rotate);
	}

	public void setRotate(float originx, float originy, float rotate) {
		this.originx = originx;
		this.originy = originy;
		this.rotate = rotate;
		if (texture != null)
			texture.setRotate(rotate);
	}
	
	/**
	 * Replaces only the top byte of color, e.g. alpha 0.5 gives (int)127.5 = 127, so color becomes
	 * 0x7FRRGGBB; alpha 1 gives 255. Only valid children receive the new alpha, so invalid ones
	 * keep theirs.
	 */
	public void setAlpha(float alpha){
		color = (color&0x00FFFFFF)|(((int)(255*alpha))%256<<24);
		if (this.texture != null){
			this.texture.setAlpha(alpha);
		}
		
		for(Component sub : subs){
			if(sub.isValid()){
				sub.setAlpha(alpha);
			}
		}
	}

	public void updateAlpha(float alpha){
		
		color = (color)|(((int)(255*alpha))%255<<24);
	}
	
	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidthHeight(int width, int height){
		this.width = width;
		this.height = height;
	}
	
	public void setRect(float x, float y, int w, int h){
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
	}

	/**
	 * Keeps an existing particle at the same local coordinates as the component.
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		if(particle != null){
			resetParticlePosition(x, y);
		}
	}

	/**
	 * z is the value comparator sorts by.
	 */
	public void setLayer(int layer) {
		this.z = layer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Copies position, identity, state, scale, listeners and tree links from src, but not its
	 * children. The texture is a fresh blank one chosen by the class of src's texture, filled by
	 * its clone method and reparented to this; an unknown class logs an error and returns after
	 * every other field is already copied.
	 */
	public void clone(Component src){
		clonePosition(src);
		this.name = src.name;
		this.id = src.id;
		this.rotate = src.rotate;
		this.state = src.state;
		
		this.setScale(src.originx, src.originy, src.scalex, src.scaley);

		this.on_back_func = src.on_back_func;
		this.on_click = src.on_click;
		this.root = src.root;
		this.parent = src.parent;
		this.clickListener = src.clickListener;
		this.dragListener = src.dragListener;
		this.flingListener = src.flingListener;
		
		if(src.texture != null){
			if(src.texture instanceof AnimationTexture){
				this.texture = new AnimationTexture((String)null, 0);
			}else if(src.texture instanceof TextTexture){
				this.texture = new TextTexture((String)null);
			}else if(src.texture instanceof ColorTexture){
				this.texture = new ColorTexture(0);
			}else if(src.texture instanceof BitmapTexture){
				this.texture = new SpineTexture((String)null);
			}else {
				Gdx.app.error("Component::clone", "unknow texture class that obj id is " + src.id);
				return;
			}
		
			this.texture.clone(src.texture);
			this.texture.setParent(this);
		}
		
	}
	
	/**
	 * Copies geometry and z only.
	 */
	public void clonePosition(Component src){
		this.setRect(src.x, src.y, src.width, src.height);
		this.z = src.z;
	}
	
	/**
	 * The previous texture is disposed, so this component owns its texture and the old one must
	 * not be used afterwards.
	 */
	public void setTexture(HlgeTexture texture) {
		texture.setParent(this);

		if (this.texture != null)
			this.texture.dispose();
		this.texture = texture;
	}

	/**
	 * Invalid components are skipped by _paint_sons, by setAlpha's recursion and by touch lookup,
	 * and their particle is not drawn.
	 */
	public void setValid(boolean valid) {
		if (valid)
			this.state |= STATE_VALID;
		else 
			this.state &= ~STATE_VALID;
	}

	public final boolean isValid() {
		return (state & STATE_VALID) != 0;
	}
	
	public void setActive(boolean active) {
		if (active)
			this.state |= STATE_ACTIVE;
		else 
			this.state &= ~STATE_ACTIVE;
	}
	
	public final boolean isActive(){
		return (state & STATE_ACTIVE) != 0;
	}

	public void setClickable(boolean clickable) {
		if (clickable)
			this.state |= STATE_CLICKABLE;
		else
			this.state &= ~STATE_CLICKABLE;
	}
	
	/**
	 * 设置一个对象的自动行走数据
	 * */
	public final void setAutoMove(int _x, int _y, int dir, boolean setAutoMoveFlag) {
		// Target and direction are narrowed to short. setState then switches to ST_OBJ_AUTOMOVE,
		// and with the flag argument the object is also marked script-driven and counted in
		// autoMoveNumInScript.
		autoMoveEndX = (short) _x;
		autoMoveEndY = (short) _y;
		autoEndMoveDir = (short) dir;
		autoMoveDirChangeCounter = 0;
		
		setState(ST_OBJ_AUTOMOVE);
		
		if (setAutoMoveFlag) {
			setFlag(FL_AUTOMOVE_IN_SCRIPT);
			++autoMoveNumInScript;
		}
	}
	/**
	 * The old baseState is saved into cutOutState and preState before being overwritten, e.g.
	 * moving from ST_OBJ_MOVE to ST_OBJ_ATTACK leaves cutIn 5, cutOut 1, pre 1, base 5. setAction,
	 * empty here, runs last so an override sees the new state.
	 */
	public void setState(short state) {
		cutInState = state;
		this.preState = (short) (this.cutOutState = baseState);
		this.baseState = (byte)state;
		setAction();
	}

	public final boolean isClickable(){
		return (state & STATE_CLICKABLE) != 0;
	}

	public final void setFlag(int fl){
		flag |= fl;
	}
	
	public final void clearFlag(int fl){
		flag &= ~fl;
	}
	
	public final boolean checkFlag(int fl){
		return (flag & fl) != 0;
	}
	
	/**
	 * Looks up SceneManager.classFlags at actorClassSceneId, so that index must be valid for the
	 * current scene.
	 */
	public final boolean checkClassFlag(int fl){
		return checkClassFlag(SceneManager.classFlags[actorClassSceneId], fl);
	}
	
	public static final boolean checkClassFlag(int classFlag, int flag){
		return (classFlag & flag) != 0;
	}

	/**
	 * Result of parseCode: a numeric command code plus its comma-separated parameters.
	 */
	public class _Code{
		public byte code;
		public String[] params;
	}

	public interface HLOnClickListener{
		public boolean onClick(Component comp, byte code, String... param);
	}

	public interface HLOnDragListener{
		public boolean onDrag(float x, float y);
	}

	public interface HLOnFlingListener{
		public boolean onFling(float velx, float vely);
	}
	
	/**
	 * Depth-first, parent before its children, returning the first match; this component's own
	 * name is not checked, and every child must have a non-null name.
	 */
	public Component findByName(String name) {
		for (Component comp : subs) {
			if (comp.name.equals(name))
				return comp;
			Component children = comp.findByName(name);
			if (children != null)
				return children;
		}

		return null;
	}

	public void paint(SpriteBatch batch) {
		paint(batch, globalx(), globaly());
	}

	/**
	 * Two paths: normally the texture, particle and children go into the caller's batch; while an
	 * effect runs, the caller's batch is ended, everything is drawn into eff_batch, and the
	 * caller's batch is begun again, so it must be in begin state on entry. isEff also advances
	 * the zoom by one step per call.
	 */
	public void paint(SpriteBatch batch, float x, float y){
		
		if(shake && comp_shake != null){
			x += comp_shake.x;
			y += comp_shake.y;
		}
		
		if (!isEff()) {
			if (texture != null)
				texture.paint(batch, x, y);
			
			if (particle != null && isValid()){
				if(isParticleMove)
					particle.setMovePosition();
				particle.draw(batch, x, y);
			}
			nowX = x;
			nowY = y;
			_paint_sons(batch, x, y);
		} else {
			batch.end();
			
			eff_batch.begin();

			if (texture != null)
				texture.paint(eff_batch, x, y);
			if(particle != null && isValid()){
				if(isParticleMove)
					particle.setMovePosition();
				particle.draw(eff_batch, x, y);
			}
			
			nowX = x;
			nowY = y;
			_paint_sons(eff_batch, x, y);
			
			eff_batch.end();
			batch.begin();
		}
	}

	/**
	 * Draws without shake offset or screen effect and leaves nowX and nowY untouched; with
	 * just_paint set, children are not drawn.
	 */
	public void paint(SpriteBatch batch, float x, float y, boolean just_paint){
		if (texture == null){
			Gdx.app.error("texture", name + " texture is null");
		}else{
			texture.paint(batch, x, y);
		}
		if(particle != null && isValid()){
			particle.draw(batch, x, y);
		}
		if (!just_paint){
			_paint_sons(batch, x, y);
		}
	}

	/**
	 * Resets isDraw on every descendant but not on this component.
	 */
	public void checkDraw(){
		for (Component sub : subs) {
			sub.isDraw = false;
			sub.checkDraw();
		}
	}
	
	/**
	 * Children are placed relative to the position this component was drawn at, not its stored x
	 * and y.
	 */
	protected final void _paint_sons(SpriteBatch batch, float x, float y){
		for (Component sub : subs){
			if(sub.isValid())
				sub.paint(batch, sub.x + x, sub.y + y);
		}
	}
	
	/**
	 * Appended at the end, so the new child is drawn last and hit-tested first; z is not changed
	 * here.
	 */
	public void addDisplayable(Component comp) {
		subs.add(comp);
	}

	public void rmDisplayable(Component comp) {
		subs.removeValue(comp, false);
	}

	/**
	 * Removes only the first child with that name; the break stops the loop right after the array
	 * changes.
	 */
	public void rmDisplayable(String comp_name){
		for (Component sub : subs) {
			if (sub.name.equals(comp_name)){
				subs.removeValue(sub, false);
				break;
			}
		}
	}
	
	public void setOnClickListener(HLOnClickListener listener) {
		clickListener = listener;
	}

	public void setDragListener(HLOnDragListener listener) {
		dragListener = listener;
	}

	public void setOnFlingListener(HLOnFlingListener listener) {
		flingListener = listener;
	}
	
	public final void setUserData(byte name, Object... params){
	}

	/**
	 * Delegates to the texture and throws when there is none.
	 */
	public final Object getUserData(byte name){
		if (texture == null)
				throw new RuntimeException(actorEnName + "'s texture is null, can't get value");
		return texture.getValue(name);
	}
	
	/* 先由最上层的可点击子对象处理，没有命中时再由自身处理 */
	public Component onTouchDown(float x, float y){
		// Converts to local coordinates, e.g. a touch at (120, 80) on a component at (100, 50)
		// becomes (20, 30), the space child rectangles are tested in. A hit child's result is
		// returned even if it is null, so a hit child hides this component from the touch.
		float _x = x - this.x;
		float _y = y - this.y;
		for(int i=subs.size-1;i>=0;--i){
		    Component comp = subs.get(i);
			if(comp.isValid() && comp.isClickable()) {
                float _x1 = comp.x;
                float _y1 = comp.y;
                boolean hit_rect = Tools.isPointInRect(_x, _y, _x1, _y1, _x1 + comp.width, _y1 + comp.height);
                if (hit_rect) {
                    return comp.onTouchDown(_x, _y);
                }
            }
        }

		// While a script waits for a click, only the component marked waitingForClick takes it,
		// clearing both flags and notifying the script; other clickable components return null
		// then.
		if (ScriptMaster.waitingForClick){
			if (waitingForClick){
				ScriptMaster.waitingForClick = waitingForClick = false;
                ScriptMaster.notifyScriptComplete(this);
				setActive(true);
				return this;
			}
		}else{
			if (isClickable()){
				setActive(true);
				return this;
			}

		}
		return null;
	}

	/**
	 * Without a drag listener this reports whether the point lies in this component's rectangle,
	 * measured in the parent's coordinate space.
	 */
	public boolean onTouchMove(float x, float y){
        if (dragListener != null){
            return dragListener.onDrag(x, y);
        }
        return Tools.isPointInRect(x, y, this.x, this.y, this.x + width, this.y + height);
    }

	private float getscale(){
		return 0f;
	}

	/**
	 * With an on_click string the listener gets its parsed code and parameters; otherwise code 0
	 * with no parameters. Without a listener the touch is still reported as handled.
	 */
	public boolean onTouchUp(float x, float y){
		_Code code;
		if (on_click != null && !on_click.equals("")) {
			code = parseCode(on_click);
			if (clickListener != null) {
            	return clickListener.onClick(this, code.code, code.params);
            }
			return true;
        } else {
            if (clickListener != null) {
                return clickListener.onClick(this, (byte)0);
            }
            return true;
        }
	}

	/**
	 * "3,a,b" gives code 3 and params ["a", "b"]; "7" has no comma, so code is 7 and params is
	 * ["7"]. If the code does not parse, code becomes -1 and params stays null.
	 */
	protected _Code parseCode(String str) {
		byte posprime = (byte) str.indexOf(',');
		_Code code = new _Code();
		try {
			if (posprime == -1)
				code.code = Byte.parseByte(str);
			else
				code.code = Byte.parseByte(str.substring(0, posprime));
			code.params = str.substring(posprime + 1).split(",");
		} catch (Exception e) {
			e.printStackTrace();
			code.code = -1;
		}
		return code;
	}

	/**
	 * Attribute errors are caught, printed and end parsing, so internalInitialize and the children
	 * are skipped for that element. x and y also seed initx and inity. img names ending in _EN or
	 * _ZH lose the suffix, e.g. "bg_EN" becomes "bg", and its fourth field "1" selects 1, anything
	 * else 2. ObjectMap keys come in hash order, so if both img and text are present, which
	 * texture is kept depends on that order.
	 */
	protected void parse(XmlReader.Element xml) throws Exception {
		try {
            ObjectMap<String, String> attrs = xml.getAttributes();
            for (String attr : attrs.keys()) {
                String val = attrs.get(attr);
                if (attr.equals("id")) {
                    int val_INT = Integer.parseInt(val);
                    id = val_INT;
                } else if (attr.equals("name")) {
                    name = val.toString();
                } else if (attr.equals("x")) {
                    int val_INT = Integer.parseInt(val);
                    x = val_INT;
                    initx = x;
                } else if (attr.equals("y")) {
                    int val_INT = Integer.parseInt(val);
                    y = val_INT;
                    inity = y;
                } else if (attr.equals("color")) {
                	
                    if(this.color == 0){
                    	this.setColor(0xFFFFFFFF);
                    }
                } else if (attr.equals("w")) {
                    width = Integer.parseInt(val.toString());
                } else if (attr.equals("h")) {
                    height = Integer.parseInt(val.toString());
                } else if (attr.equals("valid") && val.equals("0"/*false*/)) {
                    setValid(false);
                } else if (attr.equals("img")) { // <MImage img="0,cz_bgtj,0.25,1" />
                    String str[] = val.split(",");
                    if( str[1].length() > 3){
                    	String endChar = str[1].substring(str[1].length() - 3, str[1].length());
                     	if(endChar.equals("_EN") || endChar.equals("_ZH")){
                     		str[1] = str[1].substring(0, str[1].length() - 3);
                     	}                     		
                    }
                    parseAnimationTexture(Integer.parseInt(str[0]), str[1], (byte) (str[3].equals("1") ? 1 : 2), str[2]);

                } else if (attr.equals("activeImg")) {
                    activeAction = Short.parseShort(val.toString());
                } else if (attr.equals("onClick")) {
                    if (val != null && val.length() > 0)
                        on_click = val;
                } else if (attr.equals("text")) {
                    if(!val.contains("{bmp:"))
                   		 texture = new TextTexture(val);
                } else if (attr.equals("onBack")) {
                    on_back_func = val;
                }

            }

            if(HlgeLauncher.animationtest){
        		Log.e("Compent addAniamtion", "名称\t\t" + name);
        	}
        	
            internalInitialize(xml);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
	}

	/**
	 * Assigns the field directly rather than through setTexture; on the XML path,
	 * internalInitialize sets the parent later.
	 */
	protected void parseAnimationTexture(int action_id, String texture_name, byte isVolatile, String alp){
		texture = new AnimationTexture(texture_name, action_id);
		setUserData((byte) 3, isVolatile, alp);
	}

	/**
	 * The four built-in names map to library classes; any other name goes to the script's factory,
	 * whose null result parseSon skips.
	 */
	public static Component customComponent(Component parent, String name){
		Component ret;

		if (name.equals("Splash"))
			ret = new Splash(parent);
		else if (name.equals("LoaderUI"))
			ret = new LoaderUI(parent);
		else if(name.equals("HualeScene") )
			ret = new HlgeScene(parent);
		else if( name.equals("HualePager") )
			ret = new HlgePager(parent);
		else
			ret = HlgeHelper.script.customComponent(parent, name);
		
		return ret;
	}

	/**
	 * MContainer delegates to customComponent by its class attribute. Each child's z is the
	 * current child count, so children get z 0, 1, 2 in file order, and each is fully parsed
	 * before it is added.
	 */
	protected void parseSon(XmlReader.Element xml) throws Exception {
		Component comp;

		String lable = xml.getName();
		if (lable.equals("MContainer")) {
			comp = customComponent(this, xml.getAttribute("class"));
		} else if (lable.equals("MTextbox")){
			comp = new TextBox(this);
		} else if (lable.equals("MButton")){
			comp = new HlgeButton(this);
		} else {
			comp = new Component(this);
		}
		
		if (comp != null) {
			comp.z = subs.size;
			comp.parse(xml);
			addDisplayable(comp);
		}		
	}
	
	/**
	 * Order matters: the texture is reparented, clickability follows from having an onClick value
	 * (the script becomes the listener), children are built, and initialize runs last so
	 * subclasses see their children in place.
	 */
	protected void internalInitialize(XmlReader.Element component) throws Exception {

		if (texture != null) {
			if(texture instanceof TextTexture){
				this.setColor(0xFFFFFFFF);
			}
			texture.setParent(this);
		}

		if (on_click != null){
			setClickable(true);
			setOnClickListener(HlgeHelper.script);
		}else{
			setClickable(false);
		}

		int count = component.getChildCount();
		for (int i = 0; i < count; ++i) {
			parseSon(component.getChild(i));
		}

		initialize();
	}
	
	/**
	 * Only a SpineTexture receives the colour; other textures keep their own.
	 */
	public void setColor(int color){
		this.color = color;
		if(texture instanceof SpineTexture) (( SpineTexture) texture).setColor(color);
	}

	/**
	 * Asks the script for a Form keyed by the file name and falls back to a plain Form.
	 */
	public static Component parseXml(String uiml_xml){
		Form uiml_component = (Form)HlgeHelper.script.customComponent(null, uiml_xml);
        if (uiml_component == null){
			uiml_component = new Form(null);
		}
		return parseXml(uiml_component, uiml_xml);
	}
    /**
     * Reads the file through Tools.read with mode 5. Read or XML errors print and return null;
     * errors inside parse are already caught there and do not reach here.
     */
    public static Component parseXml(Component uiml_component, String uiml_xml){
		XmlReader xr = new XmlReader();
		XmlReader.Element component = null;
		
		try {
			component = xr.parse(Tools.read(uiml_xml, (byte) 5));
			uiml_component.parse(component);
		} catch (Exception e) {
			e.printStackTrace();
			uiml_component = null;
		}
		return uiml_component;
	}

	/*
	 * 根据自定义类型来填充 填充界面的单体对象的参数
	 * */
	protected void initialize(){
	
	}
	
	@Override
	public boolean onRecvEvent(int event, HlgeEvent.IEventDispatcher dispatcher, Object... args) {
		
		return true;
	}



	/**
	 * Children first, then the texture, then the particle; subs itself is not emptied.
	 */
	@Override
	public synchronized void dispose() {
		for (Component sub : subs){
			sub.dispose();
		}
		
		if (texture != null) {
			
			if(HlgeLauncher.animationtest){
				Log.e("animationTexture释放", "释放名称\t\t" + name + "\tparent name=" + (parent == null ? null : parent.name));
			}
			
			texture.dispose();
			texture = null;
		}
		
		clearParticle();
	}

	/**
	 * Unsigned shift keeps the top byte positive, e.g. 0x7F000000 gives 127 / 255 ≈ 0.498.
	 */
	public float getAlpha(){
		return ((color & 0xFF000000)>>>24)/255f;
	}
	
	public void setParticleMove(){
		isParticleMove = true;
	}
	/**
	 * Creates the particle only once; while one exists further calls are ignored. The stored play
	 * mode, loop count and pending listener are applied at creation.
	 */
	public void setParticle(float x, float y, int particleId){
		if(particle == null){
			particle = new HlgeParticle(x, y, particleId, particleMode, particleLoops, this);
			if (particleListener != null)
				particle.addEventListener(particleEvent, particleListener);
		}
	}
	
	public void clearParticle(){
		if(particle == null) return;
		particle.dispose();
		particle = null;
	}
	
	/**
	 * Loops default to 1. Without a particle yet, the values are kept for setParticle.
	 */
	public void setParticlePlayMode(byte mode, short... loops){
		short loopNums = 1;
		if (loops.length > 0)
			loopNums = loops[0];
		if(particle != null){
			particle.setPlayMode(mode, loopNums);
		}else{
			particleMode = mode;
			particleLoops = loopNums;
		}
	}
	public void resetParticlePosition(float x, float y){
		if(particle != null)
			particle.resetPosition(x, y);
	}
	/**
	 * Only event type 16 is accepted. Without a particle, the listener is kept for setParticle,
	 * and only one such pending listener is held.
	 */
	public void addParticleEventListener(int type, HlgeEvent.IEventListener listener, Object... args){
		if (type != 16){
			Gdx.app.error("AnimationTexture", ">> wrong event <<");
			return;
		}
		if (particle != null)
			particle.addEventListener(type, listener, args);
		else {
			particleEvent = type;
			particleListener = listener;
		}
	}

	/**
	 * Rewrites the first four values of each row in the caller's array as 2 - v, e.g. 1.25 becomes
	 * 0.75 and 1 stays 1. Camera, batch and viewport are created on first use and reused after
	 * that; eff turns on the effect for paint.
	 */
	public void setScreenEff(boolean camera_change, float[][] data, TweenCallback callback){
		eff_camera_change = camera_change;
		call_back = callback;

		for(int i=0;i<data.length;++i){
			data[i][0] = 2- data[i][0];
			data[i][1] = 2- data[i][1];
			data[i][2] = 2- data[i][2];
			data[i][3] = 2- data[i][3];
		}
		if(this.data == null) this.data = new DataCal();
		this.data.init(data); //设置缩放数据的方法
		if (glViewport == null)
			glViewport = new Rectangle(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		if (eff_camera == null)
			eff_camera = new OrthographicCamera(HlgeConfig.CONF_SCREEN_WIDTH, HlgeConfig.CONF_SCREEN_HEIGHT);
		eff_camera.position.set(HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 2, 0);
		eff_camera.update(true);
		if (eff_batch == null)
			eff_batch = new SpriteBatch();
		eff_batch.setProjectionMatrix(eff_camera.combined);
		eff = true;
	}

	public TweenCallback call_back;

	/**
	 * Ends the effect and frees its batch. eff_camera_change is cleared too, so isEff reports
	 * false.
	 */
	public void setScreenEffOver(){
		eff = false;
		eff_camera_change = false;
		eff_camera = null;
		if(eff_batch != null){
			eff_batch.dispose();
			eff_batch = null;
		}
	}
	
	public boolean isEff(){
		updateEff();
		return eff || eff_camera_change;
	}
	
	public float get_zoom(){
		if(eff_camera != null)
			return eff_camera.zoom;
		return 1;
	}
	
	public void set_position(float x, float y, float z){
		if(eff_camera != null)
			eff_camera.position.set(x, y, z);
	}
	
	/**
	 * Each call advances the curve one step and sizes the camera viewport to the screen times the
	 * current first two values, e.g. 0.75 gives three quarters of the screen width. When dataCal
	 * reports the end, eff turns off and the callback fires once with type 0; camera and batch
	 * stay until setScreenEffOver.
	 */
	public void updateEff(){
		if(eff && data != null){
			data.updateData();
			float[] data_val = data.getCurData();
			float factorx = data_val[0];
			float zoomvalue = get_zoom();
			Point pointZoom = new Point();
			if (this instanceof Form)
				pointZoom = func2(HlgeConfig.CONF_SCREEN_WIDTH / 2, HlgeConfig.CONF_SCREEN_HEIGHT / 2, 1 - zoomvalue);
			else
				pointZoom = func2(nowX + width/2, nowY + height/2, 1 - zoomvalue);
			int tranx = pointZoom.x;
			int trany = pointZoom.y;
			set_position(HlgeConfig.CONF_SCREEN_WIDTH/2 + tranx, HlgeConfig.CONF_SCREEN_HEIGHT/2 - trany, 0);
			if(eff_camera != null)
			{
				eff_camera.setToOrtho(false, HlgeConfig.CONF_SCREEN_WIDTH*data_val[0], HlgeConfig.CONF_SCREEN_HEIGHT*data_val[1]);
				eff_camera.position.set(HlgeConfig.CONF_SCREEN_WIDTH/2, HlgeConfig.CONF_SCREEN_HEIGHT/2, 0);
				eff_camera.update(true);
			}
			if(eff_batch != null)
				eff_batch.setProjectionMatrix(eff_camera.combined);
			if(!data.dataCal()){ //缩放结束
				eff = false;
				if(call_back != null)
					call_back.onEvent(0, null);
			}
		}
	}

	/**
	 * Offset from the screen centre, scaled and truncated to int; with an 800 by 480 screen, point
	 * (500, 300), scale 0.5 and helper scales 1, func1 gives (100, 60) and the result is (50, 30).
	 */
	public Point func2(float x, float y, float _scale){
		Point resultvector = new Point();
		Point pointX = new Point();
		pointX = func1( x, y);
		resultvector.set((int)(pointX.x * _scale * HlgeHelper.scalex), (int)(pointX.y * _scale * HlgeHelper.scaley));

		return resultvector;
	}

	public Point func1(float x, float y){
		Point result_vector = new Point();
		result_vector.set((int)(x - HlgeConfig.CONF_SCREEN_WIDTH/2), (int)(y - HlgeConfig.CONF_SCREEN_HEIGHT/2));
		return result_vector;
	}

	
	/**
	 * Does nothing while a shake runs. comp_shake is a standalone component used only as the
	 * offset that paint adds; the callback returns it to (0, 0) and clears shake, allowing the
	 * next shake.
	 */
	public void setShake() {
		
		if(shake)
			return;
		
		shake = true;
		if( comp_shake == null ) comp_shake = new Component(null);
		
		
		TweenCallback callback = new TweenCallback(){

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				comp_shake.setPosition(0, 0);
				shake = false;
			}
		};

		float duration = 0.1f;
		float rand = 15f;
		Timeline yyt = Timeline.createSequence()
							   .beginParallel()
							       .push(Tween.to(comp_shake, 0, duration).target(comp_shake.x - rand, comp_shake.y))
							       .push(Tween.to(comp_shake, 0, duration).target(comp_shake.x, comp_shake.y))
							       .push(Tween.to(comp_shake, 0, duration).target(comp_shake.x + rand, comp_shake.y))
							       .push(Tween.to(comp_shake, 0, duration).target(comp_shake.x, comp_shake.y))
							       .push(Tween.to(comp_shake, 0, duration).target(comp_shake.x - rand, comp_shake.y))
							       .push(Tween.to(comp_shake, 0, duration).target(comp_shake.x, comp_shake.y))
							.end()
							.start(HlgeTween.tweenManager);
		yyt.setCallback(callback);
	}
	
	/**
	 * Hook called at the end of setState; empty here.
	 */
	public void setAction() {
		
	}
}
