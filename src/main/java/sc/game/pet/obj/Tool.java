/*
 * Static-style helpers reached through one lazily created shared instance. Some split strings by
 * regular expressions into 2-D string, int and float arrays, reading bad numbers as 0. Others
 * treat an int as a packed set: each slot is a two-digit value stored as one base-100 digit, and
 * slots are kept in ascending order. DataSplit unpacks a set, sort orders it and DataAdd(int[])
 * packs it again, and DataAdd(int,int), Contains and DataSub are built on that round trip.
 * getSerial produces a random permutation of 1 to ceil.
 */
package sc.game.pet.obj;

import java.util.Random;

public final class Tool {
    private static Tool Instance;
    
    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static Tool F(){
        if(Instance == null)Instance = new Tool();
        return Instance;
    }
    
    /**
     * 字符串分解
     * @param strSign1 第一正则表达式
     * @param strSign2 第二正则表达式
     * @return 字符串二维数组
     */
    public String[][] Split(String str,String strSign1,String strSign2){
        // String.split drops trailing empty pieces, so "a,b,," split on "," gives two rows; each
        // row is then split again by the second pattern.
        String[] temp = str.split(strSign1);
        String[][] temp2 = new String[temp.length][];
        for(int i=0;i<temp2.length;i++){
            temp2[i] = temp[i].split(strSign2);
        }
        return temp2;
    }
    
    /**
     * 字符串分解成数字
     * @param str1
     * @param strSign 正则表达式
     * @return 整形数字
     */
    public int[] toIntArray1(String str1,String strSign){
        int[] iArray = null;
        // Each piece goes through ToIntNumber, so a blank or non-integer piece becomes 0 instead
        // of failing the whole array.
        String[] temp = str1.split(strSign);
        iArray = new int[temp.length];
        for(int i=0;i<temp.length;i++){
            iArray[i] = ToIntNumber(temp[i]);
        }
        return iArray;
    }
    
    /**
     * 字符串分解成数字
     * @param str1
     * @param strSign 正则表达式
     * @return 浮点型数字
     */
    public float[] toFloatArray1(String str1,String strSign){
        float[] fArray = null;
        String[] temp = str1.split(strSign);
        fArray = new float[temp.length];
        for(int i=0;i<temp.length;i++){
            fArray[i] = ToFloat(temp[i]);
        }
        return fArray;
    }
    
    /**
     * 字符串转整形数字
     * @param str
     * @return 整形数字，错误返回0
     */
    public int ToIntNumber(String str){
        int value = 0;
        try{
            // Any exception, including the one from a null str, is swallowed and 0 returned, so 0
            // cannot be told apart from a parse failure.
            value = Integer.parseInt(str.trim());
        }catch(Exception e){
        }
        return value;
    }
    
    /**
     * 字符串转浮点型数字
     * @param str
     * @return 浮点型数字，错误返回0
     */
    public float ToFloat(String str){
        float value = 0;
        try{
            // As in ToIntNumber, any failure, null included, leaves the result at 0.
            value = Float.parseFloat(str.trim());
        }catch(Exception e){
        }
        return value;
    }
    
    
    /**
     * 增加一个数字到点位数
     * @param obj 要增加的值
     * @param con 目标整数值
     */
    public int DataAdd(int obj,int con){
        // Slots match by tens digit, not exact value: with con 1223 (slots 12, 23) and obj 25,
        // slot 23 shares tens digit 2 and is replaced, giving 1225; obj 34 matches nothing and is
        // appended, giving 122334.
        int[] temp = DataSplit(con);
        for(int i=0;i<temp.length;i++){
            if(temp[i]/10 == obj/10){
                temp[i] = obj;
                return DataAdd(temp);
            }
        }
        // A full set of five slots takes no new value, so con comes back unchanged.
        if(temp.length == 5)return con;
        int[] temp2 = new int[temp.length+1];
        System.arraycopy(temp, 0, temp2, 0, temp.length);
        temp2[temp.length] = obj;
        // Five slots make ten digits, which fit in an int only up to 2147483647; past that the
        // value is returned unchanged too.
        long packed = 0;
        for(int slot : sort(temp2))packed = packed*100 + slot;
        if(packed > Integer.MAX_VALUE)return con;
        return DataAdd(temp2);
    }
    
