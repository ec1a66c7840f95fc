/*
 * Places one star on a score-bar label for each score target, at the fraction scoreTargets[i] over
 * the last target along the label's width. Each _paint call first compares the game's current
 * score with the next unreached target and lights at most one star. It then repositions and paints
 * every star. exit disposes the stars and drops the array, so _paint must not be called after
 * exit.
 */
package sc.game.pet.ani;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.game.pet.LauncherListener;
import sc.game.pet.script.ScriptLib;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.SpineTexture;
import sc.lib.tool.SoundManager;

public class TargetStarAni {

	// ----------Comp--------
	private Component label;
	/**
	 * The last entry is the divisor for every star's position, so it must be nonzero. With
	 * ascending values the last star sits at the label's right end.
	 */
	private int[] scoreTargets;
	// ---------logic----------
	private int targetIndex;
	/**
	 * One Star per score target, in the same order as scoreTargets.
	 */
	private Star[] stars;

	public TargetStarAni(Component label, int[] scoreTargets) {
		this.label = label;
		this.scoreTargets = scoreTargets;
		init();
	}

	private void init() {
		init_Comp();
		this.targetIndex = 0;
	}

	private void init_Comp() {
		this.stars = new Star[this.scoreTargets.length];
		float sx;
		float sy;
		for (int i = 0; i < this.stars.length; i++) {
			// Example: a label 400 wide with targets {100, 200, 400} places star 0 at label.x +
			// 100 (plus parent.x), and the last star at label.x + 400.
			sx = this.label.x + this.label.width * this.scoreTargets[i] / this.scoreTargets[(this.scoreTargets.length - 1)] + this.label.parent.x;
			sy = this.label.y + this.label.parent.y + this.label.height / 2;
			Star star = new Star(i);
			star.star.setPosition(sx, sy);
			this.stars[i] = star;
		}
	}

	private void logic() {
		doStar();
	}

	public void _paint(SpriteBatch batch) {
		logic();
		paintComps(batch);
	}

	private void paintComps(SpriteBatch batch) {
		float sx;
		float sy;
		for (int i = 0; i < this.stars.length; i++) {
			if (this.stars[i] != null) {
				// Recomputed every frame, 13 to the left of the spot used in init, so the stars
				// follow the label if it moves.
				sx = this.label.x + this.label.width * this.scoreTargets[i] / this.scoreTargets[(this.scoreTargets.length - 1)] + this.label.parent.x - 13;
				sy = this.label.y + this.label.parent.y + this.label.height / 2;
				this.stars[i].star.setPosition(sx, sy);
				this.stars[i].paint(batch);
			}
		}
	}

	public boolean doStar() {
		// Lights only one star per call. A score that passes two targets at once lights them on
		// two consecutive frames.
		if ((this.targetIndex < this.scoreTargets.length) && (ScriptLib.gameplay.curScore >= this.scoreTargets[this.targetIndex])) {
			this.stars[this.targetIndex].setTar();
			this.targetIndex += 1;
			return true;
		}
		return false;
	}

	public void exit() {
		for (int i = 0; i < this.stars.length; i++) {
			if (this.stars[i] != null) {
				this.stars[i].dispose();
				this.stars[i] = null;
			}
		}
		this.stars = null;
	}

	/**
	 * Pairs a frame animation star with a one-shot spine burst that is painted over it after
	 * setTar.
	 */
	public class Star {
		protected Component star;
		protected Component starani;
		private boolean _starani;

		public Star(int index) {
			init();
			this.starani = new Component(null);
			this.starani.setTexture(new SpineTexture("4"));
			((SpineTexture) this.starani.texture).setAction(0, false);
		}

		private void init() {
			this.star = new Component(null);
			this.star.setTexture(new AnimationTexture("level", 3));
			((AnimationTexture) this.star.texture).setPlayMode((byte) 4, (short) 1);
		}

		protected void paint(SpriteBatch batch) {
			if (this.star != null) {
				this.star.paint(batch, this.star.x, this.star.y);
			}
			// The burst is drawn at the star's position until spine reports it finished, and then
			// stops being drawn.
			if ((this._starani) && (this.starani != null)) {
				this.starani.paint(batch, this.star.x, this.star.y);
				if (((SpineTexture) this.starani.texture).isPlayOver()) {
					this._starani = false;
				}
			}
		}

		/**
		 * Changes the star's play-mode argument from 1 to 0, starts the burst and plays the star
		 * sound.
		 */
		public void setTar() {
			((AnimationTexture) this.star.texture).setPlayMode((byte) 4, (short) 0);

			this._starani = true;
			SoundManager.playSound(LauncherListener.EFF_TAR_STAR, false);
		}

		public void dispose() {
			if (this.star != null) {
				this.star.dispose();
				this.star = null;
			}
			if (this.starani != null) {
				this.starani.dispose();
				this.starani = null;
			}
		}
	}
}
