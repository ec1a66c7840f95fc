/*
 * Text texture that reads an optional leading tag to choose between an Animation and a GLFont,
 * then works out alignment offsets for drawing. parse reads "{i:...}" as animation-drawn text,
 * "{f:...}" as a configured font, and anything else as default-font text, stripping the tag from
 * _text. align then fills anim_info with offsets, which paint reads. setText and setParent both
 * run parse then align. align and the {f:} branch read the parent component, so the parent must be
 * set for those steps to work.
 */
package sc.lib.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeHelper;
import sc.lib.animation.Animation;
import sc.lib.animation.Rect;
import sc.lib.tool.Tools;

/**
 * 字体纹理。 用Animation或freetype字体来绘制文本。 文本可以指定格式化标签，文本对齐等。
 */
public class TextTexture extends HlgeTexture {
	/**
	 * Keys for setValue; getValue ignores its key and always returns the current text.
	 */
	public static final byte VALUE_TYPE_TEXT = 1;
	public static final byte VALUE_TYPE_TEXT_WITHOUT_PARSE = 2;
    public static final byte VALUE_TYPE_MULTI_LINE = 3;
    public static final byte VALUE_TYPE_RESET_FONT = 4;

	/**
	 * Alignment values are powers of two, but parse_align only matches LEFT, HCENTER or RIGHT
	 * exactly, so any other value gets a horizontal offset of 0.
	 */
	public static final byte NONE = 0x00;
	public static final byte BOTTOM = 0x01;
	public static final byte HCENTER = 0x02;
	public static final byte LEFT = 0x04;
	public static final byte RIGHT = 0x08;
	public static final byte TOP = 0x10;
	public static final byte VCENTER = 0x20;

	public GLFont font;
	public Animation anim;
    short[] anim_info;// 对齐方式与偏移等信息

	// 名字写成这样理论上没有人会去访问..
	String _text;
	/**
	 * Line count that parse_align computes for multiline text: ceil(textwidth / (parent.width /
	 * scalex)); 450 wide text in a 200 wide parent at scale 1 gives 3.
	 */
	public int multlinecount;
	
	// 数字 number`` 和 number`` 之间的间隙
	float numberGap = 0;
	public TextTexture(String txt) {
		this._text = txt;
	}

