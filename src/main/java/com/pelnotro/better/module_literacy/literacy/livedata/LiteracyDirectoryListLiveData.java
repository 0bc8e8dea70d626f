/*
 * Keeps one process-wide LiveData of LiteracyListBean lists, created lazily on the first
 * getInstance call. Every caller reads, observes and clears that same instance.
 */
package com.pelnotro.better.module_literacy.literacy.livedata;

import androidx.lifecycle.MutableLiveData;

import com.cybevia.android.lib_common.bean.LiteracyListBean;

import java.util.List;

public class LiteracyDirectoryListLiveData extends MutableLiveData<List<LiteracyListBean>> {

	// 识字目录
	private LiteracyDirectoryListLiveData() {}

	/**
	 * 单例
	 */
	public static LiteracyDirectoryListLiveData getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Class loading of this holder makes creation lazy and thread-safe without locks.
	 */
	private static class InstanceHolder {
		private static final LiteracyDirectoryListLiveData instance = new LiteracyDirectoryListLiveData();
	}

	/**
	 * Mutates the held list directly, so observers get no change event; skipped when no value
	 * exists yet.
	 */
	public static void clear() {
		if (getInstance().getValue() != null ){
			getInstance().getValue().clear();
		}
	}
}
