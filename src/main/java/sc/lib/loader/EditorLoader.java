/*
 * Decodes the editor's binary resources from a ReadBinStream into runtime objects: actor
 * animations, scenes with their objects and parent links, ground tiles, building pieces, tile
 * maps, flight-mode bullet tables, and scripts with dialog text. Each reader consumes fields
 * strictly in stream order, usually a count followed by that many fixed-layout records. Any change
 * to one read must match the writer exactly, or every field after it is misaligned. Scene loading
 * reads each record with readComponent and then passes it to SceneManager.factory. Script loading
 * passes each script's arrays from readAScript to readScript through two static fields.
 */
package sc.lib.loader;

import java.io.IOException;
import java.util.ArrayList;

import sc.lib.animation.Animation;
import sc.lib.animation.SpriteData;
import sc.lib.animation.modules;
import sc.lib.base.Component;
import sc.lib.base.ScriptMaster;
import sc.lib.scene.ActorInfo;
import sc.lib.scene.BombElement;
import sc.lib.scene.BuildItem;
import sc.lib.scene.BulletElement;
import sc.lib.scene.HlgeMap;
import sc.lib.scene.LinkActorData;
import sc.lib.scene.MapItem;
import sc.lib.scene.ModuleData;
import sc.lib.scene.PlaneBulletElement;
import sc.lib.scene.RPGBuildItemData;
import sc.lib.scene.RPGModuleData;
import sc.lib.scene.Scene;
import sc.lib.scene.SceneManager;
import sc.lib.scene.SceneObject;
import sc.lib.tool.ReadBinStream;
import sc.lib.tool.dDebug;

public class EditorLoader {
	/**
	 * Scratch output of readAScript: the condition and conduct byte arrays of the script just
	 * read, one per sub-script. readScript copies them and sets them to null after each call.
	 */
	static byte subConditions[][], subConducts[][];

