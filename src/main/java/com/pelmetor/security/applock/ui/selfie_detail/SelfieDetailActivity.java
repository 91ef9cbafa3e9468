/*
 * Shows one captured selfie full screen, with the icon and name of the app it was taken for and
 * the capture time, and lets the user share or delete it. A SelfiePresenter created in onInit
 * holds the Selfie. The share button and the header's right button ask the presenter to act, and
 * the presenter reports back through openShareSeficeImage and deleteSelfieSuccess. A successful
 * deletion ends the activity with an action_deleted result for the caller.
 */
package com.pelmetor.security.applock.ui.selfie_detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.Selfie;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;
import com.pelmetor.security.applock.ui.view.HeaderBar;
import com.pelmetor.security.applock.util.TimeUtil;

import java.io.File;

public final class SelfieDetailActivity extends BaseActivity<SelfieDetailContact
        .Presenter> implements SelfieDetailContact.View , HeaderBar.OnHeaderBarListener {


    @BindView(R.id.img_selfice)
    PhotoView mImgSelfice;
    @BindView(R.id.img_app_icon)
    AppCompatImageView mImgAppIcon;
    @BindView(R.id.tv_message)
    AppCompatTextView mTvMessage;
    @BindView(R.id.tv_time)
    AppCompatTextView mTvTime;
    @BindView(R.id.header_bar)
    HeaderBar mHeader;

    private SelfieDetailContact.Presenter mPresenter;


    @Nullable
    @Override
    public SelfieDetailContact.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_selfie_detail;
    }

    @Override
    public void onInit(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        // Without launch arguments there is no selfie to show, so the activity closes at once.
        if(arguments == null){
            Log.e(TAG, "onInit: please selfie can't null");
            finish();
            return;
        }
        // The presenter is attached to this view before the selfie is set, and the selfie is then
        // read back from the presenter to fill the screen.
        mPresenter = new SelfiePresenter();
        mPresenter.onAttach(this);
        mPresenter.setSelfie(arguments.getParcelable("arg_selfie"));
        mHeader.setListener(this);
        bindSelficeInfo(mPresenter.getSelfie());
    }

    @Override
    public void openShareSeficeImage(String imagePath) {
        Log.d(TAG, "openShareSeficeImage: " + imagePath);
        File file = new File(imagePath);
        // The authority is the package name plus .fileprovider and has to match the provider
        // declared for this app; otherwise getUriForFile throws an IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this,getPackageName()+".fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser lets the user pick the receiving app and is titled with the app name.
        startActivity(Intent.createChooser(share, getString(R.string.app_name)));
    }


    @OnClick(R.id.float_share)
    void onShareClick(){
        mPresenter.shareSelfie();
    }
    private void bindSelficeInfo(Selfie selfie){
        Glide.with(this)
                .load(selfie.getAppElement().getIconUri())
                .centerCrop()
                .crossFade()
                .into(mImgAppIcon);
        Glide.with(this)
                .load(selfie.getImageUrl())
                .centerCrop()
                .crossFade()
                .into(mImgSelfice);
        mTvMessage.setText(getString(R.string.pelmetor_securityintru_f_app , selfie.getAppElement().getName()));
        // Formats the capture time as year/month/day with a 24-hour clock and seconds.
        mTvTime.setText(TimeUtil.toString(selfie.getTime(), "yyyy/MM/dd HH:mm:ss"));
    }

    @Override
    public void onHeaderMenuLeft() {
        Log.d(TAG, "onHeaderMenuLeft: ");
        onBackPressed();
    }

    @Override
    public void onHeaderRight2() {
        Log.d(TAG, "onHeaderRight2: ");
    }

    @Override
    public void onHeaderRight1(View anchor) {
        Log.d(TAG, "onHeaderRight1: ");
        // This only asks the presenter to delete; the screen closes when the presenter calls
        // deleteSelfieSuccess.
        mPresenter.deleteSelfie();
    }

    @Override
    public void onHeaderSearchDisable() {
        Log.d(TAG, "onHeaderSearchDisable: ");
    }

    @Override
    public void deleteSelfieSuccess() {
        // Reuses the launching intent as the result, so its original extras go back too; the
        // caller recognises the deletion by the action_deleted action and reads the selfie's app
        // id under arg_selfie_id.
        Intent result = getIntent();
        result.setAction("action_deleted");
        result.putExtra("arg_selfie_id", mPresenter.getSelfie().getAppId());
        setResult(RESULT_OK, result);
        finish();
    }

}
