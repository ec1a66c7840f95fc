/*
 * Shows a scrolling list of ten grade ranks, marking the ones the player has reached, with the
 * crystal and score values of each rank. initialize builds the list, starts the entry animation
 * and runs an empty init. BACK or a close click records pointCode and starts the exit animation.
 * Once that animation ends, paint closes the form and opens PersonInformation.
 */
package sc.game.pet.state;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet._Constant;
import sc.game.pet.ani.MessageFormAni;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.ui.Form;
import sc.lib.ui.HlgeListView;
import sc.lib.ui.UIManager;

public class GradeCheck extends Form {
    /**
     * RANK_LEN sizes every per-rank array and the loop; component names use a 1-based suffix.
     */
    private int RANK_LEN = 10, pointCode = -1;
    private HlgeListView label_listview;
    private Component label_list, rank_info[], label_grade[],
            label_grade_con_nm[], label_grade_add_nm[], label_gou[];
    private MessageFormAni messageformani;
    private boolean couldPoint;

    public GradeCheck(Component component) {
        super(component);
    }

    protected void initialize() {
        initComp();
        initAni();
        init();
    }

    public void initComp() {
        label_list = findByName("label_listview");
        // The list view is sized to the label_listview component and added inside it.
        label_listview = new HlgeListView(label_list, 20, (byte) 2);
        label_listview.setWidth(label_list.width);
        label_listview.setHeight(label_list.height);
        label_list.addDisplayable(label_listview);

        rank_info = new Component[RANK_LEN];
        label_grade = new Component[RANK_LEN];
        label_grade_con_nm = new Component[RANK_LEN];
        label_grade_add_nm = new Component[RANK_LEN];
        label_gou = new Component[RANK_LEN];

        for (int i = 0; i < RANK_LEN; i++) {
            rank_info[i] = findByName("rank_info" + (i + 1));
            label_grade[i] = findByName("label_grade" + (i + 1));
            label_grade_con_nm[i] = findByName("label_grade" + (i + 1)
                    + "_con_nm");
            label_grade_con_nm[i].setTexture(new TextTexture(ScriptLib
                    .setTextrueNum("chengwei", 6, "center")));
            label_grade_add_nm[i] = findByName("label_grade" + (i + 1)
                    + "_add_nm");
            label_grade_add_nm[i].setTexture(new TextTexture(ScriptLib
                    .setTextrueNum("chengwei", 8, "center")));
            label_gou[i] = findByName("label_gou" + (i + 1));

            // Each rank row moves from the plain container into the list view so that it scrolls
            // with it.
            label_listview.addDisplayable(rank_info[i]);
            label_list.rmDisplayable(rank_info[i]);

            ((AnimationTexture) label_grade[i].texture).setPlayMode(
                    (byte) 4, (short) i);
            // Ranks with an index below the player's grade are marked. Example: grade 3 marks
            // indices 0, 1 and 2 with action 2 and a check.
            if (ScriptLib.myplayer.grade - 1 >= i) {
                ((AnimationTexture) rank_info[i].texture)
                        .setAction((short) 2);
                label_gou[i].setValid(true);
            } else {
                ((AnimationTexture) rank_info[i].texture)
                        .setAction((short) 1);
                label_gou[i].setValid(false);
            }
            ((TextTexture) label_grade_con_nm[i].texture).setText(""
                    + _Constant.player_grade_crytal[i + 1][1]);
            ((TextTexture) label_grade_add_nm[i].texture).setText(""
                    + _Constant.player_grade_score[i + 1]);
        }

        // Called only after all rows have been added.
        label_listview.complete(3, false);
    }

    public void initAni() {
        couldPoint = true;
        messageformani = new MessageFormAni();
        messageformani.initAni(this, 1);
    }

    public void init() {

    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK)
            pointEvent(1);
        return false;
    }

    /** 关闭 */
    public void pointEvent(int code) {
        if (pointCode != -1 || !couldPoint || !messageformani.inAniOver())
            return;
        // Only code 1 stays stored; any other code resets pointCode to -1 so that it cannot block
        // later clicks.
        this.pointCode = code;
        switch (code) {
            case 1:
                this.pointCode = code;
                messageformani.outAni(0);// 关闭对话框
                break;
            default:
                this.pointCode = -1;
                break;
        }

    }

    @Override
    public void paint(SpriteBatch ejo, float parentAlpha, float TimeDelta) {
        logic_pointEvent();
        super.paint(ejo, parentAlpha, TimeDelta);
    }

    /** 点击事件 */
    private void logic_pointEvent() {
        if (pointCode == -1 || !couldPoint || !messageformani.outAniOver())
            return;
        switch (pointCode) {
            case 1:
                UIManager.closeForm(id);
                // Clears the global reference before PersonInformation opens.
                ScriptLib.gradecheck = null;
                UIManager.openForm("PersonInformation", "personinformation");
                break;
        }
        pointCode = -1;
    }

    public void recvParams(Object... obj) {

    }

}
