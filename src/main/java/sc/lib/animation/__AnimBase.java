/*
 * Holds the decoded tables of one animation and answers timing and bounding-box queries over them.
 * Each action owns a run of six-int sequence records in sequenceDatas, starting at
 * actionSequenceOffset[action] and actionSequenceCounts[action] long, and each record gives a
 * frame id and its duration. A frame id leads to two box ids in frameBoxIndexs and to a run of
 * sprites in spritesDatas. A sprite names either a module in animModules or, with a negative id, a
 * template whose sprites live in tSpritesDatas. The rect methods follow this chain and return
 * min/max extents; this class does not fill the arrays itself.
 */
package sc.lib.animation;

/**
 * 数据格式
 */
class __AnimBase extends __TextureObject {
    /**
     * For codes 0 to 5, the entry at a code's value is the same rotation with the mirror toggled:
     * entry 1 (TRANS_ROT90) is TRANS_MIRROR_ROT90, and entry 5 (TRANS_MIRROR_ROT180) is
     * TRANS_ROT180. Entries 6 and 7 hold their own codes.
     */
    public final byte[] anim_flipXTable = {TRANS_MIRROR, TRANS_MIRROR_ROT90, TRANS_MIRROR_ROT180, TRANS_MIRROR_ROT270,
            TRANS_NONE, TRANS_ROT180, TRANS_MIRROR_ROT90, TRANS_MIRROR_ROT270};

    /**
     * MASK_FRAMEID covers bits 0-9 (0..1023), and MASK_DURATION shifted by MOVE_BIT_DURATION
     * covers bits 10-14 (0..31). That leaves bit 15 for MASK_FLAG at MOVE_BIT_FLAG, with the
     * 16-bit MLG id above it at MOVE_BIT_MLGID.
     */
    public final static int MASK_MLGID = 0x0000FFFF;
    public final static int MASK_FRAMEID = 0x000003FF;
    public final static int MASK_FLAG = 0x00000001;
    public final static int MASK_DX = 0x0000FFFF;
    public final static int MASK_DY = 0x0000FFFF;

    public final static int MASK_MODULEID = 0x0000FFFF;

    public final static int MASK_DURATION = 0x0000001F;

    public final static int MASK_FLIP = 0x000000FF;
    public final static int MASK_OFFSETID = 0x0000FFFF;

    /**
     * 15 is the sign bit of a 16-bit field, the same bit the 0x8000 tests below check.
     */
    public final static byte MINUS_TEST_DX = 15;
    public final static byte MINUS_TEST_DY = 15;
    public final static byte MINUS_TEST_MODULEID = 15;

    public final static byte MOVE_BIT_MLGID = 16;
    public final static byte MOVE_BIT_FRAMEID = 0;
    public final static byte MOVE_BIT_FLAG = 15;

    public final static byte MOVE_BIT_DURATION = 10;

    public final static byte MOVE_BIT_OFFSETID = 0;

    public final static byte ASC_SEQUENCE_INDEX = 0;
    public final static byte ASC_FRAME_DELAY = 1;

    /**
     * Field positions inside one sequence record; OFFSET_SEQ_DATA_COUNT is the stride, and only
     * DURATION (4) and FRAMEID (5) are read here.
     */
    public final static byte OFFSET_SEQ_DATA_HURTSTATE = 0;
    public final static byte OFFSET_SEQ_DATA_STIFFTIME = 1;
    public final static byte OFFSET_SEQ_DATA_DISPLACEMENT = 2;
    public final static byte OFFSET_SEQ_DATA_RESERVE = 3;
    public final static byte OFFSET_SEQ_DATA_DURATION = 4;
    public final static byte OFFSET_SEQ_DATA_FRAMEID = 5;
    public final static byte OFFSET_SEQ_DATA_COUNT = 6;

    public short actionCount; //动作数量
    public byte[] actionMechModelIndexs; //机甲组件配置表,也即属性计算时用的索引

