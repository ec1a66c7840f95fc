/*
 * Plays scripted cutscenes read from two binary files: a global file of texts, picture names,
 * sound names and animation IDs, and a per-cutscene file of stages, per-stage resources, timeline
 * base rows and key frames. Calls must run in order: ConstructCG loads the global tables, then
 * startCG picks one cutscene, builds one object per timeline, loads the first stage's animations
 * and finds the last key-frame time. Each tick, TupDataCG advances the shared time index
 * CGbaseInfo.CGtimeIndex, and TDrawCG draws objects ordered by depth. registerCGObj gives each
 * object logic and draw callbacks by class id, and comUpdata moves objects between key frames in
 * 8-bit fixed point. A touch object held in cgOperate pauses the timeline until the static pointer
 * position falls inside its area, and the subclass learns of the cutscene's end or a stage change
 * through setGameState.
 */
package com.cl.cg;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cl.lxh.cg.mdl.ani.Graphics;
import sc.lib.HlgeHelper;
import sc.lib.animation.Animation;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.tool._Utils;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public abstract class Cg {
	private static final String PNG_SUFFIX = ".png";
	private static final String GAMECG_PATH = "cg/";
	public static final int ANCHOR_LT = 0; // 左上
	public static final int ANCHOR_LV = 1; // 左中
	public static final int ANCHOR_LB = 2; // 左下

	public static final int ANCHOR_HT = 3; // 中上
	public static final int ANCHOR_HV = 4; // 中
	public static final int ANCHOR_HB = 5; // 中下

	public static final int ANCHOR_RT = 6; // 右上
	public static final int ANCHOR_RV = 7; // 右中
	public static final int ANCHOR_RB = 8; // 右下

	/**
	 * State codes handed to setGameState: 0 when the cutscene ends or could not be loaded, 1 when
	 * the camera asks for another stage.
	 */
	private static final int GAME_CGOVER = 0;
	private static final int GAME_NEXTSTATE = 1;

	/**
	 * Both names are passed to _Utils.read with mode 9. They are static, so every instance reads
	 * the same files.
	 */
	protected static String cgFileName = "cg.bin";
	protected static String cgGobalFileName = "cg.binglobal";

	/**
	 * Last press position in screen pixels, reset to -1 on release. Static, so it is shared by all
	 * instances and read by the LogicSkip and LogicOperate hit tests.
	 */
	private static float px;
	private static float py;

	/**
	 * Indexed [timeline][key frame][field]. Field 0 is the key's time index, 1 and 2 the position,
	 * 3 the depth and 4 the flags, and higher fields are read per class by the Logic methods.
	 */
	short[][][] CGData;
	/**
	 * Indexed [stage][resource]. Slot 0 holds an id, or an index into CGAnimNames when slot 1 (the
	 * form) is 3.
	 */
	short[][][] CGResDataList;
	/**
	 * Animation IDs from the global file. AnimationID2Index searches them.
	 */
	short[] AnimtionID;

// =====data===
    short[][] CGbaseData;
    String[] CGStringIDText;
    String[] CGStringIDSound;
    String[] CGAnimNames;
    String[] CGStringIDPic;
    /**
     * Number of resources in each stage, read from the cutscene file. It bounds the loops in
     * Loadres.
     */
    short[] CGStageResCount;
    _CGbaseInfo CGbaseInfo = new _CGbaseInfo();
    _CGTimeLineObj[] CGTimeLineObj;
    _CGResList CGResList = new _CGResList();
    _rect CGSkipArea = new _rect();
    _CGscreen CGCamer = new _CGscreen();
      int counters;
      int scrollWaits;
      AnimInfo panimInfo = new AnimInfo();
      GameInfo pgameInfo = new GameInfo();
      Graphics g = new Graphics();
      /**
       * Indices into CGAnimNames for the current stage's animations. Loadres fills it in resource
       * order.
       */
      int[] animID;
      /**
       * Parent given to every AnimationTexture created in LogicCGaniPlayer.
       */
      Component dummyComponent = new Component(null);
      /**
       * While this is non-null the timeline is paused, and TupDataCG only runs this object's logic
       * until a touch clears it.
       */
      private _CGOperate cgOperate;

      public int CGcount;

      private String language = "";
      int byteCount = 0;

      public void setLanguage(String language) {
  		this.language = language;
      }

 /**
  * Reads four sections in order: texts, picture names, sound names and animation IDs. Each section
  * starts with a signed byte count, so counts above 127 turn negative, and the array allocation
  * throws. Any exception returns false, which ConstructCG turns into CGIsNoExist.
  */
 private boolean loadGobalBin() {
	 InputStream iduShop;
	  DataInputStream dis;
	  byte tmpL = 0;
	 iduShop = _Utils.read(cgGobalFileName, (byte) 9).read();
	  dis = new DataInputStream(iduShop);
	  try {
		tmpL = dis.readByte();
		byteCount+=1;
		CGStringIDText = new String[tmpL];
		 for (int l = 0; l < CGStringIDText.length; l++) {
		  CGStringIDText[l] = dis.readUTF();
	}

		 tmpL = dis.readByte();
		CGResList.imageResCount = tmpL;
		 CGStringIDPic = new String[tmpL];
		for (int l = 0; l < CGStringIDPic.length; l++) {
		  CGStringIDPic[l] = dis.readUTF();
	}

		tmpL = dis.readByte();
		CGResList.MusicCount = tmpL;
		CGStringIDSound = new String[tmpL];
		for (int l = 0; l < CGStringIDSound.length; l++) {
			CGStringIDSound[l] = dis.readUTF();
		}

		tmpL = dis.readByte();
		CGResList.aniResCount = tmpL;
		AnimtionID = new short[tmpL];
		for (int l = 0; l < AnimtionID.length; l++) {
			AnimtionID[l] = dis.readShort();
		}
		dis.close();
		return true;
	} catch (Exception e) {

	}
	 return false;
}
        /**
         * File layout: a short cutscene count, count+1 int offsets, then the cutscene itself. The
         * cutscene holds a stage count byte, per-stage resource counts, per-resource form plus
         * name or id, a timeline count byte, base rows, and the key frames. An index outside
         * 0..count-1 returns false before anything else is read.
         */
        boolean LoadCGData(int cgIndex) {
        	int[] CGFormat = {0x7F,4,4};
    	  InputStream iduShop = _Utils.read(cgFileName, (byte) 9).read();
    	  DataInputStream dis = new DataInputStream(iduShop);
    	  int tmpL = 0;
    	  short tmpS = 0;
    	  boolean isopen = true;
    	  short tmpCGcount = 0;
    	  int[] LinesOffset = null;
    	  try {
    		tmpS = dis.readShort();
    		byteCount+=2;
    		CGcount = tmpS;
    		tmpCGcount = tmpS;
    		// With a count of 3, only indices 0, 1 and 2 pass. The offset table then holds 4 ints.
    		if (cgIndex < 0 || cgIndex > CGcount - 1) {
    			isopen = false;
    			return isopen;
    		}
    		LinesOffset = new int[tmpCGcount + 1];
    		for (int l = 0; l < LinesOffset.length; l++) {
    			LinesOffset[l] = dis.readInt();
    			byteCount+=4;
    			}
    		tmpL = LinesOffset[cgIndex];
    		// skip is relative to the current position, so offsets count from the end of the
    		// offset table. With offsets {0, 120, 300, 410}, index 1 skips 120 bytes past the
    		// table.
    		dis.skip(tmpL);

    		byteCount+=tmpL;
    		tmpL = dis.readByte();
    		byteCount+=1;
    		CGStageResCount = new short[tmpL];
    		for (int l = 0; l < CGStageResCount.length; l++) {
    			CGStageResCount[l] = dis.readShort();
    			byteCount+=2;
    		}
			CGbaseInfo.StageCount = (short) tmpL;

			CGResDataList = new short[tmpL][][];
			ArrayList<String> tempFileName = new ArrayList<>();
			for (int l = 0; l < CGResDataList.length; l++) {
				CGResDataList[l] = new short[CGStageResCount[l]][];
				for (int i = 0; i < CGResDataList[l].length; i++) {
				 CGResDataList[l][i] = new short[2];
				// Form 3 is followed by a UTF file name, and every other form by a short id.
				short form = dis.readShort();
				if(form == 3){
					// animations are stored by file name, keep only the bare name
					String fileName = dis.readUTF();
					System.out.println("ai, name is " + fileName);
			        // Strips the directory prefix and the .xml extension, so
			        // "..\Graphics\Animation\hero.xml" becomes "hero". Slot 0 then stores that
			        // name's position in tempFileName.
			        tempFileName.add(fileName.replace("..\\Graphics\\Animation\\", "").replace(".xml", ""));
			        CGResDataList[l][i][0] = (short) (tempFileName.size() - 1);

				}else{
					CGResDataList[l][i][0] = dis.readShort();
				}
				byteCount+=2;
				CGResDataList[l][i][1] = form;
				  byteCount+=2;
				}
				// tempFileName runs on across stages, so after the loop CGAnimNames holds the names
				// of all stages.
				CGAnimNames = tempFileName.toArray(new String[tempFileName.size()]);
			}

			tmpL = dis.readByte();
			CGbaseInfo.CGTimeLineTotalNum = (short) tmpL;

			// Each base row holds, in order, the class id, resource class, key-frame field count,
			// key-frame count, start time and end time (see comPropertyInit). Its length comes
			// from a byte read just before it.
			CGbaseData = new short[tmpL][];
			// the lengh of CGbaseData is tmpL

				for (int l = 0; l < CGbaseData.length; l++) {
		        tmpS = dis.readByte();
		        CGbaseData[l] = new short[tmpS];

		        	for (int i = 0; i < CGbaseData[l].length; i++) {
					CGbaseData[l][i] = dis.readShort();
				}
			}
			CGData = new short[tmpL][][];
			// the lengh of CGData is tmpL
			for (int l = 0; l < CGData.length; l++) {
				// The extra row lets comUpdata read CGData[line][currentLineIndex + 1] even at the
				// last real key frame. For example, a key-frame count of 3 reads rows 0 to 2 from
				// the file and copies row 2 into row 3.
				CGData[l] = new short[CGbaseData[l][3] + 1][];
				// the length of the CGData each array is CGbaseData[l][3]+1
				for (int i = 0; i < CGData[l].length; i++) {
					// Every key-frame row has as many shorts as base field 2 says, so all Key[n]
					// reads in the Logic methods depend on that count.
					CGData[l][i] = new short[CGbaseData[l][2]];
					if (i == CGbaseData[l][3]) {
						// the extra last key frame repeats the previous one
						for (int j = 0; j < CGData[l][i].length; j++) {
							CGData[l][i][j] = CGData[l][i - 1][j];
						}
					} else {
						for (int j = 0; j < CGData[l][i].length; j++) {
							CGData[l][i][j] = dis.readShort();
						}
					}
				}
			}
			dis.close();
    	  } catch (Exception e) {
    		  Gdx.app.error("LoadCGData", cgFileName + " open fail!");
              e.printStackTrace();
		}
		return isopen;
	}

       /**
        * Also drops the global text, picture, sound and animation-ID tables that loadGobalBin
        * filled. After DestructCG, ConstructCG must run again before the next startCG, or
        * LogicCGText and AnimationID2Index hit null arrays.
        */
       void ReleaseCGData() {
    	   CGStageResCount = null;
    	   for (int i = 0; i < CGResDataList.length; i++) {
			CGResDataList[i] = null;
		}
    	   CGResDataList = null;
    	   for (int i = 0; i < CGStringIDText.length; i++) {
    		   CGStringIDText[i] = null;
		}
    	   CGStringIDText = null;
    	   for (int i = 0; i < CGStringIDPic.length; i++) {
    		   CGStringIDPic[i] = null;
		}
    	   CGStringIDPic = null;
    	   for (int i = 0; i < CGStringIDSound.length; i++) {
    		   CGStringIDSound[i] = null;
		}
    	   CGStringIDSound = null;
    	   AnimtionID = null;
    	   for (int i = 0; i < CGbaseData.length; i++) {
    		   CGbaseData[i] = null;
		}
    	   CGbaseData = null;
    	   for (int i = 0; i < CGData.length; i++) {
    		   CGData[i] = null;
		}
    	   CGData = null;

       }

       /**
        * Receives GAME_CGOVER (0) or GAME_NEXTSTATE (1). Called from inside update, logic and
        * change-state methods.
        */
       public abstract void setGameState(int state);

       /**
        * The class id must match the object type NewObjTimeLine created, or the casts inside the
        * callbacks throw. Ids with no case here (4, 6 and anything above 10) get no callbacks.
        */
       void registerCGObj(_CGobj CGobj) {

           switch (CGobj.CGclassid) {
           case 0: {
           	CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
						CGLogiccamera(((_CGscreen)object) , lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						CGDrawCamera(g , ((_CGscreen)object));
					}
				};
               break;
           }

           case 1: {
        	   CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
						LogicCGaniPlayer(((_CGaniPlayer)object) , lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						DrawCGaniPlayer(g , (_CGaniPlayer)object);
					}
				};
               break;
           }

           case 2: {
        	   CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
						CGLogicImg(((_CGimage)object), lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						CGDrawImg(g,(_CGimage)object);
					}
				};
               break;
           }

           case 3: {
        	   CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
						LogicCGText(((_CGtexts)object), lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						DrawCGText(g,(_CGtexts)object);
					}
				};
               break;
           }

           case 5: {
        	   CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
						LogicCGRect(((_CGRECT)object), lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						DrawCGRect(g,(_CGRECT)object);
					}
				};
               break;
           }

           case 7: {
        	   CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
						LogicLine(((_CGline)object),lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						DrawLine(g,(_CGline)object);
					}
				};
               break;
           }

           // Skip and operate objects reuse the animation-player logic through LogicCGaniPlayer,
           // so both types must be usable as _CGaniPlayer.
           case 8: {
        	   CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
						LogicSkip(((_CGSkip)object),lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						DrawSkip(g,(_CGSkip)object);
					}
				};
               break;
           }
           case 9: {
        	   CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
						LogicSound(((_CGSound)object),lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						DrawSound((_CGSound)object);
					}
				};
               break;
           }
           case 10: {
        	   CGobj.logic = new CGLogic() {

					@Override
					void onLogic(Object object, int lineTimeId) {
					LogicOperate(((_CGOperate)object) ,lineTimeId);
					}
				};

				CGobj.draw = new CGDraw() {

					@Override
					void onDraw(Graphics g, Object object) {
						DrawOperate(g,(_CGOperate)object);
					}
				};
               break;
           }
           default:
               break;
           }
       }

       /**
        * Builds one object per timeline from base field 0, then copies the base row into it and
        * binds its callbacks. It reads CGbaseData, so LoadCGData must have succeeded first.
        */
       void NewObjTimeLine() {
    	   CGTimeLineObj = new _CGTimeLineObj[CGbaseInfo.CGTimeLineTotalNum];
    	   for (int i = 0; i < CGbaseInfo.CGTimeLineTotalNum; i++) {
    		   CGTimeLineObj[i] = new _CGTimeLineObj();
    		   switch(CGbaseData[i][0]){
    		   case 0:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGscreen();
    			   break;
    		   }
    		   case 1:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGaniPlayer();
    			   break;
    		   }
    		   case 2:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGimage();
    			   break;
    		   }
    		   case 3:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGtexts();
    			   break;
    		   }
    		   case 5:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGRECT();
    			   break;
    		   }
    		   case 7:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGline();
    			   break;
    		   }
    		   case 8:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGSkip();
    			   break;
    		   }
    		   case 9:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGSound();
    			   break;
    		   }
    		   case 10:{
    			   CGTimeLineObj[i].pCGtimeObj = new _CGOperate();
    			   break;
    		   }
    		   default:
    			   break;
    		   }
    		   comPropertyInit(CGTimeLineObj[i].pCGtimeObj, i);
               registerCGObj(CGTimeLineObj[i].pCGtimeObj);
    	   }
    	   CGbaseInfo.isNeedLoadRes=false;
       }

       void ReleaseObjTimeLine() {
    	   for (int i = 0; i < CGbaseInfo.CGTimeLineTotalNum; i++) {
    		   CGTimeLineObj[i].pCGtimeObj = null;
		}
    	   CGTimeLineObj = null;
       }

       void NewResList() {

       }

       /**
        * Disposes the animations from the last Loadres, then requests a garbage collection.
        */
       void ReleaseResList() {
		   for (Animation ani : panimInfo.anidatas) {
				ani.dispose();
			}
           System.gc();
       }

       /**
        * Runs in two passes over the stage's resources: first it counts form-3 entries, then it
        * collects their name indices and instantiates them. For example, forms {3,1,3} with slot 0
        * values {0,5,1} give animID {0,1}. A stage with no animations leaves panimInfo.anidatas as
        * it was.
        */
       void Loadres(short StageID) {
    	   int tempS = 0, tempF = 0;
           // 统计本阶段的动画资源数量
           int num = 0;
           for (int i=0;i<CGStageResCount[StageID];i++){
        	   tempS = CGResDataList[StageID][i][0];
        	  tempF = CGResDataList[StageID][i][1];
        	  switch (tempF){
        	  case 3:
        		  num++;
        		  break;
        	  }
           }
           if(num > 0){
        	   animID = new int[num];
        	   int count = 0;
        	   for (int i=0;i<CGStageResCount[StageID];i++){
            	   tempS = CGResDataList[StageID][i][0];
            	  tempF = CGResDataList[StageID][i][1];
            	  switch (tempF){
            	  case 3:
            		  animID[count] = tempS;
            		  count++;
            		  break;
            	  }
               }

        	   panimInfo.anidatas = new Animation[num];
        	   int index = 0;
        	   for(int i : animID){
            	   panimInfo.anidatas[index] = Animation.Instance(CGAnimNames[i]);
        		   index++;
        	   }

           }
       }

       void ReleaseRes(short StageID) {
    	   int tempS = 0, tempF = 0;
           // walks the resources of the previous stage; nothing is freed here
           for (int i = 0; i < CGStageResCount[StageID - 1]; i++) {
               tempS = CGResDataList[StageID - 1][i][0];
               tempF = CGResDataList[StageID - 1][i][1];
       }
       }

       void DrawCGChangeState() {

    	   }

       protected void DrawCGaniPlayer(SpriteBatch batch, _CGaniPlayer pCGObj) {

       }

       /**
        * Must run before startCG. On failure CGIsNoExist is set, so the next TupDataCG reports the
        * cutscene as over.
        */
       public void ConstructCG() {

    	  if(!loadGobalBin()){
    		  pgameInfo.CGIsNoExist = true;
    	  }
       }

       public void startCG(int cgIndex) {
    	   CGbaseInfo.StageID=0;
    	   CGbaseInfo.CGtimeIndex=0;
    	   CGbaseInfo.maxKeyFramIndex=0;
    	   // When the load fails, the timeline is not built. TupDataCG must then see CGIsNoExist
    	   // before touching CGTimeLineObj.
    	   if(!LoadCGData(cgIndex)){
    		   pgameInfo.CGIsNoExist = true;
    	   }else{
    	   NewObjTimeLine();
    	   NewResList();
    	   Loadres(CGbaseInfo.StageID);
    	   int[] allLineKeyID = new int[CGbaseInfo.CGTimeLineTotalNum];
    	   int max = 0;
    	   // The cutscene's last time is the largest end time (base field 5) of any timeline. For
    	   // example, ends {40, 75, 60} give 75.
    	   for (int i = 0; i < allLineKeyID.length; i++) {
    		   allLineKeyID[i] = CGbaseData[i][5];
			   if (allLineKeyID[i]>max) {
				max = allLineKeyID[i];
			}
		}
    	   CGbaseInfo.maxKeyFramIndex = max;
    	   // Fixed 50 by 50 pixel area at (190, 270). CGPoint tests presses against it.
    	   CGSkipArea.rect_x0 = 190;
    	   CGSkipArea.rect_y0 = 270;
    	   CGSkipArea.rect_w = 50;
    	   CGSkipArea.rect_h = 50;
    	   CGCamer.closeCGflag=false;
    	   _CGscreen.CGInitRain = 1;
    	   }
       }

       /**
        * Call once per tick after startCG. It has three outcomes: end at once if loading failed,
        * step every timeline when not paused, or run only the paused touch object.
        */
       public void TupDataCG() {
    	    _CGobj pTempObj;
    	    if(pgameInfo.CGIsNoExist == true){
    	    	pgameInfo.CGIsNoExist = false;
    	    	setGameState(GAME_CGOVER);
    	    	return;
    	    }
    	if(cgOperate == null){
          for (int i = 0; i < CGbaseInfo.CGTimeLineTotalNum; i++) {
        	  // Checked before each object, so once the time passes the last key frame the
        	  // cutscene ends before any object updates.
        	  if(CGbaseInfo.CGtimeIndex>CGbaseInfo.maxKeyFramIndex){
        		  setGameState(GAME_CGOVER);
        		  return;
        	  }
        	pTempObj = CGTimeLineObj[i].pCGtimeObj;
            // comUpdata returns 2 only for a touch object at a key frame. The loop then stops, and
            // later timelines are not updated this tick.
            switch (comUpdata(pTempObj, i)) {
            case 2:
                // an operate object pauses the timeline until it is touched
                cgOperate = (_CGOperate) pTempObj;
                cgOperate.saveLineTimeId = i;
                return;
            default:

            }


        }

          // For example, with a last time of 75, tick 75 updates and moves to 76, and the next
          // tick ends the cutscene because 76 > 75.
          if(CGbaseInfo.CGtimeIndex<=CGbaseInfo.maxKeyFramIndex+1)
        	  CGbaseInfo.CGtimeIndex++;
    	}else{
    		cgOperate.logic(cgOperate,cgOperate.saveLineTimeId);
    	}
       }

       /**
        * Sorts a copy of the objects by depth so the timeline order is kept. It draws those whose
        * testCGFlag(1) is true and testCGFlag(2) false, then the effect and cover layers on top.
        */
       public void TDrawCG() {

           _CGobj[] pTemp = new _CGobj[CGbaseInfo.CGTimeLineTotalNum];
           for (int i = 0; i < CGbaseInfo.CGTimeLineTotalNum; i++) {
           pTemp[i] = CGTimeLineObj[i].pCGtimeObj;
           }

           int j;
           int _temp;

           for (int i = 1; i < CGbaseInfo.CGTimeLineTotalNum; i++) {	//需要从小到大排序
                   // 待排数
                   _CGobj current = pTemp[i];
                   _temp = current.depZ;
                   // The search starts at 1, so the object in slot 0 stays first and only slots 1
                   // onward are ordered. Equal depths go after existing ones, so timeline order
                   // holds for ties. For example, depths [0,5,2,5] become [0,2,5,5].
                   int left = 1;
                  int right = i - 1;
                  int mid;
                   while (left <= right) {
                   mid = (left + right) / 2;
                   if (pTemp[mid].depZ > _temp)right = mid - 1;
                       else left = mid + 1;
                   }
                  for (j = i - 1; j > right; j--)
                       pTemp[j+1] = pTemp[j];
                   pTemp[right+1] = current;
               }

           for (int i = 0; i < CGbaseInfo.CGTimeLineTotalNum; i++) {
               if (pTemp[i].testCGFlag((short) 1) && !pTemp[i].testCGFlag((short) 2))
            	   pTemp[i].draw(g,pTemp[i]);
           }
           CGDrawEffect(g);
           CGDrawCover(g);
       }

		public void TinitCG(){

		}

       /**
        * Calls DestructCG, so ConstructCG and startCG must run again before the next cutscene.
        */
       public void TExitCG() {
    	   CGbaseInfo.StageID++;
    	   if(CGbaseInfo.StageID>0)
    	   ReleaseRes(CGbaseInfo.StageID);
    	   DestructCG();
    	   }

       public void DestructCG() {
    	   ReleaseCGData();
    	   ReleaseResList();
    	   ReleaseObjTimeLine();
       }

       /**
        * Acts only when the camera has set isNeedLoadRes. The stage advances by one, not to the
        * camera's NextStage. Zeroing ChangstateTime makes the first UpdataCGChangeState call
        * report GAME_NEXTSTATE, because 0 - 1 < 0.
        */
       void InitCGChangeState() {
    	   if(CGbaseInfo.isNeedLoadRes == true){
    	   CGbaseInfo.StageID++;
    	   if(CGbaseInfo.StageID>0)
    	   ReleaseRes(CGbaseInfo.StageID);
    	   Loadres(CGbaseInfo.StageID);
    	   CGbaseInfo.ChangstateTime = 0;
    	   }

       }

       void UpdataCGChangeState() {
    	   CGbaseInfo.ChangstateTime--;
    	   if (CGbaseInfo.ChangstateTime<0) {
    		   setGameState(GAME_NEXTSTATE);
		}
    	   }

       void ExitCGChangeState() {
    	   CGbaseInfo.isNeedLoadRes = false;
       }

       /**
        * Sets closeCGflag when the press falls inside the skip area set in startCG. Edges count as
        * inside.
        */
       void CGPoint(int x,int y){
            if ( isPointerInRect(x, y, CGSkipArea.rect_x0, CGSkipArea.rect_y0, CGSkipArea.rect_x0+ CGSkipArea.rect_w, CGSkipArea.rect_y0+ CGSkipArea.rect_h) ) {
               CGCamer.closeCGflag = true;
            }
       }

       /**
        * Copies base fields 0 to 5 and clears motion, depth and flags. ResId starts at -1.
        */
       void comPropertyInit(_CGobj gCGobj, int lineTime) {
           gCGobj.CGclassid = CGbaseData[lineTime][0];
           gCGobj.LineTimeId = (short) lineTime;
           gCGobj.ResClassid = CGbaseData[lineTime][1];
           gCGobj.ObjPropertyLen = (short) CGbaseData[lineTime][2];
           gCGobj.keframeLen = (short) CGbaseData[lineTime][3];
           gCGobj.startTimeIndex = CGbaseData[lineTime][4];
           gCGobj.endTimeindex = CGbaseData[lineTime][5];
           gCGobj.currentLineIndex = 0;
           gCGobj.posX = 0;
           gCGobj.DesX = 0;
           gCGobj.posY = 0;
           gCGobj.DesY = 0;
           gCGobj.v_X = 0;
           gCGobj.v_Y = 0;
           gCGobj.depZ =0;
           gCGobj.flag = 0;
           gCGobj.ResId = -1;
       }

       // positions and speeds are fixed point values with 8 fractional bits
       int comUpdata(_CGobj gCGobj, int lineTime) {
           // The current and the following key frame. The repeated last row in CGData keeps the +1
           // read in range.
           short[] nowKey = CGData[lineTime][gCGobj.currentLineIndex];
           short[] ServerKey = CGData[lineTime][gCGobj.currentLineIndex + 1];
           // At the end time, the next key is applied directly, so the object lands exactly on the
           // final key.
           if (CGbaseInfo.CGtimeIndex == ServerKey[0] && CGbaseInfo.CGtimeIndex == gCGobj.endTimeindex) {
               nowKey = ServerKey;
           }
           // Reaching the next key's time before the end moves to it, and shifts the pair one row
           // on.
           if (CGbaseInfo.CGtimeIndex == ServerKey[0] && CGbaseInfo.CGtimeIndex < gCGobj.endTimeindex) {
               gCGobj.currentLineIndex++;
               nowKey = CGData[lineTime][gCGobj.currentLineIndex];
               ServerKey = CGData[lineTime][gCGobj.currentLineIndex + 1];
           }
           if (CGbaseInfo.CGtimeIndex <= gCGobj.endTimeindex) {
               // On a key frame, the position is reloaded and the per-tick speed is set to the
               // distance over the frames to the next key. For example, x=20 at t=10 and x=40 at
               // t=14 give posX 5120 and v_X 1280, which is 5 pixels per tick.
               if (CGbaseInfo.CGtimeIndex == nowKey[0]) {
                   gCGobj.depZ = nowKey[3];
                   gCGobj.flag = nowKey[4];
                   gCGobj.posX = nowKey[1] << 8;
                   gCGobj.posY = nowKey[2] << 8;
                   if ((gCGobj.endTimeindex - CGbaseInfo.CGtimeIndex) > 0) {
                       gCGobj.DesX = ServerKey[1] << 8;
                       gCGobj.DesY = ServerKey[2] << 8;
                       gCGobj.v_X = (gCGobj.DesX - gCGobj.posX) / (ServerKey[0] - nowKey[0]);
                       gCGobj.v_Y = (gCGobj.DesY - gCGobj.posY) / (ServerKey[0] - nowKey[0]);
                   } else {
                       gCGobj.DesX = gCGobj.posX;
                       gCGobj.DesY = gCGobj.posY;
                       gCGobj.v_X = 0;
                       gCGobj.v_Y = 0;
                   }

                   // With testCGFlag(2) true, logic is skipped and 0 is returned. TupDataCG treats
                   // 0 like 1.
                   if (gCGobj.testCGFlag((short) 2))
                    return 0;
                   // Logic callbacks run only on key-frame ticks, so class fields such as text,
                   // colours and sound commands change only there.
                   CGTimeLineObj[lineTime].pCGtimeObj.logic(CGTimeLineObj[lineTime].pCGtimeObj, lineTime);
                   if(gCGobj instanceof _CGOperate)
                   return 2;
               } else if (CGbaseInfo.CGtimeIndex > nowKey[0] && CGbaseInfo.CGtimeIndex < ServerKey[0]) {
                   gCGobj.posX += gCGobj.v_X;
                   gCGobj.posY += gCGobj.v_Y;
               } else if (CGbaseInfo.CGtimeIndex < gCGobj.startTimeIndex) {
                   gCGobj.clearCGFlag((short) 1);
               }

           }
           return 1;
       }

      /**
       * Copies camera size and fields 7 to 10 into the screen object. A NextStage different from
       * the current stage starts a stage change.
       */
      void CGLogiccamera(_CGscreen pCGScreen,int lineTimeId){
    	  short[] Key = CGData[lineTimeId][pCGScreen.currentLineIndex];
          CGCamer.width = Key[5];
          CGCamer.height = Key[6];
        pCGScreen.width = CGCamer.width;
        pCGScreen.height = CGCamer.height;
        pCGScreen.CGCoverFlag = CGData[lineTimeId][pCGScreen.currentLineIndex][7];
        pCGScreen.CGEffectFlag = CGData[lineTimeId][pCGScreen.currentLineIndex][8];
        pCGScreen.NextStage = CGData[lineTimeId][pCGScreen.currentLineIndex][9];
        pCGScreen.screenColor = CGData[lineTimeId][pCGScreen.currentLineIndex][10];

        pCGScreen.SetCover();
        pCGScreen.SetEffect();

        if(pCGScreen.NextStage != CGbaseInfo.StageID){
        	CGbaseInfo.isNeedLoadRes=true;
        	setGameState(GAME_NEXTSTATE);
        	InitCGChangeState();

        }
      }

      void CGDrawCamera(Graphics g,_CGscreen pCGScreen){
    	  // The other draw methods subtract CGCamer.posX/posY. Objects drawn before the camera in
    	  // the depth order therefore use the previous tick's camera position.
    	  CGCamer.posX = pCGScreen.posX;
          CGCamer.posY = pCGScreen.posY;
          g.setColor(C565to24(pCGScreen.screenColor));
          g.fillRect(0, 0, pCGScreen.width, pCGScreen.height);
          g.setColor(C565to24(pCGScreen.screenColor));
          g.fillRect(0, 0, pCGScreen.width, pCGScreen.height);
      }

      /**
       * Linear search. An unknown ID yields 0, the first entry.
       */
      int AnimationID2Index(int ID){
    	  for(int i=0;i<AnimtionID.length;i++)
       		 if(AnimtionID[i] == ID)
       	        return i;
       		return 0;
      }

      /**
       * Key fields: 5 animation ID, 6 action, 7 play count. A new AnimationTexture is created on
       * each call.
       */
      void LogicCGaniPlayer(_CGaniPlayer pCGObj,int lineTimeId){
    	  short[] Key = CGData[lineTimeId][pCGObj.currentLineIndex];
    	  pCGObj.ActionID = Key[6];
    	  pCGObj.AnimID = Key[5];
    	  pCGObj.times = Key[7];

    	  pCGObj.CGplayer = new AnimationTexture(CGAnimNames[AnimationID2Index(pCGObj.AnimID)], pCGObj.ActionID);
    	  pCGObj.CGplayer.setParent(dummyComponent);
    	  // times == -1 plays the animation in a loop
    	  pCGObj.CGplayer.setPlayMode(pCGObj.times==-1?(byte) 1:(byte) 2, new short[]{pCGObj.times});
      }

      void DrawCGaniPlayer(Graphics g,_CGaniPlayer pCGObj){
    	  // The subtraction happens before the shift. For example, posX 12800 with camera 2560
    	  // draws at x 40.
    	  pCGObj.CGplayer.paint(HlgeHelper.batch, pCGObj.posX - CGCamer.posX >> 8, pCGObj.posY - CGCamer.posY >> 8);
      }


	void CGLogicImg(_CGimage pCGObj, int lineTimeId) {
		short[] Key = CGData[lineTimeId][pCGObj.currentLineIndex];
		pCGObj.rotate = Key[8];
	}

	void CGDrawImg(Graphics g, _CGimage pCGObj) {

	}

      /**
       * Key fields: 5 text index, 6 font size, 7 align, 8 colour, 9 direction (0 gives 1, others
       * -1), 10 reveal mode, 12/13 region size, 14 gap ticks, 15/16 edge-font settings.
       */
      void LogicCGText(_CGtexts pCGObj, int lineTimeId) {
    	short[] Key = CGData[lineTimeId][pCGObj.currentLineIndex];
    	pCGObj.pText = (String) CGStringIDText[(int) Key[5]];
    	pCGObj.fontsize = (short) (Key[6]);
		pCGObj.fontDir = (short) ((Key[9]) == 0 ? 1 : -1);
    	pCGObj.wordAlign = (short) (Key[7]);
    	pCGObj.wordsOut = (short) Key[10];
    	pCGObj.color = Key[8];
    	pCGObj.DrawRegion.rect_w = (short) Key[12];
    	pCGObj.DrawRegion.rect_h = (short) Key[13];
    	pCGObj.isUseEdgesFont = (short) Key[15];
    	pCGObj.EdgesFontColor = (short) Key[16];
    	pCGObj.gaptime = (short) Key[14];
      }

