// Stand-in for the maker's common module.
package com.viterbibi.module_common.widget;

import android.content.*;
import android.view.*;
import android.widget.*;

public class SharePopupWindow extends PopupWindow {
	public enum ShareType {
		WECHAT("微信", "com.tencent.mm"), MORE("更多", null);

		public final String label, packageName;

		ShareType(String label, String packageName) {
			this.label = label;
			this.packageName = packageName;
		}
	}

	public interface OnItemClickListener {
		void onItemClickEvent(ShareType type);
	}

	public SharePopupWindow(Context context, OnItemClickListener listener) {
		super(new LinearLayout(context), -1, -2, true);
		for (ShareType type : ShareType.values()) {
			Button item = new Button(context);
			item.setText(type.label);
			item.setOnClickListener(v -> listener.onItemClickEvent(type));
			((ViewGroup) getContentView()).addView(item);
		}
	}

	public void show(View anchor) { showAtLocation(anchor, Gravity.BOTTOM, 0, 0); }
}
