/*
 * Plays a VIP badge in two phases: a one-shot intro action, then a looping action once the intro
 * finishes. Call init before logic, and call logic every frame.
 */
package sc.game.pet.ani;

import sc.lib.base.Component;
import sc.lib.base.SpineTexture;

public class VipAppearAni {
	private int vip_rank;
	private boolean appear, appearover;
	private Component comp_vip;

	public VipAppearAni(Component comp_vip) {
		this.comp_vip = comp_vip;
		this.comp_vip.setTexture(new SpineTexture("6"));

	}

	public void init(int vip_rank) {
		if (vip_rank > 2)
			vip_rank = 2;
		this.vip_rank = vip_rank;
		((SpineTexture) this.comp_vip.texture).setAction(this.vip_rank * 2, false);
		appear = true;
		appearover = false;
	}

	public void logic() {
		if (!this.appear)
			return;
		if (!this.appearover) {
			if ((this.comp_vip != null) && (this.comp_vip.texture != null) && (((SpineTexture) this.comp_vip.texture).isPlayOver())) {
				this.appearover = true;
				((SpineTexture) this.comp_vip.texture).setAction(this.vip_rank * 2 + 1, true);
			}
		}
	}
}
