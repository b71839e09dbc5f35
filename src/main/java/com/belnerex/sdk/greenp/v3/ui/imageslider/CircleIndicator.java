/*
 * Draws a two-dot page indicator for a ViewPager. setViewPager hooks the pager's scroll events to
 * record the scroll offset and direction, and onDraw colors the dots from those two fields. The
 * dot radius starts at 6 px and is recomputed once from the view width on the first layout pass.
 * At rest both dots are half-transparent; during a swipe one dot, chosen by the direction, turns
 * opaque.
 */
package com.belnerex.sdk.greenp.v3.ui.imageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

/**
 * 뷰 페이저 원형 인디케이터
 */
public class CircleIndicator extends View {

    /**
     * 인디케이터 반지름값
     */
    public int dotRadius = 6;
    /**
     *  페이저 스크롤에 따른 현재 포지션 값
     */
    public float pageOffset;
    /**
     *  페이저 스크롤 현재 진행방향 확인
     */
    public boolean reversed = false;

    /**
     * One shared paint; onDraw resets its color before each dot.
     */
    public Paint paint;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the paint and the one-shot layout listener exist before the
     * first draw.
     */
    public final void init() {
        // Paint 초기화
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // 레이아웃 리스너 등록 (크기 변경 시 호출)
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself even when the width is still 0, so the radius is
                // computed at most once and stays 6 if the first layout has no width. Integer
                // division: a 1080 px wide view gives 1080 / 160 = 6, a 720 px view gives 4.
                if (getWidth() > 0) {

                    // 가로 길이에 따른 인디케이터 반지름값 산정
                    dotRadius = getWidth() / 160;

                    // 1. 뷰 크기 재조정
                    requestLayout();
                    invalidate();
                }
                // 2. 리스너 제거
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 인디케이터 위치 설정
        final int gap = (int) (dotRadius / 1.5);
        final int count = 2;
        // Half the row's width (two diameters plus one gap) is subtracted from the view's center.
        // With width 1080, radius 6 and gap 4: (12 * 2 + 4) / 2 = 14, so startX = 526, and the
        // loop gives cx 526 for the first dot and 526 + 16 = 542 for the second.
        int startX = (getWidth() / 2) - (((dotRadius * 2) * count + (gap * (count - 1))) / 2);

        for (int i = 0; i < count; i++) {
            int cx = startX + i * ((dotRadius * 2) + gap);
            if (pageOffset != 0) { // 슬라이드 시
                // When reversed (offset rising) the first dot is dimmed and the second is opaque;
                // otherwise the first dot is opaque and the second dimmed.
                if ((reversed) ? i == 0 : i != 0) {
                    paint.setColor(Color.parseColor("#88818181")); // 반투명
                } else {
                    paint.setColor(Color.parseColor("#ff818181"));
                }
            } else {
                // pageOffset is exactly 0 only when the pager is at rest on a page, so both dots
                // are dimmed then.
                paint.setColor(Color.parseColor("#88818181")); // 반투명
            }
            // 원 그리기
            canvas.drawCircle(cx, getHeight() / 2, dotRadius, paint);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // 배너 아이템 개수
        int itemCount = viewPager.getAdapter().getCount();

        // 페이저 스크롤 리스너 등록
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Direction comes from comparing the new offset with the last one; an equal offset
                // leaves reversed unchanged.
                if (positionOffset > pageOffset) {
                    // 오프셋이 증가하는 경우
                    reversed = true;
                }
                if (positionOffset < pageOffset) {
                    // 오프셋이 감소하는 경우
                    reversed = false;
                }
                // The offset is stored and the view redrawn on every scroll callback, so the dot
                // colors follow the swipe frame by frame.
                pageOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
