/*
 * Shows the profile tab, with rows that open the collection, about, feedback and privacy screens,
 * a cache row that asks the presenter to clear the cache, and a banner ad. initView creates a
 * MineFragmentPresenter and attaches this view. The presenter reports the cache size back through
 * showCacheFileSize.
 */
package com.lorvovio.wallpaperthree.ui.activity.main.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbibi.module_common.BaseFragment;
import com.viterbibi.module_common.activity.AboutActivity;
import com.viterbibi.module_common.activity.FeedbackActivity;
import com.viterbibi.module_common.activity.UserPrivacyOrAgreementActivity;
import com.lorvovio.wallpaperthree.R;
import com.lorvovio.wallpaperthree.ui.activity.collection.CollectionActivity;

import qiu.niorgai.StatusBarCompat;

public class MineFragment extends BaseFragment implements MineFragmentContract.View{



    private MineFragmentContract.Presenter presenter;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before the super call so the value is already in place while the base class sets up
        // the view.
        showStatusBarColor = false;
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.translucentStatusBar(getActivity(), true);
    }

    @Override
    public void initView(View rootView) {
        presenter =new MineFragmentPresenter(getContext());
        presenter.takeView(this, getArguments());
        // Loaded under the key MineFragmentBanner, which onDestroy uses to destroy it.
        AdShowUtils.getInstance().loadBannerAd(getActivity(),"MineFragmentBanner",layout_ad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("MineFragmentBanner");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * A single handler for all five rows, switching on the id of the clicked view.
     */
    @OnClick({R.id.layout_collection,R.id.layout_about,R.id.layout_cache,R.id.layout_feedback,R.id.layout_privacy})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.layout_about:{
                Intent intent=new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_cache:{
                // Clearing goes through the presenter; the shown size changes only when the
                // presenter calls showCacheFileSize.
                presenter.clearCacheFileSize();
                break;
            }
            case R.id.layout_feedback:{
                Intent intent=new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_privacy:{
                Intent intent =new Intent(getActivity(), UserPrivacyOrAgreementActivity.class);
                // The privacy screen gets its type as the enum constant's name, plus two fixed
                // text extras under the replay keys.
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName","示例科技公司");
                intent.putExtra("replayAppName","魔秀主题");
                startActivity(intent);
                break;
            }
            case R.id.layout_collection:{
                Intent intent =new Intent(getActivity(), CollectionActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void showCacheFileSize(String sizeStr) {
        // Puts the size string received from the presenter into the cache row as is.
        tv_cache_size.setText(sizeStr);
    }
}
