/*
 * Splits its children into pages, shows one page at a time and slides between pages by drag or
 * tween. complete must run after all children are added: it builds one Page per
 * pageSizeX*pageSizeY children, hands the children over and empties subs. pointer holds the
 * settled offset, which middle and goToPage aim at -page*width, and scroll holds the live drag.
 * middle decides on release whether the drag changed the page, and attachSkill tweens to the
 * target. Page changes are reported through the optional IPageChanged callback.
 */
package sc.lib.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quart;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeHelper;
import sc.lib.base.Component;
import sc.lib.base.HlgeTween;

public class HlgePager extends Component {
    Page[] pages;
    float pointer;
	/**
	 * head_x and head_y offset the pages inside the pager; scroll is the horizontal drag since the
	 * last settle, kept as a short.
	 */
	short page, head_x, head_y, scroll;
	boolean scrolling = false;
	float lastx, lasty, ydistance;
	public static interface IPageChanged { void onPageChanged(int page);}
	IPageChanged callback;
	
	public HlgePager(Component parent) {
		super(parent);
		setClickable(true);
	}

	public void setPageChangedCallback(IPageChanged callback) {
		HlgePager.this.callback = callback;
	}
	
	@Override
	public void initialize() {
		setClickable(true);
	}
	
	public void setPager(short page) {
		this.page = page;
	}
	
	public void setHeadPosition(float x, float y) {
		this.head_x = (short) x;
		this.head_y = (short) y;
	}
	
	@Override
    public void addDisplayable(Component d) {
        subs.add(d);
    }
	
	public void complete(int pageSizeX, int pageSizeY, int distance_x, int distance_y) {
		// Example: 10 children in 2 by 2 pages give ceil(10/4) = 3 pages, holding 4, 4 and 2
		// children.
		page = (short) Math.ceil((double)subs.size / (pageSizeX * pageSizeY));
		head_x = (short) subs.first().x;
		head_y = (short) subs.first().y;
		
		pages = new Page[page];
		
		for (short i = 0; i < page; i++) {
			pages[i] = new Page(this);
			pages[i].clonePosition(this);
			short begin = (short) (i * pageSizeX * pageSizeY), end = (short) ((i+1)*pageSizeX*pageSizeY > subs.size ? subs.size : ((i+1)*pageSizeX*pageSizeY));  
			for(;begin<end;begin++) {
				pages[i].addDisplayable(subs.get(begin));
			}
			pages[i].complete(pageSizeX, pageSizeY, distance_x, distance_y);
		}
		this.pointer = 0;
		this.page = 0;
		// The children now belong to the pages, so subs is emptied and only pages are drawn and
		// touched.
		subs.clear();
		onPageChanged();
	}
	
	/**
	 * Jumps to a page without animation, clamped to the valid range.
	 */
	public void setPage(short page) {
		this.page = page;
		if(this.page < 0)
			this.page = 0;
		else if (this.page >= pages.length)
			this.page = (short) (pages.length - 1);
		onPageChanged();
		setPosition(- this.page * width, y);
	}
	
	/**
	 * Animates to a page with a duration of 1; it is ignored while scrolling, which stays true
	 * until the tween callback runs.
	 */
	public void goToPage(short page) {
		if(scrolling)
			return;
		scrolling = true;
		this.page = page;
		if(this.page < 0)
			this.page = 0;
		else if (this.page >= pages.length)
			this.page = (short) (pages.length - 1);
		onPageChanged();
		attachSkill(new float[] {-this.page * width, y, 1});
	}
	
	@Override
    public void paint(SpriteBatch canvas, float x, float y) {
        HlgeHelper.clipStart(canvas, x, y, width, height);
        // While sliding, the neighbouring pages are drawn too, so they come into view during the
        // drag.
        if(scrolling && page > 0)
        	pages[page-1].paint(canvas, x + pointer + scroll + (page-1) * width, y + head_y);
        pages[page].paint(canvas, x + pointer + scroll + page * width, y + head_y);
        if(scrolling && page < pages.length-1)
        	pages[page+1].paint(canvas, x + pointer + scroll + (page+1) * width, y + head_y);
        HlgeHelper.clipEnd(canvas);
    }

    @Override
    public Component onTouchDown(float x, float y) {
    	// Touches go only to the current page, shifted into its coordinates.
    	focus = pages[page].onTouchDown(x - this.x - head_x, y - this.y - head_y);
    	lastx = x;
    	lasty = y;
    	return this;
    }
    
	@Override
	public boolean onTouchMove(float x, float y) {
		scrolling = true;
    	// Horizontal drag is scaled by 1.3; vertical drag is only summed to spot movement.
    	scroll += (x - lastx) * 1.3f;
    	ydistance += y - lasty;
    	lastx = x;
    	lasty = y;
    	// Past 10 in any direction, the touched child is deactivated so the gesture counts as a
    	// swipe.
    	if(scroll < -10 
    			|| scroll > 10
    			|| ydistance < -10
    			|| ydistance > 10) {
    		if(focus != null) {
    			focus.setActive(false);
    			focus = null;
    		}
		}
    	return true;
	}

	@Override
    public boolean onTouchUp(float x, float y) {
    	if(focus != null && focus != this) { 
    		focus.onTouchUp(x, y);
    		focus = null;
    		if(scrolling)
    			middle();
    	}
    	else
    		middle();
        return true;
    }
    
    @Override
    public void setPosition(float x, float y) {
        pointer = x;
    }
    
    @Override
    public float x() {
    	return pointer;
    }
    
    private void middle() {
    	// Example: width 480 and scroll 200, which is above 160, go back one page; scroll -200
    	// goes forward; smaller drags return to the current page.
    	if (scroll > width / 3) {
    		if(--page < 0)
    			page = 0;
    		else onPageChanged();
    	}
    	else if (scroll < -width / 3) {
    		if(++page >= pages.length)
    			page = (short) (pages.length - 1);
    		else onPageChanged();
    	}
    	pointer += scroll;
    	scroll = 0;
    	ydistance = 0;
    	// Example: moving forward from page 0 after scroll -200 leaves pointer at -200 with a
    	// target of -480, so the tween lasts 280/480*2.5, about 1.46.
    	float px = - page * width;
    	attachSkill(new float[] {px, y, (float) Math.abs(px-pointer) / width * 2.5f});
    }
    
    private void onPageChanged() {
    	if(callback != null)
    		callback.onPageChanged(page);
    }
    
    Tween current_tween;
    /**
     * data holds target x, target y and duration; any running tween is killed first, and the
     * callback ends the scrolling state.
     */
    private void attachSkill(float[] data) {
    	if(current_tween != null) {
    		current_tween.kill();
    		current_tween = null;
    	}
    	
    	current_tween = Tween.to(HlgePager.this, 0, data[2]).target(data[0], data[1]).ease(Quart.OUT).start(HlgeTween.tweenManager).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				scrolling = false;
				current_tween = null;
			}
		});
	}
    
    @Override
    public void dispose() {
    	for (Page page : pages) {
            page.dispose();
        }
    	super.dispose();
    }
}
