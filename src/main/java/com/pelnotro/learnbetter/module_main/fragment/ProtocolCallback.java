/*
 * Finishes a request made through the holder. Success hides loading and passes the result to
 * onCheckAccountAuth, and an error hides loading and shows the code and message. Neither does
 * anything while the holder has no view.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ProtocolCallback extends HttpCallback<Object>{
	final RegisterPresenter2 holder;

	ProtocolCallback(RegisterPresenter2 holder){
		this.holder =  holder;
	}
	@Override
	public void onSuccess(Object o) {
		if(holder.getView()!=null){
			holder.getView().hideLoading();
			holder.getView().onCheckAccountAuth(o);
		}
	}

	@Override
	public void onError(int code, String errorMsg) {
		if(holder.getView()!=null){
			holder.getView().hideLoading();
			holder.getView().showMessage(code,errorMsg);
		}
	}
}
