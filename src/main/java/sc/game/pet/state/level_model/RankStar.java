/*
 * Drives one star slot inside a parent component. The constructor finds the slot's star and light
 * components and hides them. initani records the rank and plays the star's entry action with a
 * particle, and initlight plays the light overlays. logic, called each frame, switches the star to
 * its follow-up action and hides the lights when they finish. initani must run before initlight,
 * which reads rank, and dispose returns the particle to the pool.
 */
package sc.game.pet.state.level_model;

import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.particle.ParticleAni;
import sc.lib.particle.ParticleManagerPool;

class RankStar {
	private ParticleAni particleani;
	private int rank;
	public boolean item, item_light;
	/**
	 * Action indices by rank: initani uses rankindex[rank], while initlight uses rankindex[3] and
	 * rankindex[4 + rank], so rank must be 0 to 2 when initlight is called.
	 */
	private int[] rankindex = { 7, 9, 11, 13, 15, 16, 17 };

	private Component parent;

	private Component comp_star_item, comp_star_item_light, comp_star_item_light1;

	public RankStar(Component parent, int n) {

		this.parent = parent;

		comp_star_item = parent.findByName("star_item" + (n + 1));
		comp_star_item_light = parent.findByName("star_item" + (n + 1)
				+ "_light");

		comp_star_item.setValid(false);
		comp_star_item_light.setValid(false);

		// A second light copy is added as a child of the star with the light's size and position,
		// so two light actions can play at the same time.
		comp_star_item_light1 = new Component(null);
		comp_star_item
				.addDisplayable(comp_star_item_light1);
		comp_star_item_light1.setWidthHeight(
				comp_star_item_light.width,
				comp_star_item_light.height);
		comp_star_item_light1.setPosition(
				comp_star_item_light.x,
				comp_star_item_light.y);
	}

	public void initani(int rank) {

		this.rank = rank;
		item = true;

		comp_star_item.setTexture(new SpineTexture("5"));
		((SpineTexture) comp_star_item.texture).setAction(
				rankindex[rank], false);
		comp_star_item.setValid(true);

		// The particle goes to the star's centre by summing the parent, star_table and star
		// offsets plus half the star size; for example, parent.x 100, star_table.x 20, star x 30
		// and width 40 give x 170.
		particleani = ParticleManagerPool
				.addParticle(
						"xingji",
						parent.x
								+ parent.findByName("star_table").x
								+ comp_star_item.x
								+ comp_star_item.width
								/ 2,
						parent.y
								+ parent.findByName("star_table").y
								+ comp_star_item.y
								+ comp_star_item.height
								/ 2, false, false);
	}

	public void initlight() {

		item_light = true;

		comp_star_item_light.setValid(true);
		comp_star_item_light.setTexture(new SpineTexture(
				"5"));
		((SpineTexture) comp_star_item_light.texture)
				.setAction(rankindex[3], false);

		comp_star_item_light1.setValid(true);
		comp_star_item_light1.setTexture(new SpineTexture(
				"5"));
		((SpineTexture) comp_star_item_light1.texture).setAction(
				rankindex[4 + rank], false);
	}

	public void logic() {
		if (item
				&& comp_star_item != null
				&& comp_star_item.texture != null
				&& ((SpineTexture) comp_star_item.texture)
						.isPlayOver()) {
			// When the one-shot entry action ends, the next index is set (rankindex[rank] + 1, for
			// example 8 for rank 0), and item is cleared so this switch happens once.
			item = false;
			((SpineTexture) comp_star_item.texture).setAction(
					rankindex[rank] + 1, false);
		}

		if (item_light) {
			if (comp_star_item_light != null
					&& comp_star_item_light.texture != null
					&& ((SpineTexture) comp_star_item_light.texture)
							.isPlayOver()) {
				comp_star_item_light.setValid(false);
				item_light = false;
			}

			if (comp_star_item_light1 != null
					&& comp_star_item_light1.texture != null
					&& ((SpineTexture) comp_star_item_light1.texture)
							.isPlayOver()) {
				comp_star_item_light1.setValid(false);
			}
		}
	}

	public void dispose() {
		if(particleani!=null){
			ParticleManagerPool.removeParticle(particleani);
			particleani=null;
		}
	}

}
