// Stand-in for the maker's common module.
package com.viterbibi.module_common;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import butterknife.*;

public abstract class BaseFragment extends Fragment {
	protected boolean showStatusBarColor = true;
	private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			networkstateChange(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
		}
	};

	public abstract int onSetLayoutId();

	public abstract void initView(View rootView);

	public abstract void initEvent();

	public void networkstateChange(boolean status) {}

	public void showMessage(String message) { Toast.makeText(getActivity(), message, 0).show(); }

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(onSetLayoutId(), container, false);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (showStatusBarColor) getActivity().getWindow().setStatusBarColor(0xFF000000);
		ButterKnife.bind(this, view);
		initView(view);
		initEvent();
		getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(networkReceiver);
	}
}