void DrawCGText(Graphics g, _CGtexts pCGObj) {
	int x = pCGObj.posX - CGCamer.posX;
	int y = pCGObj.posY - CGCamer.posY;
	pCGObj.DrawRegion.rect_x0 = (short) (x >> 8);
	pCGObj.DrawRegion.rect_y0 = (short) (y >> 8);
	// Reveal mode 0 draws the whole text aligned in its region. Other modes go through
	// wordOutStringType, which shows it step by step.
	if (pCGObj.wordsOut == 0) {
			CGTextPaint(g, pCGObj.pText, pCGObj.DrawRegion, pCGObj.color, pCGObj.testCGFlag((short) 4), pCGObj.wordAlign, pCGObj.fontsize);
	}else{
			wordOutStringType(g, pCGObj, pCGObj.DrawRegion, pCGObj.color, pCGObj.gaptime,
					pCGObj.wordsOut, pCGObj.fontDir,
					pCGObj.testCGFlag((short) 4), pCGObj.fontsize);
		}
	}

/**
 * Key fields: 5 border colour, 6 fill colour, 7/8 size. The stored origin is in whole pixels
 * without the camera offset.
 */
void LogicCGRect(_CGRECT pCGObj, int lineTimeId) {
	short[] Key = CGData[lineTimeId][pCGObj.currentLineIndex];
	pCGObj.boderColor = Key[5];
	pCGObj.backColor = Key[6];
	pCGObj.CGrectangle.rect_w = (short) Key[7];
	pCGObj.CGrectangle.rect_h = (short) Key[8];
	pCGObj.CGrectangle.rect_x0 = (short) (pCGObj.posX >> 8);
	pCGObj.CGrectangle.rect_y0 = (short) (pCGObj.posY >> 8);
}

