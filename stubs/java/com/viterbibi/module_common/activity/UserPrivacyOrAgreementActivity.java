// Stand-in for the maker's common module: the privacy text.
package com.viterbibi.module_common.activity;

public class UserPrivacyOrAgreementActivity extends AboutActivity {
	public enum PRIVACY {privacy}

	protected String text() {
		return getIntent().getStringExtra("replayCompanyName") + "重视您的隐私：" + getIntent().getStringExtra("replayAppName") + "不收集您的个人信息。";
	}
}
