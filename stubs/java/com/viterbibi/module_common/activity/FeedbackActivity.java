// Stand-in for the maker's common module: a feedback form handed to a mail app.
package com.viterbibi.module_common.activity;

import android.content.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.viterbibi.module_common.*;

public class FeedbackActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout form = new LinearLayout(this);
		EditText text = new EditText(this);
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(v -> {
			if (text.getText().toString().trim().isEmpty()) showMessage("请输入反馈内容");
			else startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, text.getText().toString()), "意见反馈"));
		});
		form.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
		form.addView(send);
		setContentView(form);
	}

	@Override
	public void initView(View rootView) { setActionBar(); }
}
