/*
 * Builds the home tab: a three-column XRecyclerView of recommended wallpapers with a HomeHeadView
 * header above it, plus interstitial and banner ads. initView wires the adapter, header and ad
 * loading, then hands the fragment to a HomeFragmentPresenter, which pushes data back through the
 * show* methods into the adapter or the header. Tapping a recommended item plays a reward video ad
 * and opens WallpaperPreviewActivity once the ad closes or fails to load. Header events open the
 * list, album, emoji/avatar or today-top screens. The presenter is resumed in onResume and dropped
 * in onDestroyView along with the ads.
 */
package com.lorvovio.wallpaperthree.ui.activity.main.fragment.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbibi.module_common.BaseFragment;
import com.lorvovio.wallpaperthree.R;
import com.lorvovio.wallpaperthree.bean.ImageAtlasModel;
import com.lorvovio.wallpaperthree.ui.activity.adapter.WallpaperCommonAdapter;
import com.lorvovio.wallpaperthree.ui.activity.emoji_headimg.EmojiOrHeadImgListActivity;
import com.lorvovio.wallpaperthree.ui.activity.main.fragment.home.view.HomeHeadView;
import com.lorvovio.wallpaperthree.ui.activity.preview.WallpaperPreviewActivity;
import com.lorvovio.wallpaperthree.ui.activity.wallpaper.TodayTopActivity;
import com.lorvovio.wallpaperthree.ui.activity.wallpaper.WallpaperAlbumActivity;
import com.lorvovio.wallpaperthree.ui.activity.wallpaper.WallpaperListActivity;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class HomeFragment extends BaseFragment implements HomeFragmentContract.View{

    /**
     * Also serves as the lookup key for the interstitial ad, both when it is loaded in initView
     * and when it is destroyed in onDestroyView.
     */
    private String TAG= HomeFragment.class.getSimpleName();
    @BindView(R.id.rv_tuijian)
    XRecyclerView rv_tuijian;

    private HomeFragmentContract.Presenter presenter;
    /**
     * Grid adapter for the recommendation list, filled by showRecommend.
     */
    private WallpaperCommonAdapter recommondAdapter;
    /**
     * Header row above the grid that holds the banner, today-top and hot sections. It is created
     * in initView, so the show* callbacks that use it depend on initView having run.
     */
    private HomeHeadView homeHeadView;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before the super call so the value is already in place while the base class
        // sets up the view; the status bar is then made translucent.
        showStatusBarColor = false;
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.translucentStatusBar(getActivity(), true);
    }

    @Override
    public void initView(View rootView) {
        Log.d(TAG,"initView");
        // The presenter is created first but only given this view at the end of initView, after
        // the adapter and header it feeds exist.
        presenter = new HomeFragmentPresenter(getContext());
        recommondAdapter = new WallpaperCommonAdapter(getContext(), new WallpaperCommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final ImageAtlasModel model) {
                // Each item tap loads a reward video. Only onAdClose and onAdLoadError act, and
                // both open the preview, so the wallpaper still opens when no ad can be loaded;
                // the other callbacks are ignored.
                AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onAdClose() {
                        showWallpaperDetailInfo(model);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdLoadError() {
                        showWallpaperDetailInfo(model);
                    }
                });
            }
        });
        // Three cells per row.
        rv_tuijian.setLayoutManager(new GridLayoutManager(
                getContext(),3));
        rv_tuijian.setRefreshProgressStyle(22);
        rv_tuijian.setLoadingMoreProgressStyle(7);
        rv_tuijian.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rv_tuijian.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                rv_tuijian.refreshComplete();
            }
        });
        rv_tuijian.setAdapter(recommondAdapter);

        // Adds 5 px on every side of each cell, so two neighbouring cells end up 10 px apart (5
        // from each), while cells at the grid edge keep only 5 px to the border.
        rv_tuijian.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left=5;
                outRect.right=5;
                outRect.top=5;
                outRect.bottom=5;
            }
        });

        // The header is built with the activity and added as an XRecyclerView header, so it
        // scrolls together with the grid.
        homeHeadView =new HomeHeadView(getActivity());
        homeHeadView.setOnItemListener(new HomeHeadView.HomeHeadViewListener() {
            @Override
            public void onItemEventWithType(HomeHeadView.HomeHeadEventType type) {
                // Maps each header event type to a screen; a type with no case here does nothing.
                switch (type){
                    case Wallpaper:{
                        Intent intent =new Intent(getContext(), WallpaperListActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case HeadImg:
                    // Emoji and HeadImg share one list screen and are told apart by
                    // IMAGE_ATLAS_TYPE: 1 for Emoji, 2 for HeadImg.
                    case Emoji:{
                        Intent intent = new Intent(getContext(), EmojiOrHeadImgListActivity.class);
                        if(type == HomeHeadView.HomeHeadEventType.Emoji){
                            intent.putExtra(EmojiOrHeadImgListActivity.IMAGE_ATLAS_TYPE,1);
                        }else {
                            intent.putExtra(EmojiOrHeadImgListActivity.IMAGE_ATLAS_TYPE,2);
                        }
                        startActivity(intent);
                        break;
                    }
                    case TopMore:{
                        // With no top data the user only gets a message, and the method returns
                        // before the today-top screen would open.
                        if(homeHeadView.isNotTopData()){
                            showMessage("暂无数据");
                            return;
                        }
                        Intent intent =new Intent(getContext(), TodayTopActivity.class);
                        startActivity(intent);
                        break;
                    }
                }
            }

            @Override
            public void showTopWallpaper(ImageAtlasModel model) {
                showWallpaperDetailInfo(model);
            }

            @Override
            public void showWallpaperClassesInfo(String classes) {
                // The selected class string is passed to the album screen under CLASSES_TAG.
                Intent intent =new Intent(getContext(), WallpaperAlbumActivity.class);
                intent.putExtra(WallpaperAlbumActivity.CLASSES_TAG,classes);
                startActivity(intent);
            }
        });
        rv_tuijian.addHeaderView(homeHeadView);

        // Attached last, so data the presenter delivers through show* finds the adapter and header
        // ready. The ads are loaded after it.
        presenter.takeView(this,getArguments());
        String interstitialAdKey = AdShowUtils.getInstance().getInterstitialAdKey(TAG);
        AdShowUtils.getInstance().loadInterstitialAD(getActivity(),interstitialAdKey);
        // This banner key must match the one passed to destroyBanner in onDestroyView.
        AdShowUtils.getInstance().loadBannerAd(getActivity(),"HomeFragmentBanner",layout_ad);
    }


    @Override
    public void onResume() {
        super.onResume();
        // presenter is only assigned in initView, so the null check covers a resume that happens
        // before it has run.
        if(presenter !=null )
            presenter.resumeView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter, then releases the banner and interstitial under the same keys
        // that were used to load them.
        if(presenter !=null )
            presenter.dropView();
        AdShowUtils.getInstance().destroyBanner("HomeFragmentBanner");
        AdShowUtils.getInstance().destoryInterstitalAd(TAG);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void networkstateChange(boolean status) {
        Log.d(TAG,"networkstateChange count:"+presenter.getCount());
        if(status &&presenter.getCount()<=0){
            presenter.getWallpaperFromServer();
        }
    }

    /**
     * Passes the whole model as a Serializable extra under COMMON_WALLPAPER, the key
     * WallpaperPreviewActivity reads it back with.
     */
    private void showWallpaperDetailInfo(ImageAtlasModel model) {
        Intent intent =new Intent(getContext(), WallpaperPreviewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(WallpaperPreviewActivity.COMMON_WALLPAPER,model);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * This and the other header callbacks forward presenter data into homeHeadView; only
     * showRecommend goes to the grid adapter.
     */
    @Override
    public void showTodayTopWall(List<ImageAtlasModel> list) {
        homeHeadView.updateTopWallpaper(list);
    }

    @Override
    public void showHotWall(List<ImageAtlasModel> list) {
        homeHeadView.updateHotWallpaper(list);
    }

    @Override
    public void showRecommend(List<ImageAtlasModel> list) {
        recommondAdapter.setData(list);
    }

    @Override
    public void showBannerImg(List<ImageAtlasModel> banners) {
        homeHeadView.setBannerData(banners);
    }
}