	// 动画层读取
	public static final void readActorAnim(ReadBinStream stream,
			Animation group) throws Exception {
		// Fills group in one fixed order: textures, modules, template sprites, frames, frame
		// sprites, actions, sequences, boxes, mechanism bytes, then per-index rotate, scale and
		// colour. It calls group.resize() only after every table is filled.
		short i, j, s1;
		// 版本号
		stream.readByte(); // 先读取一个版本

		// 图片零时变量哦
		short _tuxPanCount;

		// 图片变量
		_tuxPanCount = (short) (stream.readByte() & 0xff);

		// The texture count is masked with 0xff, so it is unsigned, from 0 to 255; a stored byte
		// of -56 becomes 200.
		group._texture_file_names = new String[_tuxPanCount];

		for (i = 0; i < _tuxPanCount; i++) {
			group._texture_file_names[i] = stream.readUTF();
			// An unsigned extra-name count follows each texture. s1 is that count plus one and the
			// loop starts at 1, so exactly count strings are consumed and only printed; a stored 2
			// reads two names.
			s1 = (short) ((stream.readByte() & 0xff) + 1);
			for (j = 1; j < s1; j++) {
				System.out.println("suit map image " + stream.readUTF());
			}
		}

		// 原材料模块读取
		group.animModules = new modules[stream.readShort()];
		for (i = 0; i < group.animModules.length; i++) {
			group.animModules[i] = new modules();
			// The module image index is masked too, so indexes up to 255 survive the signed byte
			// read.
			group.animModules[i].imageId = (stream.readByte() & 0xff);
			group.animModules[i].x = stream.readShort();
			group.animModules[i].y = stream.readShort();
			group.animModules[i].w = stream.readShort();
			group.animModules[i].h = stream.readShort();
		}

		// SpriteData 贴图数据
		group.templateCount = stream.readShort();
		// Per-template sprite counts are read only when templateCount is positive. With zero the
		// field keeps its old value, yet the offset table below is still read.
		if (group.templateCount > 0) {
			group.templateSpriteCounts = new byte[group.templateCount];
			stream.readFully(group.templateSpriteCounts);
		}
		// The offset table always has templateCount + 1 entries, so even an empty template section
		// consumes one short.
		group.templateSpriteOffset = new short[group.templateCount + 1];

		for (i = 0; i < group.templateSpriteOffset.length; i++)
		{
			group.templateSpriteOffset[i] = stream.readShort();
		}

		// SpriteData objects // 绘图列表
		group.tSpritesCount = stream.readShort();
		// Template sprites have four fields. When the count is zero or negative, no records are
		// read and tSpritesDatas is not reassigned.
		if (group.tSpritesCount > 0) {
			group.tSpritesDatas = new SpriteData[group.tSpritesCount];

			for (i = 0; i < group.tSpritesDatas.length; i++)
			{
				group.tSpritesDatas[i] = new SpriteData();
				group.tSpritesDatas[i].flip = stream.readByte();
				group.tSpritesDatas[i].moduleID = stream.readShort();
				group.tSpritesDatas[i].deltaX = stream.readShort();
				group.tSpritesDatas[i].deltaY = stream.readShort();
			}
		}
		// modal_frame
		group.frameCount = stream.readShort();

		// Two box-index bytes per frame, hence the shift: 3 frames read 6 bytes.
		group.frameBoxIndexs = new byte[(group.frameCount << 1)];
		stream.readFully(group.frameBoxIndexs);

		group.frameSpriteCounts = new byte[group.frameCount];
		stream.readFully(group.frameSpriteCounts);

		// As with templates, frameCount + 1 offset shorts are read.
		group.frameSpriteOffset = new short[group.frameCount + 1];

		for (i = 0; i < group.frameSpriteOffset.length; i++)
		{
			group.frameSpriteOffset[i] = stream.readShort();
		}

		// SpriteData objects
		group.spritesCount = stream.readShort();
		// Frame sprites extend the template layout with particle, effect, rotate-mapping and
		// skeleton ids, eight fields per record.
		group.spritesDatas = new SpriteData[group.spritesCount];
		for (i = 0; i < group.spritesCount; i++)
		{
			group.spritesDatas[i] = new SpriteData();
			group.spritesDatas[i].flip = stream.readByte();
			group.spritesDatas[i].moduleID = stream.readShort();
			group.spritesDatas[i].deltaX = stream.readShort();
			group.spritesDatas[i].deltaY = stream.readShort();
			group.spritesDatas[i].particalId = stream.readShort();
			group.spritesDatas[i].effectId = stream.readShort();
			group.spritesDatas[i].rotateMappingIndex = stream.readShort();
			group.spritesDatas[i].skeletonId = stream.readShort();
		}

		// action data
		group.actionCount = stream.readShort();
		group.actionMechModelIndexs = new byte[group.actionCount];
		stream.readFully(group.actionMechModelIndexs);

		group.actionSequenceCounts = new byte[group.actionCount];
		stream.readFully(group.actionSequenceCounts);

		// actionCount + 1 offset shorts follow the two per-action byte arrays.
		group.actionSequenceOffset = new short[group.actionCount + 1];
		for (i = 0; i < group.actionSequenceOffset.length; i++) {
			group.actionSequenceOffset[i] = stream.readShort();
		}

		group.sequenceCount = stream.readShort();
		// Sequences are flattened to six ints per entry. Slot 4 comes from a single byte and the
		// others from shorts, so 4 sequences fill 24 ints.
		group.sequenceDatas = new int[group.sequenceCount * 6];

		for (i = 0; i < group.sequenceDatas.length; i += 6)
		{
			group.sequenceDatas[i + 0] = stream.readShort();
			group.sequenceDatas[i + 1] = stream.readShort();
			group.sequenceDatas[i + 2] = stream.readShort();
			group.sequenceDatas[i + 3] = stream.readShort();
			group.sequenceDatas[i + 4] = stream.readByte();
			group.sequenceDatas[i + 5] = stream.readShort();
		}
		// rectangle
		group.colBoxCount = stream.readShort();
		group.attBoxCount = stream.readShort();
		// Each box is four shorts, so the arrays are count << 2 long. Both counts are read before
		// either box list.
		group.colBoxs = new short[group.colBoxCount << 2];
		group.attBoxs = new short[group.attBoxCount << 2];
		for (i = 0; i < group.colBoxs.length; i++) {
			group.colBoxs[i] = stream.readShort();
		}
		for (i = 0; i < group.attBoxs.length; i++) {
			group.attBoxs[i] = stream.readShort();
		}
		// MECHANISM

		group.mechCount = stream.readShort();
		// Five raw bytes per mechanism entry, read in one block.
		group.mechModels = new byte[group.mechCount * 5];
		stream.readFully(group.mechModels);

		group.rotateCount = stream.readShort();
		group.rotates = new short[group.rotateCount];
		group.scaleXs = new float[group.rotateCount];
		group.scaleYs = new float[group.rotateCount];
		group.colors = new int[group.rotateCount];
		for (i = 0; i < group.rotateCount; i++) {
			group.rotates[i] = stream.readShort();
			// Scales are stored as int hundredths: 150 gives 1.5f and 50 gives 0.5f. The four
			// arrays share rotateCount and index i.
			group.scaleXs[i] = stream.readInt() / 100.0f;
			group.scaleYs[i] = stream.readInt() / 100.0f;
			group.colors[i] = stream.readInt();
		}
		group.resize();
	}

