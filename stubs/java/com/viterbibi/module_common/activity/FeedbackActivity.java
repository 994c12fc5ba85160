// Stand-in for the maker's common module: feedback to a mail app.
package com.viterbibi.module_common.activity;

import android.content.*;
import android.net.*;
import android.view.*;
import android.widget.*;

public class FeedbackActivity extends AboutActivity {
	protected View content() {
		LinearLayout form = new LinearLayout(this);
		EditText text = new EditText(this);
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(v -> {
			if (text.length() == 0) showMessage("请输入反馈内容");
			else startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, text.getText().toString()), "意见反馈"));
		});
		form.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
		form.addView(send);
		return form;
	}
}