void DrawCGRect(Graphics g, _CGRECT pCGObj) {
	int x = pCGObj.posX - CGCamer.posX;
	int y = pCGObj.posY - CGCamer.posY;
	// Colours are RGB565 and are converted for each call. The fill is drawn first so the border
	// stays visible.
	g.setColor(C565to24((short)pCGObj.backColor));
	g.fillRect(x >> 8, y >> 8, pCGObj.CGrectangle.rect_w, pCGObj.CGrectangle.rect_h);
	g.setColor(C565to24((short)pCGObj.boderColor));
	g.drawRect(x >> 8, y >> 8, pCGObj.CGrectangle.rect_w, pCGObj.CGrectangle.rect_h);
}

/**
 * Endpoints are stored in fixed point and are reset only on key frames.
 */
void LogicLine(_CGline pCGObj, int lineTimeId) {
	short[] Key = CGData[lineTimeId][pCGObj.currentLineIndex];
	pCGObj.lineColor = Key[5];
	pCGObj.linebx = Key[6]<<8;
	pCGObj.lineby = Key[7]<<8;
	pCGObj.lineex = Key[8]<<8;
	pCGObj.lineey = Key[9]<<8;
	pCGObj.linewidth = (short) Key[10];
}

/**
 * Both endpoints drift by the object's speed on every draw call, not on every update. The motion
 * rate therefore follows how often TDrawCG runs.
 */