	// 场景层读取 分析读取场景信息，返回场景
	public static Scene readSceneData(ReadBinStream stream) throws Exception {
		// Reads the header, the actor class table, the scene objects and their parent links, in
		// that order, into a new Scene.
		Scene scene = new Scene();
		scene.name = stream.readUTF();
		scene.flag = stream.readInt();
		scene.buildItemName = stream.readUTF();

		// This string is consumed and printed but not stored. The read has to stay so that mapName
		// is taken from the right position.
		System.out.println(stream.readUTF());
		scene.mapName = stream.readUTF();
		System.out.println("   mapItemName : " + scene.mapItemName
				+ "   buildItemName : " + scene.buildItemName + "   mapName : "
				+ scene.mapName);
		short actorClassNameCount = 0;
		actorClassNameCount = stream.readShort();

		scene.anims = new ActorInfo[actorClassNameCount];
		for (int i = 0; i < actorClassNameCount; i++) {
			scene.anims[i] = new ActorInfo();
			scene.anims[i].aiId = stream.readShort();
			scene.anims[i].aiType = stream.readByte();
			scene.anims[i].classFlag = stream.readByte();
			scene.anims[i].actorClassName = stream.readUTF();
			System.out.println("   scene.anims[i].actorClassName : "
					+ scene.anims[i].actorClassName);
			// Names longer than three characters lose a trailing _EN or _ZH, so HeroA_EN becomes
			// HeroA. A name that is exactly _EN is kept, because the length test needs more than
			// three characters.
			if (scene.anims[i].actorClassName.length() > 3) {
				String suffix = scene.anims[i].actorClassName.substring(
						scene.anims[i].actorClassName.length() - 3,
						scene.anims[i].actorClassName.length());

				if (suffix.equals("_EN") || suffix.equals("_ZH")) {
					scene.anims[i].actorClassName = scene.anims[i].actorClassName
							.substring(0,
									scene.anims[i].actorClassName.length() - 3);
				}
			}

		}

		// 下面读取场景中有哪些单元
		short gameObjCount = stream.readShort();

		// The list is sized to the record count, but only non-null factory results are added. objs
		// can therefore end up shorter than gameObjCount, while every record is still read.
		scene.objs = new ArrayList<>(gameObjCount);

		for (int i = 0; i < gameObjCount; i++) {
			SceneObject sceneObj = new SceneObject();
			// The raw record goes into a temporary SceneObject, and the factory decides which
			// object is kept.
			readComponent(stream, sceneObj);// 读取单元数据
			SceneObject o = SceneManager.factory
					.createObject(sceneObj);
			if (o != null) {
				scene.objs.add(o);
			}
		}

		// 读取单元的父子关系数据

		short linkActorCount = stream.readShort();
		// Each link is a parent id, a child count, then that many child id shorts.
		scene.objParents = new LinkActorData[linkActorCount];

		for (int i = 0; i < linkActorCount; i++) {
			scene.objParents[i] = new LinkActorData();
			scene.objParents[i].parentId = stream.readShort();

			short sonIdCount = stream.readShort();
			scene.objParents[i].sonIdCount = sonIdCount;
			scene.objParents[i].sonIds = new short[sonIdCount];

			for (int j = 0; j < sonIdCount; j++) {
				scene.objParents[i].sonIds[j] = stream.readShort();
			}
		}
		return scene;
	}