    /**
     * Counts are bytes, so a count above 127 reads as negative and the loops over it do not run.
     */
    public byte[] actionSequenceCounts;   //动作序列的帧数
    public short[] actionSequenceOffset;  //动作对应的序列界面的开始偏移量

    public short sequenceCount;        //序列帧数量
    public int[] sequenceDatas; //序列数据

    // animView基本数据
    public short frameCount;         //frame的数量
    public byte[] frameBoxIndexs;		//帧的碰撞框索引(攻击框，碰撞框各占一个byte)

    public byte[] frameSpriteCounts;	//frame内sprite个数列表
    public short[] frameSpriteOffset;	//frame对应的sprite起始点

    public short spritesCount;	//sprite的数量
    public SpriteData[] spritesDatas;	//sprite的数据表

    public short tSpritesCount;	//template中的sprite的数量
    public SpriteData[] tSpritesDatas;   //template中的sprte的数据表

    public byte[] templateSpriteCounts;//模板内sprite的个数
    public short[] templateSpriteOffset;	//每个模板，对应于所有sprite数据的起始点

    public modules[] animModules;	//模组数据

    public float[] scaleXs;
    public float[] scaleYs;

    public short colBoxCount;	//碰撞框数量
    public short[] colBoxs;			//碰撞框数据

    public short attBoxCount;		//攻击框数量
    public short[] attBoxs;			//攻击框数据

    public int[] colors;  //颜色数据

    public int templateCount;     //模板数量

    public short[] rotates;
    public short rotateCount;

    public short mechCount;			// mech count

    public byte[] mechModels;			// mech map info

    public static short[] attBox = new short[4];
    public static short[] colBox = new short[4];

    /**
     * The name goes into _name, which load() uses to locate the texture files next to the
     * animation.
     */
    __AnimBase(String name) {
        this._name = name;
    }

    public void resize() {

    }

    /**
     * Reads field 4 of record (actionSequenceOffset[actionIndex] + seqIndex) * 6; e.g. offset 10
     * and seqIndex 2 read sequenceDatas[76]. getDelayCount computes the same index.
     */
    public final int getFrameSequeceDalay(int actionIndex, int seqIndex) {
        return sequenceDatas[(actionSequenceOffset[actionIndex] + seqIndex) * OFFSET_SEQ_DATA_COUNT + OFFSET_SEQ_DATA_DURATION];
    }

    /**
     * Total duration of the action, e.g. records lasting 3, 2 and 4 give 9; a negative id gives 0.
     */
    public int getSquenceframeCount(int actionId) {
        if (actionId < 0)
            return 0;

        int squenceCount = 0;
        for (int i = 0; i < actionSequenceCounts[actionId]; i++) {
            squenceCount += getFrameSequeceDalay(actionId, i);
        }

        return squenceCount;
    }

    /**
     * Turns a (sequence, offset) pair into a position on the whole action's timeline: the
     * durations before sequence splitName[0] plus splitName[1]. With durations 3, 2, 4 and
     * splitName {2, 1} it returns 3 + 2 + 1 = 6.
     */
    public int getSquenceframeIndex(int actionId, short[] splitName) {
        //splitName[0]为序列索引, splitName[1]为该序列内的帧偏移
        int frameIndex = 0;
        for (int i = 0; i < splitName[0]; i++) {
            frameIndex += getFrameSequeceDalay(actionId, i);
        }
        frameIndex += splitName[1];
        return frameIndex;
    }

    /**
     * 获取动作的序列数
     */
    public final int getSquenceCount(int actionId) {
        return actionSequenceCounts[actionId];
    }

    public final int getDelayCount(int actionId, int seqId) {
        return sequenceDatas[(actionSequenceOffset[actionId] + seqId) * OFFSET_SEQ_DATA_COUNT + OFFSET_SEQ_DATA_DURATION];
    }

