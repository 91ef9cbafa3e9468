/*
 * Builds the navigation drawer menu. It keeps one entry highlighted as selected, turns each entry
 * click into a numeric position for the host activity through DrawerMenuListener, and shows a
 * badge on the selfie entry. onCreate captures the host as the listener; without one, entry clicks
 * are ignored. onInit selects the app-list entry and hides four ad entries when the stored PREMIUM
 * flag is true. onResume refreshes the selfie badge from SessionManager each time the fragment
 * returns. The more-app entry is wired by hand in onViewCreated, and twelve other entries go
 * through onMenuItemClick.
 */
package com.pelmetor.security.applock.ui.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmetor.security.applock.MoreAppActivity;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.ui.baseui.BaseFragment;
import com.pelmetor.security.applock.util.PrefUtil;

public class MenuFragment extends BaseFragment {

    @BindView(R.id.tv_item_app_list)
    AppCompatTextView mTvAppList;
    @BindView(R.id.tv_item_selfie)
    AppCompatTextView mTvSelfie;

    /**
     * Host activity that receives drawer positions and header-badge updates; stays null if the
     * activity does not implement DrawerMenuListener.
     */
    private DrawerMenuListener mListener;
    /**
     * Entry currently drawn as selected; it is first set in onInit, so changeItemSelected relies
     * on onInit having run before any click.
     */
    private View mCurrentFocusItem;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type check avoids a ClassCastException; a host without the interface only produces a
        // log line, and onMenuItemClick then returns early.
        if (getActivity() instanceof DrawerMenuListener) {
            mListener = (DrawerMenuListener) getActivity();
        } else {
            Log.e(TAG, "please implement DrawerMenuListener");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This entry bypasses DrawerMenuListener and starts MoreAppActivity directly, so it still
        // works when mListener is null.
        view.findViewById(R.id.tv_item_moreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), MoreAppActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onInit(View view, Bundle arguments, Bundle savedInstanceState) {
        mCurrentFocusItem = mTvAppList;
        mCurrentFocusItem.setSelected(true);
        // A missing preference reads as false, so the ad entries stay visible unless PREMIUM was
        // stored as true.
        boolean isPremiumVer = PrefUtil.getBoolean(getContext(), "PREMIUM", false);
        if (isPremiumVer) {
            removeFamilyAds();
        }
    }
    /**
     * Hides the four ad entries with GONE so they take no space; it calls getView(), so it needs
     * the fragment's view to exist, or it throws a NullPointerException.
     */
    public void removeFamilyAds(){
        getView().findViewById(R.id.tv_item_ad_family).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_item_ad_grface).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_item_ad_filemanager).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_item_ad_sharef).setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a badge raised while the fragment was away appears; the
        // drawable goes on the end side of the selfie entry, and 0 removes it.
        final boolean newsSelfie = SessionManager.getInstance().isNewsSelfie();
        mTvSelfie.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, newsSelfie ? R.drawable.bg_badge : 0, 0);
        if (mListener != null) {
            mListener.onShowHeaderBadge(newsSelfie);
        }
    }

    @OnClick({
            R.id.tv_item_upgrade, R.id.tv_item_app_list, R.id.tv_item_fake_cover, R.id.tv_item_selfie,
            R.id.tv_item_advanced_protection, R.id.tv_item_setting, R.id.tv_item_cleaner,
            R.id.tv_item_ad_family, R.id.tv_item_file_vault,
            R.id.tv_item_ad_grface, R.id.tv_item_ad_filemanager, R.id.tv_item_ad_sharef
    }
    )
    void onMenuItemClick(View view) {
        // Without a listener nothing happens, not even the highlight change.
        if (mListener == null) return;
        // Maps each entry to the position the host acts on; for example a tap on the selfie entry
        // sends 3, and the settings entry, which has no case, falls to default and sends 5.
        int drawerPosition = 0;
        switch (view.getId()) {
            case R.id.tv_item_app_list:
                drawerPosition = 1;
                changeItemSelected(view);
                showFullAds();
                break;
            case R.id.tv_item_fake_cover:
                drawerPosition = 2;
                changeItemSelected(view);
                showFullAds();
                break;
            // Clears the selfie badge and the header badge together; only the views change here,
            // and onResume recomputes both from SessionManager.
            case R.id.tv_item_selfie:
                drawerPosition = 3;
                mTvSelfie.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                if (mListener != null) {
                    mListener.onShowHeaderBadge(false);
                }
                changeItemSelected(view);
                showFullAds();
                break;
            // From here down, entries report their position without moving the selection
            // highlight.
            case R.id.tv_item_advanced_protection:
                drawerPosition = 4;
                showFullAds();
                break;
            case R.id.tv_item_upgrade:
                drawerPosition = 7;
                break;
            case R.id.tv_item_cleaner:
                drawerPosition = 8;
                break;
            case R.id.tv_item_ad_family:
                drawerPosition = 6;
                break;
            case R.id.tv_item_file_vault:
                drawerPosition = 9;
                break;
            case R.id.tv_item_ad_grface:
                drawerPosition = 10;
                break;
            case R.id.tv_item_ad_filemanager:
                drawerPosition = 11;
                break;
            case R.id.tv_item_ad_sharef:
                drawerPosition = 12;
                break;
            default:
                drawerPosition = 5;
                changeItemSelected(view);
                break;
        }
        mListener.onDrawerMenuItemClick(drawerPosition);
    }

    /**
     * Keeps exactly one entry selected: the old entry is deselected before the new one is marked.
     */
    private void changeItemSelected(View item) {
        mCurrentFocusItem.setSelected(false);
        mCurrentFocusItem = item;
        mCurrentFocusItem.setSelected(true);
    }


    /**
     * Moves the highlight to an entry picked by the switch on i; with i at 0 the default branch
     * selects the app-list entry.
     */
    public void updateUI() {
        View item;
        int i = 0;
        switch (i){
            case 1:
                item=getView().findViewById(R.id.tv_item_app_list);
                break;
            case 2:
                item=getView().findViewById(R.id.tv_item_fake_cover);
                break;
            case 3:
                item = getView().findViewById(R.id.tv_item_selfie);
                break;
            case 4:
                item=getView().findViewById(R.id.tv_item_advanced_protection);
                break;
            case 5:
                item=getView().findViewById(R.id.tv_item_setting);
                break;
            default:
                item=getView().findViewById(R.id.tv_item_app_list);
        }

        changeItemSelected(item);
    }

    /**
     * Opens the store page for packageName, first through the market: scheme and, if no installed
     * app handles that, through the store's web address.
     */
    public void openApp(String packageName){
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK launches it in its own task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try
        {
            getActivity().startActivity(myAppLinkToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packageName));
            getActivity().startActivity(intent);
        }
    }

    /**
     * Implemented by the host activity: onDrawerMenuItemClick receives the positions 1 to 12
     * chosen in onMenuItemClick, and onShowHeaderBadge keeps the host's header badge in step with
     * the selfie entry.
     */
    public interface DrawerMenuListener {
        void onDrawerMenuItemClick(int item);

        void onShowHeaderBadge(boolean isShow);
    }
}
