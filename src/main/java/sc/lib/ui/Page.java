/*
 * Lays child components out in a grid and passes a touch to the child under it. complete must run
 * after the children are added, because it takes the first child as the cell size used for hit
 * testing and sets the column count that paint and onTouchDown divide by.
 */
package sc.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.base.Component;
import sc.lib.tool.Tools;

/**
 * 分页 暂适用于一类行列相同的子组件
 *
 */
public class Page extends Component {

	Component head;
	
	// 每页列数
	byte columns;
	
	// 每页行数
	byte rows;
	
	// 每页元素x轴偏移位置
	short xoffset;
	
	// 每页元素y轴偏移位置
	short yoffset;

	public Page(Component root) {
		super(root);
	}
	
	public void complete(int columns, int rows, int xoffset, int yoffset){
		this.columns = (byte)columns;
		this.rows = (byte)rows;
		this.head = subs.first();
		this.xoffset = (short)xoffset;
		this.yoffset = (short)yoffset;
	}
	
	@Override
	public void paint(SpriteBatch batch, float x, float y) {
		short ty = 0;
		for(short i = 0; i < subs.size; i++){
			Component sub = subs.get(i);
			sub.paint(batch, x + ((i % columns) * (sub.width + xoffset)), y + ty);
			
			// After each full row the y offset grows by one cell height plus yoffset; with 3
			// columns it grows after children 2, 5 and 8.
			if(((i+1) % columns) == 0){
				ty += sub.height + yoffset;
			}
		}
	}

	@Override
	public Component onTouchDown(float hx, float hy) {
		if(hx > (head.width + xoffset) * columns
			|| hy > (head.height + yoffset) * rows) {
			return null;
		}
		
		short searchindex = (short)Tools.point2indexInArray(
				(byte)(Math.floor(hy / (head.height + yoffset))),
				(byte)(Math.floor(hx / (head.width + xoffset))), columns);
		
		if(searchindex < subs.size) {
			return subs.get(searchindex).onTouchDown(hx, hy);
		}
		return null;
	}
}
