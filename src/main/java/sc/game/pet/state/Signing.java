/*
 * A 30-day sign-in calendar form whose progress lives in static fields shared by every instance
 * and kept in LocalDB under the key "sign" as JSON. checkSignTime turns the date string it is
 * given into sign_mark, the 1-based day of the current cycle, and starts a fresh cycle when the
 * day falls outside 1..30. readSignMark and saveSignMark load and store that state. On screen,
 * initComp caches each day cell's rectangle and init colours the cells from the flags. A tap on a
 * cell shows its reward and selects it. Point codes 3 and 4 claim today or the selected earlier
 * day through addSignGet, then redraw.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.json.JSONArray;
import org.json.JSONObject;

import sc.game.pet.AppActivity;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;
import sc.lib.tool.LocalDB;
import sc.lib.tool.Tools;
import sc.lib.ui.Form;
import sc.lib.ui.UIManager;

public class Signing extends Form {
    /**
     * Sizes the claim flags, the cell arrays and the rectangle cache, so day indexes run 0..29
     * while sign_mark runs 1..30.
     */
    private static final int SIGN_MAX_NUM = 30;
    //签到奖励
    public static int[][] sign_get = {{0, 1000}, {0, 1100}, {0, 1200}, {0, 1300}, {0, 1400}, {0, 1500}, {0, 1600}, {0, 1700},
            {0, 1800}, {0, 1900}, {0, 2000}, {0, 2100}, {0, 2200}, {0, 2300}, {0, 2400},
            {0, 2500}, {0, 2600}, {0, 2700}, {0, 2800}, {0, 2900}, {0, 3000}, {0, 3100},
            {0, 3200}, {0, 3300}, {0, 3400}, {0, 3500}, {0, 3600}, {0, 3700}, {0, 3800}, {0, 3900}, {0, 4000},
            {0, 1000},{0, 1000},{0, 1000}
    };
    //签到标记
    public static int sign_mark = 1;
    /**
     * Per-day claim flags: 0 means unclaimed and addSignGet sets 1. They are cleared only when
     * checkSignTime restarts the cycle.
     */
    public static int[] sign_mark_flag = new int[SIGN_MAX_NUM];
    /**
     * Start date of the current cycle as a year-month-day string parsed by gettime. A value
     * without '-' counts as no start date.
     */
    public static String sign_start_time = "";
    private Component label_mark, label_day, label_sign_content, label_sign_get, label_sign_get_num;
    private Component[] label_day_item, label_day_item_index;
    /**
     * Per day: global x, global y, width, height. Filled once in initComp and then used for hit
     * tests and for placing the mark and the popup.
     */
    private int label_day_item_xy[][] = new int[SIGN_MAX_NUM][4];
    private Component btn_sign, btn_sign1;

    public Signing(Component parent) {
        super(parent);
    }

    /**
     * initComp must run before init, because init reads the cell arrays, the rectangle cache and
     * btn_check_sign that initComp sets up.
     */
    protected void initialize() {
        setClickable(true);
        initComp();
        initAni();
        init();
    }

    public void initComp() {
        label_mark = findByName("label_mark");
        label_day = findByName("label_day");
        label_mark.setTexture(new SpineTexture("6"));
        ((SpineTexture) label_mark.texture).setAction(12, true);
        label_day_item = new Component[SIGN_MAX_NUM];
        label_day_item_index = new Component[SIGN_MAX_NUM];
        for (int i = 0; i < label_day_item.length; i++) {
            label_day_item[i] = findByName("label_day" + (i + 1) + "_item");
            // Positions are captured as global coordinates when the form is built. touchSign and
            // the placements keep using these values even if a cell later moves.
            label_day_item_xy[i][0] = (int) label_day_item[i].globalx();
            label_day_item_xy[i][1] = (int) label_day_item[i].globaly();
            label_day_item_xy[i][2] = label_day_item[i].width;
            label_day_item_xy[i][3] = label_day_item[i].height;
            label_day_item[i].setTexture(new SpineTexture("6"));
            // Each cell gets a child text component centred in it that shows the day number i+1.
            label_day_item_index[i] = new Component(null);
            label_day_item_index[i].setTexture(new TextTexture(ScriptLib.setTextrueNum("nomal",1,"center")));
            ((TextTexture) label_day_item_index[i].texture).setText("" + (i + 1));
            label_day_item_index[i].setPosition(label_day_item[i].width / 2, label_day_item[i].height / 2);
            label_day_item[i].addDisplayable(label_day_item_index[i]);
        }


        label_sign_content = findByName("label_sign_content");
        label_sign_get = findByName("label_sign_get");
        label_sign_get_num = findByName("label_sign_get_num");
        // The reward popup stays hidden until a day is tapped.
        label_sign_content.setValid(false);

        btn_sign = findByName("btn_sign");
        btn_sign1 = findByName("btn_sign1");


        // The selection defaults to today. The "sign_mark-1 > btn_check_sign" test in init is then
        // false, so btn_sign1 starts hidden.
        btn_check_sign = sign_mark - 1;

    }

    /**
     * Redraws every cell from the flags: claimed days use action 14, unclaimed days before today
     * use 15, and today and later days use 13. sign_mark must be in 1..30 or the indexing below
     * fails. This is called again after each claim.
     */
    public void init() {
        for (int i = 0; i < label_day_item.length; i++) {
            if (sign_mark_flag[i] == 0) {
                if (sign_mark - 1 == i) {
                    ((SpineTexture) label_day_item[i].texture).setAction(13, true);
                } else if (sign_mark - 1 > i) {
                    ((SpineTexture) label_day_item[i].texture).setAction(15, true);
                } else {
                    ((SpineTexture) label_day_item[i].texture).setAction(13, true);
                }

            } else {
                ((SpineTexture) label_day_item[i].texture).setAction(14, true);
            }
        }
        // btn_sign is hidden once today is claimed. Nothing in this form shows it again.
        if(sign_mark_flag[sign_mark-1]!=0){
            btn_sign.setValid(false);
        }
        // btn_sign1 appears only for an unclaimed day before today. With sign_mark 5, a selected
        // index 2 with flag 0 shows it, and index 4 (today) hides it.
        if(sign_mark_flag[btn_check_sign]==0&&sign_mark-1>btn_check_sign){
            btn_sign1.setValid(true);
        }else{
            btn_sign1.setValid(false);
        }
        // Puts the mark at today's cell, raised by half its own height plus 20 from the cell's y.
        label_mark.setPosition(label_day_item_xy[sign_mark - 1][0],
                label_day_item_xy[sign_mark - 1][1] - label_mark.height / 2 - 20);
    }

    public void initAni() {
        couldPoint = true;

    }

    public boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK) {
            pointEvent(1);
        }
        return false;
    }

    private int pointCode = -1;
    private boolean couldPoint;

    /**
     * Code 1 closes the form and keeps pointCode set, so later events are ignored. Codes 3 and 4
     * leave pointCode at -1 and can repeat. Their flag check stops a day from paying twice.
     */
    public void pointEvent(int code) {
        if (pointCode == -1 && couldPoint) {
            switch (code) {
                case 1:
                    pointCode = code;
                    UIManager.closeForm(id);

                    break;
                case 3:
                    if (sign_mark_flag[sign_mark - 1] == 0) {
                        addSignGet(sign_mark - 1);
                        init();
                    }
                    break;
                case 4:
                    // Claims the day in btn_check_sign, which is the last tapped cell, or today if
                    // none was tapped.
                    if (sign_mark_flag[btn_check_sign] == 0) {
                        addSignGet(btn_check_sign);
                        init();
                    }
                    break;

                default:
                    pointCode = -1;
                    break;
            }
        }
    }


    public void paint(SpriteBatch batch, float parentAlpha, float offx) {

        super.paint(batch, parentAlpha, offx);
    }

    public Component onTouchDown(float x, float y) {


        return super.onTouchDown(x, y);
    }

    /**
     * A release over a day cell opens that day's reward detail before the base form handles the
     * touch.
     */
    public boolean onTouchUp(float x, float y) {
        int signnum = touchSign(x, y);
        if (signnum != -1) {
            setShowSignContent(signnum);
        }
        return super.onTouchUp(x, y);
    }

    private int btn_check_sign;

    public boolean onTouchMove(float x, float y) {
        return super.onTouchMove(x, y);
    }


    public void recvParams(Object... params) {

    }

    /**
     * Returns the index of the first cached rectangle, in day order, that contains the point, or
     * -1 when none does.
     */
    private int touchSign(float x, float y) {
        for (int i = 0; i < SIGN_MAX_NUM; i++) {
            if (Tools.isPointInRect(x, y, label_day_item_xy[i][0], label_day_item_xy[i][1], label_day_item_xy[i][0] + label_day_item_xy[i][2],
                    label_day_item_xy[i][1] + label_day_item_xy[i][3])) {
                return i;
            }

        }
        return -1;
    }

    /**
     * Besides filling the popup, this also moves the selection to signnum and re-runs the
     * btn_sign1 visibility rule that init uses.
     */
    private void setShowSignContent(int signnum) {
        if (signnum == -1) {
            label_sign_content.setValid(false);
        } else {
            btn_check_sign = signnum;
            if(sign_mark_flag[btn_check_sign]==0&&sign_mark-1>btn_check_sign){
                btn_sign1.setValid(true);
            }else{
                btn_sign1.setValid(false);
            }
            label_sign_content.setValid(true);
            // The popup sits at the cell's x, offset from the cell's y by the popup's own height.
            label_sign_content.setPosition(label_day_item_xy[signnum][0],
                    label_day_item_xy[signnum][1] - (int) label_sign_content.height);
            // The label texture is only replaced for reward type 0. For other types it keeps
            // whatever it showed before, while the amount is always updated.
            if (sign_get[signnum][0] == 0) {
                label_sign_get.setTexture(new TextTexture(
                        ScriptLib.setString("金币", 0, 35, 0, 0, "center", ScriptLib.COLOR_BLACK_)));
            }
            ((TextTexture) label_sign_get_num.texture).setText("" + sign_get[signnum][1]);
        }
    }


    private void logic_pointEvent() {

        if (pointCode != -1 && couldPoint) {
            if (pointCode == 1) {
                UIManager.closeForm(id);

            }

            pointCode = -1;
        }
    }

    public void dispose() {
        super.dispose();
    }

    /**
     * 检测当前时间 根据时间来判给以签到标记
     */
    public static void checkSignTime(String sign_new_time) {
        // If there is no start date yet, today becomes day 1 and is saved with the flags
        // untouched. Otherwise sign_mark is the number of days elapsed plus one. An out-of-range
        // value starts a new cycle with all flags cleared. An in-range value is not saved here.
        int[] time1 = Signing.gettime(sign_start_time);
        int[] time2 = Signing.gettime(sign_new_time);
        if (time1 == null) {
            sign_start_time = sign_new_time;
            sign_mark = 1;
            saveSignMark();
        } else {
            // With start 2020-1-1, the date 2020-1-30 gives 29 days and sign_mark 30, while
            // 2020-1-31 gives 30 days, so sign_mark 31 triggers a reset. A date before the start
            // gives 0 or less and also resets.
            sign_mark = Signing.getSignmMark(time1, time2) + 1;
            if (sign_mark > SIGN_MAX_NUM || sign_mark <= 0) {
                sign_start_time = sign_new_time;
                sign_mark = 1;
                for (int i = 0; i < SIGN_MAX_NUM; i++) {
                    sign_mark_flag[i] = 0;
                }
                saveSignMark();
            }

        }

    }

    /**
     * Counts days from t1 to t2 ({year, month, day}). Within one year it adds the rest of t1's
     * month, the whole months in between and t2's day. Example: 2020-1-30 to 2020-2-2 gives 31-30
     * + 0 + 2 = 3.
     */
    public static int getSignmMark(int[] t1, int[] t2) {
        int markday = 0;
        if (t1[0] == t2[0]) {
            if (t1[1] == t2[1]) {
                markday = t2[2] - t1[2];
            } else {
                markday += getMonthDay(t1[1], t1[0]) - t1[2];
                for (int i = t1[1] + 1; i < t2[1]; i++) {
                    markday += getMonthDay(i, t1[0]);
                }
                markday += t2[2];
            }
        } else {
            // Across years it adds the rest of t1's year, the full years in between and the
            // elapsed part of t2's year. Example: 2019-12-31 to 2020-1-1 gives 0 + 0 + 0 + 0 + 1 =
            // 1.
            markday += getMonthDay(t1[1], t1[0]) - t1[2];
            for (int i = t1[1] + 1; i <= 12; i++) {
                markday += getMonthDay(i, t1[0]);
            }
            for (int i = t1[0] + 1; i < t2[0]; i++) {
                markday += getYearDay(i);
            }
            for (int i = 1; i < t2[1]; i++) {
                markday += getMonthDay(i, t2[0]);
            }
            markday += t2[2];


        }
        return markday;
    }

    /**
     * February follows the Gregorian leap rule: 2000 gives 29, 1900 gives 28 and 2024 gives 29.
     */
    public static int getMonthDay(int month, int year) {
        if (month == 1 || month == 3 || month == 5 || month == 7 ||
                month == 8 || month == 10 || month == 12) {
            return 31;
        } else if (month == 2) {
            if (year % 100 == 0) {
                if (year % 400 == 0) return 29;
                else {
                    return 28;
                }
            } else {
                if (year % 4 == 0) return 29;
            }
            return 28;
        } else {
            return 30;
        }
    }

    public static int getYearDay(int year) {
        if (year % 100 == 0) {
            if (year % 400 == 0) return 366;
            else {
                return 365;
            }
        } else {
            if (year % 4 == 0) return 366;
        }
        return 365;
    }

    /**
     * Splits on '-' and parses each part, so "2020-1-30" becomes {2020, 1, 30}. A string without
     * '-' returns null. A non-numeric part throws NumberFormatException.
     */
    public static int[] gettime(String str) {
        if (str.contains("-")) {
            String[] time1 = str.split("-");
            int[] time2 = new int[time1.length];
            for (int i = 0; i < time1.length; i++) {
                time2[i] = Integer.parseInt(time1[i]);
            }
            return time2;
        }
        return null;
    }

    /**
     * Each sign_get row is {reward type, amount}, and only type 0 is paid here. Day index 0 gives
     * 1000, and each following day adds 100, up to 3900 at index 29. Other types leave the flag at
     * 0 and save nothing.
     */
    public static void addSignGet(int signnum) {
        if (sign_get[signnum][0] == 0) {
            //金币
            ScriptLib.myplayer.ModifyCoinsNumProcess(sign_get[signnum][1]);
            AppActivity.setMessage("获得金币" + sign_get[signnum][1], false);
            sign_mark_flag[signnum] = 1;
            saveSignMark();
        }
    }

    /**
     * Keys missing from the stored JSON leave the current static values in place. Any exception
     * stops reading silently, and fields already read keep their new values.
     */
    public static void readSignMark() {
        try {
            if (!LocalDB.isExistString("sign")) {
                return;
            }
            String jsonstr = LocalDB.getString("sign");
            JSONObject json = new JSONObject(jsonstr);
            if (json.has("sign_start_time")) {
                sign_start_time = json.getString("sign_start_time");
            }
            if (json.has("sign_mark")) {
                sign_mark = json.getInt("sign_mark");
            }
            // Element i is an object with the single key "sign_mark_flag"+(i+1), which matches
            // what saveSignMark writes.
            if (json.has("sign_mark_flag")) {
                JSONArray jsonsign1 = json.getJSONArray("sign_mark_flag");
                for (int i = 0; i < jsonsign1.length(); i++) {
                    JSONObject jsonsign2 = jsonsign1.getJSONObject(i);
                    if (jsonsign2.has("sign_mark_flag" + (i + 1))) {
                        sign_mark_flag[i] = jsonsign2.getInt("sign_mark_flag" + (i + 1));
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes the start date, sign_mark and all 30 flags as one JSON string under "sign", then
     * calls LocalDB.serialize. Exceptions are swallowed.
     */
    public static void saveSignMark() {

        JSONObject json = new JSONObject();
        try {
            json.put("sign_start_time", sign_start_time);
            json.put("sign_mark", sign_mark);
            JSONArray jsarr = new JSONArray();
            for (int i = 0; i < SIGN_MAX_NUM; i++) {
                JSONObject json1 = new JSONObject();
                json1.put("sign_mark_flag" + (i + 1), sign_mark_flag[i]);
                jsarr.put(json1);
            }
            json.put("sign_mark_flag", jsarr);
            String jsonstr = json.toString();
            LocalDB.setString("sign", jsonstr);
            LocalDB.serialize();
        } catch (Exception e) {

        }


    }


}
