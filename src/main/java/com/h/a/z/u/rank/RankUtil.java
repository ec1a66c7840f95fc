/*
 * Static ranking helper: the setters report the submitted tag, user, level and score as a toast
 * through CommonUtil, and the list queries build twenty rank entries and hand them to the caller's
 * listener before returning. A static tag map keyed by user id backs the lookups and answers
 * "unknown" for any id it lacks. initialize passes its context on to the context overload of
 * getTags.
 */
package com.h.a.z.u.rank;

import android.content.Context;

import com.h.a.z.u.u.CommonUtil;

import java.util.HashMap;

public class RankUtil 
{
	public interface IRankResultListener
	{
		/**
		 * Receives results as a varargs array; both list queries below pass one array of twenty
		 * maps, each holding "country", "name" and "value".
		 */
		public void onResult(HashMap<String, String>... ranks);
	}
	public static void initialize(Context context)
	{
		getTags(context);
	}
	
	public static void setLevelRank(String tag, String userId, int level, int score)
	{
		// The toast goes through CommonUtil.context, so nothing appears until that activity has
		// been set.
		CommonUtil.Toast("Set Acme Level Rank : "+tag + " , "+ userId + " , " + level + " , " + score);
	}
	public static void setCommonRank(String tag, String userId, int score)
	{
		CommonUtil.Toast("Set Acme Rank : "+tag + " , "+ userId + " , " + score);
	}
	public static void getMyselfRank(String tag, String userId, boolean isWeekly, final IRankResultListener irl)
	{
		
	}
	public static void getLevelRank(String tag, int level, int topNum, int bottomNum, boolean global, final IRankResultListener irl)
	{
		HashMap<String, String>[] maps = new HashMap[20];
		String[] names = new String[]{"张三","lisi","錢五","박 지우","최 다온"};
		String[] countries = new String[]{"CN","US","TW","JP","KR"};
		// Index modulo 5 cycles the five names and countries, so entries 0, 5, 10 and 15 share the
		// first pair; "value" is a random double in [0, 100) written as text, for example
		// "42.17...".
		for (int i=0;i<maps.length;i++)
		{
			HashMap<String, String> map = new HashMap<String, String>(3);
			map.put("country", countries[i%5]);
			map.put("name", names[i%5]);
			map.put("value", String.valueOf(Math.random()*100));
			maps[i] = map;
		}
		// irl must be non-null; the callback runs on the calling thread before this method
		// returns.
		irl.onResult(maps);
	}
	public static void getCommonRank(String tag, int topNum, int bottomNum, boolean global, final IRankResultListener irl)
	{
		HashMap<String, String>[] maps = new HashMap[20];
		String[] names = new String[]{"张三","lisi","錢五","박 지우","최 다온"};
		String[] countries = new String[]{"CN","US","TW","JP","KR"};
		// Same construction as getLevelRank: twenty maps cycling the five name and country pairs,
		// each with a fresh random value.
		for (int i=0;i<maps.length;i++)
		{
			HashMap<String, String> map = new HashMap<String, String>(3);
			map.put("country", countries[i%5]);
			map.put("name", names[i%5]);
			map.put("value", String.valueOf(Math.random()*100));
			maps[i] = map;
		}
		irl.onResult(maps);
	}

	public static long getWeeklyRankLeftTime(String tag)
	{
		return 100000l;
	}

	static HashMap<String,Long>leftTimes=new HashMap<String, Long>(1);
	
	public static HashMap<String, String> getTags() 
	{
		// Returns the live static map rather than a copy, so changes made by a caller show up in
		// later lookups.
		return tags;
	}
	public static String getTags(String userId) 
	{
		// An id with no entry falls back to "unknown".
		if (tags.containsKey(userId))
			return tags.get(userId);
		return "unknown";
	}

	static HashMap<String,String>tags=new HashMap<String, String>(1);
	public static void getTags(Context context)
	{

	}
	
	static String getV(String s)
	{
		return "haha";
	}
}
