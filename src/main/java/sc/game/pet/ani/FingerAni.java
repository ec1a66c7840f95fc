/*
 * Draws a light and a pointing-finger spine centred on a target label. Paint is skipped when
 * hidden, or when it is server-controlled and the server flag SeiverData.showFinger is off. After
 * dispose both sprites are null, and the null checks keep Paint and setFingerRotate from touching
 * them.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.SeiverData;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;

public class FingerAni {
	private Component label;
	private Component finger;
	private Component light;
	boolean showPaint;
	boolean controlByServer=true;  // 是否由服务器控制

	public FingerAni(Component label) {
		this.label=label;
		finger=new Component(null);
		finger.setTexture(new SpineTexture("22"));
		((SpineTexture)finger.texture).setAction(1, true);
		light=new Component(null);
		light.setTexture(new SpineTexture("22"));
		((SpineTexture)light.texture).setAction(0, true);
	}
	
	public void setLabel(Component label){
		this.label=label;
	}
	
	/**设置手指旋转角度*/
	public void setFingerRotate(float ratoste){
		if(finger!=null){
			finger.setRotate(ratoste);
		}
	}

	public void init(float x,float y) {
		showPaint=true;
	}
	
	public void setControlByServer(boolean controlByServer) {
		this.controlByServer = controlByServer;
	}
	
	/**设置是否显示*/
	public void setShow(boolean showPaint){
		this.showPaint=showPaint;
	}

	public void Paint(SpriteBatch batch) {
		// With controlByServer false, the server flag is ignored and only showPaint decides.
		if(!showPaint||(!SeiverData.showFinger&&controlByServer))
			return;
		// The centre is recomputed every frame, so the finger follows the label if it moves;
		// setLabel can retarget it.
		float paintx=label.globalx()+ label.width/2;
		float painty=label.globaly()+ label.height/2;
		if(light!=null){
			light.paint(batch, paintx, painty);
		}
		if(finger!=null){
			finger.paint(batch, paintx, painty);
		}
	}

	public void dispose() {
		if(light!=null){
			light.dispose();
			light=null;
		}
		if(finger!=null){
			finger.dispose();
			finger=null;
		}
	}
}
