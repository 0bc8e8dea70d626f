/*
 * Click handler for the iv_account image of one item in MyAccountListAdaper. On a tap it reads the
 * holder's current adapter position and opens a fixed ARouter route for positions 0 to 4. The
 * position is read at click time rather than at construction, so the route follows the item if it
 * moves.
 */
package com.pelnotro.better.module_home.view.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class AccountItemClickListener implements View.OnClickListener {

    final MyAccountListAdaper adapter;

    final MyAccountListAdaper.MBaseViewHoler holder;

    AccountItemClickListener(MyAccountListAdaper adapter, MyAccountListAdaper.MBaseViewHoler holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any position outside 0 to 4, including the -1 that RecyclerView reports for a holder no
        // longer bound, matches no case, and the click does nothing.
        int position = holder.getAdapterPosition();
        switch (position) {
            case 0:
                ARouter.getInstance()
                        .build("/word/WordListActivity")
                        .navigation();
                break;
            case 1:
                ARouter.getInstance()
                        .build("/middle_audio/MusicActivity")
                        .navigation();
                break;
            case 2:
                ARouter.getInstance()
                        .build("/word/ReadAloudUnitListActivity")
                        .navigation();
                break;
            case 3:
                // This is the only route that carries an extra: a URL string under the key
                // homWorkUrl.
                ARouter.getInstance()
                        .build("/textbook/HomeworkActivity")
                        .withString("homWorkUrl", "http://pad.example/exercise")
                        .navigation();
                break;
            case 4:
                ARouter.getInstance()
                        .build("/word/EnglishSpokenUnitListActivity")
                        .navigation();
                break;
        }
    }
}
