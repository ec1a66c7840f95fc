package sc.game.pet.obj;

//功能: 存储暂存变量
public class TempInt {
    /**
     * Plain holder for one match-search entry; group and index default to 0.
     */
    public int group=0;//消除形成的组 
    public int index=0;//目标 列表 方块 索引编号
    public int checkID=0;//搜索 匹配 标准编号
    public int actionId;//需要执行的元素编号
    public TempInt(int _actionId,int _id)
    {
        actionId=_actionId;
        checkID=_id;
    }
}
