/*
 * Static holder for the current scene and level-wide settings. registerSceneObjectFactory must be
 * called before enterScene. enterScene reads a ".sc" resource through EditorLoader, makes it the
 * current scene and runs its initialize, and leaveScene disposes and clears it. Camera following
 * is kept as a followed object plus a bit mask of four direction flags, which is set, tested,
 * cleared, saved and restored here.
 */
package sc.lib.scene;

import java.io.InputStream;

import sc.lib.loader.EditorLoader;
import sc.lib.tool.ReadBinStream;
import sc.lib.tool.Tools;
import sc.lib.tool.dConfig;
import sc.lib.tool.dDebug;

public class SceneManager {

	 public 	static ISceneObjectFactory  factory;

	 private static  Scene 	current_scene;
	 
	public interface ISceneObjectFactory {
		SceneObject createObject(SceneObject parent);
	}

	public static  long FPS_RATE = dConfig.FPS_RATE;
	public static  long FPS_RATE_TRAILER = dConfig.FPS_RATE;

	public static  int trailerShowStrID; // 片头显示文本的信息
	public static  byte sceneCount;
	public static  int curLevelID;

	public static  int oldLevelID;

	private static  int sceneFlag;

	// 人物类信息
	public static  short actorClassCount;
	private static  short actorCount;
	public static  short[][] actorBaseInfo; // 数据ID, 血量, 弹药上限, 攻击力, 防御力 ,
													// 偏移上下左右, 物理M枚举ID, 最小X, 最小Y, 最大X, 最大Y
													// , 装甲值, 血量上限 , 血条Y坐标
	public static  short[] classAIIDs;
	public static  short[] classAnimationIDs;
	public static  byte[] classDataType;
	public static  byte[] classDefaultZs;
	public static  byte[] classFlags;

	// 公用图片ID
	public static  short systemFaceAniID;
	public static  short dialogHeadAniID;
	public static  short equipIconAniID;
	public static  short effectAniID;

	// TEXT
	public static  String levelStrings[];

	// 环境播放相关
	public static  short[][] animationMasks;
	public static  short animationCount;
	public static  short mapMLGCount;
	public static  short aniMLGCount;

	public static  int systemFlag;
	public static  int cameraFollowFlag = 0x0;
	public static  SceneObject objCameraFollowedBy;

	public static  int[] sceneOffset;

	/**
	 * Direction bits for cameraFollowFlag; CFF_XY holds all four and CFF_XPLUS_Y all except X-.
	 */
	public static final int CFF_X_MINUS = 0x0001; // X_TYPE 01
	public static final int CFF_X_PLUS = 0x0002; // X_TYPE 10
	public static final int CFF_Y_MINUS = 0x0004; // Y_TYPE 01
	public static final int CFF_Y_PLUS = 0x0008; // Y_TYPE 10

	public static final int CFF_XPLUS_Y = 0x000E; // X+ | Y- | Y+ : 14
	public static final int CFF_XY = 0x000F; // X- | X+ | Y- | Y+ : 15

	public static final int MASK_FL_GAME_OVER = 0x0020;

	private static  int oldFollowFlag;
	private static  int oldLockFlag;
	private static  short[] oldLockBox = new short[4];

	private static  short[] oldCurLockBox = new short[4];

	public static  int stsCounter;
	
	public static void registerSceneObjectFactory(ISceneObjectFactory f) {
		factory=f;
		
	};
	
	/**
	 * Synchronized on the class along with leaveScene. A read failure leaves the old scene in
	 * place, while an initialize failure leaves the new, partly built scene as current; both are
	 * only printed.
	 */
	public static final synchronized void enterScene(String sceneName) {
		if(factory==null){
			throw new RuntimeException("factory is null, you didn't call SceneObjectFactory.setFactory");
		}
		InputStream inputStream = Tools.read(sceneName + ".sc", (byte) 4).read();
		ReadBinStream binReader = new ReadBinStream(inputStream);
		try {
			current_scene=EditorLoader.readSceneData(binReader);
			current_scene.initialize();
	    } catch (Exception ex) {
		  ex.printStackTrace();
		}
		
	}

  public static final synchronized void leaveScene() {
		// Needs a current scene; a second call in a row fails on the null.
		current_scene.dispose();
		current_scene=null;
	}

  public static final Scene currentScene(){
	  return current_scene;
  }
	
	
	private static void initTrailerRun() {
	}

	private static void doTrailerRun() {
	}

	private static void exitTrailerRun() {
	}


	// 设置摄像机跟随哪一个对象
		public static void setCameraFollowBy(SceneObject object, int flag) {
			objCameraFollowedBy = object;

			// A zero flag is replaced by CFF_XY, meaning follow on every axis, with a warning when
			// debug output is on.
			if (flag == 0) {
				if (dDebug.showDebugInfo) {
					System.out
							.println(">>WARNNING: setCameraFollowBy(), flags=0 maybe invalid!the flag will be set default!");
				}
				flag = CFF_XY;
			}
			cameraFollowFlag = flag;
		}

		// 检测是否包含该Flag
		public static boolean checkFollowFlag(int flag) {
			// True if any bit of flag is set; example: CFF_XPLUS_Y (14) against a mask of
			// CFF_X_MINUS (1) gives false.
			if ((flag & cameraFollowFlag) != 0) {
				return true;
			}
			return false;
		}

		// 设置摄像机跟随对象Flag
		public static void setFollowFlag(int flag) {
			cameraFollowFlag = flag;
		}

		// 清除指定的跟随Flag
		public static void clearFollowFlag(int flag) {
			// Example: a mask of 15 cleared of CFF_Y_PLUS (8) leaves 7.
			cameraFollowFlag &= ~flag;
		}

		public static void saveFLInfo() {
			// Only one mask is saved, so a nested save overwrites the earlier one before
			// recoverFLInfo restores it.
			oldFollowFlag = cameraFollowFlag;
			setFollowFlag(CFF_XY);
		}

		public static void recoverFLInfo() {
			setFollowFlag(oldFollowFlag);
		}

		static public void updateLogic() {
			Scene s = current_scene;
			// Without a current scene there is nothing to update.
			if (s == null)
				return;

			s.updateLogic();
		}


		public static short CombineShort(byte h, byte l) {
			// Masking l stops sign extension. Example: h 0x12 and l -1 (0xFF) give 0x12FF.
			return (short) (h << 8 | (l & 0xFF));
		}

}
