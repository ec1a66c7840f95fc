/*
 * Loads one level's settings from JSON text assets into public fields that the game reads. The
 * constructor first tries the editor-format file "levels/<id>.txt" or "levels/teach_<id>.txt".
 * When its EditorName matches, it reads the grid, the probabilities, the build strings and
 * textInfo, and analysData derives the mode, targets and limits from textInfo's comma list.
 * Otherwise readData fills the fields from named keys of an episode/level asset, and init maps
 * gameModeName to gameMode and draws a random ingredient order. Most readers print and swallow
 * JSON errors, which leaves their fields null or zero.
 */
package sc.game.pet.obj;

import android.content.Context;
import android.graphics.Point;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sc.game.pet.AppActivity;

public class Level {
    /**
     * Editor-format grid indexed by row then column; RowNum is its row count, LineNum is the
     * length of row 0, and analysData also shares it as tileMap.
     */
    public int[][] mapData;
    public int id;

    public int[][] ingredientsFruit;
    public double[][] levelDifficulty;
    public int[][] fruitData;
    public int[] ingredients;
    /**
     * Filled by init with one ingredient slot index per counted cherry and chestnut, in random
     * draw order.
     */
    public int[] indexlist;

    private int[] levelnum = {10, 10, 15, 15, 15,
            15, 15, 15, 15, 15,
            15};
    public int scoretarget = 0;
    /**
     * Editor flags; analysData reads element 5, and a value of 1 replaces styleMap with
     * Tool.F().getSerial(5).
     */
    public int[] checkState;


    public float[][][] buildsData2;
    /**
     * One string per cell, holding layers separated by "/" and, within each layer, numbers
     * separated by "&".
     */
    public String[][] buildsData;

    /**
     * Largest count of "/" parts in any cell, at least 1; it sets how many layers buildsData2 has.
     */
    public int buildsLayer;
    /**
     * Returns null for a cell index out of range, an empty cell, a layer past the last part or an
     * empty part; otherwise it parses that part with Tool.F().toFloatArray1 on "&". For example,
     * the cell "3&10&20/5&1&2" with planIndex 1 parses "5&1&2", and planIndex 2 gives null.
     */
    public float[] getBuildsData(int rowIndex,int colIndex, int planIndex){
        String buildsl;
        try{
            buildsl=buildsData[rowIndex][colIndex];
        }
        catch (Exception e)
        {
            // Any failure to index the cell, such as a row or column out of range, counts as "no
            // build".
            return null;
        }
        if(buildsl==null || buildsl.equals(""))
        {
            return null;
        }
        // String.split drops trailing empty strings, so "3&1&2/" yields only one part and layer 1
        // returns null at the next check.
        String[] plans = buildsl.split("/");
        if(planIndex>=plans.length)
        {
            return null;
        }
        // An empty leading or middle part, as in "/5&1&2" for layer 0, marks a layer with no build
        // in this cell.
        if(plans[planIndex].equals(""))
        {
            return null;
        }

        return Tool.F().toFloatArray1(plans[planIndex],"&");
    }



    public String gameModeName;
    public int gameMode;
    public int RowNum;
    public int LineNum;

    public int[] switchs;

    public int moveLimit;

    public boolean isPetRescureData = false;

    public int[][] targetCollectNums;
    public int numberOfColours;
    public int[] scoreTargets;
    public int numIngredientsOnScreen;
    public int ingredientSpawnDensity;
    public int scoreLevelTarget;
    public long randomSeed;
    public int visibleRowNum;

    public int timeLimit;
    public boolean beMoveLimit;
    public String protocolVersion;
    public int[][][] protals;

    public int[][] tileProbility;
    public int[][] tileMap;

    /**
     * Per-style collect counts taken from textInfo positions 2 to 6; getDestroyBoxNum writes them
     * here.
     */
    public int[] collectNums = new int[5];
    /**
     * Maps a position to a style number from 1 to 5; TransCollectType subtracts 1 from the entry
     * to index its table.
     */
    public int[] styleMap = {1, 2, 3, 4, 5};

    public int destroyCageNum;


    public int drawMapWidth;
    public int drawMapHeight;