	// 执行到这个类说明 txt不为null。
	public void parse(){
		// isfreetypefont = true 表示 文本来自freetype, false 则表示特定的图片
		if (_text.startsWith("{i:")) {
			// The tag body runs up to the first "}", so an {i:} tag must contain a closing brace.
			String yuan = _text.substring(3, _text.indexOf("}"));
			if (yuan.indexOf(":") != -1) {
				String animation_name = null;
				String tmp[] = yuan.split(":");
				// With fewer than three fields parse returns early. The tag stays in _text, and
				// neither _isfreetypefont nor _multiline changes.
				if (tmp.length < 3) {
					System.out.println("TextTexture::parseText the text '" + _text
							+ " starts with '{i:' tag, but has " + tmp.length + " elements, it need 3 more elements, ignore...!!!");
					return;
				}
				// Alignment words become numeric strings so that the later Short.parseShort works:
				// "center" becomes the text of HCENTER. A numeric value is passed through
				// unchanged.
				if (tmp[2].equals("center")) {
					tmp[2] = ""+HCENTER;
				} else if (tmp[2].equals("left")) {
					tmp[2] = ""+LEFT;
				} else if (tmp[2].equals("right")) {
					tmp[2] = ""+RIGHT;
				}
				// Only a four-field tag sets a gap: "{i:num:0:center:3}" gives 3.
				if (tmp.length == 4) {
					numberGap = Float.parseFloat(tmp[3]);
				} else
					numberGap = 0;
				animation_name = tmp[0];
				short index = -1; // 动画指针结构体中帧的序号
				try {
					// A non-numeric frame group leaves index at -1, so anim is not assigned, yet
					// the texture still switches to animation mode below.
					index = Short.parseShort(tmp[1]);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if (index >= 0) {// 文本为animation则根据index取得文字。
					Animation agif = Animation.Instance(animation_name);
					// A missing animation or an out-of-range frame group returns with the tag
					// still in _text and anim unchanged.
					if (agif == null || index >= agif.actionCount)
						return;
					anim = agif;
					// anim_info: 0 帧组编号, 1 对齐方式, 2 水平偏移, 3 半个文字高度
					anim_info = new short[4];
					anim_info[0] = index;
					anim_info[1] = Short.parseShort(tmp[2]);
					{
						// 上面已经把动画帧组编号给了
						// 现在 把他从字符串中除去
						_text = _text.substring(_text.indexOf("}")+1);

					}
				}
			}
			// Set even when the tag body has no ":" and nothing was parsed.
			_isfreetypefont = false;
		} else if(_text.startsWith("{f:")){
			//{f:fontpath:testsize:bold:itatic:align:fontcolor}
			String yuan = _text.substring(3, _text.indexOf("}"));
			if(yuan.contains(":")){
				String tmp[] = yuan.split(":");
				// Needs six fields (font, size, bold, italic, align, colour); with fewer, parse
				// returns and the tag stays in _text.
				if (tmp.length <= 5) {
                    String[] default_param = { "0", "18", "1", "1", "left", "#FF000000" };
					return;
				}
				// 1 为粗体, 2 为斜体
				byte _style = 0;
				if(tmp[2].equals("1")){
					_style |= 1;
				}
				if(tmp[3].equals("1")){
					_style |= 2;
				}
				// The size is divided by the global x scale and the parent gets the global scale,
				// which paint passes to the font: size 24 at scalex 2 requests a 12 font.
				float cvt = Integer.parseInt(tmp[1]) * 1.0f;
				cvt = cvt / HlgeHelper.scalex;
				parent.setScale(HlgeHelper.scalex, HlgeHelper.scaley);
				font = GLFont.Instance(tmp[0], _style, tmp.length == 6 ? tmp[5]
						: "", cvt);
				font.cacheText(_text);
				_isfreetypefont = true;
				// The glyph texture is only produced when the font's pack has none yet.
				if(font.pack.texture == null)
					font.produceIfPossible();
				if(tmp[4].length() > 0){
					// In font mode anim_info holds [0] alignment, [1] x offset and [2] y offset,
					// with the offsets filled in by align. An empty align field leaves the
					// previous anim_info in place.
					anim_info = new short[3];
					if(tmp[4].equals("center")){
						anim_info[0] = HCENTER;
					}else if(tmp[4].equals("left")){
						anim_info[0] = LEFT;
					}else if(tmp[4].equals("right")){
						anim_info[0] = RIGHT;
					}else{
						anim_info[0] = Short.parseShort(tmp[4]);
					}
				}
				if(tmp[5].length() > 0){
					if(tmp[5].startsWith("#") == false){
						Gdx.app.error("TextTexture", "Oh, your set of color is invalid : " + tmp[5] +"! The valid format likes #12345678");
						parent.setColor(0xFF000000);
					}else{
						// Parsed as a long, then cast, so eight hex digits above 7FFFFFFF still
						// fit: "#80FFFFFF" gives a negative int.
						parent.setColor((int)Long.parseLong(tmp[5].substring(1), 16));
					}
				}
			}
			// Strips everything up to the first "}", even when the body had no ":".
			_text = _text.substring(_text.indexOf('}') + 1);
		} else {// 普通文本
			// Plain text after an {i:} texture keeps drawing through the same animation, and parse
			// returns before _multiline is updated.
			if(anim != null)
				return;
			// The default font and LEFT alignment are set only when no font exists; later plain
			// text reuses any font chosen by an earlier {f:} tag.
			if(font == null){
				font = GLFont.Instance();
				anim_info = new short[3];
				anim_info[0] = LEFT;
			}
			
			font.cacheText(_text);
			_isfreetypefont = true;
			font.produceIfPossible();
		}
		// A newline in the text switches on multiline mode, overriding any earlier setMultiLine
		// call.
		_multiline = _text.contains("\n");
	}

	boolean _isfreetypefont = false;
	boolean _multiline;

	@Override
	public void clone(HlgeTexture copy) {
		if (copy instanceof TextTexture) {
			// Font and animation are shared through reference(), while anim_info is copied into a
			// new array, so re-aligning the copy leaves the source unchanged.
			TextTexture c = (TextTexture) copy;
			if(c.font != null)
				this.font = c.font.reference();
			_multiline = c._multiline;
			this._text = c._text;
			this.anim = c.anim == null ? null : c.anim.reference();
			if (c.anim_info != null) {
				this.anim_info = new short[c.anim_info.length];
				System.arraycopy(c.anim_info, 0, this.anim_info, 0, c.anim_info.length);
			}
			this.numberGap = c.numberGap;
		}
	}

	float mult_w;

	@Override
	public void paint(SpriteBatch batch, float x, float y) {
		y = Tools.coordinateTrans(y, parent.height);	// 计算给定的在部件左上坐标系中的坐标到整个窗口左下坐标系的位置。
		if(_isfreetypefont == false){
			if (anim != null) {
				// Animation mode reads anim_info[0] as the frame group, [2] as the x offset and
				// [3] as half the text height, and rotates about the parent's origin.
				anim.drawNumber(batch, _text, anim_info[0], x + anim_info[2],
						y + anim_info[3], x + parent.originx, y + parent.height
								- parent.originy, parent.scalex, parent.scaley,
						parent.rotate, parent.color, this.numberGap);
			}
		} else {
			super.paint(batch, x, y);
			Component comp = parent;
			if (_multiline) {
				// Wraps at the parent width in unscaled font units; mult_w shifts the position by
				// the value parse_align computed for centre or right alignment.
				font.drawMultiline(batch, _text, x + anim_info[1], y
						+ anim_info[2], x + comp.originx, y + comp.height
						- comp.originy, comp.scalex, comp.scaley, comp.rotate,
						(int) (comp.width / HlgeHelper.scalex), multlinecount,
						x + mult_w);
			} else {
				if (font == null || comp == null)
					return;
				font.draw(batch, _text, x + anim_info[1], y + anim_info[2], x
						+ comp.originx, y + comp.height - comp.originy,
						comp.scalex, comp.scaley, comp.rotate);
			}
		}
	}

	@Override
	public void setValue(byte index, Object... value) {
		switch(index){
		// value[0] goes through String.valueOf, so any object is accepted. For MULTI_LINE, only
		// the text "true", in any case, turns the mode on.
		case VALUE_TYPE_TEXT:setText(String.valueOf(value[0])); break;
		case VALUE_TYPE_TEXT_WITHOUT_PARSE: setTextWithoutParse(String.valueOf(value[0])); break;
		case VALUE_TYPE_MULTI_LINE:setMultiLine(Boolean.valueOf(String.valueOf(value[0])));break;
		case VALUE_TYPE_RESET_FONT:{
			// 字体被清数据时。
			if(font != null)font.reset();
			break;
		}
		default:
			System.out.println("TextTexture unknown type " + index + " when setValue");
		}
	}

	@Override
	public Object getValue(byte index) {
		return _text;
	}

	@Override
	public void dispose() {
		if(font != null){
			font.dispose();
			font = null;
		}
		if (anim != null) {
			anim.dispose();
			anim = null;
		}
	}

	public final String getText() {
		return _text;
	}

	/**
	 *  设置要显示的文字, 并解析其中的格式标签。
	 */
	public void setText(String text) {
		this._text = text;
		if(_text != null) {
			parse();
			align();
		}
	}

    public void setTextWithoutParse(String text) {
		// Skips parse and align, so tags are not read and the offsets keep their old values. In
		// font mode only the glyph cache is refreshed.
		this._text = text;
		if (_isfreetypefont) {
			font.cacheText(text);
			font.produceIfPossible();
		}
	}

	public void setMultiLine(boolean val) {
		_multiline = val;
	}

	@Override
	public void setParent(Component component) {
		// Text passed to the constructor is first parsed here, once a parent exists. On a later
		// parse the tag is already stripped, so the text takes the plain branch, which reuses the
		// current font or returns early in animation mode.
		super.setParent(component);
		if(_text != null) {
			parse();
			align();
		}
	}

	private void align() {
		try {
			if (anim != null) {
				// Uses frame 0 of the chosen frame group as the width of one character. Any
				// exception is printed and swallowed, leaving the earlier offsets in place.
				Rect r = anim.RE_GetCurFrameRect(anim_info[0], 0, false);
				anim_info[2] = parse_align(anim_info[1], r.width(), false);
				anim_info[3] = (short) (r.height() >> 1);
			} else if(_isfreetypefont){
				anim_info[1] = parse_align(anim_info[0], font.countStringlength(_text), true);
				anim_info[2] = (short)parse_align_height(anim_info[0]);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Returns the x offset in font units; for animations, half a character width is added at the
     * end. Example: freetype HCENTER, width 200 at scale 1, text 80 gives 60, and RIGHT gives 120.
     * Animation HCENTER with "123" and 20 wide frames gives 100 - 30 + 10 = 80.
     */
    private short parse_align(int align, float textwidth, boolean type_freetype) {
		float result = 0;
		switch (align) {
		case LEFT:
			if (_multiline) {
                multlinecount = (int) Math.ceil((double) (textwidth / (parent.width / HlgeHelper.scalex)));
			}
			break;
		case HCENTER:
			if (_multiline) {
                multlinecount = (int) Math.ceil((double) (textwidth / (parent.width / HlgeHelper.scalex)));
				// Centres the last wrapped line: text 450 in width 200 leaves 50 on the last line,
				// so mult_w = 100 - 25 = 75.
				mult_w = parent.width / HlgeHelper.scalex / 2 - textwidth
						% (parent.width / HlgeHelper.scalex) / 2;
			}else{
				if(anim != null)
					result = (parent.width >> 1) - (_text.length() * textwidth / 2);
				else
					result = parent.width / HlgeHelper.scalex / 2 - textwidth / 2;
			}
			break;
		case RIGHT:
			if (_multiline) {
				multlinecount = (int) Math
						.ceil((double)(textwidth / (parent.width / HlgeHelper.scalex)));
				mult_w = parent.width / HlgeHelper.scalex - textwidth
						% (parent.width / HlgeHelper.scalex);
			} else {
			    if(anim == null)
				    result = parent.width / HlgeHelper.scalex - textwidth;
			    else
			    	result = parent.width - _text.length() * textwidth;
			}
			break;
		default:
			return 0;
		}
		return (short) (type_freetype ? result : result + textwidth / 2);
		// anim 位置是处于 animation的中心位置。 但是freetype 是从head的左边处开始的。
	}

    /**
     * Returns the y offset for font text. HCENTER with height 40, scaley 1 and string height 20
     * gives 10. Any other alignment uses the default: 10 on one line, or full height minus string
     * height (20) when multiline.
     */
    public float parse_align_height(int align) {
		float ret;
		switch (align) {
		case HCENTER:
			ret = (parent.height / 2) * HlgeHelper.scaley - font.StringHeight() / 2;
			break;
		case LEFT:
		default:
			if (_multiline) {
				ret = (parent.height << 0)* HlgeHelper.scaley - font.StringHeight() + 0;
			} else {
				ret = (parent.height >> 1)* HlgeHelper.scaley - font.StringHeight()/2;
			}
		}
		return ret;
	}

	@Override
	public void setAlpha(float alpha) {
	}
	@Override
	public void setScale(float x, float y) {
	}
	@Override
	public void setRotate(float rotate) {
	}
}