	// 场景层读取 单个actor读取
	static void readComponent(ReadBinStream stream, Component data)
			throws IOException {
		// Reads one object record into data. The parameter values sit at the very end of the
		// record even though their count comes early.
		data.actorName = stream.readUTF();
		data.actorEnName = stream.readUTF();
		data.scriptIdName = stream.readUTF();
		stream.readShort(); // 保留ID，未使用
		data.actorId = stream.readShort();
		data.actorClassSceneId = stream.readShort();
		data.flag = stream.readShort();

		short parameterCount = stream.readShort();
		// The array is allocated only for a positive count. For zero, the final loop reads nothing
		// and parameters keeps its previous value.
		if (parameterCount > 0)
			(data).parameters = new short[parameterCount];

		data.layerId = stream.readShort();
		data.scriptId = stream.readShort();
		data.defaultActionId = stream.readShort();
		data.x = stream.readShort();
		data.y = stream.readShort();

		(data).activeCollisionRect = new short[4];
		// The four rectangle shorts override the x and y read just above. Width and height are
		// absolute spans, so rect 10,20,50,80 gives x 10, y 20, width 40, height 60, and reversed
		// corners still give positive sizes.
		for (byte i = 0; i < 4; i++) {
			(data).activeCollisionRect[i] = stream.readShort();
		}
		(data).x = (data).activeCollisionRect[0];
		(data).y = (data).activeCollisionRect[1];
		(data).width = Math
				.abs((data).activeCollisionRect[2] - (data).activeCollisionRect[0]);
		(data).height = Math
				.abs((data).activeCollisionRect[3] - (data).activeCollisionRect[1]);
		// dataId lies between the rectangle and the parameter values, so these reads cannot be
		// reordered.
		data.dataId = stream.readShort();
		for (int i = 0; i < parameterCount; i++) {
			data.parameters[i] = stream.readShort();
		}
	}

	// 地图层读取 把地图显示数据从二进制文件中读取出来
	// 地面层读取
	public static void readMapItem(MapItem mi, ReadBinStream stream)
			throws Exception {
		int i;
		// Layout: texture name count and names, module records of one byte and four shorts, then
		// the map items.
		int count = stream.readByte();
		mi._texture_file_names = new String[count];
		for (i = 0; i < count; i++) {
			mi._texture_file_names[i] = stream.readUTF();
		}

		short r_moduleCount = stream.readShort();
		mi.moduleDatas = new ModuleData[r_moduleCount];

		for (i = 0; i < r_moduleCount; i++) {
			mi.moduleDatas[i] = new ModuleData();
			mi.moduleDatas[i].imageId = stream.readByte();
			mi.moduleDatas[i].x = stream.readShort();
			mi.moduleDatas[i].y = stream.readShort();
			mi.moduleDatas[i].w = stream.readShort();
			mi.moduleDatas[i].h = stream.readShort();
		}

		mi.mapItemCount = stream.readShort();

		// Two bytes per item, read pairwise: 5 items fill 10 bytes.
		mi.mapItemDatas = new byte[mi.mapItemCount * 2];

		for (i = 0; i < mi.mapItemDatas.length; i += 2) {
			mi.mapItemDatas[i] = stream.readByte();
			mi.mapItemDatas[i + 1] = stream.readByte();
		}
	}

