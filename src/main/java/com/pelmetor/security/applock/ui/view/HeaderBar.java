/*
 * A header view with a title, three optional icon buttons, a badge and a search mode that swaps
 * the title row for a text field. The attribute constructor inflates the layout and binds the
 * child views. It then applies the title and icon attributes, where a missing icon resolves to 0
 * and hides that button. Button clicks go to an OnHeaderBarListener. Search text is forwarded on
 * every change to an OnHeaderSearchChange while search is enabled, and enableSearch(false)
 * detaches both the text watcher and that listener.
 */
package com.pelmetor.security.applock.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmetor.security.applock.R;

public class HeaderBar extends RelativeLayout implements TextWatcher {

    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.img_btn_left)
    AppCompatImageButton mImgBtnLeft;
    @BindView(R.id.img_btn_right1)
    AppCompatImageButton mImgBtnRight1;
    @BindView(R.id.img_btn_right2)
    AppCompatImageButton mImgBtnRight2;

    @BindView(R.id.container_header_main)
    View mContainerMain;
    @BindView(R.id.container_header_search)
    View mContainerSearch;
    @BindView(R.id.edt_search)
    AppCompatEditText mEdtSearch;
    @BindView(R.id.img_header_badge)
    View mBadge;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnHeaderBarListener mListener;

    public void setListener(OnHeaderBarListener listener) {
        mListener = listener;
    }

    /**
     * Cleared by enableSearch(false), so callers must set it again after search is re-enabled.
     */
    private OnHeaderSearchChange mKeyChangeLisenter;

    public void setKeyChangeLisenter(OnHeaderSearchChange keyChangeLisenter) {
        mKeyChangeLisenter = keyChangeLisenter;
    }

    public HeaderBar(Context context) {
        super(context);
    }

    /**
     * A missing icon attribute resolves to 0, which the setters treat as no icon; the title is
     * only set when the attribute is present, so otherwise the layout's own text stays.
     */
    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_header_bar, this, true));
        TypedArray attrsArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderBar);
        String title = attrsArray.getString(R.styleable.HeaderBar_header_title);
        int iconLeft = attrsArray.getResourceId(R.styleable.HeaderBar_header_icon_left, 0);
        int iconRight1 = attrsArray.getResourceId(R.styleable.HeaderBar_header_icon_right1, 0);
        int iconRight2 = attrsArray.getResourceId(R.styleable.HeaderBar_header_icon_right2, 0);
        // Safe to recycle here because all four values were already copied into locals.
        attrsArray.recycle();
        if (title != null) {
            setHeaderTitle(title);
        }
        setLeftIcon(iconLeft);
        setRight1Icon(iconRight1);
        setRight2Icon(iconRight2);
    }

    public void showBadge(boolean isShow) {
        mBadge.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setSelectedRight1(boolean isSelected) {
        mImgBtnRight1.setSelected(isSelected);
    }

    /**
     * Enabling attaches this view as the text watcher and focuses the field; disabling detaches it
     * and drops the key listener, so later edits notify no one.
     */
    public void enableSearch(boolean enable) {
        if (enable) {
            mEdtSearch.addTextChangedListener(this);
            mEdtSearch.requestFocus();
        } else {
            mKeyChangeLisenter = null;
            mEdtSearch.removeTextChangedListener(this);
        }
        // The two containers swap with INVISIBLE rather than GONE, so the hidden one keeps its
        // space in the layout.
        mContainerSearch.setVisibility(enable ? VISIBLE : INVISIBLE);
        mContainerMain.setVisibility(enable ? INVISIBLE : VISIBLE);
    }

    /**
     * A resource id of 0 removes the button with GONE; any other id sets the image and shows it.
     */
    public void setLeftIcon(int res) {
        if (res == 0) {
            mImgBtnLeft.setVisibility(GONE);
        } else {
            mImgBtnLeft.setImageResource(res);
            mImgBtnLeft.setVisibility(VISIBLE);
        }
    }

    public void setRight1Icon(int res) {
        if (res == 0) {
            mImgBtnRight1.setVisibility(GONE);
        } else {
            mImgBtnRight1.setImageResource(res);
            mImgBtnRight1.setVisibility(VISIBLE);
        }
    }

    public void setRight2Icon(int res) {
        if (res == 0) {
            mImgBtnRight2.setVisibility(GONE);
        } else {
            mImgBtnRight2.setImageResource(res);
            mImgBtnRight2.setVisibility(VISIBLE);
        }
    }

    public void setHeaderTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Only changes visibility and keeps whatever image was set before.
     */
    public void enableRight2(boolean enable) {
        mImgBtnRight2.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableRight1(boolean enable) {
        mImgBtnRight1.setVisibility(enable ? VISIBLE : GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sends the whole current text rather than the changed range; for example, typing "c"
        // after "ab" sends "abc".
        if (mKeyChangeLisenter != null) {
            mKeyChangeLisenter.onHeaderKeyChanged(mEdtSearch.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface OnHeaderSearchChange {
        void onHeaderKeyChanged(String key);
    }

    /**
     * Search is disabled before the text is cleared, so the watcher is already removed and
     * clearing the field sends no empty key; the bar listener is told afterwards.
     */
    @OnClick(R.id.img_btn_clear_search)
    void onDisableSearchClick() {
        enableSearch(false);
        mEdtSearch.setText("");

        if (mListener != null) {
            mListener.onHeaderSearchDisable();
        }
    }

    @OnClick(R.id.img_btn_left)
    void onMenuClick() {
        if (mListener != null) {
            mListener.onHeaderMenuLeft();
        }
    }

    @OnClick(R.id.img_btn_right2)
    void onRight2Click() {
        if (mListener != null) {
            mListener.onHeaderRight2();
        }
    }

    @OnClick(R.id.img_btn_right1)
    void onRight1Click(View v) {
        if (mListener != null) {
            mListener.onHeaderRight1(v);
        }
    }

    public interface OnHeaderBarListener {
        void onHeaderMenuLeft();

        void onHeaderRight1(View v);

        void onHeaderRight2();

        void onHeaderSearchDisable();
    }

    /**
     * Gives no-op bodies for all four callbacks, so a subclass overrides only the ones it needs.
     */
    public static abstract class SimpleHeaderBarListener implements OnHeaderBarListener {
        @Override
        public void onHeaderMenuLeft() {

        }

        @Override
        public void onHeaderRight1(View v) {

        }

        @Override
        public void onHeaderRight2() {

        }

        @Override
        public void onHeaderSearchDisable() {

        }
    }

}
