/*
 * A clickable text field that asks HlgeActivity for text input when tapped and shows the result.
 * The entered text is stored in hint, which getText returns and which is also passed as the
 * starting text of the next input.
 */
package sc.lib.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Input;

import sc.lib.HlgeActivity;
import sc.lib.base.Component;
import sc.lib.skill.AlphaSkill;

public class TextBox extends Component {
    private String title = "请输入：";
    private String content;
    private String hint;
    private String ok = "确定";
    private String cancle = "取消";
    Input.TextInputListener listener;

    public TextBox(Component parent) {
        super(parent);
    }

    /**
     * 设置标题
     */
    public void setTitle(String t) {
        title = t;
    }

    /***
     * 设置输入框提示文字
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 获取输入了的文字
     */
    public String getText() {
        return hint;
    }

    /**
     * 设置输入监听者
     */
    public void setListener(Input.TextInputListener listener) {
        this.listener = listener;
    }

    /**
     * The length limit applies only when islenlimit is true; maxlen alone has no effect.
     */
    public void setMaxLen(int maxlen, boolean islenlimit) {
        this.maxLen = maxlen;
        this.isLenLimit = islenlimit;
    }

    /**
     * 设置输入的文字的类型
     */
    public void setStyle(int strStyle) {
        this.strStyle = strStyle;
    }

    @Override
    public void initialize() {
        super.initialize();
        setClickable(true);
    }

    boolean isShownum = false;

    @Override
    public boolean onTouchUp(float hx, float hy) {
        // Blocks repeat taps; the flag is cleared only by the callback of the tween that
        // AlphaSkill starts on a detached component below.
        if (isShownum) {
            return true;
        }
        isShownum = true;

        // 防止重复输入；
        Component cd = new Component(null);
        AlphaSkill.addListener(cd, 1f, 3f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                isShownum = false;
            }
        });
        // The callback reads its result from HlgeActivity.text; a null result leaves the old text
        // and display unchanged.
        HlgeActivity.setText(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                if (HlgeActivity.text == null)
                    return;
                String txt = HlgeActivity.text;
                // 类型1只保留数字
                if (strStyle == 1) {
                    txt = txt.trim();
                    String txt2 = "";
                    if (txt != null && !"".equals(txt)) {
                        for (int i = 0; i < txt.length(); i++) {
                            if (txt.charAt(i) >= 48 && txt.charAt(i) <= 57) {
                                txt2 += txt.charAt(i);
                            }
                        }
                    }
                    txt = txt2;
                }
                hint = txt;
                // With the limit on and maxLen 4, "123456" is cut to "1234" and a message is
                // shown.
                if (hint.length() > maxLen && isLenLimit) {
                    hint = hint.substring(0, maxLen);
                    HlgeActivity.setMessage("长度超出限制", false);
                }
                texture.setValue((byte) 1, hint);
            }
        }, hint);
        return true;
    }

    @Override
    public Component onTouchDown(float hx, float hy) {
        // Returns itself for every touch point, with no bounds check.
        return this;
    }
}
