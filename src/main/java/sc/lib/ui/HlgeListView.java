/*
 * Scrolls a row or column of equally sized children, drawing only those in view and tweening back
 * when dragged past either end. Children are gathered with addDisplayable, then complete measures
 * the first child and sets the scroll limits and the fling step. pointer holds the scroll offset,
 * and drags, flings, tweens and setPosition all move it. _computeDrawRegion turns pointer into the
 * start and end index range that paint and onTouchDown use. The constructor registers the view as
 * root's fling listener, and each fling moves the view one step.
 */
package sc.lib.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quart;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.HlgeTween;

public class HlgeListView extends Component implements Component.HLOnFlingListener {
	public final static byte MODE_HORIZONTAL = 1, MODE_VERTICAL = 2;
	private short cnt, start, end;
	private Component head;
    /**
     * pointer is the offset on the scrolled axis, bounds_down its largest allowed value and
     * bounds_up its smallest; step is one fling's distance, and scroll sums the drag since touch
     * down.
     */
    private float pointer = 0.f, bounds_up, bounds_down, step, scroll;
    /**
     * Tween duration; flings that hit a bound set it to 0.5, and the tween callback sets it back
     * to 2.
     */
    float time = 2;
    Tween current_tween;
    private Component focus;
    private byte mode;
    
    public int getEnd(){
    	return end;
    }

	public HlgeListView(Component parent, int size, byte mode) {
		super(parent);
		this.mode = mode;
		setClickable(true);
		root.setOnFlingListener(this);
		// size is only the starting capacity of the child list.
		subs = new Array<>(size);
	}
	
	@Override
	public void addDisplayable(Component d) {
		subs.add(d);
	}
	
	// must be the last step
	public void complete(int pageSize, boolean... reversed) {
		cnt = (short) subs.size;
		if(cnt > 0) {
			if (reversed.length > 0 && reversed[0])
				subs.reverse();
			head = subs.first();
			switch (mode) {
				case MODE_HORIZONTAL:
					// Example: width 300 and head.width 100 give 3 visible cells; with 5 children
					// bounds_up is x-200, while 2 children are centred with bounds_down =
					// x+150-100 = x+50.
					int horizontal_cnt = Math.round((float) width / head.width);
					bounds_up = x - (subs.size - horizontal_cnt) * (float) head.width;
					bounds_down = x;
					if(subs.size <= horizontal_cnt) {
						bounds_down = x + (width >> 1) - (subs.size * head.width >> 1);
					}
					step = pageSize * head.width;
					pointer = bounds_down;
					break;
				case MODE_VERTICAL:
					pointer = y;
					bounds_down = pointer;
					// Example: height 300 and head.height 100 with 5 children give bounds_up =
					// y-200.
					bounds_up = pointer - (subs.size - (float) height / head.height) * head.height;
					step = pageSize * head.height;
					break;
			}

			// When all children fit, bounds_up would be above bounds_down, so it is clamped to it
			// and the list cannot scroll.
			bounds_up = bounds_up < bounds_down ? bounds_up : bounds_down;
		}

		_computeDrawRegion();
	}

	@Override
	public void setValid(boolean valid) {
		// cnt stays 0 until complete finds children, so the list stays invalid until then whatever
		// is asked.
		if(valid && cnt > 0)
			super.setValid(true);
		else
			super.setValid(false);
	}

	@Override
	public Component onTouchDown(float x, float y) {
		_oldx = x;	//FOR SCROLL DETECT
		_oldy = y;
	    
	    focus = null;
	    
	    scroll = 0;
	    
		short i = 0;
		if(head != null) {
			switch (mode) {
				case MODE_HORIZONTAL:
					// The touch becomes a cell index along the axis and an offset inside that
					// cell, which is handed, in the child's own coordinates, to that child if it
					// is in the drawn range.
					float newx = x - pointer;
					// A touch before the first cell reaches no child.
					if (newx < head.x)
						return this;
					i = (short) (newx / head.width);
					newx -= i * head.width;
					y -= this.y;
					x = newx;
					break;
				case MODE_VERTICAL:
					float newy = y - pointer;
					i = (short) (newy / head.height);
					newy -= i * head.height;
					x -= this.x;
					y = newy;
					break;
			}

			if (i < end && i >= start) {
				Component com = subs.get(i);
				
				focus = com.onTouchDown(com.x + x, com.y + y);
			}
		}
		return this;
	}

