/*
 * Draws recurring fight effects in bursts, plus rain effects that RainAddCallback appends to
 * rainani. Each Paint runs logic, then draws both lists with the batch blend function switched on
 * and back off. Any entry whose spine has finished playing is disposed and removed. logic
 * alternates a wait of 201 frames with four spawns spaced 51 frames apart.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import sc.lib.HlgeConfig;
import sc.lib.HlgeLauncher;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.tool.Tools;

public class FlyFightAni {

	ArrayList<Component> fightani=new ArrayList<Component>();
	ArrayList<Component> rainani=new ArrayList<Component>();
	boolean addfight;
	int fightlisttime;
	public FlyFightAni() {
		
	}
	public void Paint(SpriteBatch batch) {
		logic();
		HlgeLauncher.setSpriteBatchBlendFunction(true);
		synchronized (rainani) {
			// Iterating backward lets remove(i) run without skipping the next element.
			for(int i=rainani.size()-1;i>=0;i--){
				rainani.get(i).paint(batch);
				if(((SpineTexture)(rainani.get(i).texture)).isPlayOver()){
					rainani.get(i).dispose();
					rainani.remove(i);
				}
			}
		}
		synchronized (fightani) {
			for(int i=fightani.size()-1;i>=0;i--){
				fightani.get(i).paint(batch);
				if(((SpineTexture)(fightani.get(i).texture)).isPlayOver()){
					fightani.get(i).dispose();
					fightani.remove(i);
				}
			}
		}
		HlgeLauncher.setSpriteBatchBlendFunction(false);
	}
	int addfightindex;
	int addfighttime;
	public void logic() {
		if(!addfight){
			fightlisttime++;
			// Waits until the counter passes 200, i.e. 201 calls, before a burst starts.
			if(fightlisttime>200){
				addfight=true;
			}
			return;
		}
		if(addfighttime==0){
			addfightindex++;
			Component fight = new Component(null);
			fight.setTexture(new SpineTexture("8"));
			((SpineTexture)fight.texture).setAction(Tools.random(0, 3)+5, false);
			fight.setPosition(Tools.random(20, HlgeConfig.CONF_SCREEN_WIDTH-20), Tools.random(0, HlgeConfig.CONF_SCREEN_HEIGHT/3));
			fightani.add(fight);
		}
		addfighttime++;
		// The spawn timer runs 0 to 50 and wraps, so a new fight spawns every 51 frames.
		if(addfighttime>50)
			addfighttime=0;
		
		
		// The reset runs in the same call as the fourth spawn, so each burst has exactly four
		// effects.
		if(addfightindex>3){
			addfight=false;
			addfighttime=0;
			addfightindex=0;
			fightlisttime=0;
		}
	}
	public void addRainAni() {
	}
	
	public void dispose() {
		if(rainani!=null){
			synchronized (rainani) {
				for(int i=rainani.size()-1;i>=0;i--){
					rainani.get(i).dispose();
					rainani.remove(i);
				}
				rainani.clear();
				rainani=null;
			}
		}
		
		if(fightani!=null){
			synchronized (fightani) {
				for(int i=fightani.size()-1;i>=0;i--){
					fightani.get(i).dispose();
					fightani.remove(i);
				}
				fightani.clear();
				fightani=null;
			}
		}
	}

}