    /**
     * Field 5 of the record; the result indexes frameBoxIndexs, frameSpriteCounts and
     * frameSpriteOffset.
     */
    protected final int frameId(int actionId, int seqIndex) {
        return sequenceDatas[(actionSequenceOffset[actionId] + seqIndex) * OFFSET_SEQ_DATA_COUNT + OFFSET_SEQ_DATA_FRAMEID];
    }

    /**
     * Allocates a new Rect per call. The frame's second box byte, read as 0..255, picks the box,
     * and each box is four shorts (left, top, right, bottom), so box 3 reads attBoxs[12..15].
     */
    public Rect getAttackBox(int actionId, int seqIndex) {
        Rect rect = new Rect();
        int iframeId = frameId(actionId, seqIndex);
        int iAttBoxId = frameBoxIndexs[2 * iframeId + 1] & 0xFF;
        int idx = iAttBoxId << 2;
        rect.left = attBoxs[idx++];
        rect.top = attBoxs[idx++];
        rect.right = attBoxs[idx++];
        rect.bottom = attBoxs[idx++];
        return rect;
    }

    public Rect getCollideBox(int actionId, int seqIndex) {
        Rect rect = new Rect();
        int iframeId = frameId(actionId, seqIndex);
        int iColBoxId = frameBoxIndexs[2 * iframeId] & 0xFF;
        int idx = iColBoxId << 2;
        rect.left = colBoxs[idx++];
        rect.top = colBoxs[idx++];
        rect.right = colBoxs[idx++];
        rect.bottom = colBoxs[idx++];

        return rect;
    }

    /**
     * Bounds only the frame of the action's first record, in the same units as the sprite offsets
     * and module sizes; ids outside 0..actionCount-1 throw.
     */
    public Rect RE_GetCurFrameRect(int actionId, boolean flipX) throws Exception {
        if (actionId >= actionCount
                || actionId < 0)
            throw new Exception("actionID is Error");

        Rect rectOfCurFrame = new Rect();

        int frameId = frameId(actionId, 0);

        // The first sprite replaces these sentinels. With no sprites they survive, and the short
        // casts below turn 65535 into -1 and -65535 into 1, giving a box from -1 to 1.
        int nFrameRectX1 = 65535;
        int nFrameRectY1 = 65535;
        int nFrameRectX2 = -65535;
        int nFrameRectY2 = -65535;

        //第一步，建立当前帧的初始包围盒，从播放序列的第一个开始计算
        for (int spSubID = 0; spSubID < frameSpriteCounts[frameId]; spSubID++) {
            int iarrayOffset = frameSpriteOffset[frameId] + spSubID;
            int nmoduleID = (int) (spritesDatas[iarrayOffset].moduleID);
            int ndeltaX = (int) (spritesDatas[iarrayOffset].deltaX);
            int ndeltaY = (int) (spritesDatas[iarrayOffset].deltaY);

            //符号处理
            ndeltaX = (ndeltaX & 0x8000) != 0 ? ndeltaX | 0xFFFF0000 : ndeltaX;
            ndeltaY = (ndeltaY & 0x8000) != 0 ? ndeltaY | 0xFFFF0000 : ndeltaY;
            nmoduleID = (nmoduleID & 0x8000) != 0 ? nmoduleID | 0xFFFF0000 : nmoduleID;

            // A negative id refers to template |id| - 1 (-1 is template 0); the template rect
            // already includes this sprite's offset.
            if (nmoduleID < 0) {

                Rect rect = RE_GetTemplateFrameRect(Math.abs(nmoduleID) - 1, ndeltaX, ndeltaY, flipX);

                nFrameRectX1 = nFrameRectX1 > (rect.left) ? rect.left : nFrameRectX1;
                nFrameRectY1 = nFrameRectY1 > (rect.top) ? rect.top : nFrameRectY1;
                nFrameRectX2 = nFrameRectX2 < (rect.right) ? rect.right : nFrameRectX2;
                nFrameRectY2 = nFrameRectY2 < (rect.bottom) ? rect.bottom : nFrameRectY2;

            } else {
                // A module sprite starts at its offset and extends by the module's w and h; offset
                // (-8, 4) with a 16x10 module covers x -8..8, y 4..14.
                short width = animModules[nmoduleID].w;
                short height = animModules[nmoduleID].h;

                int x1 = 0;
                x1 += ndeltaX;
                int y1 = 0;
                y1 += ndeltaY;
                int x2 = x1 + width;
                int y2 = y1 + height;

                nFrameRectX1 = nFrameRectX1 > x1 ? x1 : nFrameRectX1;
                nFrameRectY1 = nFrameRectY1 > y1 ? y1 : nFrameRectY1;
                nFrameRectX2 = nFrameRectX2 < x2 ? x2 : nFrameRectX2;
                nFrameRectY2 = nFrameRectY2 < y2 ? y2 : nFrameRectY2;

            }

        }

        // The int extents are narrowed to short, so anything outside -32768..32767 wraps.
        rectOfCurFrame.left = (short) nFrameRectX1;
        rectOfCurFrame.top = (short) nFrameRectY1;
        rectOfCurFrame.right = (short) nFrameRectX2;
        rectOfCurFrame.bottom = (short) nFrameRectY2;

        return rectOfCurFrame;
    }

