/*
 * Keeps the open forms as a stack in a static array, whose highest used slot is the top form.
 * addForm pauses the old top and enters the new one; closing pops forms and re-enters and resumes
 * the form left on top. draw runs and paints every valid form each frame, or only loadform while
 * loading is set. The array is synchronized on in the close, loading and draw paths, since loading
 * may run on its own thread.
 */
package sc.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import sc.lib.HlgeConfig;
import sc.lib.base.Component;

/**
 * 界面管理
 *
 */
public class UIManager {

    /**
     * Built by create from the LoaderUI class and the loading layout; it is never pushed on the
     * stack.
     */
    public static Form loaderui;

    public static void create() {
        loaderui = _SYSTEM_loadform("LoaderUI", "loading");
    }

    public static Form currentForm() {
        return size<=0?null:forms[size-1];
    }

    /**
     * Starts with room for 5 forms. Slots below size hold the stack, though _closeindex can leave
     * a null gap that draw later closes up.
     */
    private static Form[] forms = new Form[5];
    private static byte size;

    public static Form openForm(String classname, String formname, Object... obj) {
        int ch = exist(formname);
        Form form;
        // An existing form is reused and every form above it is closed; with stack A, B, C,
        // reopening A disposes C and B, then enters and resumes A.
        if (ch != -1) {
            form = forms[ch];
            _close(ch + 1);
        } else {
            form = _SYSTEM_loadform(classname, formname);
            addForm(form);
        }
        if (obj.length > 0) {
            form.recvParams(obj);
        }
        return form;
    }

    /**
     * 打开界面 如果界面已存在 则放在最上面
     */
    public static Form openFormExit(String classname, String formname, Object... obj) {
        int ch = exist(formname);
        Form form;
        if (ch != -1) {
            form = forms[ch];
            // Shifts the forms above the found slot down by one and puts the found form in the
            // first empty slot; with A, B, C and a request for A the order becomes B, C, A.
            for (int i = ch; i < forms.length; ++i) {
                if ((i + 1) < forms.length) {
                    if (forms[i + 1] != null)
                        forms[i] = forms[i + 1];
                    else {
                        forms[i] = form;
                        break;
                    }

                }
            }
            form.initialize();
            for (int i = forms.length - 1; i >= 0; --i) {
                if (forms[i] != null) {
                    forms[i]._enter();
                    forms[i].resume();
                    break;
                }
            }
        } else {
            form = _SYSTEM_loadform(classname, formname);
            addForm(form);
        }
        if (obj.length > 0) {
            form.recvParams(obj);
        }
        return form;
    }


    /**
     * 读取loading界面
     * 读取完了 可能要求去读取某个界面form
     */
    public static void loading(String classname, String formname, boolean isasyn,
                               Object... obj) {
        // With isasyn true the switch runs on the calling thread; otherwise a new thread runs it.
        if (isasyn) {
            loadform = null;
            _SYSTEM_loading(classname, formname, obj);
        } else {
            loadform = null;
            new Thread() {
                @Override
                public void run() {
                    _SYSTEM_loading(classname, formname, obj);
                }
            }.start();
        }
    }

    private static Form loadform;

    public static void loading(String classname, String formname, boolean isasyn, Form from, Object... obj) {
        if (isasyn) {
            loadform = null;
            _SYSTEM_loading(classname, formname, obj);
        } else {
            // Only this overload sets loadform, which draw paints while the loading flag is set.
            loadform = from;
            new Thread() {
                @Override
                public void run() {
                    _SYSTEM_loading(classname, formname, obj);
                }
            }.start();
        }
    }

    public static void _SYSTEM_loading(String classname, String formname, Object... obj) {
        // Searching from the top, this closes from the first form whose id matches the bottom
        // form's id; with unique ids the whole stack is emptied before the target opens.
        synchronized (forms) {
            if (size > 0) {
                closeForm(forms[0].id);
            }
        }
        openForm(classname, formname, obj);
    }

    /**
     * 添加界面到栈中
     */
    public static void addForm(Form form) {
        if (size > 0)
            _beforeAdd(form);
        if (forms.length == size) {
            // When full the array grows by two, e.g. from 5 to 7 slots.
            Form[] temp = new Form[size + 2];
            System.arraycopy(forms, 0, temp, 0, size);
            forms = temp;
        }
        forms[size++] = form;
        form._enter();
    }

    /**
     * 关闭子界面(包含子界面)
     */
    public static void closeForm(String name) {
        // Searches from the top, so the highest form with this name is closed along with every
        // form above it.
        for (int i = size - 1; i >= 0; i--) {
            if (forms[i] == null)
                continue;
            if (forms[i].name.equals(name)) {
                _close(i);
                break;
            }
        }
    }

    public static void closeForm(int targetid) {
        for (byte i = (byte) (size - 1); i >= 0; i--) {
            if (forms[i] == null)
                continue;
            if (forms[i].id == targetid) {
                _close(i);
                break;
            }
        }
    }

