/*
 * Plain mutable fields with no logic of their own, describing the loaded stage and timeline
 * progress.
 */
package com.cl.cg;

/**
 * State of the running CG: stage, timeline size and the current time index.
 */
class _CGbaseInfo {
	short StageCount;
	short CGTimeLineTotalNum; // number of timeline lines
	short StageID;
	boolean isNeedLoadRes;
	int CGtimeIndex;
	int maxKeyFramIndex; // largest end time over all lines
	int ChangstateTime;
}