    /**
     * 复用传入的Rect,按照不同坐标系进行坐标转换.
     */
    public Rect RE_TFMapCoordinate(Rect coord, int offX, int offY) {
        // Works in place and returns the same Rect: {0, 0, 10, 10} with offsets (5, -2) becomes
        // {5, -2, 15, 8}.
        coord.left += offX;
        coord.top += offY;
        coord.right += offX;
        coord.bottom += offY;

        return coord;
    }

    /**
     * Same bounding walk as the overload above, for the frame of record seqIndex instead of record
     * 0.
     */
    public Rect RE_GetCurFrameRect(int actionId, int seqIndex, boolean flipX) throws Exception {
        if (actionId >= actionCount
                || actionId < 0)
            throw new Exception("actionID is Error");

        Rect rectOfCurFrame = new Rect();

        int frameId = frameId(actionId, seqIndex);

        int nFrameRectX1 = 65535;
        int nFrameRectY1 = 65535;
        int nFrameRectX2 = -65535;
        int nFrameRectY2 = -65535;

        //建立当前帧的包围盒
        for (int spSubID = 0; spSubID < frameSpriteCounts[frameId]; spSubID++) {
            int iarrayOffset = frameSpriteOffset[frameId] + spSubID;
            int nmoduleID = (int) (spritesDatas[iarrayOffset].moduleID);
            int ndeltaX = (int) (spritesDatas[iarrayOffset].deltaX);
            int ndeltaY = (int) (spritesDatas[iarrayOffset].deltaY);

            //符号扩展，int运算有问题
            ndeltaX = (ndeltaX & 0x8000) != 0 ? ndeltaX | 0xFFFF0000 : ndeltaX;
            ndeltaY = (ndeltaY & 0x8000) != 0 ? ndeltaY | 0xFFFF0000 : ndeltaY;
            nmoduleID = (nmoduleID & 0x8000) != 0 ? nmoduleID | 0xFFFF0000 : nmoduleID;

            if (nmoduleID < 0) {
                Rect rect = RE_GetTemplateFrameRect(Math.abs(nmoduleID) - 1, ndeltaX, ndeltaY, flipX);

                nFrameRectX1 = nFrameRectX1 > (rect.left) ? rect.left : nFrameRectX1;
                nFrameRectY1 = nFrameRectY1 > (rect.top) ? rect.top : nFrameRectY1;
                nFrameRectX2 = nFrameRectX2 < (rect.right) ? rect.right : nFrameRectX2;
                nFrameRectY2 = nFrameRectY2 < (rect.bottom) ? rect.bottom : nFrameRectY2;


            } else {
                short width = animModules[nmoduleID].w;
                short height = animModules[nmoduleID].h;

                int x1 = 0;
                x1 += ndeltaX;
                int y1 = 0;
                y1 += ndeltaY;
                int x2 = x1 + width;
                int y2 = y1 + height;

                nFrameRectX1 = nFrameRectX1 > x1 ? x1 : nFrameRectX1;
                nFrameRectY1 = nFrameRectY1 > y1 ? y1 : nFrameRectY1;
                nFrameRectX2 = nFrameRectX2 < x2 ? x2 : nFrameRectX2;
                nFrameRectY2 = nFrameRectY2 < y2 ? y2 : nFrameRectY2;


            }
        }

        rectOfCurFrame.left = (short) nFrameRectX1;
        rectOfCurFrame.top = (short) nFrameRectY1;
        rectOfCurFrame.right = (short) nFrameRectX2;
        rectOfCurFrame.bottom = (short) nFrameRectY2;

        return rectOfCurFrame;
    }

