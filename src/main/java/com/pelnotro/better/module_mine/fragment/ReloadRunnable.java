/*
 * Wraps the fragment's loadCityData call in a Runnable so it can run as a task.
 */
package com.pelnotro.better.module_mine.fragment;

class ReloadRunnable implements Runnable {
    final PersonageFragment owner;

    ReloadRunnable(PersonageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.loadCityData();
    }
}
