/*
 * Runs each time the picker wheels change. It turns the three indices into names and parks them in
 * the fragment's pending fields, where ConfirmClickListener2 reads and then clears them.
 */
package com.pelnotro.better.module_mine.fragment;

/**
 * Anonymous picker listener that derives the province, city, and county
 * from the picked indices and the fragment's option lists
 */
class AreaPickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener {

    private final PersonageFragment fragment;

    AreaPickerListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelectChanged(int options1, int options2, int options3) {
        String province = fragment.provinces.size() > 0 ? fragment.provinces.get(options1) : "";
        // A level falls back to an empty string only when its list is empty. A non-empty list
        // indexed out of range still throws. For example, (1,0,2) gives provinces[1], cities[1][0]
        // and counties[1][0][2].
        String city = (fragment.cities.size() > 0 && fragment.cities.get(options1).size() > 0) ? fragment.cities.get(options1).get(options2) : "";
        String county = (fragment.counties.size() > 0 && fragment.counties.get(options1).size() > 0
                && fragment.counties.get(options1).get(options2).size() > 0) ?
                fragment.counties.get(options1).get(options2).get(options3) : "";

        // An empty string is not null, so confirm treats it as a real pick and does not fall back
        // to the first entries.
        fragment.pendingProvince = province;
        fragment.pendingCity = city;
        fragment.pendingCounty = county;
    }
}