void DrawLine(Graphics g, _CGline pCGObj) {
	pCGObj.linebx += pCGObj.v_X;
	pCGObj.lineby += pCGObj.v_Y;
	pCGObj.lineex += pCGObj.v_X;
	pCGObj.lineey += pCGObj.v_Y;

	int x = pCGObj.linebx - CGCamer.posX;
	int y = pCGObj.lineby - CGCamer.posY;
	int ex = pCGObj.lineex - CGCamer.posX;
	int ey = pCGObj.lineey  - CGCamer.posY;

	g.setColor(C565to24(pCGObj.lineColor));
 g.drawLine(x >> 8, y >> 8, ex >> 8, ey >> 8);
      }

public static void pointerPress(float x, float y) {
	px = x;
	py = y;
}

/**
 * -1 lies left of and above any area starting at 0 or more, so hit tests fail while nothing is
 * pressed.
 */
public static void pointerRelease(float x, float y) {
	px = -1;
	py = -1;
}

/**
 * The hit area is the key's offset plus the object position minus the camera, in pixels. Because
 * this runs only from comUpdata, a press is tested only on the object's key-frame ticks.
 */
void LogicSkip(_CGSkip pCGObj, int lineTimeId) {
	short[] Key = CGData[lineTimeId][pCGObj.currentLineIndex];

	pCGObj.stepSkipTo = (short) Key[8];
	pCGObj.left = Key[9];
	pCGObj.top = Key[10];
	pCGObj.width = Key[11];
	pCGObj.height = Key[12];

    int clip_x;
    int clip_y;

    clip_x = pCGObj.left+(pCGObj.posX>>8) - (CGCamer.posX>>8); //左边距+绝对坐标-参照坐标
	clip_y = pCGObj.top+(pCGObj.posY>>8) - (CGCamer.posY>>8); //上边距+绝对坐标-参照坐标

	int clip_w = pCGObj.width;
	int clip_h = pCGObj.height;
	LogicCGaniPlayer(pCGObj,lineTimeId);
	if (px >= clip_x && px <= clip_x+clip_w && py >= clip_y && py <= clip_y+clip_h){
		CGCamer.closeCGflag = true;
		// Passes 0, the same value as GAME_CGOVER.
		setGameState(0);
	}
}