    /**
     * 整形数组数据转为点位数
     * @param obj 数据
     * @return 点位数
     */
    public int DataAdd(int[] obj){
        // sort orders the passed array in place as well as returning a copy, so the caller's array
        // is reordered too.
        if(obj.length > 1){
            obj = sort(obj);
        }
        int con = 0;
        for(int i=0;i<obj.length;i++){
            // Slots pack smallest first, so [12, 23, 34] becomes 122334; a leading 0 slot adds no
            // digits.
            con = con*100 + obj[i];
        }
        return con;
    }
    
    /**
     * 点位数分解成整形数组
     * @param obj 点位数
     * @return 
     */
    public int[] DataSplit(int obj){
        // A positive int has at most five base-100 digits, so ten entries always suffice.
        int[] temp = new int[10];
        int tmp=0,k=0;
        // Digits come out lowest first (122334 gives 34, 23, 12) and are sorted afterwards.
        while(obj > 0){
            tmp = obj % 100;
            obj = obj / 100;
            temp[k++] = tmp;
        }
        // Zero or negative input counts as the single slot 0.
        if(k == 0)return new int[]{0};
        int[] temp2 = new int[k];
        System.arraycopy(temp, 0, temp2, 0, k);
        
        temp2 = sort(temp2);
        return temp2;
    }
    
    /**
     * 判断是否存在占位值
     * @param obj 占位值
     * @param con 点位数
     * @return 是否已占位
     */
    public boolean Contains(int obj,int con){
        // Unlike DataAdd, an exact slot match is needed, so 25 is not found in 1223.
        int[] temp = DataSplit(con);
        for(int i=0;i<temp.length;i++)
            if(temp[i] == obj)return true;
        return false;
    }
    
    /**
     * 点位数中删除占位
     * @param obj 占位数()
     * @param con 点位数
     * @return 
     */
    public int DataSub(int obj,int con){
        // When con equals obj the set is just that one slot, so removing it leaves 0.
        if(obj == con)return 0;
        int[] temp = DataSplit(con);
        for(int i=0;i<temp.length;i++){
            if(temp[i] == obj){
                int[] ret = new int[temp.length-1];
                if(i > 0){
                    System.arraycopy(temp, 0, ret, 0, i);
                }
                if(i < temp.length-1){
                    // Slots after i shift one place left; removing 23 from [12, 23, 34] gives [12,
                    // 34] and then 1234. If obj is absent, con is returned unchanged.
                    System.arraycopy(temp, i+1, ret, i, ret.length-i);
                }
                return DataAdd(ret);
            }
        }
        return con;
    }
    
    /**
     * 排序
     * @param con
     * @return 
     */
    public int[] sort(int[] con){
        int temp=0;
        // Ascending exchange sort that reorders con itself before a copy is returned.
        for (int i=0;i<con.length-1;i++){
            for (int j=i+1;j<con.length;j++){
                if (con[i] > con[j]){
                    temp = con[i];
                    con[i] = con[j];
                    con[j] = temp;
                }
            }
        }
        return con.clone();
    }
    
    
    /**
     * 获取无重复的连续随机数
     * @param ceil
     * @return int数组
     */
    public int[] getSerial(int ceil){
        Random m_Random = new Random();
        int[] temp = new int[ceil];
        int[] res = new int[ceil];
        int two,three;
        // res starts as 1 to ceil; ceil 0 yields an empty result.
        for(three = 1;three<=ceil;three++){
            res[three-1] = three;
        }
        two = res.length;
        // Each round picks a random remaining index, writes that value into the last unfilled
        // place of temp and rebuilds res without it, so for ceil 3 the rounds choose among 3, 2
        // and 1 values and temp ends as a permutation.
        while(two > 0){
            // Reseeds from its own output each round; the next draw still comes from this Random.
            m_Random.setSeed(m_Random.nextLong());
            three = m_Random.nextInt(two);//取小于two的随机数
            temp[two-1] = res[three];
            int[] res2 = new int[two-1];
            for(int j=0;j<two;j++){
                if(j < three){
                    res2[j] = res[j];
                }else if(j > three){
                    res2[j-1] = res[j];
                }
            }
            two--;
            res = res2;
        }
        return temp;
    }
    
    
    
}
