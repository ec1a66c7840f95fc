package com.cl.cg;

import sc.lib.base.AnimationTexture;

/**
 * <p>Title: CG动画播放</p>
 * 
 * <p>Description: 解析动画需要预定义相关一些数据 </p>
 */
class _CGaniPlayer extends _CGobj {
	short AnimID;
	short ActionID;
	AnimationTexture CGplayer; //动画播放器
	/**
	 * Two-entry attribute array, allocated separately for every player instance.
	 */
	short []CG_asc = new short[2];  //动画属性数组
	short flipx;//判断该图片是否是要翻转
	short times;
	short hold;

	public _CGaniPlayer() {}
}
