/*
 * Combines a ViewPager of banner images with a CircleIndicator and an optional timer-driven auto
 * slide. The two-argument constructor reads autoSlide (default true), the repeat interval (default
 * 3000 ms) and sidePreview (default false) from XML. init then inflates the layout, wires the
 * adapter, indicator and side preview, and schedules or cancels the timer. setImages swaps the
 * adapter's items, and onDetachedFromWindow stops the timer.
 */
package com.belnerex.sdk.greenp.v3.ui.imageslider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.belnerex.sdk.greenp.v3.BannerPagerAdapter;
import com.belnerex.sdk.greenp.v3.CardPageTransformer;
import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.SliderItem;
import com.belnerex.sdk.greenp.v3.SliderTimerTask;

import java.util.ArrayList;
import java.util.Timer;

public class ImageSlider extends RelativeLayout {
	public interface SlideListener {
		void onSlide(String id);
	}
	/**
	 * Must be set before init runs, because setSidePreview reads the resources and window service
	 * from it; the two-argument constructor assigns it first.
	 */
	public Context context;
	public ViewPager viewPager;
	public BannerPagerAdapter adapter;
	public CircleIndicator indicator;

	// attrs
	public boolean autoSlide;
	public long repeatTime;
	public boolean sidePreview;
	
	// slider timer task
	public Timer slideTimer = new Timer();
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the slider.
	 */
	public Handler handler = new Handler();
	/**
	 * Advances one page and wraps after the last: with 3 items, current index 2 gives 3, which
	 * equals the count, so the pager returns to 0.
	 */
	public Runnable autoSlideTask = new Runnable() {
		@Override
		public void run() {
			int currentIndex = viewPager.getCurrentItem();
			int nextIndex = currentIndex + 1;
			if (nextIndex == adapter.getCount()) {nextIndex = 0;}
			
			viewPager.setCurrentItem(nextIndex);
		}
	};

	public final void init() {
		// adapter
		adapter = new BannerPagerAdapter(getContext());
		// Inflating with this as the root attaches the layout to the slider, so the views below
		// are found inside it.
		View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.adbc_gr_slider_pager, this);
		
		// indicator
		indicator = view.findViewById(R.id.slider_circle_indicator);
		
		viewPager = view.findViewById(R.id.viewpager);
		viewPager.setAdapter(adapter);

		// indicator pager 조정
		indicator.setViewPager(viewPager);

		// sidePreview
		setSidePreview(sidePreview);

		// autoSlide
		final boolean slideEnabled = autoSlide;
		final long slideInterval = repeatTime;
		// The first slide fires after 1000 ms, then once every repeatTime ms. A cancelled Timer
		// can never schedule again, so turning auto slide off here is permanent for this slider.
		if (slideEnabled) slideTimer.schedule(new SliderTimerTask(this), 1000, slideInterval);
		else {
			slideTimer.cancel();
		}

		// pager listener
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int pos) { }

			@Override
			public void onPageScrollStateChanged(int state) { }
		});
	}

	/**
	 * 배너 이미지 적용
	 * @param items (List<SliderItem>) 배너 이미지 목록
	 */
	public void setImages(ArrayList<SliderItem> items) {
		// The list is assigned directly; notifyDataSetChanged makes the pager rebuild its pages.
		// The indicator is only ever shown here, at 2 or more items, and is never hidden for
		// fewer.
		adapter.items = items;
		adapter.notifyDataSetChanged();
		// 2개 이상일 경우, 인디케이터 표시
		if (indicator != null && items.size() >= 2) {
			indicator.setVisibility(View.VISIBLE);
		}
		items.size();
	}

	public void setSidePreview(final boolean b) {
		// sidePreview
		viewPager.setClipToPadding(!b);
		if (b) {
			int itemWidthDp = 0;
			// COMPLEX_UNIT_PX returns the value unchanged, so itemWidthDp 0 gives 0 px. The
			// padding is then 0, and pageWidthPercentage = 0 / deviceWidth = 0.
			int itemWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, itemWidthDp, context.getResources().getDisplayMetrics());

			Point size = new Point();
			((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
			int deviceWidth = size.x;

			float pageWidthPercentage = (float) itemWidthPx / (deviceWidth - (itemWidthPx * 2));

			viewPager.setPadding(itemWidthPx, itemWidthPx, itemWidthPx, itemWidthPx);
			// With the preview on, 3 pages on each side stay built so neighbours are ready to
			// show, with 50 px between pages.
			viewPager.setOffscreenPageLimit(3);
			viewPager.setPageMargin(50);
			viewPager.setPageTransformer(false, new CardPageTransformer(0 , 0, 0.7f, pageWidthPercentage));
		} else {
			// With the preview off, the pager goes back to one offscreen page, no margin and no
			// padding.
			viewPager.setOffscreenPageLimit(1);
			viewPager.setPageMargin(0);
			viewPager.setPadding(0, 0, 0, 0);
		}
	}

	/**
	 * The slider's screen is gone: its timer thread would otherwise keep running and hold it.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling is final and init does not run again, so a slider that is detached and then
		// reattached no longer auto slides.
		slideTimer.cancel();
	}

	public ImageSlider(Context context) {
		this(context, null);
		this.context = context;
	}

	public ImageSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideImage);
		try {
			this.autoSlide = typedArray.getBoolean(R.styleable.SlideImage_autoSlide, true);
			// getInteger returns an int, which is widened into the long field.
			this.repeatTime = typedArray.getInteger(R.styleable.SlideImage_autoSlide_repeat_time, 3000);
			this.sidePreview = typedArray.getBoolean(R.styleable.SlideImage_sidePreview, false);
		} catch (Exception e) {
		} finally {typedArray.recycle();}

		init();
	}

}
