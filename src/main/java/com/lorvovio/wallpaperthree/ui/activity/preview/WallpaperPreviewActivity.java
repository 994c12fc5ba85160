/*
 * Shows one wallpaper full screen and lets the user collect, download or share it. The
 * ImageAtlasModel arrives as a Serializable intent extra under COMMON_WALLPAPER; it is loaded into
 * iv_content with Glide and kept in currentModel for every later action. The presenter receives
 * this view and the intent extras. Collecting goes straight to the presenter, while downloading
 * first plays a reward video ad. Both download and share check the write-storage permission,
 * request it when it is missing, and only then call the presenter. The presenter reports the
 * collected state back through showShouCangStatus.
 */
package com.lorvovio.wallpaperthree.ui.activity.preview;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbibi.module_common.BaseActivity;
import com.viterbibi.module_common.utils.PermissionManager;
import com.viterbibi.module_common.widget.SharePopupWindow;
import com.lorvovio.wallpaperthree.R;
import com.lorvovio.wallpaperthree.bean.ImageAtlasModel;

public class WallpaperPreviewActivity extends BaseActivity implements WallpaperPreviewActivityContract.View{

    /**
     * Also the key for the interstitial ad, used both when loading it and when destroying it.
     */
    private String TAG = WallpaperPreviewActivity.class.getSimpleName();
    private  WallpaperPreviewActivityContract.Presenter presenter;

    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    /**
     * Extra key under which callers put the serialized ImageAtlasModel; HomeFragment uses it when
     * it opens this screen.
     */
    public static String COMMON_WALLPAPER="url";
    /**
     * Created anew on each share tap; the item listener dismisses it through this field.
     */
    SharePopupWindow popWindow=null;
    /**
     * Null when the intent carried no model; the collection action checks for that case.
     */
    private ImageAtlasModel currentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_preview);
        setActionBar();
    }


    @Override
    public void initView(View rootView) {
        presenter=new WallpaperPreviewActivityPresenter(this);
        // When no model is found, the image is not loaded and a message is shown instead, but the
        // presenter still receives the extras below.
        currentModel = (ImageAtlasModel) getIntent().getSerializableExtra(COMMON_WALLPAPER);
        if(currentModel != null){
            Glide.with(this)
                    .load(currentModel.url)
                    .into(iv_content);
        }else {
            showMessage("打开壁纸出错");
        }
        presenter.takeView(this,getIntent().getExtras());
        String interstitialAdKey = AdShowUtils.getInstance().getInterstitialAdKey(TAG);
        AdShowUtils.getInstance().loadInterstitialAD(this,interstitialAdKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("WallpaperPreviewActivityBanner");
        AdShowUtils.getInstance().destoryInterstitalAd(TAG);
    }

    @OnClick({R.id.iv_details_back,R.id.iv_collection,R.id.iv_download,R.id.iv_share})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_details_back:{
                onBackPressed();
                break;
            }
            case R.id.iv_collection:{
                if(currentModel != null) {
                    // Collecting only acts when a model was received.
                    presenter.showCangWallpaper(currentModel);
                }
                break;
            }
            case R.id.iv_download:{
                // The download starts from onAdClose or onAdLoadError, so it goes ahead after the
                // ad is closed or when no ad can be loaded; the other ad callbacks do nothing.
                AdShowUtils.getInstance().loadRewardVideoAd(this, new AdShowUtils.RewardAdInteractionListener() {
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
                        downloadWallpaper();
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdLoadError() {
                        downloadWallpaper();
                    }
                });
                break;
            }
            case R.id.iv_share:{
                popWindow =new SharePopupWindow(this, new SharePopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClickEvent(SharePopupWindow.ShareType type) {
                        // The popup is dismissed first, then sharing starts with the chosen type.
                        popWindow.dismiss();
                        shareFile(type);
                    }
                });
                popWindow.show(view);
                break;
            }
        }
    }

    /**
     * Saves directly when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests the
     * permission, saves only if the request succeeds, and shows a message if it is refused.
     */
    private void downloadWallpaper() {
        if(PermissionManager.checkPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            presenter.saveWallpaperInfo(currentModel);
        }else {
            PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean result) {
                    if(result){
                        presenter.saveWallpaperInfo(currentModel);
                    }else {
                        showMessage("请设置存储权限");
                    }
                }
            },Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Follows the same permission flow as downloadWallpaper, but asks the presenter to share
     * currentModel to the chosen target type.
     */
    public void shareFile(final SharePopupWindow.ShareType type){
        if(PermissionManager.checkPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            presenter.shareFileToOtherAPP(type,currentModel);
        }else {
            PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean result) {
                    if(result){
                        presenter.shareFileToOtherAPP(type,currentModel);
                    }else {
                        showMessage("请设置存储权限");
                    }
                }
            },Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void showShouCangStatus(boolean isShoucang) {
        // Uses the selected icon when the wallpaper is collected and the normal icon otherwise.
        iv_collection.setImageResource(isShoucang?R.mipmap.aa_conmon_shoucang_sel: R.mipmap.aa_conmon_shoucang_nor);
    }

}