	// 建筑层读取 把建筑显示数据从二进制文件中读取出来
	public static void readBuildItem(BuildItem bi, ReadBinStream stream)
			throws Exception {
		int i;
		// The image-id lists come first, each a byte count followed by that many bytes.
		bi.buildItemCount = stream.readByte();
		for (i = 0; i < bi.buildItemCount; i++) {
			bi.usedImageCount = stream.readByte();
			bi.imageIds = new byte[bi.usedImageCount];
			for (int j = 0; j < bi.usedImageCount; j++) {
				bi.imageIds[j] = stream.readByte();
			}
		}

		int count = stream.readByte();
		bi._texture_file_names = new String[count];

		for (i = 0; i < count; i++) {
			bi._texture_file_names[i] = stream.readUTF();
		}

		bi.moduleCount = stream.readShort();
		bi.moduleDatas = new ModuleData[bi.moduleCount];

		for (i = 0; i < bi.moduleCount; i++) {
			bi.moduleDatas[i] = new ModuleData();
			bi.moduleDatas[i].imageId = stream.readByte();
			bi.moduleDatas[i].x = stream.readShort();
			bi.moduleDatas[i].y = stream.readShort();
			bi.moduleDatas[i].w = stream.readShort();
			bi.moduleDatas[i].h = stream.readShort();
		}

		// 跳过一个未使用的字节
		stream.readByte();

		// Each building object holds a byte-counted list of module placements (module id, x, y,
		// flip) and a reference back to bi.
		int rpgBuildObjCount = stream.readShort();
		bi.buildItemDatas = new RPGBuildItemData[rpgBuildObjCount];

		for (int k = 0; k < rpgBuildObjCount; k++) {
			bi.buildItemDatas[k] = new RPGBuildItemData();
			bi.buildItemDatas[k].bi = bi;

			int rpgModuleCount = stream.readByte();
			bi.buildItemDatas[k].modules = new RPGModuleData[rpgModuleCount];
			for (int j = 0; j < rpgModuleCount; j++) {
				RPGModuleData rmd = new RPGModuleData();

				rmd.moduleId = stream.readByte();
				rmd.x = stream.readShort();
				rmd.y = stream.readShort();
				rmd.flip = stream.readByte(); // 读取data中的flip

				// Called once moduleId, x, y and flip are set, before the module is stored.
				rmd._SYSTEM_scale();
				bi.buildItemDatas[k].modules[j] = rmd;
			}
		}
	}

	// 地图数据层读取
	public static final void readMap(HlgeMap map, ReadBinStream stream)
			throws Exception {
		// Reads the item names, size, cell size and build item id list, then three full grids in
		// the order ground, build, physical.
		int i, j, rows, cols;

		map.mapItemName = stream.readUTF();
		map.buildItemName = stream.readUTF();

		map.width = stream.readShort();
		map.height = stream.readShort();

		map.cellWidth = stream.readByte();
		map.cellHeight = stream.readByte();

		byte buildItemCount = stream.readByte();
		map.buildItemIds = new byte[buildItemCount];
		for (i = 0; i < buildItemCount; i++) {
			map.buildItemIds[i] = stream.readByte();
		}

		// Grids are row-major, with height rows of width bytes: a 10 by 5 map reads 50 bytes per
		// layer, 150 in all.
		rows = map.height;
		cols = map.width;

		map.groundLayerData = new byte[rows][];
		for (i = 0; i < rows; i++) {
			map.groundLayerData[i] = new byte[cols];
			for (j = 0; j < cols; j++) {
				map.groundLayerData[i][j] = stream.readByte();
			}
		}
		map.buildLayerData = new byte[rows][];
		for (i = 0; i < rows; i++) {
			map.buildLayerData[i] = new byte[cols];
			for (j = 0; j < cols; j++) {
				map.buildLayerData[i][j] = stream.readByte();
			}
		}
		map.physicalLayerData = new byte[rows][];
		for (i = 0; i < rows; i++) {
			map.physicalLayerData[i] = new byte[cols];
			for (j = 0; j < cols; j++) {
				map.physicalLayerData[i][j] = stream.readByte();
			}
		}
	}