void DrawSkip(Graphics g, _CGSkip pCGObj) {
	   DrawCGaniPlayer(g,pCGObj) ;
}

/**
 * Runs at the key frame and then on every tick while TupDataCG is paused on it, creating a new
 * AnimationTexture each time. A hit needs testCGFlag(1) true, so each touch object resumes the
 * timeline once.
 */
synchronized void LogicOperate(_CGOperate pCGObj, int lineTimeId) {
	short[] Key = CGData[lineTimeId][pCGObj.currentLineIndex];

	pCGObj.operateKey = (short) (Key[8]);
	pCGObj.left = Key[9];
	pCGObj.top = Key[10];
	pCGObj.width = Key[11];
	pCGObj.height = Key[12];

    int clip_x;
    int clip_y;
    clip_x = pCGObj.left+(pCGObj.posX>>8) - (CGCamer.posX>>8); //左边距+绝对坐标-参照坐标
	clip_y = pCGObj.top+(pCGObj.posY>>8) - (CGCamer.posY>>8); //上边距+绝对坐标-参照坐标

	int clip_w = pCGObj.width;
	int clip_h = pCGObj.height;
	LogicCGaniPlayer(pCGObj,lineTimeId);

	if (pCGObj.testCGFlag((short) 1) && px >= clip_x && px <= clip_x+clip_w && py >= clip_y && py <= clip_y+clip_h){
		System.out.println("clear"+pCGObj.testCGFlag((short) 1));
		System.out.println(pCGObj.toString()+"operate.clearCGFlag(CGObjectDef.CG_VISIBLE_FLAG);");
		pCGObj.clearCGFlag((short) 1);
		System.out.println("clear"+pCGObj.testCGFlag((short) 1));
		System.out.println("operate.CGtimeIndex"+CGbaseInfo.CGtimeIndex);
		// resume the timeline
		cgOperate = null;
		// The object advances the time itself because TupDataCG returned without doing so when it
		// paused. Resetting px/py keeps the same press from counting again.
		if(  CGbaseInfo.CGtimeIndex<=CGbaseInfo.maxKeyFramIndex+1)
		CGbaseInfo.CGtimeIndex++;
		px = -1;
		py = -1;
	}
}

