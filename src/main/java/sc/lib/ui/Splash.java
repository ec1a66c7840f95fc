/*
 * A form that, on entering, opens the GameLoad form once when HlgeHelper.has(16) is true, with
 * isload stopping any repeat.
 */
package sc.lib.ui;

import sc.lib.HlgeHelper;
import sc.lib.base.Component;

public class Splash extends Form {

    boolean isload ;
    public Splash(Component parent) {
        super(parent);
    }

    @Override
    public void _enter() {
        super._enter();
        if (!HlgeHelper.has(16)) {
            return;
        }
        if (isload) {
            return;
        }
        isload = true;
        UIManager.openForm("GameLoad", "loading", 0, true);
    }
}
