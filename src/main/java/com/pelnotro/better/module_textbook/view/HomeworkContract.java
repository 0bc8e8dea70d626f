/*
 * Declares the MVP contract for the homework screen: the presenter asks for chapter data with a
 * request map, the model loads it through an HttpCallback of plain Object, and the view receives
 * the result in onDataLoaded.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class HomeworkContract
{
    public interface HomeworkView extends BaseView
    {
        void onDataLoaded(Object object);

    }

    public interface HomeworkPresenter extends Marker
    {
       void requestChapterData(Map<String, String> map);
    }

    public interface HomeworkModel extends Releasable
    {
       void loadHomework(Map<String, String> map, HttpCallback<Object> httpCallback);
    }
}
