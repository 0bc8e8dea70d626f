/*
 * Shares one list of strings across the process through a single LiveData instance that the holder
 * class creates lazily on the first getInstance call.
 */
package com.pelnotro.better.module_literacy.literacy.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class LearnedWordLiveData extends MutableLiveData<List<String>> {

	// 用于保存已学生字
	private LearnedWordLiveData() {}

	/**
	 * 单例
	 */
	public static LearnedWordLiveData getInstance() {
		return InstanceHolder.instance;
	}

	private static class InstanceHolder {
		private static final LearnedWordLiveData instance = new LearnedWordLiveData();
	}

	/**
	 * Empties the current list in place without setValue, so observers are not notified; does
	 * nothing before any value is set.
	 */
	public static void clear() {
		if (getInstance().getValue() != null ){
			getInstance().getValue().clear();
		}
	}
}
