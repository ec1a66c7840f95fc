/*
 * Shows a dialog's text in a child label one blank-line-separated part at a time, moving to the
 * next part on each click and closing after the last part or on skip. initialize finds the label,
 * next and skip children by name and wires click listeners to them. setText splits the text and
 * shows the first part, and onNext steps the byte pointer through the parts. onSkip clears
 * ScriptMaster's dialog wait flag, notifies ScriptMaster, then removes and disposes the dialog.
 */
package sc.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import sc.lib.HlgeHelper;
import sc.lib.base.AnimationTexture;
import sc.lib.base.Component;
import sc.lib.base.ScriptMaster;
import sc.lib.tool.Tools;

public class HlgeDialog extends Component {
	public Component label, next, skip;
	public String[] contents = new String[0];
	byte pointer;
	public HlgeDialog(Component parent) {
		super(parent);
	}

	@Override
	public void initialize() {
		
		label = findByName("label");
		skip = findByName("skip");
		next = findByName("next");
		
		setTexture(new AnimationTexture("System", 5));
		
		// The dialog itself takes clicks only while ScriptMaster is not already waiting for a
		// click.
		if(!ScriptMaster.waitingForClick) {
	        setClickable(true);
	        setValid(true);
		}
		
        HLOnClickListener listener = new HLOnClickListener() {
			@Override
			public boolean onClick(Component component, byte type, String... extra) {
				onNext();
				return true;
			}
        };
		// With neither a next nor a skip child, a click anywhere on the dialog advances it;
		// otherwise only the next child advances it.
		if(next == null && skip == null){
			setOnClickListener(listener);
		}
		if(next != null) {
			next.setClickable(true);
			next.setOnClickListener(listener);
		}
		if(skip != null) {
			skip.setClickable(true);
			skip.setOnClickListener(new HLOnClickListener() {
				@Override
				public boolean onClick(Component component, byte type, String... extra) {
					onSkip();
					return true;
				}
			});
		}
		
		label.setUserData((byte) 3, true);
	}

	@Override
	public void paint(SpriteBatch canvas, float x, float y) {
		// With no texture, a half-transparent black rectangle is drawn with the shape renderer
		// instead, and the sprite batch is ended before it and begun again after it so the
		// children can still be drawn with canvas.
		if(texture == null) {
			canvas.end();
			HlgeHelper.blendAlpha();
			HlgeHelper.renderer.begin(ShapeRenderer.ShapeType.Filled);
			HlgeHelper.renderer.setColor(0.f, 0.f, 0.f, 0.5f);
			HlgeHelper.renderer.rect(x, Tools.coordinateTrans(y, height() / HlgeHelper.scaley), width() / HlgeHelper.scalex,
					height() / HlgeHelper.scaley);
			HlgeHelper.renderer.end();
			canvas.begin();
		}else
			texture.paint(canvas, x, y);

		_paint_sons(canvas, x, y);
	}
	
	public void setText(String text) {
		label.setUserData((byte) 2, text);
		// paragraphs are separated by blank lines and shown one at a time
		contents = text.split("\n\n");
		pointer = 0;
		label.setUserData((byte) 2, contents[pointer]);
	}
	
	/**
	 * Example: text "A\n\nB" splits into two parts; the first onNext shows "B" at index 1, and the
	 * second reaches index 2, which closes the dialog through onSkip.
	 */
	public void onNext() {
		pointer++;
		if(pointer >= contents.length)
			onSkip();
		else 
			label.setUserData((byte) 2, contents[pointer]);
	}

	/**
	 * Closes the dialog straight away whether or not parts remain, and removes it from root.
	 */
	public void onSkip() {
		ScriptMaster.waitingForDialogClick = false;
		setValid(false);
		label.setUserData((byte) 4);
		ScriptMaster.notifyScriptComplete(this);
		root.rmDisplayable(this);
		dispose();
	}
}
