package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.belnerex.sdk.greenp.v3.ui.view.TextViewAdType;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewDesc;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewTitle;

/**
 *  레이아웃용 커스텀 뷰
 *  - 광고를 표시하는 하단 배너 레이아웃입니다.
 */
public class BottomBannerView extends AdItemView {

    public BannerAdItem ad;
    public AppCompatImageView iconView;
    public AppCompatImageView feedView;
    public TextViewTitle titleView;
    public TextViewAdType adTypeView;
    public TextViewDesc descView;
    public LinearLayout wrapLayout;

    /**
     * attrs are dropped and null goes to super, so XML attributes on this view have no effect.
     */
    public BottomBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, null, defStyle);
        init();
    }

    /**
     * 초기화: 뷰의 크기와 레이아웃을 설정
     */
    public final void init() {
        // dp → px 변환 (50dp)
        int heightPx = AdUiUtils.dpToPx(context, 50f);
        // 전체 뷰 사이즈 설정: 가로 전체, 높이 50dp
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                heightPx
        );
        // Fixed 50dp height, e.g. 150px at density 3.0.
        setLayoutParams(containerParams);

        // XML 레이아웃 inflate
        View root = LayoutInflater.from(context).inflate(R.layout.gr_v3_banner_bottom, null);

        // 내부 뷰 초기화
        wrapLayout = root.findViewById(R.id.wrap);
        // These ids must exist in gr_v3_banner_bottom with matching view types, or the casts and
        // the setTextSize calls below fail.
        iconView = root.findViewById(R.id.img);
        feedView = root.findViewById(R.id.feed);
        titleView = root.findViewById(R.id.title);
        adTypeView = root.findViewById(R.id.ad_type);
        descView = root.findViewById(R.id.desc);

        // 글씨 크기 조정
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        // DIP units ignore the system font scale, unlike SP.
        adTypeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);

        // root를 이 뷰에 맞게 width/height = match_parent로 붙이기
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // root was inflated with no parent, so its XML layout params were dropped; these
        // match_parent params replace them.
        this.addView(root, rootParams);
    }


    /**
     * 뷰에 데이터를 바인딩
     * 데이터 불러오기 , setText, setImageView 등
     */
    @Override
    public void onAttachedToWindow() {
        // Binding waits until attach, so ad must be set before the view is attached. Any
        // exception, including a null ad or bad colour, is swallowed and leaves the view unbound.
        super.onAttachedToWindow();
        try {
            // 공통 유틸로 바인딩 처리
            AdUiUtils.bindAdItem(context, ad, titleView, descView, adTypeView, iconView, feedView);
            // Each re-attach rebinds, starts new image loads and replaces this listener.
            wrapLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    openAdDetail(ad);
                }
            });
        } catch (Exception ignore) {}
    }
}
