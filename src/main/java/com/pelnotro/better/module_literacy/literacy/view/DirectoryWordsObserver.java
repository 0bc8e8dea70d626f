/*
 * Observes a LiveData of string lists and copies each emitted list into the directory activity's
 * selectedWords field.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import androidx.lifecycle.Observer;

import java.util.List;

class DirectoryWordsObserver implements Observer<List<String>> {
	final LiteracyDirectoryListActivity activity;

	DirectoryWordsObserver(LiteracyDirectoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(List<String> words) {
		// Stores the list reference itself, so later in-place clears also show up there.
		activity.selectedWords = words;
	}
}