    /*
     * 根据offx与offy的偏移,计算该模板的最小矩形
     */
    Rect RE_GetTemplateFrameRect(int templateId, int offx, int offy, boolean flipX) {

        // Unions the template's module rectangles shifted by (offx, offy). Template sprites get no
        // negative-id handling, so each must name a valid animModules index. The result is
        // rewritten after every sprite, so a template with no sprites returns the fresh Rect
        // unchanged.
        Rect rectOfCurFrame = new Rect();

        int nFrameRectX1 = 65535;
        int nFrameRectY1 = 65535;
        int nFrameRectX2 = -65535;
        int nFrameRectY2 = -65535;
        int nCenterX = 0;
        int nCenterY = 0;

        for (int spSubID = 0; spSubID < templateSpriteCounts[templateId]; spSubID++) {
            int iarrayOffset = templateSpriteOffset[templateId] + spSubID;
            short nmoduleID = (short) (tSpritesDatas[iarrayOffset].moduleID);
            short ndeltaX = (short) (tSpritesDatas[iarrayOffset].deltaX);
            short ndeltaY = (short) (tSpritesDatas[iarrayOffset].deltaY);


            //符号扩展，int运算有问题
            ndeltaX = (ndeltaX & 0x8000) != 0 ? (short) (ndeltaX | 0xFFFF0000) : ndeltaX;
            ndeltaY = (ndeltaY & 0x8000) != 0 ? (short) (ndeltaY | 0xFFFF0000) : ndeltaY;

            // nCenterX and nCenterY stay 0, so x1 is delta plus offset; e.g. delta 5 with offx -20
            // gives -15.
            int x1 = nCenterX;
            x1 += ndeltaX;
            x1 += offx;
            int y1 = nCenterY;
            y1 += ndeltaY;
            y1 += offy;

            short width = animModules[nmoduleID].w;
            short height = animModules[nmoduleID].h;

            int x2 = x1 + width;
            int y2 = y1 + height;

            nFrameRectX1 = nFrameRectX1 > x1 ? x1 : nFrameRectX1;
            nFrameRectY1 = nFrameRectY1 > y1 ? y1 : nFrameRectY1;
            nFrameRectX2 = nFrameRectX2 < x2 ? x2 : nFrameRectX2;
            nFrameRectY2 = nFrameRectY2 < y2 ? y2 : nFrameRectY2;

            rectOfCurFrame.left = (short) nFrameRectX1;
            rectOfCurFrame.top = (short) nFrameRectY1;
            rectOfCurFrame.right = (short) nFrameRectX2;
            rectOfCurFrame.bottom = (short) nFrameRectY2;
        }
        return rectOfCurFrame;
    }
}