	// 飞行模式下的读取
	public static void readFlyerBin(ReadBinStream stream) throws Exception {
		// 敌机
		short i, j;
		// Three sections follow one pattern: a group count, then for each group an element count
		// and fixed-size records. Each section replaces a static table on PlaneBulletElement,
		// BulletElement or BombElement.
		short gCount, eCount;
		gCount = stream.readShort();

		PlaneBulletElement.planeBulletGroups = new PlaneBulletElement[gCount][];

		for (i = 0; i < gCount; i++) {
			eCount = stream.readShort();

			PlaneBulletElement.planeBulletGroups[i] = new PlaneBulletElement[eCount];

			for (j = 0; j < eCount; j++) {
				PlaneBulletElement pbe = new PlaneBulletElement();

				// Four shorts per entry.
				pbe.BulletGroupID = stream.readShort();
				pbe.BulletFrequency = stream.readShort();
				pbe.BulletCount = stream.readShort();
				pbe.BulletShooTime = stream.readShort();

				PlaneBulletElement.planeBulletGroups[i][j] = pbe;
			}
		}

		// 子弹
		short g2Count, e2Count;
		g2Count = stream.readShort();

		BulletElement.bulletGroups = new BulletElement[g2Count][];
		for (i = 0; i < g2Count; i++) {
			e2Count = stream.readShort();

			BulletElement.bulletGroups[i] = new BulletElement[e2Count];

			for (j = 0; j < e2Count; j++) {
				BulletElement be = new BulletElement();

				// Eighteen shorts per bullet record. The four reserve fields are read as well,
				// which keeps the stream aligned.
				be.type = stream.readShort();
				be.ObjectID = stream.readShort();
				be.ActionID = stream.readShort();
				be.Attack = stream.readShort();
				be.S_Angle = stream.readShort();
				be.Speed = stream.readShort();
				be.effectID = stream.readShort();
				be.A_x = stream.readShort();
				be.OffsetX = stream.readShort();
				be.offsetY = stream.readShort();
				be.Combine_data = stream.readShort();
				be.liveTime = stream.readShort();
				be.Radius = stream.readShort();
				be.RadiusInc = stream.readShort();
				be.Reserve1 = stream.readShort();
				be.Reserve2 = stream.readShort();
				be.Reserve3 = stream.readShort();
				be.Reserve4 = stream.readShort();

				BulletElement.bulletGroups[i][j] = be;
			}

		}

		// 爆炸
		short g3Count, e3Count;
		g3Count = stream.readShort();

		BombElement.bombGroups = new BombElement[g3Count][];

		for (i = 0; i < g3Count; i++) {
			e3Count = stream.readShort();

			BombElement.bombGroups[i] = new BombElement[e3Count];

			for (j = 0; j < e3Count; j++) {
				BombElement be = new BombElement();

				// Five shorts per entry.
				be.ObjectID = stream.readShort();
				be.ActionID = stream.readShort();
				be.Time = stream.readShort();
				be.OffsetX = stream.readShort();
				be.OffsetY = stream.readShort();

				BombElement.bombGroups[i][j] = be;

			}
		}

	}

	public static void loadScript(ScriptMaster sm, ReadBinStream stream)
			throws Exception {
		// Script bodies come before dialog text in the stream, so this call order is required.
		readScript(sm, stream);

		readDialogText(sm, stream);
	}

