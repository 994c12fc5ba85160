// Stand-in for the maker's common module: the privacy text, naming the company and the app.
package com.viterbibi.module_common.activity;

public class UserPrivacyOrAgreementActivity extends AboutActivity {
	public enum PRIVACY {
		privacy("%1$s非常重视您的隐私。%2$s仅在您下载或分享壁纸时使用存储权限，不收集您的个人信息。");

		final String text;

		PRIVACY(String text) {
			this.text = text;
		}
	}

	@Override
	protected String text() {
		return String.format(PRIVACY.valueOf(getIntent().getStringExtra("type")).text,
				getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName"));
	}
}
