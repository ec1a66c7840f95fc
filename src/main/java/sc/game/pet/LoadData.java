/*
 * Holds static layout data for the map and the actors, plus name tables for spine and particle
 * assets. loadBigMapData and loadActorData each read a JSON asset whose "listArray" holds groups
 * of coordinate arrays, and they turn each entry into an android Rect. Any exception is printed
 * and swallowed, so the arrays may be left partly filled. The map loader shifts tops by obset, so
 * obset must be set before it runs.
 */
package sc.game.pet;

import android.content.Context;
import android.graphics.Rect;

import com.badlogic.gdx.utils.Array;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import sc.lib.base.Component;

public class LoadData
{
    public static String FontName="Font_ff804000_40";
    public static final int GAME_LOAD_MAIN=0;
    public static final int GAME_LOAD_MAP=0x01;
    public static final int GAME_LOAD_LEVEL_RUN=0x02;
    public static final int GAME_LOAD_NOMAL_RUN=0x03;
    public static Rect[] levelRect;	//关卡的X的Y坐标
    public static Rect[] actorRect;
    public static int obset=0;
    public static Array<Component> objComp;
    public static void loadBigMapData(Context pContext)
    {
        try
        {
            InputStream SomeInputstream = pContext.getAssets().open("data/scene.txt");
            byte[] someByte = new byte[SomeInputstream.available()];
            SomeInputstream.read(someByte);
            String SomeBytetoString = new String(someByte,"UTF-8");
            SomeInputstream.close();
            JSONObject jsb = new JSONObject(SomeBytetoString);
            JSONArray jsonbutton = jsb.getJSONArray("listArray");
            // level_num is the running total of entries over all groups read so far.
            int level_num=0;
            for(int i=0;i<jsonbutton.length();i++)
            {
                JSONArray level_array = new JSONArray(jsonbutton.get(i).toString());
                level_num+=level_array.length();
                // The array grows by each group, keeping the earlier groups' entries; this group's
                // entries follow them.
                Rect[] before=i==0?new Rect[0]:levelRect;
                levelRect=java.util.Arrays.copyOf(before,level_num);
                // With groups of 3 and then 2 entries, the second pass copies the first 3 into an
                // array of length 5 and fills indices 3 and 4 from that group's entries 0 and 1.
                for(int j=before.length;j<level_num;j++)
                {
                    JSONArray item=level_array.getJSONArray(j-before.length);
                    levelRect[j]=new Rect();
                    levelRect[j].left=item.getInt(0);
                    levelRect[j].top=item.getInt(1)-obset;
                    // Each level box is a fixed 50 by 50 square: entry [100, 200] with obset 0
                    // gives left 100, top 200, right 150 and bottom 250.
                    levelRect[j].right=levelRect[j].left+50;
                    levelRect[j].bottom=levelRect[j].top+50;
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Reads data/actor.txt, where each entry is [left, top, right, bottom], and moves top and
     * bottom up by 72. It is private and not static, unlike loadBigMapData, so only code inside
     * LoadData can call it, through an instance.
     */
    private void loadActorData(Context pContext)
    {
        try
        {
            InputStream SomeInputstream = pContext.getAssets().open("data/actor.txt");
            byte[] someByte = new byte[SomeInputstream.available()];
            SomeInputstream.read(someByte);
            String SomeBytetoString = new String(someByte,"UTF-8");
            SomeInputstream.close();
            JSONObject jsb = new JSONObject(SomeBytetoString);
            JSONArray jsonbutton = jsb.getJSONArray("listArray");
            int level_num=0;
            for(int i=0;i<jsonbutton.length();i++)
            {
                JSONArray item = new JSONArray(jsonbutton.get(i).toString());
                level_num+=item.length();
                actorRect=new Rect[level_num];
                for(int j=0;j<item.length();j++)
                {
                    JSONArray level_array = item.getJSONArray(j);
                    actorRect[j]=new Rect();
                    actorRect[j].left=level_array.getInt(0);
                    actorRect[j].top=level_array.getInt(1)-72;
                    actorRect[j].right=level_array.getInt(2);
                    actorRect[j].bottom= level_array.getInt(3)-72;

                }
            }
            // Entry 1 is raised a further 30 at the top and 60 at the bottom; with fewer than two
            // entries this line throws, and the catch below prints it.
            actorRect[1].top-=30;
            actorRect[1].bottom-=60;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * aniName, spineName and particleName each have four rows, and every row of aniName is empty.
     */
    public static String[][] aniName={
            {},{},{},{}
    };

    public static String[][] spineName=
    {
            {"28"},
            {"19","29"},
            {"9","10","11","12","13","14","15","16","17","1","0","21","2"},
            {"5","3","25"},
    };
    public static String[][] particleName =
            {
                    {"color","huangjin","zuanshi","baiyin","shengli","sanshe","bing_blue","bing_green","bing_purple","bing_red","bing_yellow"},
                    {"jiesuo","heart","targe","jiesuo"},
                    {"blue_1small","blue_2small","blue_3small","blue_4small","blue_5small","blue_big","green_1small","green_2small","green_3small","green_4small","green_5small","green_big","purple_1small","purple_2small","purple_3small","purple_4small","purple_5small","purple_big","red_1small","red_2small","red_3small","red_4small","red_5small","red_big","yellow_1small","yellow_2small","yellow_3small","yellow_4small","yellow_5small","yellow_big","tiewang","xingji","shengli","jiesuan_hou","nuqitishi4"},
                    {"particlered","particlegreen","particlepur","particleyel","particleblue","red","green","purple","yellow","blue","shengli","sui_ice","suo"}
            };
    /**
     * Matches particleName row for row and entry for entry (11, 4, 35 and 13 entries), so the same
     * [i][j] picks out a name and its number.
     */
    public static int[][] particleNum=
            {
                    {5,2,2,2,1,1,2,2,2,2,2},{1,1,1,1},
                    {10,10,10,10,10,15,10,10,10,10,10,15,10,10,10,10,10,15,10,10,10,10,10,15,10,10,10,10,10,15,20,3,1,1,1},
                    {30,30,30,30,30,2,2,2,2,2,1,5,2}
            };



}
