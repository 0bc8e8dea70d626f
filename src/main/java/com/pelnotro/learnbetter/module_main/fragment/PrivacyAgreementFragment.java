/*
 * Agreement viewer dialog with two tabs over one web view. The position argument picks the
 * starting tab. selectTab recolors both tabs and loads the matching page, and later tab clicks
 * call it again. The web view is set up in onCreateView before the first selectTab call, because
 * that call loads a page into it. The close icon dismisses the dialog and then notifies the
 * PrivacyListener.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.web.EmptyViewWebViewClient;
import com.cybevia.android.lib_common.widget.web.ProgressWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.pelnotro.learnbetter.module_main.R;

import java.util.concurrent.TimeUnit;

public class PrivacyAgreementFragment extends BaseDialogFragment {

	private static final String POSITION_KEY = "position";

	/**
	 * Starting tab: 0 is the first tab and any other value the second.
	 */
	private int position;

	private EmptyLayout emptyLayout;
	private X5WebView webView;
	private RoundTextView privacyTab;
	private RoundTextView serviceTab;
	private ImageView closeIcon;

	private Dialog dialog;
	/**
	 * Address of the page last loaded by selectTab.
	 */
	private String url;
	private PrivacyListener listener;

	/**
	 * Empty arguments give position 0, so the first tab opens.
	 */
	public static PrivacyAgreementFragment newInstance() {
		PrivacyAgreementFragment fragment = new PrivacyAgreementFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The starting tab is picked before clicks are subscribed, so the first page loads without a
	 * tap.
	 */
	private void initState() {
		selectTab(position);
		bindClicks();
	}

	@SuppressLint("CheckResult")
	private void bindClicks() {
		// Taps are throttled to one per second per tab, and tapping the tab that is already
		// selected reloads its page.
		RxView.clicks(privacyTab).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> selectTab(0));
		RxView.clicks(serviceTab).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> selectTab(1));
		//关闭弹窗点击事件
		RxView.clicks(closeIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
			// The dialog is dismissed first, and only then is onClose called on the listener.
			dialog.dismiss();
			listener.onClose();
		});
	}

	private void initViews(View rootView) {
		privacyTab = rootView.findViewById(R.id.tv_privateagreement);
		serviceTab = rootView.findViewById(R.id.tv_serviceagreement);
		emptyLayout = rootView.findViewById(R.id.classify_wrong_web_empty);
		webView = rootView.findViewById(R.id.classify_wrong_practice_web);
		closeIcon = rootView.findViewById(R.id.iv_close);

		// The web view gets its helper setup and both clients before initState, because selectTab
		// loads a page into it at once.
		WebViewHelper.initWebView(webView, context);
		webView.setWebChromeClient(new ProgressWebChromeClient(null));
		webView.setWebViewClient(new EmptyViewWebViewClient(context, emptyLayout, url));

		initState();
	}

	public static PrivacyAgreementFragment newInstanceAt(int position) {
		PrivacyAgreementFragment fragment = new PrivacyAgreementFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(POSITION_KEY, position);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// A missing key falls back to 0.
			position = getArguments().getInt(POSITION_KEY, 0);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The window takes 75% of screen width and 90% of its height; a 1000 x 600 px screen gives
		// 750 x 540 px.
		dialog = new Dialog(context, R.style.NormalDialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_privateagreement);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);
		params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.9);
		window.setAttributes(params);

		// The back key is consumed, so back does not close the dialog.
		dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_privateagreement, container, false);
		initViews(rootView);
		return rootView;
	}

	public PrivacyListener getListener() {
		return listener;
	}

	/**
	 * Only 0 selects the first tab, and any other value, such as 1 or 5, selects the second. The
	 * selected tab gets white text with accent stroke and fill, and the other tab gets grey text
	 * and stroke on white.
	 */
	private void selectTab(int position) {
		//设置加载网页地址
		if (position == 0) {
			privacyTab.setTextColor(context.getResources().getColor(R.color.white));
			privacyTab.getDelegate().setStrokeColor(context.getResources().getColor(R.color.color_FF27C1FB));
			privacyTab.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FF27C1FB));

			serviceTab.setTextColor(context.getResources().getColor(R.color.color_FFB4C4CA));
			serviceTab.getDelegate().setStrokeColor(context.getResources().getColor(R.color.color_FFB4C4CA));
			serviceTab.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.white));

			url = "http://pad.appview.example/userServiceAgreement";
		} else {
			serviceTab.setTextColor(context.getResources().getColor(R.color.white));
			serviceTab.getDelegate().setStrokeColor(context.getResources().getColor(R.color.color_FF27C1FB));
			serviceTab.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_FF27C1FB));

			privacyTab.setTextColor(context.getResources().getColor(R.color.color_FFB4C4CA));
			privacyTab.getDelegate().setStrokeColor(context.getResources().getColor(R.color.color_FFB4C4CA));
			privacyTab.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.white));

			url = "http://pad.appview.example/privacyPolicy";
		}
		//设置加载网页地址
		Logger.info("网页地址" + url);
		// A page loads on every call, so each tab switch fetches its page again.
		webView.loadUrl(url);
	}

	public void setListener(PrivacyListener listener) {
		this.listener = listener;
	}

	public interface PrivacyListener {
		void onClose();
	}

}
