/*
 * Makes the custom server field editable on tap. The field becomes focusable and requests focus,
 * and the panel view is made focusable as well.
 */
package com.cybevia.android.lib_common.window;

import android.view.View;
import android.widget.EditText;

/*internal*/ class EditTextFocusListener implements View.OnClickListener {
  
  EditTextFocusListener(FloatWindowManager owner, EditText editText) {
    this.owner = owner;this.editText = editText;
  }
  final FloatWindowManager owner;
  final EditText editText;
  @Override
  public void onClick(View view){
    //让 edittext 获取焦点 弹出键盘 进行编辑
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();
    owner.clickView.setFocusable(true);
  }
}
