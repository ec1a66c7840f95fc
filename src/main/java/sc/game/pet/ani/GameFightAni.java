/*
 * Drives the rival panel and stage intro for a fight game form. initComp reads the rival's score
 * from rival_player and shows it as both the rival score and the current gap. initAni plays the
 * stage-number zoom, and its tween callback sets initaniover. updateAni is fed the player's score
 * to refresh the gap and, depending on ScriptLib.gamePatten, show an overtake message.
 * saveBestScore persists a higher score for the same mode.
 */
package sc.game.pet.ani;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;
import sc.game.pet.script.ScriptLib;
import sc.game.pet.state.classic_model.GameForm;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.TextTexture;
import sc.lib.skill.ScaleSkill;
import sc.lib.tool.LocalDB;

public class GameFightAni {
	public boolean initani,initaniover;
	private Component dis_targetscore,dis_targetscorenum;
	private Component fight_stagenum,rival_head,rival_name,rival_scorenum;
	private Component rival_vip;

	private GameForm form;
	private ObjectMap<String, String> rival_player;
	private int rivalscore;
	private float stagex, stagey;
	private int stage;
	private WordFlyAni wordflyani;
	private int MyRank;
	boolean scoreup;
	public GameFightAni(GameForm form, ObjectMap<String, String> rival_player, int MyRank) {
		this.form = form;
		this.rival_player = rival_player;
		this.MyRank = MyRank;
		initComp();
		wordflyani = new WordFlyAni();
	}

	private void initComp() {
		fight_stagenum = form.findByName("fight_stagenum");
		rival_head = form.findByName("rival_head");
		rival_name = form.findByName("rival_name");
		
		rival_scorenum = form.findByName("rival_scorenum");
		rival_scorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 1, "left")));
		
		rival_vip = form.findByName("rival_vip");
		dis_targetscore = form.findByName("dis_targetscore");
		dis_targetscorenum = form.findByName("dis_targetscorenum");
		dis_targetscorenum.setTexture(new TextTexture(ScriptLib.setTextrueNum("jd_dz", 4, "center")));		
		
		stagex = fight_stagenum.x;
		stagey = fight_stagenum.y;
		fight_stagenum.setValid(false);
		
		// Integer.parseInt throws NumberFormatException if the rival map has no numeric "score".
		rivalscore=Integer.parseInt(rival_player.get("score"));
		((TextTexture)rival_scorenum.texture).setText(rivalscore+"");
		((TextTexture)dis_targetscorenum.texture).setText(rivalscore+"");
	}

	public void initAni(int stage) {
		this.stage = stage;
		initani=true;
		initaniover=false;
		// The number is set to scale 4 after the texture change; the ScaleSkill tween started with
		// targets 1, 1 and 0.4f shrinks it back.
		fight_stagenum.setScale(1, 1);
		// Stage 1 uses frame 8 of the jd_dz set, and every later stage uses frame 9.
		if (stage == 1) {
			fight_stagenum.setTexture(new AnimationTexture("jd_dz", 8));
		} else {
			fight_stagenum.setTexture(new AnimationTexture("jd_dz", 9));
		}
		fight_stagenum.setScale(4, 4);
		fight_stagenum.setValid(true);
		ScaleSkill.addListener(fight_stagenum, 1, 1, 0.4f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				initaniover=true;
				
			}
		});
	}

	public void Paint(SpriteBatch batch) {
		if(wordflyani!=null)
			wordflyani.Paint(batch);
	}

	public void updateAni(int normal_score) {
		if (normal_score > rivalscore)
			dis_targetscore.setTexture(new AnimationTexture("jd_dz", 6));
		
		// The gap is shown unsigned: with a rival at 500, a score of 420 shows 80 and a score of
		// 530 shows 30.
		int dis_num=Math.abs(rivalscore-normal_score);
		((TextTexture)dis_targetscorenum.texture).setText(Integer.toString(dis_num));
		
		if(ScriptLib.gamePatten == 2){
			if (normal_score > rivalscore) {
				// scoreup makes the overtake message appear only once per fight, not on every
				// score update.
				if(!scoreup){
					scoreup=true;
					String word = ScriptLib.setString("您已超过 “" + rival_player.get("nickname") + "”", 0, 40, 0, 0, "center",ScriptLib.COLOR_WITHE_);
					if (wordflyani != null) 
						wordflyani.initani(word, 350, 310, 20, 40, 0, 1, 0.5f, 0.5f, 2);
				}
			}
		}else if(ScriptLib.gamePatten == 3){
			int rankSize = SeiverData.PK_Rank.size();
			if(MyRank>1){
				boolean isup =false; 
				// walk the players ranked above, climbing past every score beaten
				for(int index_old=MyRank-2;index_old>=0;index_old--){
					// Once rank 1 is reached, the remaining iterations are skipped.
					if(MyRank<=1)
						continue;
					ObjectMap<String, String> old = SeiverData.PK_Rank.get(index_old);
					if(normal_score>Integer.parseInt(old.get("score"))){
						MyRank=Integer.parseInt(old.get("rank"));
						isup=true;
					}
				}
				// The entry now at index MyRank-1 is the last one passed; its name is shown unless
				// that entry is the local player.
				if(isup&&MyRank-1<SeiverData.PK_Rank.size()){
					ObjectMap<String, String> old = SeiverData.PK_Rank.get(MyRank-1);
					if(!old.get("uid").equals(PersonalData.UID)){
						String word = ScriptLib.setString("您已超过 “" + old.get("nickname") + "”", 0, 40, 0, 0, "center",ScriptLib.COLOR_WITHE_);
						if (wordflyani != null) 
							wordflyani.initani(word, 350, 310, 20, 40, 0, 1, 0.5f, 0.5f, 2);
					}
				}
			}
		}
	}
	
	public void saveBestScore(int normal_score){
		if(ScriptLib.gamePatten == 2){
			// Modes 2 and 3 keep separate bests, and only a strictly higher score is written to
			// LocalDB and serialized.
			if (normal_score > PersonalData.bestScore_PK) {
				PersonalData.bestScore_PK = normal_score;
				LocalDB.setInt("bestScore_PK", PersonalData.bestScore_PK);
				LocalDB.serialize();
			}
		}else if(ScriptLib.gamePatten == 3){
			if (normal_score > PersonalData.bestScore_Rank) {
				PersonalData.bestScore_Rank = normal_score;
				LocalDB.setInt("bestScore_Rank", PersonalData.bestScore_Rank);
				LocalDB.serialize();
			}
		}
	}
	

	public void dispose() {
		if (wordflyani != null) {
			wordflyani.dispose();
			wordflyani = null;
		}
		form = null;
	}
}