void DrawOperate(Graphics g, _CGOperate pCGObj) {
	DrawCGaniPlayer(g,pCGObj);
}

/**
 * Key fields: 5 music id, 6 frequency, 7 command.
 */
void LogicSound(_CGSound pCGObj, int lineTimeId) {
	short[] Key = CGData[lineTimeId][pCGObj.currentLineIndex];
	pCGObj.command = (short) Key[7];
	pCGObj.frequence = (short) Key[6];
	pCGObj.CGMusicId = (short) Key[5];
}

void DrawSound(_CGSound pCGObj) {
	// Command 0 clears isMusicOpen and 1 sets it. Other values leave it unchanged, and nothing is
	// played here.
	switch(pCGObj.command){
	case 0:
		if(pCGObj.isMusicOpen)
			pCGObj.isMusicOpen=false;
		break;
	case 1:
		if(!pCGObj.isMusicOpen){
			pCGObj.isMusicOpen=true;
		}
		break;
	}

}

/**
 * Rain and snow use a fixed 240 by 320 area at the origin, in white.
 */
void CGDrawEffect(Graphics renderImg) {
	CGCamer.drawSysBlackWhite(renderImg);
	CGCamer.CGshakeCamera();
	CGCamer.CGRainEffect(renderImg, 0, 0, 240, 320, 0xffffff);
	CGCamer.CGSnowEffect(renderImg, 0, 0, 240, 320, 0xffffff);

}

