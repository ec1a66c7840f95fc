/*
 * Animates an experience bar from one total-experience value to another. The constructor looks up
 * the bar's parts under the parent and gives the three bar layers spine actions offset by style*4.
 * init converts a total into in-level experience and level max via Player.setExpLevel and
 * Player.getLvMaxExp. It then either jumps to the finished state or sets a per-frame step. Each
 * paint call runs logic once, so the bar advances one step per frame. logic does nothing until
 * initani is true, which init sets only in its non-animated branch.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.obj.Player;
import sc.game.pet.script.ScriptLib;
import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.base.TextTexture;

public class ExpProgressAni{
	private Component label_exp_progress,
	label_back,label_middle,label_top,label_back_exp;
	private Component player_exp,player_max_exp;
	private Component parent,label_xie;
	private int exp,max_exp,cur_dis;
	private int style=0;
	private int  init_max_exp, end_max_exp, dis_exp;
	public boolean aniover,initani;
	
	public ExpProgressAni(Component parent,int style) {
		this.parent=parent;
		label_exp_progress=parent.findByName("label_exp_progress");
		label_exp_progress.setValid(false);
		label_back=label_exp_progress.findByName("label_back");
		label_middle=label_exp_progress.findByName("label_middle");
		label_top=label_exp_progress.findByName("label_top");
		
		label_back_exp=parent.findByName("label_back_exp");
		label_xie=parent.findByName("label_xie");
		label_back_exp.setValid(false);
		player_exp=parent.findByName("player_exp");
		player_exp.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "left")));
		player_max_exp=parent.findByName("player_max_exp");
		player_max_exp.setTexture(new TextTexture(ScriptLib.setTextrueNum("tongyong_jiesuan", 0, "left")));
		
		this.style=style;
		label_back.setTexture(new SpineTexture("25"));
		((SpineTexture)label_back.texture).setAction(23+style*4, true);
		
		label_middle.setTexture(new SpineTexture("25"));
		((SpineTexture)label_middle.texture).setAction(24+style*4, true);
		
		label_top.setTexture(new SpineTexture("25"));
		((SpineTexture)label_top.texture).setAction(22+style*4, true);
	}
	public void init(int init_max_exp, int end_max_exp,boolean ani) {
		this.init_max_exp=init_max_exp;
		this.end_max_exp=end_max_exp;
		int[] datas = Player.setExpLevel(init_max_exp);
		exp=datas[0];
		int lv = datas[1];
		max_exp = Player.getLvMaxExp(lv);
		
		exp_num(exp, max_exp);
		// Fill width in pixels uses integer division, e.g. exp 30 of max 120 on a 200 px bar gives
		// 50 px; max_exp must be nonzero.
		cur_dis=exp*label_middle.width/max_exp;
		if(!ani){
			this.aniover=true;
			initani=true;
			((SpineTexture)label_middle.texture).setAction(25+style*4, true);
			return;
		}
		// The step is a hundredth of the gap, floored at 2. For example, 1000 to 1500 moves 5 per
		// frame, while a gap of 150 gives 1, which is raised to 2.
		dis_exp=(end_max_exp-init_max_exp)/100;
		if(dis_exp<2)
			dis_exp=2;
	}

	public void paint(SpriteBatch batch) {
		label_back.paint(batch);
		paint_middle(batch);
		label_top.paint(batch);
		label_back_exp.paint(batch);
	}
	
	
	private void exp_num(int exp, int max_exp) {
		((TextTexture)player_exp.texture).setText(exp+"");
		((TextTexture)player_max_exp.texture).setText(max_exp+"");
		
		// total width of "exp" + "/" + "max_exp", each digit 23px wide
		float num = (exp+""+max_exp).length()*23+label_xie.width;
		// Centres the whole "exp/max" string in label_back_exp: half its width minus half the text
		// width.
		float x=label_back_exp.width/2-num/2;
		
		player_exp.setPosition(x, player_exp.y);
		// The slash sits right after the exp digits, e.g. "45" is 46 px wide, and the max value
		// follows the slash.
		label_xie.setPosition(player_exp.x+("" + exp).length()*23, label_xie.y);
		player_max_exp.setPosition(label_xie.x+label_xie.width, player_max_exp.y);
	}

	private void logic() {
		if(!this.initani||this.aniover)
			return;
		// The last step lands exactly on end_max_exp instead of overshooting, then switches the
		// middle layer to its finished action.
		if(init_max_exp+dis_exp>end_max_exp){
			init_max_exp=end_max_exp;
			aniover=true;
			int[] datas = Player.setExpLevel(init_max_exp);
			exp=datas[0];
			int lv = datas[1];
			max_exp = Player.getLvMaxExp(lv);
			
			((SpineTexture)label_middle.texture).setAction(25+style*4, true);
		}
		else{
			init_max_exp+=dis_exp;
			// A step that would pass the level cap re-derives exp and cap from the running total,
			// so the bar wraps into the next level rather than overfilling.
			if(exp+dis_exp>max_exp){
				int[] datas = Player.setExpLevel(init_max_exp);
				exp=datas[0];
				int lv = datas[1];
				max_exp = Player.getLvMaxExp(lv);
			}else
				exp+=dis_exp;
		}
		exp_num(exp, max_exp);
		cur_dis=exp*label_middle.width/max_exp;
	}

	private void paint_middle(SpriteBatch batch) {
		logic();
		if(cur_dis==0)
			return;
		// Clamps so the clip never exceeds the bar itself.
		if(cur_dis>=label_middle.width)
			cur_dis=label_middle.width;
		// Clipping to cur_dis shows only the filled fraction of the middle layer.
		HlgeHelper.clipStart(batch, label_middle.globalx(), label_middle.globaly(), cur_dis, label_middle.height);
		label_middle.paint(batch);
		HlgeHelper.clipEnd(batch);
	}
}