    public String textInfo;
    public String otherInfo;
    public int foodNum;
    public int cherryCount;
    public int chestnutCount;
    /**
     * Keyed by the (x, y) Point from each three-int entry of "timeStep"; setTimeStepData rebuilds
     * it.
     */
    public HashMap<Point,Integer> timeStep;
    public int birthStep;
    public int collectPetNum;
    private int map_id;
    private int map_id_index;
    public int[][] destroyBoxNum;

    public int index;


    /**
     * The editor-format check runs first and returns early on success, so readData and init run
     * only for files that are not in that format.
     */
    public Level(int id, boolean isPetRescure){
        this.id = id;
        setMap_Id();
        if(getPetRescureData(isPetRescure)){
            return;
        }
        readData();
        init();
    }
    /**
     * Every key is optional, and a missing key keeps the field's default. Any exception, such as a
     * missing asset or bad JSON, is printed and stops the rest of the reads, so later fields stay
     * unset.
     */
    public void readData(){
        try {
            InputStream inputstream=AppActivity.context.getAssets().open("levels/episode"+map_id+"level"+map_id_index+".txt");
            int size=inputstream.available();
            // The buffer is sized from available() and filled by a single read call before
            // decoding as UTF-8.
            byte[] buffer=new byte[size];
            inputstream.read(buffer);
            String data=new String(buffer,"UTF-8");
            inputstream.close();

            JSONObject jo=new JSONObject(data);
            readtileMap(jo);
            readportals(jo);
            if(jo.has("gameModeName"))
            {
                gameModeName=jo.getString("gameModeName");
            }
            readscoreTargets(jo);

            if(jo.has("moveLimit"))
            {
                moveLimit=jo.getInt("moveLimit");
            }

            if(jo.has("timeLimit"))
            {
                timeLimit=jo.getInt("timeLimit");
            }

            if(jo.has("numberOfColours"))
            {
                numberOfColours=jo.getInt("numberOfColours");
            }
            if(jo.has("randomSeed"))
            {
                randomSeed=jo.getLong("randomSeed");
            }


            if(jo.has("protocolVersion"))
            {
                protocolVersion=jo.getString("protocolVersion");
            }

            readIngredients(jo);

            if(jo.has("ingredientSpawnDensity"))
            {
                ingredientSpawnDensity=jo.getInt("ingredientSpawnDensity");
            }

            if(jo.has("numIngredientsOnScreen"))
            {
                numIngredientsOnScreen=jo.getInt("numIngredientsOnScreen");
            }

            // Reads "ingredientsFruit" as fixed two-int pairs into candyCollect and destroyBoxNum;
            // two lines later the same key is read again as ragged rows into ingredientsFruit.
            readCandyCollect(jo);
            levelDifficulty=readTwoDimensionData(jo,"levelDifficulty");
            fruitData=readTwoDimensionDataInt(jo,"fruitData");
            ingredientsFruit=readTwoDimensionDataInt(jo,"ingredientsFruit");
            switchs=readOneDimensionDataInt(jo,"switchs");

            if(jo.has("collectPetNum")){
                collectPetNum=jo.getInt("collectPetNum");
            }
            if(jo.has("scoreLevelTarget")){
                scoreLevelTarget=jo.getInt("scoreLevelTarget");
            }
            if(jo.has("destroyCageNum")){
                destroyCageNum=jo.getInt("destroyCageNum");
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void setMap_Id() {
    }

    /**
     * Rows are always allocated nine wide, so shorter JSON rows leave trailing zeros. A longer row
     * throws an index exception that the JSONException catch does not handle, so it reaches
     * readData's catch.
     */
    private void readtileMap(JSONObject jo)
    {
        try {
            if(jo.has("tileMap"))
            {
                JSONArray jarr=jo.getJSONArray("tileMap");
                tileMap=new int[jarr.length()][9];
                for(int i=0;i<jarr.length();i++){
                    JSONArray jarr1=jarr.getJSONArray(i);
                    for(int j=0;j<jarr1.length();j++){
                        tileMap[i][j]=jarr1.getInt(j);
                    }
                }
                drawMapHeight = tileMap.length;
                // This is always 9 because of the fixed row width; an empty "tileMap" array makes
                // tileMap[0] throw.
                drawMapWidth = tileMap[0].length;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void readportals(JSONObject jo)
    {
        try {
            if(jo.has("portals"))
            {
                JSONArray jarr=jo.getJSONArray("portals");
                // Each portal entry is a list of pairs, and only the first two ints of each pair
                // are read; an entry with more than two pairs overruns the second dimension.
                protals=new int[jarr.length()][2][2];
                for(int i=0;i<jarr.length();i++){
                    JSONArray jarr1=jarr.getJSONArray(i);
                    for(int j=0;j<jarr1.length();j++){
                        JSONArray jarr2=jarr1.getJSONArray(j);
                        for(int k=0;k<2;k++)
                        {
                            protals[i][j][k]= jarr2.getInt(k);
                        }

                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void readscoreTargets(JSONObject jo)
    {
        try {
            if(jo.has("scoreTargets"))
            {
                JSONArray jarr=jo.getJSONArray("scoreTargets");
                scoreTargets=new int[jarr.length()];
                for(int i=0;i<jarr.length();i++){
                    scoreTargets[i]=jarr.getInt(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first two counts are also copied into cherryCount and chestnutCount, whose sum init uses
     * as the number of ingredients to draw.
     */
    private void readIngredients(JSONObject jo)
    {
        try {
            if(jo.has("ingredients"))
            {
                JSONArray jarr=jo.getJSONArray("ingredients");
                ingredients=new int[jarr.length()];
                for(int i=0;i<jarr.length();i++){
                    ingredients[i]=jarr.getInt(i);
                    if(i == 0)
                    {
                        cherryCount = ingredients[i];
                    }
                    else if(i == 1)
                    {
                        chestnutCount = ingredients[i];
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void readCandyCollect(JSONObject jo)
    {
        try {
        	// Reset first so that a missing key leaves candyCollect, and destroyBoxNum with it,
        	// null instead of holding another level's pairs.
        	this.candyCollect=null;
            if(jo.has("ingredientsFruit"))
            {
                JSONArray jarr=jo.getJSONArray("ingredientsFruit");
                this.candyCollect=new int[jarr.length()][2];
                for(int i=0;i<jarr.length();i++){
                    JSONArray jarr1=jarr.getJSONArray(i);
                    for(int j=0;j<2;j++){
                        this.candyCollect[i][j]= jarr1.getInt(j);
                    }
                }
            }
            // destroyBoxNum shares the same array object as candyCollect, so changing one changes
            // the other.
            destroyBoxNum = this.candyCollect;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * gameModeName must already be set, because equals is called on it; a name that matches no
     * branch leaves gameMode and beMoveLimit unchanged.
     */
    public void init(){
        if(gameModeName.equals("Classic moves")){
            gameMode = 0;
            beMoveLimit = true;
        }else if(gameModeName.equals("Light up")){
            gameMode = 1;
            beMoveLimit = true;
        }else if(gameModeName.equals("Drop down fruit")){
            gameMode = 2;
            beMoveLimit = true;
        }else if(gameModeName.equals("Classic")){
            gameMode = 3;
            beMoveLimit = false;
        }else if(gameModeName.equals("Drop down")){
            gameMode = 4;
            beMoveLimit = false;
        }else if(gameModeName.equals("Drop down")){
            gameMode = 5;
            beMoveLimit = true;
        }
        // Draws by rejection: it picks a random slot, takes one unit if that slot still has a
        // count and records it, otherwise it repeats the same i. For example, ingredients {2,1}
        // gives count 3, which could produce indexlist {0,1,0} and leave ingredients at {0,0}. The
        // ingredients counts are consumed in place.
        int count = cherryCount+chestnutCount;
        indexlist = new int[count];
        int index= 0;
        // pick random ingredient slots until every counted ingredient is placed
        for(int i=0;i<count;i++)
        {
            index = (int)(Math.random()*ingredients.length);
            if(ingredients[index]>0){
                ingredients[index]--;
                indexlist[i] = index;
            }else{
                i --;
            }
        }
        this.index =-1;
    }
    public int[][] candyCollect;
    /**
     * Each row is sized from its own JSON row, so rows can differ in length. It returns null when
     * the key is absent; a JSON error part-way returns the partly filled array.
     */
    public int[][] readTwoDimensionDataInt(JSONObject jo,String name)
    {
        int[][] mapData = null;
        try {
            if(jo.has(name))
            {
                JSONArray jarr=jo.getJSONArray(name);
                mapData=new int[jarr.length()][];
                for(int i=0;i<jarr.length();i++){
                    JSONArray jarr1=jarr.getJSONArray(i);
                    mapData[i] = new int[jarr1.length()];
                    for(int j=0;j<jarr1.length();j++){
                        mapData[i][j]= jarr1.getInt(j);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mapData;
    }
    /**
     * Same as readTwoDimensionDataInt, but reads each value with getDouble.
     */
    public double[][] readTwoDimensionData(JSONObject jo,String name)
    {
    	double[][] mapData = null;
        try {
            if(jo.has(name))
            {
                JSONArray jarr=jo.getJSONArray(name);
                mapData=new double[jarr.length()][];
                for(int i=0;i<jarr.length();i++){
                    JSONArray jarr1=jarr.getJSONArray(i);
                    mapData[i] = new double[jarr1.length()];
                    for(int j=0;j<jarr1.length();j++){
                        mapData[i][j]= jarr1.getDouble(j);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mapData;
    }
    /**
     * Returns null when the key is absent; on a JSON error part-way, later slots keep 0.
     */
    public int[] readOneDimensionDataInt(JSONObject jo,String name)
    {
        int[] mapData = null;
        try {
            jo.has(name);
            if(jo.has(name))
            {
                JSONArray jarr=jo.getJSONArray(name);
                mapData=new int[jarr.length()];
                for(int i=0;i<jarr.length();i++){
                    mapData[i]= jarr.getInt(i);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mapData;
    }
    /**
     * Returns null if the asset cannot be opened or parsed, and getString then turns that null
     * into "".
     */
    public JSONObject createJSON(Context p_context,String jsonPath){
        JSONObject jo=null;
        try {
            InputStream inputstream=p_context.getAssets().open(jsonPath);
            int size=inputstream.available();
            byte[] buffer=new byte[size];
            inputstream.read(buffer);
            String data=new String(buffer,"UTF-8");
            inputstream.close();
            jo =new JSONObject(data);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return jo;
    }
    /**
     * Returns "" for a null object, a missing key or any failure to read the value as a string.
     */
    public String getString(JSONObject jo,String key)
    {
        String back="";
        try {
            back =jo.getString(key);
        }catch (Exception e) {

        }
        return back;
    }

    /**
     * Chooses the teach_ file when the flag is set. The order matters: buildsData must exist
     * before getCurMaxLayerNum, and analysData needs checkState, textInfo, RowNum, LineNum and
     * buildsLayer. A missing or empty "mapData" makes the next lines throw out of the constructor.
     */
    public  boolean getPetRescureData(boolean isPetRescure){


        String filePath;
        if(!isPetRescure)
        {
            filePath = "levels/"+id+".txt";
        }else{
            filePath = "levels/teach_"+id+".txt";
        }
        JSONObject jo =createJSON(AppActivity.context,filePath);
        if(getString(jo,"EditorName").equals("营救宠物") )
        {

            mapData = readTwoDimensionDataInt(jo,"mapData");
            RowNum = mapData.length;
            LineNum = mapData[0].length;
            tileProbility = readTwoDimensionDataInt(jo,"tileProbility");
            checkState = readOneDimensionDataInt(jo,"checkState");
            textInfo = getString(jo,"textInfo");
            otherInfo = getString(jo,"otherInfo");
            String buildsDataStr = getString(jo,"buildsData");
            // Splits the string on ";" and "," through Tool.F().Split; getCurMaxLayerNum then
            // calls split on every cell, so each cell must be non-null.
            buildsData =Tool.F().Split(buildsDataStr, ";",",");
            buildsLayer = getCurMaxLayerNum();
            setTimeStepData(readTwoDimensionDataInt(jo,"timeStep"));
            analysData();
            isPetRescureData = true;
        }else{
            isPetRescureData = false;
        }
        return isPetRescureData;
    }

    /**
     * Replaces any earlier entries; entries that are null or not exactly three ints are skipped.
     * For example, [2,3,5] maps Point(2,3) to 5.
     */
    private void setTimeStepData(int[][] data){
        if(timeStep == null){
            timeStep = new HashMap<Point,Integer>();
        }
        if(timeStep.size()>0){
            timeStep.clear();
        }
        if(data == null){
            return;
        }
        for(int[] item : data){
            if(item != null && item.length == 3){
                timeStep.put(new Point(item[0],item[1]),item[2]);
            }
        }
    }

    /**
     * Starts at 1, so a grid whose cells all lack "/" still yields one layer; trailing empty parts
     * are not counted.
     */
    private int getCurMaxLayerNum(){
        int max = 1;
        for(int x=0;x<buildsData.length;x++)
        {
            for(int y=0;y<buildsData[x].length;y++)
            {
                String[] temp = buildsData[x][y].split("/");
                if(max<temp.length){
                    max = temp.length;
                }
            }
        }
        return max;
    }

    /**
     * textInfo layout: position 0 is the mode, 1 the pet count, 2 to 6 the collect counts, 7 to 9
     * the score targets and 10 the move limit. Positions 11 and 12 are also required; positions 13
     * and 14 fall back to 1 and 0 when missing or not numeric.
     */
    public void analysData(){

        // Must run before getDestroyBoxNum, which maps collect positions through styleMap.
        if(checkState[5] == 1)
        {
            styleMap = Tool.F().getSerial(5);
        }



        String[] textInfoList = textInfo.split(",");
        gameMode = Integer.parseInt(textInfoList[0]);
        collectPetNum = Integer.parseInt(textInfoList[1]);
        // Copied before getDestroyBoxNum, which resets collectPetNum to the sum of the collect
        // counts in modes 0, 2 and 5.
        destroyCageNum = collectPetNum;
        destroyBoxNum = getDestroyBoxNum(textInfoList);

        scoreTargets = getScoreTarget(textInfoList);
        scoreLevelTarget = scoreTargets[0];
        moveLimit = Integer.parseInt(textInfoList[10]);

        // In mode 6, position 10 becomes timeLimit instead. In other modes, a value of zero leaves
        // beMoveLimit as it was.
        if(moveLimit!=0 && gameMode != 6)
        {
            beMoveLimit = true;
        }else if(gameMode == 6){
            timeLimit = moveLimit;
        }

        ingredientSpawnDensity = Integer.parseInt(textInfoList[11]);
        visibleRowNum = Integer.parseInt(textInfoList[12]);
        try{
            numIngredientsOnScreen= Integer.parseInt(textInfoList[13]);
        }catch(Exception e){
            numIngredientsOnScreen= 1;
        }

        try{
            birthStep = Integer.parseInt(textInfoList[14]);
        }catch (Exception e){
            birthStep = 0;
        }

        tileMap = mapData;
        buildsData2=getBuildDataWithSite( );
    }

    /**
     * Example with default styleMap and positions 2 to 6 equal to 0,4,0,2,0: num is 2, position 1
     * maps to style 2, table index 1, value 1, and position 3 maps to style 4, value 3. That gives
     * {{1,4},{3,2}}, and in modes 0, 2 and 5 collectPetNum becomes 6.
     */
    private int[][] getDestroyBoxNum(String[] textInfoList)
    {
        int[] temp = new int[5];
        int num = 0;

        if(gameMode  == 0 || gameMode  == 2||gameMode  == 5){
            this.collectPetNum =0;
        }

        for(int i=0;i<5;i++)
        {
            temp[i] = Integer.parseInt(textInfoList[i+2]);
            if(temp[i]>0){
                num++;
            }
            if(this.gameMode  == 0 || this.gameMode  == 2||this.gameMode  == 5){
                this.collectPetNum += temp[i];
            }
        }

        collectNums = temp.clone();

        int[][] back =  new int[num][2];
        int index = 0;
        for(int i=0;i<5;i++)
        {
            if(temp[i]>0){
                back[index][0] = TransCollectType(styleMap,i);
                back[index][1] = temp[i];
                index ++;
            }
        }

        // Always five rows; rows past the number of nonzero counts stay {0,0}.
        targetCollectNums = new int[5][2];
        for(int i=0;i<5;i++){
            if(i<back.length){
                targetCollectNums[i][0] = back[i][0];
                targetCollectNums[i][1] = back[i][1];
            }

        }
        return back;
    }

    /**
     * Uses the same table as TransCollectType, indexed by the last digit minus 1; for example, 12
     * gives index 1 and returns 1.
     */
    private int Mapping2Type(int in){
        int[] types = new int[]{4,1,0,3,2,5,6,7,8,9};
        return types[in%10-1];
    }

    /**
     * Score targets come from textInfo positions 7, 8 and 9; analysData uses the first as
     * scoreLevelTarget.
     */
    private int[] getScoreTarget(String[] textInfoList){
        int[] target =new int[3];
        for(int i=0;i<3;i++)
        {
            target[i] = Integer.parseInt(textInfoList[i+7]);
        }


        return target;
    }

    /**
     * For each layer it scans rows upward from 0 and columns from right to left, keeping only
     * cells with a build on that layer. Each record is eight floats: row, col, the truncated first
     * value, the second and third values scaled by otherInfo and truncated, then values 4 to 6, or
     * 0,0,1 when the build has fewer than six numbers. Each build needs at least three numbers.
     * For example, "7&10&20" with otherInfo "1.5" gives {row, col, 7, 15, 30, 0, 0, 1}.
     */
    public float[][][] getBuildDataWithSite(){
        float[][][] data = new float[buildsLayer][][];

        double davalue=1.0;
        try
        {
            // If otherInfo is null or not a number, the scale stays 1.0.
            davalue = Double.parseDouble(otherInfo);
        }
        catch(Exception e){}


        for(int planIndex=0;planIndex<buildsLayer;planIndex++) {
            float[][] planData = new float[RowNum * LineNum][];
            int num = 0;
            for (int row = 0; row < RowNum; row++) {
                for (int col = LineNum - 1; col >= 0; col--) {

                    planData[num] = new float[8];
                    float[] build = getBuildsData(row, col, planIndex);
                    if (build != null) {
                        planData[num][0] = row;
                        planData[num][1] = col;
                        planData[num][2] = (int) build[0];
                        planData[num][3] = (int) (build[1]*davalue);
                        planData[num][4] = (int) (build[2]*davalue);
                        if (build.length < 6) {
                            planData[num][5] = 0;
                            planData[num][6] = 0;
                            planData[num][7] =  1;
                        } else {
                            planData[num][5] = build[3];
                            planData[num][6] = build[4];
                            planData[num][7] = build[5];
                        }
                        num++;
                    }
                }
            }
            // Trims each layer to the cells actually found, dropping the unused slots of the
            // full-grid scratch array.
            data[planIndex] = new float[num][];
            for (int x = 0; x < num; x++) {
                data[planIndex][x] = planData[x].clone();
            }
        }

        return data;
    }

    /**
     * Looks up the style at position type, subtracts 1 and indexes the fixed table, so map entries
     * must be 1 to 10; for example, a style of 5 returns 2.
     */
    public static int TransCollectType(int[] map,int type){

        int att = map[type] -1;

        int[] types = new int[]{4,1,0,3,2,5,6,7,8,9};
        return types[att];
    }

    /**
     * For each of the five collect positions, a nonzero count makes sure the weight in column 0
     * and column i+1 is 10 wherever it was zero: rows 3 and 5 in mode 0, or row 1 in mode 5, where
     * column i+1 is always set. A zero count sets column i+1 to 0 in those rows. tileProbility
     * needs at least six rows of six columns.
     */
    private void checkProbility(){
        for(int i=0;i<5;i++)
        {
            if(collectNums[i] > 0){
                if(gameMode == 0)
                {
                    if(tileProbility[3][0] == 0
                            && tileProbility[5][0] == 0)
                    {
                        tileProbility[3][0] = 10;
                        tileProbility[5][0] = 10;
                    }

                    if(tileProbility[3][0] != 0 && tileProbility[3][i+1] == 0){
                        tileProbility[3][i+1] = 10;
                    }
                    if(tileProbility[5][0] != 0 && tileProbility[5][i+1] == 0){
                        tileProbility[5][i+1] = 10;
                    }
                }else if(gameMode == 5){
                    if(tileProbility[1][0] == 0){
                        tileProbility[1][0] = 10;
                    }
                    tileProbility[1][i+1] = 10;
                }

            }
            else{
                if(gameMode == 0)
                {
                    tileProbility[3][i+1] = 0;
                    tileProbility[5][i+1] = 0;
                }else if(gameMode == 5){
                    tileProbility[1][i+1] = 0;
                }


            }
        }
    }
}