void CGDrawCover(Graphics renderImg) {
	CGCamer.drawSysPull(renderImg);
	CGCamer.drawSysBYC(renderImg);
	CGCamer.drawSysRotaryCut(renderImg);
	CGCamer.drawSysFade(renderImg);
}

int CGScrollTextPaint(Graphics g, String text, int left, int top, int width, int height, int scrollDir,
		boolean usePainter, int fontSize) {
	int counters = this.counters;
	g.getFontWidth("T");
	g.getFontHeight();
	g.getFontHeight();
	ht_Rect rect = new ht_Rect();
	rect.left = left;
	rect.top = top;
	rect.width = width;
	rect.height = height;
	int[] region = {left, top, width, height};
	return 0;
}

// returns the index after the run of latin letters starting at start
public static int getWordFormString(String text, int start) {
	char[] chars = text.toCharArray();
	int length = chars.length;
	// Only ASCII letters extend the run. ("ab1", 0) returns 2, and a start at or past the end is
	// returned unchanged.
	for (; start < length && (chars[start] >= 'a' && chars[start] <= 'z' || chars[start] >= 'A' && chars[start] <= 'Z'); start++) {}
	return start;
}

// region is {x, y, w, h}; returns the point of the region at the given anchor
public static int[] getXY(int[] region, int anchor) {
	int[] xy = new int[2];
	// Halves use >> 1 and round down. For example, region {10,20,31,40} with ANCHOR_HV gives
	// {25,40}. Unknown anchors return {0,0}.
	switch (anchor) {
	case ANCHOR_LT:
		xy[0] = region[0];
		xy[1] = region[1];
		break;
	case ANCHOR_LV:
		xy[0] = region[0];
		xy[1] = region[1] + (region[3] >> 1);
		break;
	case ANCHOR_LB:
		xy[0] = region[0];
		xy[1] = region[1] + region[3];
		break;
	case ANCHOR_HT:
		xy[0] = region[0] + (region[2] >> 1);
		xy[1] = region[1];
		break;
	case ANCHOR_HV:
		xy[0] = region[0] + (region[2] >> 1);
		xy[1] = region[1] + (region[3] >> 1);
		break;
	case ANCHOR_HB:
		xy[0] = region[0] + (region[2] >> 1);
		xy[1] = region[1] + region[3];
		break;
	case ANCHOR_RT:
		xy[0] = region[0] + region[2];
		xy[1] = region[1];
		break;
	case ANCHOR_RV:
		xy[0] = region[0] + region[2];
		xy[1] = region[1] + (region[3] >> 1);
		break;
	case ANCHOR_RB:
		xy[0] = region[0] + region[2];
		xy[1] = region[1] + region[3];
		break;
	default:
		break;
	}
	return xy;
}

