/*
 * Plays a stage's CG scenes in order: load builds the inherited player from that stage's files and
 * starts scene 0, logic and paint drive it, and setGameState(0) moves to the next scene or calls
 * the callback's exit after the last, so setCallback must come first.
 */
package com.cl.lxh.cg;

import com.cl.cg.Cg;
import sc.lib.module.ICg;

public class GameCG extends Cg implements ICg {
    ICGCallback callback;

    public GameCG() {
        cgId = 0;
    }

    public  int cgId = 0;
    byte count = 0;

    // State 0 means the current CG has finished; move on to the next one or exit after the last.
    @Override
    public void setGameState(int oldState) {
        // With CGcount 3, finished scenes take cgId from 0 to 1 and then 2, starting each one, and
        // the third end makes it 3 and exits.
        if (oldState == 0) {
            cgId++;

            if (cgId >= CGcount) {
                callback.exit();
            } else {
                startCG(cgId);
            }
        }

    }


    @Override
    public void logic() {
        // The update runs on every third call: count goes 1, 2, then 3 triggers TupDataCG and is
        // reset to 0.
        if (++count % 3 == 0) {
            TupDataCG();
            count = 0;
        }
    }

    @Override
    public void onTouchDown(float x, float y) {
        pointerRelease(x, y);
    }

    @Override
    public void onTouchUp(float x, float y) {
        pointerPress(x, y);
    }

    @Override
    public void onTouchMove(float x, float y) {

    }


    @Override
    public void paint() {
        TDrawCG();
    }

    @Override
    public void load(int index) {
        cgFileName = "stage_"+index+"/cg.bin";
        cgGobalFileName = "stage_"+index+"/cg.binglobal";
        ConstructCG();

        startCG(0);
        TinitCG();
    }

    @Override
    public void setCallback(ICGCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dispose() {
        TExitCG();
    }
}