	@Override
	public void paint(SpriteBatch canvas, float x, float y) {
		// Each child from start to end is drawn shifted by its index times the first child's size,
		// plus pointer, less the view's own position, all clipped to the view.
		HlgeHelper.clipStart(canvas, x, y, width, height);
		Component c;
		switch (mode) {
			case MODE_HORIZONTAL:
				for(short i = start;i < end;i++) {
					if(i >= subs.size) return;
					c = subs.get(i);
					if(c.isValid())
						c.paint(canvas, x + i*head.width + pointer - this.x, y+head.y);
				}
				break;
			case MODE_VERTICAL:
				for(short i = start;i < end;i++) {
					if(i >= subs.size) return;
					c = subs.get(i);
					if(c.isValid())
						c.paint(canvas, x, y + i*head.height + pointer - this.y);
				}
				break;
		}
		HlgeHelper.clipEnd(canvas);
	}
	
	public void setMode(byte mode) {
		this.mode = mode;
	}

	private float _oldx, _oldy;

	@Override
	public boolean onTouchUp(float x, float y) {
		// A touch that went to a child ends there; otherwise the list tweens back inside its
		// bounds if it was dragged past them.
		if(focus != null && focus != this)
			{
				focus.onTouchUp(x, y);
			}
		else
			checkBounds();
		return true;
	}
	
	public void updatePosition(float dx, float dy) {
		if(mode == MODE_HORIZONTAL)
			pointer += dx;
		else
			pointer += dy;
		_computeDrawRegion();
	}
	
	@Override
	public void setPosition(float x, float y) {
		if(mode == MODE_HORIZONTAL)
			pointer = x;
		else 
			pointer = y;
		_computeDrawRegion();
	}
	
	/**
	 * Example: x 0, width 300, head.width 100 and pointer -150 give start 1 and end 4; end is
	 * exclusive, so it is raised to 5, capped at cnt, to keep the partly shown last cell.
	 */
	private void _computeDrawRegion() {
		if(head != null) {
			if(mode == MODE_HORIZONTAL) {
				start = (short) ((x - pointer)/ head.width);
				end = (short) ((x+width - pointer)/ head.width);
			}else{
				start = (short) ((y-pointer)/ head.height);
				end = (short) ((y+height-pointer)/head.height);
			}
			start = start < 0 ? 0 : start;
			end = end < cnt ? (short)(end+1) : cnt;
		}else{
			start =0;
			end = 0;
		}
	}
	
	@Override
	public boolean onTouchMove(float x, float y) {
		float dx = x - _oldx, dy = y - _oldy;
		_oldx = x; _oldy = y;
		
		// Once the drag passes 20, the touched child is deactivated and dropped, so the gesture
		// counts as a scroll and not a click.
		if(Math.abs(scroll) > 20) {
			if(focus != null) {
				focus.setActive(false);
				focus = null;
			}
		}

		switch(mode) {
			case MODE_HORIZONTAL:
				pointer += dx;
				scroll += dx;
				break;
			case MODE_VERTICAL:
				pointer += dy;
				scroll += dy;
				break;
		}
		
		_computeDrawRegion();
		return true;
	}

	/**
	 * Reads pointer on the scrolled axis, matching setPosition, which writes it.
	 */
	@Override
	public float x() {
		return mode == MODE_VERTICAL ? x : pointer;
	}

	@Override
	public float y() {
		return mode == MODE_HORIZONTAL ? y : pointer;
	}
	
	// roll helper
	protected void attachSkill(float destPointer, boolean jump) {
		float px = x, py = y;
		switch(mode) {
			case MODE_VERTICAL: py = destPointer; break;
			case MODE_HORIZONTAL: px = destPointer; break;
		}
		if (current_tween != null) {
			if(!jump) return;
			current_tween.kill();
			current_tween = null;
		}
		
		current_tween = Tween.to(HlgeListView.this, 0, time).target(px, py).ease(Quart.OUT).start(HlgeTween.tweenManager).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> arg1) {
				current_tween = null;
				time = 2;
			}
		});
	}

	protected void checkBounds() {
		if (pointer > bounds_down)
			attachSkill(bounds_down, false);
		else if (pointer < bounds_up)
			attachSkill(bounds_up, false);
	}
	
	@Override
	public boolean onFling(float velocityX, float velocityY) {
		switch(mode) {
			case MODE_HORIZONTAL:
				if(velocityX > 0)
					right();
				else
					left();
				break;
			case MODE_VERTICAL:
				if(velocityY > 0)
					right();
				else
					left();
				break;
		}
		return false;
	}
	
	private void right() {
		// Example: pointer -100, step 300 and bounds_down 0 give 200, which is clamped to 0 and
		// tweened in the shorter time of 0.5.
		float distant = pointer + step;
		if (distant > bounds_down) {
			this.time = 0.5f;
			distant = bounds_down;
		}
		attachSkill(distant, true);
	}

	private void left() {
		float distant = pointer - step;
		if (distant < bounds_up) {
			this.time = 0.5f;
			distant = bounds_up;
		}
		attachSkill(distant, true);
	}
}
