/*
 * Shows a small dialog holding a gift image, which closes the dialog when tapped. onCreateDialog
 * builds and stores the dialog and onCreateView wires the tap.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.learnbetter.module_main.R;

public class HomeGiftDialogFragment extends BaseDialogFragment {
    private Dialog dialog;

    private void initViews(View view) {
        initData();
        ImageView gift = view.findViewById(R.id.home_gift);
        // Dismisses the dialog stored by onCreateDialog, so that method must have run before a tap
        // arrives.
        gift.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    public static HomeGiftDialogFragment newInstance() {
        HomeGiftDialogFragment gift = new HomeGiftDialogFragment();
        Bundle bundle = new Bundle();
        gift.setArguments(bundle);
        return gift;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_gift);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both sides are fractions of the screen width, so the shape stays fixed whatever the
        // height: a 1920-wide screen gives 576 x 672 after truncation.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.3);
        lp.height = (int) (ScreenUtils.getScreenWidth(context) * 0.35);
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        initViews(view);
        return view;
    }

    private void initData() {

    }
}
