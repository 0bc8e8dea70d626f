/*
 * Holds a single shared LiveData of LiteracyListBean lists, built lazily through the holder class.
 * Callers obtain it with getInstance.
 */
package com.pelnotro.better.module_literacy.literacy.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.LiteracyListBean;

import java.util.List;

public class LiteracyListLiveData extends MutableLiveData<List<LiteracyListBean>> {

	private LiteracyListLiveData() {}

	/**
	 * 单例
	 */
	public static LiteracyListLiveData getInstance() {
		return InstanceHolder.instance;
	}

	private static class InstanceHolder {
		private static final LiteracyListLiveData instance = new LiteracyListLiveData();
	}

	/**
	 * Clears the list in place rather than replacing it, so observers are not notified; a null
	 * value is left as null.
	 */
	public static void clear() {
		if (getInstance().getValue() != null ){
			getInstance().getValue().clear();
		}
	}
}