void CGTextPaint(Graphics g, String text, _rect region, short color, boolean usePainter, short align, short fontSize) {
	short x = region.rect_x0;
	short y = region.rect_y0;
	// painter colors are used as they are, others are RGB565
	if (usePainter) {
		g.setColor(color);
	} else {
		g.setColor(C565to24(color));
	}
	// Align values 1 to 1024 pick left, centre or right and top, middle or bottom of the region.
	// Each case passes its own constant to drawString. Unknown values draw nothing.
	switch (align) {
	case 1:
		g.drawString(text, x, y, 20);
		break;
	case 2:
		g.drawString(text, x + (region.rect_w >> 1), y, 17);
		break;
	case 4:
		g.drawString(text, x + region.rect_w, y, 24);
		break;
	case 16:
		g.drawString(text, x, y + (region.rect_h >> 1), 6);
		break;
	case 32:
		g.drawString(text, x + (region.rect_w >> 1), y + (region.rect_h >> 1), 3);
		break;
	case 64:
		g.drawString(text, x + region.rect_w, y + (region.rect_h >> 1), 10);
		break;
	case 256:
		g.drawString(text, x, y + region.rect_h, 36);
		break;
	case 512:
		g.drawString(text, x + (region.rect_w >> 1), y + region.rect_h, 33);
		break;
	case 1024:
		g.drawString(text, x + region.rect_w, y + region.rect_h, 40);
		break;
	case 2048: {
		int textHeight = CGScrollTextPaint(g, text, x, y, region.rect_w, region.rect_h, 1, usePainter, fontSize);
		// With the height returned above, once -counters exceeds that height minus one line,
		// counters restarts at the region height minus 3. For example, a region 100 high gives 97.
		if (-counters > textHeight - g.getFontHeight()) {
			counters = region.rect_h - 3;
		}
		break;
	}
	default:
		break;
	}
}

// prints the text step by step; outType 1 and 3 advance by one char, 2 and 4 by one line
void wordOutStringType(Graphics g, _CGtexts pCGObj, _rect region, short curColor, short gapTime, short outType,
		short dir, boolean usePainter, short fontSize) {
	byte[] bs = new byte[6];
	String pText = pCGObj.pText;
	int length = pText.length();
	int fontHeight = g.getFontHeight();
	int fontWidth = g.getFontWidth("S");
	pCGObj.curColor = curColor;
	int colsFixed;
	int rows;
	if (usePainter) {
		// Rows and columns are computed in 8-bit fixed point, with the division done before the
		// shift. For example, height 60 with font height 16 gives 15360/16 = 960, >> 8 = 3 rows.
		// Width 100 with font width 12 gives colsFixed 2133, so cols is 8.
		rows = (region.rect_h << 8) / fontHeight >> 8;
		colsFixed = (region.rect_w << 8) / fontWidth;
	} else {
		rows = (region.rect_h << 8) / fontSize >> 8;
		colsFixed = (region.rect_w << 8) / fontSize;
	}
	int cols = colsFixed >> 8;
	short row = 0;
	short col = 0;
	int x = 0;
	int y = 0;
	for (int k = 0; k < pCGObj.stringIndex; k++) {
		// When the rows run out, the region is filled with the screen colour and layout restarts
		// at the top.
		if (row >= rows) {
			// region is full, clear it and start again from the top
			g.setColor(C565to24(CGCamer.screenColor));
			g.fillRect(region.rect_x0, region.rect_y0, region.rect_w, region.rect_h);
			row = 0;
		}
		// True for modes up to 3, which lay characters out row by row. Mode 4 swaps the roles so
		// characters run down columns. dir mirrors the horizontal step.
		if (outType - 2 < 2) {
			x = region.rect_x0 + dir * col * fontWidth;
			y = region.rect_y0 + row * fontHeight;
		} else if (outType >= 2) {
			x = region.rect_x0 + dir * row * fontWidth;
			y = region.rect_y0 + col * fontHeight;
		}
		String.valueOf(bs).indexOf(pText);
		if (col >= cols - 1) {
			row++;
			col = 0;
		} else {
			col++;
		}
		if (usePainter) {
			if (pCGObj.isUseEdgesFont == 0) {
				g.setColor(pCGObj.curColor);
				g.drawString(String.valueOf(bs), x, y, 0);
			}
		} else {
			g.setColor(C565to24(pCGObj.curColor));
			g.drawString(String.valueOf(bs), x, y, 0);
		}
	}
	switch (outType) {
	case 1:
	case 3:
		// delaytime counts calls, so the index advances every gapTime+1 calls. For example, a gap
		// of 2 advances at 0, 3, 6. Modes 2 and 4 add up to one row of characters, and all modes
		// clamp at the text length.
		if (pCGObj.stringIndex <= length - 1 && pCGObj.delaytime % (gapTime + 1) == 0) {
			pCGObj.stringIndex++;
		} else if (pCGObj.stringIndex > length - 1) {
			pCGObj.stringIndex = (short) length;
		}
		break;
	case 2:
	case 4:
		if (pCGObj.stringIndex <= length - 1 && pCGObj.delaytime % (gapTime + 1) == 0) {
			pCGObj.stringIndex += Math.min(cols, length - pCGObj.stringIndex);
		} else if (pCGObj.stringIndex > length - 1) {
			pCGObj.stringIndex = (short) length;
		}
		break;
	default:
		break;
	}
	pCGObj.delaytime++;
	// The counter wraps to 0 after 1000, which can shorten one gap when 1001 is not a multiple of
	// gapTime+1.
	if (pCGObj.delaytime > 1000) {
		pCGObj.delaytime = 0;
	}
}

// integer square root by Newton's method
int ht_sqrt(int value) {
	if (value <= 0) {
		return 0;
	}
	int last = value;
	while (true) {
		// The addition binds tighter than the shift, so this is (value/last + last) / 2. For 10
		// the guesses go 10, 5, 3, 3 and return 3, the floor of the root. Zero or negative input
		// returns 0.
		int next = value / last + last >> 1;
		if (next >= last || next <= 0) {
			return next;
		}
		last = next;
	}
}

// RGB565 to opaque ARGB8888
static int C565to24(short color) {
	// Red bits 11 to 15 move to 19 to 23, green 5 to 10 move to 10 to 15, and blue 0 to 4 move to
	// 3 to 7. Low channel bits stay 0, so 0xF800 gives 0xFFF80000.
	return (color & 0xf800) << 8 | ((color & 0x1f) << 3 | (color & 0x7e0) << 5) | 0xff000000;
}

/**
 * Corners may come in either order, and edges count as inside. For example, (5,5) lies in the box
 * from (10,0) to (0,10).
 */
public static boolean isPointerInRect(int x, int y, int x0, int y0, int x1, int y1) {
	if (x0 > x1) {
		if (x > x0 || x < x1) {
			return false;
		}
	} else if (x < x0 || x > x1) {
		return false;
	}
	if (y0 > y1) {
		if (y > y0 || y < y1) {
			return false;
		}
	} else if (y < y0 || y > y1) {
		return false;
	}
	return true;
}
  }