	private static void readDialogText(ScriptMaster sm, ReadBinStream stream)
			throws Exception {
		int i;
		short j;

		short dialogTextCount = 0;
		dialogTextCount = stream.readShort();

		sm.dialogTexts = new String[dialogTextCount];
		sm.dialogFlags = new short[dialogTextCount][];

		// Each entry is a flag count, that many flag shorts, then the text string.
		for (i = 0; i < dialogTextCount; i++) {
			short dialogFlagCount = 0;
			dialogFlagCount = stream.readShort();

			sm.dialogFlags[i] = new short[dialogFlagCount];
			for (j = 0; j < dialogFlagCount; j++)
				sm.dialogFlags[i][j] = stream.readShort();
			String text = stream.readUTF();
			sm.dialogTexts[i] = text;

			if (dDebug.showDebugInfo) {
				System.out.println("DEBUG >>\u3000" + "read text " + i + ": " + text);
			}
		}

		// The count is also stored on sm, next to the arrays it sizes.
		sm.dialogTextCount = (short) dialogTextCount;
	}

	private static void readScript(ScriptMaster sm, ReadBinStream stream)
			throws Exception {
		short i;

		short aScriptCount = 0;
		aScriptCount = stream.readShort();

		byte scriptConducts[][][] = new byte[aScriptCount][][];
		byte scriptConditions[][][] = new byte[aScriptCount][][];

		if (dDebug.showDebugInfo) {
			System.out.println("DEBUG >>\u3000" + "\nread script AScript count is "
					+ aScriptCount);
		}

		// readAScript returns nothing. Its arrays are taken from the static fields, which are then
		// set to null so the next script starts empty.
		for (i = 0; i < aScriptCount; i++) {
			readAScript(stream);
			scriptConditions[i] = subConditions;
			scriptConducts[i] = subConducts;
			subConditions = subConducts = null;
		}

		sm.scriptConditions = scriptConditions;
		sm.scriptConducts = scriptConducts;
	}

	private static void readAScript(ReadBinStream stream) throws Exception {
		short i;

		short subScriptCount = 0;
		subScriptCount = stream.readShort();

		subConditions = new byte[subScriptCount][];
		subConducts = new byte[subScriptCount][];

		if (dDebug.showDebugInfo) {
			System.out.println("DEBUG >>\u3000" + "\ta script: sub script count is "
					+ subScriptCount);
		}

		// All sub-script conditions are read before any conduct. Both arrays use the same
		// sub-script index, but the data lies in two separate blocks.
		for (i = 0; i < subScriptCount; i++)
			subConditions[i] = readConditions(stream);

		for (i = 0; i < subScriptCount; i++)
			subConducts[i] = readConducts(stream);
	}

	private static byte[] readConducts(ReadBinStream stream) throws Exception {
		int i;

		int dataCount = 0;
		dataCount = stream.readInt();

		// The extra leading byte is a count, making the size dataCount+1. The buffer is filled
		// completely so that the stream stays aligned.
		byte data[] = new byte[dataCount + 1];
		stream.readFully(data);

		// Integer.toHexString widens each byte to int, so a negative byte prints as ffffff
		// followed by two hex digits.
		if (dDebug.showDebugInfo) {
			byte count = data[0];
			String temp = "";
			System.out.println("DEBUG >>\u3000" + "\t\tConduct: " + " count: "
					+ count);
			System.out.println("DEBUG >>\u3000" + "\t\t\tunits: ");
			for (i = 1; i < dataCount + 1; i++)
				temp += Integer.toHexString(data[i]) + " ";
			System.out.println("\t\t\t\t" + temp);
		}

		return data;
	}

	private static byte[] readConditions(ReadBinStream stream) throws Exception {
		int i;

		int dataCount = 0;
		dataCount = stream.readInt();

		// Two leading bytes, shown as script type and count in debug output, precede dataCount
		// unit bytes: dataCount 5 reads 7 bytes.
		byte data[] = new byte[dataCount + 2];
		stream.readFully(data);

		if (dDebug.showDebugInfo) {
			byte scriptType = data[0], count = data[1];
			String temp = "";
			System.out.println("\t\tConditon: " + " scriptType: "
					+ scriptType + " count: " + count);
			System.out.println("\t\t\tunits: ");
			for (i = 2; i < dataCount + 2; i++)
				temp += Integer.toHexString(data[i]) + " ";
			System.out.println("\t\t\t\t" + temp);
		}

		return data;
	}

}