    /**
     * 关闭子界面(包含子界面)
     *
     * @param id
     */
    public static void closeForm(int id, boolean destory) {
        // destory true closes the form and all above it; false removes only that slot.
        for (int i = size - 1; i >= 0; i--) {
            if (forms[i] == null)
                continue;
            if (forms[i].id == id) {
                if (destory) {
                    _close(i);
                } else {
                    _closeindex(i);
                }
                break;
            }
        }
    }

    public static Component getNowForm() {
        if (size > 0) {
            return forms[size - 1];
        }
        return null;

    }


    public static Component getLastForm() {
        if (size > 1) {
            return forms[size - 2];
        }
        return null;

    }


    private static void _close(int ti) {
        // Pops every form from index ti up, marking each invalid, clearing its slot and disposing
        // it; an index at or above size does nothing.
        if (ti >= size)
            return;
        synchronized (forms) {
            while (size > ti) {
                Form form = forms[--size];
                if (form == null)
                    continue;
                form.setValid(false);
                forms[size] = null;
                form.dispose();
            }
        }
        // The form just below ti is entered and resumed; closing from index 0 leaves nothing to
        // resume.
        if ((ti - 1) >= 0 && forms[ti - 1] != null) {
            forms[ti - 1]._enter();
            forms[ti - 1].resume();
        }
    }


    /**
     * 关闭子界面(只有当前子界面)
     *
     * @param ti
     */
    private static void _closeindex(int ti) {
        if (ti >= size) {
            return;
        }
        synchronized (forms) {
            Form form = forms[ti];
            if (form != null) {
                form.setValid(false);
                forms[ti] = null;
                form.dispose();
            }
            // size drops by one even when a middle slot was cleared, leaving a null gap below the
            // top.
            size--;
        }
        for (int j = forms.length - 1; j >= 0; j--) {
            if (forms[j] != null) {
                forms[j]._enter();
                forms[j].resume();
                break;
            }
        }
    }

    public static int exist(String formname) {
        for (byte i = (byte) (size - 1); i >= 0; i--) {
            if (forms[i] == null)
                continue;
            if (forms[i].name.equals(formname)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean showMessageBox(Form form) {
        int count = 0;
        // Scans from the top, counting valid forms other than the given one; if two or more lie
        // above it the result is false, and a form not in the array yields true.
        for (int t = forms.length - 1; t >= 0; t--) {
            if (forms[t] != null && forms[t].isValid() && forms[t] != form) {
                count++;
            } else if (forms[t] == form) {
                if (count > 1) {
                    return false;
                }
            }
        }
        return true;
    }

    public static Form findForm(byte id) {
        for (byte j = (byte) (size - 1); j >= 0; j--) {
            if (forms[j] == null)
                continue;
            if (forms[j].id == id) {
                return forms[j];
            }
        }
        return null;
    }

    public static void draw(SpriteBatch sb) {
        if (loading) {
            if (loadform != null) {
                loadform.paint(sb, loadform.x, loadform.y);
            }
        } else {
            synchronized (forms) {
                // Runs and paints valid forms in slot order, so later forms draw over earlier
                // ones.
                for (byte i = 0; i < forms.length; i++) {
                    Form form = forms[i];
                    if (form != null && form.isValid()) {
                        form.run();
                        forms[i].paint(sb, forms[i].x, forms[i].y);
                    }
                }
                // 压缩数组，去掉中间的空位
                for (int i = 0; i < forms.length; i++) {
                    if (forms[i] == null) {
                        for (int j = i + 1; j < forms.length; j++) {
                            if (forms[j] != null) {
                                forms[i] = forms[j];
                                forms[j] = null;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private static void _beforeAdd(Form fowrm) {
        Form form = forms[size - 1];
        if (form == null)
            return;
        if (fowrm.isMessageBox) {
            if (form.isMessageBox) {

            } else {

            }
        }
        form.pause();
    }

    public static boolean loading = false;

    public static Form _SYSTEM_loadform(String clsname, String formname) {
        Form form = loadForm(clsname, formname);
        // A form more than 60 units smaller than the screen in width or height is marked as a
        // message box; a width of 700 on an 800 wide screen gives 760 < 800.
        form.setMessageBox(form.width + 60 < HlgeConfig.CONF_SCREEN_WIDTH
                || form.height + 60 < HlgeConfig.CONF_SCREEN_HEIGHT);
        return form;
    }

    public static Form loadForm(String clsname, String formname) {
        // A null class name builds the form straight from the named XML; otherwise a component of
        // that class is created first and then filled from that XML.
        return clsname == null ? (Form) Component.parseXml(formname)
                : (Form) Component.parseXml((Component.customComponent(null, clsname)), formname);
    }


    public static void onBackPressed() {
        if ((size - 1) >= 0) {
            Form form = forms[size - 1];
            if (form != null) {
                form.back();
            }
        }
    }
}
