/*
 * Shows the offerwall's ad list in a RecyclerView under a row of category tabs, with optional
 * sub-category radio filters, a sort spinner and an image slider. initViews, run from
 * onCreateView, starts the banner request, builds the adapter and then the tabs; adding the first
 * tab selects it, and onTabSelected resets page to 1 and calls loadPage. Results come back through
 * onDataLoaded or showError, both of which end the progress shown before the request. onDataLoaded
 * replaces the adapter's rows, rebuilds the filter buttons only right after a tab switch, and
 * advances page so the next load asks for the following page.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belnerex.sdk.adsu.util.Log;
import com.belnerex.sdk.adsu.view.UAdReward;
import com.belnerex.sdk.greenp.v3.activity.AdContentActivity;
import com.belnerex.sdk.greenp.v3.ui.imageslider.ImageSlider;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class MainFragment extends OfferwallTabFragment implements AdListView<AdInfo> {
    public RecyclerView recyclerView;
    public AdFeedAdapter adapter;

    public RadioGroup filterGroup;
    public LinearLayout emptyView;

    public String referrer;
    /**
     * Set by onTabSelected and cleared in onDataLoaded, so the filter buttons are rebuilt only for
     * the first reply after a tab change, not for later pages.
     */
    public boolean tabSwitching = false;

    /**
     * Copy of the most recent reply's last-page flag.
     */
    public boolean lastPage = false;
    public AdLoader adLoader;
    public AdRequestClient adRequester;

    // 현재 탭의 코드
    public String currentCode;

    /**
     * Either 2 or 1, copied into adapter.viewType; onCreate picks 2 when the stored
     * "gr_v3_view_mode" flag is true or absent.
     */
    public int viewMode = 2;

    /**
     * Each non-empty reply that is not the last page moves page on by one, while search and tab
     * selection reset it to 1.
     */
    public int pageSize = 3;
    public int page = 1;

    public TabLayout tabLayout;

    public ImageSlider imageSlider;
    /**
     * Created on first use in buildSliderItems; uAdReady is flipped through setUAdReady and
     * decides whether tapping the slide shows the ad or retries loading it.
     */
    public UAdReward uAdReward = null;
    public boolean uAdReady = false;
    /**
     * Gate for the tab listener's slider handling; while false, tab changes leave the slider's
     * container as it is. Set through setSliderVisible.
     */
    public boolean sliderVisible = false;

    public List<SortItem> sortItems;
    public String currentKeyword = "";


    /**
     * Category order read once in onCreate; the tabs are built from it in this order.
     */
    public ArrayList<OfferCategory> cateOrder;

    /**
     * Starts a fresh keyword search from page 1 in the selected tab's category, or with an empty
     * code when categories are disabled. It follows loadPage's flow except for passing the keyword
     * and leaving tabSwitching untouched.
     */
    public void search(String keyword) {
        page = 1;

        String code = "";
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableCate(), "Y")) {
            // With categories enabled a tab is selected, and its tag holds the category code set
            // in initViews.
            code = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
        }

        // Paired with hideProgress in onDataLoaded and showError, which run when the request ends.
        showProgress();
        adLoader.fetchAdList(getContext(), code, pageSize, page, RewardSettings.loadSettings(getContext()).maxCount, keyword, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arg = getArguments();
        if(arg != null) {
            // referrer is later forwarded to AdContentActivity when a slider banner is opened.
            referrer = arg.getString("referrer");
        }

        cateOrder = RewardSettings.loadSettings(getContext()).getCateOrder();
        // Read here so it is ready before initViews hands it to the adapter.
        viewMode = getContext().getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).getBoolean("gr_v3_view_mode", true) ? 2 : 1;
    }

    /**
     * Switches the adapter's view type and re-runs its filter. The filter gets the code of the
     * checked sub-category button, or "0" when there are no buttons, which is the tag the
     * synthetic "#전체" button carries.
     */
    public void setViewMode(int type) {
        viewMode = type;
        adapter.viewType = type;

        if (filterGroup.getChildCount() > 0) {
            int selectedId = filterGroup.getCheckedRadioButtonId();

            FilterRadioButton btn = filterGroup.findViewById(selectedId);
            String code = (String) btn.getTag();
            adapter.filter.filter(code);
        } else {
            adapter.filter.filter("0");
        }
    }

    /**
     * Builds every view of the fragment. The banner request goes out before the adapter exists,
     * and the tab listener is attached before any tab is added, so the first addTab, which selects
     * that tab, triggers the first loadPage.
     */
    public void initViews(View view) {
        view.findViewById(R.id.top).setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getColor()));

        view.findViewById(R.id.top_box).setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getColor()));

        recyclerView = view.findViewById(R.id.list);

        emptyView = view.findViewById(R.id.layout_empty);

        imageSlider = view.findViewById(R.id.imageSlider);
        adLoader = new AdLoader();
        adRequester = new AdRequestClient();

        // 배너 호출 START
        Context context = getContext();
        BannerListCallback bannerCallback = new BannerListCallback(this);

        // Request body for the banner call: device id, user id, ad id and app code, with idfa
        // always sent empty.
        AdIdInfo adIdInfo = new AdIdInfo();

        adIdInfo.setDeviceId(AdUiUtils.getDeviceId(context));
        adIdInfo.setUserId(AdInfoHolder.userId);
        adIdInfo.setAdid(AdInfoHolder.adId);

        String idfa = "";
        adIdInfo.setIdfa(idfa);

        adIdInfo.setAppCode(AdInfoHolder.appCode);

        try {
            JsonMapper jsonMapper = new JsonMapper();

            // Decrypting the endpoint and serialising the body both happen inside the try, so a
            // failure in either is reported through onBannerFailure.
            ApiRequestTask task = new ApiRequestTask(AesDecryptor.decrypt("RoiZsXuF2f18iaEiiSliKz8gENL90n6FztiOSDWOpwbXpVKONQRwJFVFKemmIrRC", "YOUR_DECRYPT_KEY"), jsonMapper.toJson(adIdInfo),
                    new BannerResponseCallback(adLoader, jsonMapper, bannerCallback));

            // The thread pool executor lets this request run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Failure to build or start the task goes to the same banner callback that
            // BannerResponseCallback was given for the response.
            bannerCallback.onBannerFailure(e.getMessage());
        }
        // 배너 호출 END

        adapter = new AdFeedAdapter(getContext());
        adapter.viewType = viewMode;
        // Stable ids with change animations switched off keep rows from flashing when items are
        // updated in place.
        adapter.setHasStableIds(true);

        // A queue of ad views prepared before the fragment opened replaces the adapter's own queue
        // only when one exists.
        LinkedBlockingQueue<View> preRandomListUAd = GreenpReward.preRandomListUAd;
        if (preRandomListUAd != null) {
            adapter.adViewQueue = preRandomListUAd;
        }

        adapter.itemClickListener = new ItemClickListener(this);
        // Item taps and loadMoreListener calls are routed back to this fragment through holder
        // objects that receive it.
        adapter.loadMoreListener = new HostFragmentHolder(this);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacingDecoration(getContext()));
        recyclerView.setAdapter(adapter);

        // The sort spinner appears only when sorting is enabled; its items map to sort codes 3, 1
        // and 2, with the recommended order first.
        if (TextUtils.equals("Y", RewardSettings.loadSettings(getContext()).getSort())) {
            sortItems = new ArrayList<>();
            sortItems.add(new SortItem(3, R.drawable.gr_v3_sort_recom, "추천순"));
            sortItems.add(new SortItem(1, R.drawable.gr_v3_sort_upp, "적립금 많은 순"));
            sortItems.add(new SortItem(2, R.drawable.gr_v3_sort_downn, "적립금 적은 순"));

            Spinner spinner = view.findViewById(R.id.sort);
            spinner.setVisibility(View.VISIBLE);

            SortSpinnerAdapter spinnerAdapter = new SortSpinnerAdapter(getContext(), sortItems);
            spinner.setGravity(Gravity.RIGHT);
            spinner.setAdapter(spinnerAdapter);
            // The first item is selected before the listener is attached.
            spinner.setSelection(0, false);
            spinner.setOnItemSelectedListener(new CategorySelectListener(this));
        }

        // 현재 선택된 탭 코드 가져오기
        currentCode = RewardSettings.loadSettings(getContext()).getCateOrder().get(0).getCode();

        // 카테고리 최상위 메뉴(탭)
        tabLayout = view.findViewById(R.id.cate_tab);

        // The category header is top_cate when the layout has one, else the whole top bar. Either
        // way, disabling categories also turns sub-categories off in the settings, which must
        // happen before the sub-category check below and keeps onDataLoaded from building filter
        // buttons.
        View cateTop = view.findViewById(R.id.top_cate);
        if (cateTop != null) {
            if (!TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableCate(), "Y")) {
                cateTop.setVisibility(View.GONE);
                RewardSettings.loadSettings(getContext()).setEnableSubCate("N");
            }
            else {
                cateTop.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (!TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableCate(), "Y")) {
                cateTop = view.findViewById(R.id.top);
                cateTop.setVisibility(View.GONE);
                RewardSettings.loadSettings(getContext()).setEnableSubCate("N");
            }
            else {
                cateTop = view.findViewById(R.id.top);
                cateTop.setVisibility(View.VISIBLE);
            }
        }

       // 카테고리별 하위분류

       filterGroup = view.findViewById(R.id.tabs);

       // Shows the sub-category strip only while sub-categories are on, which depends on the step
       // above.
       if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableSubCate(), "Y")) {
           view.findViewById(R.id.tab_tag).setVisibility(View.VISIBLE);
       }
       else {
           view.findViewById(R.id.tab_tag).setVisibility(View.GONE);
       }

        tabLayout.setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getColor()));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
       tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
           @Override
           public void onTabSelected(TabLayout.Tab tab) {
               // The tab tag is the category code set when the tab was created.
               currentCode = (String) tab.getTag();

               // Only the "CPA" tab shows the slider, and updateSlider rebuilds its slides each
               // time that tab is chosen; other tabs just hide its container.
               if (imageSlider != null && sliderVisible) {
                   if (!"CPA".equals(currentCode)) {
                       // 이미지 슬라이더 숨기기
                       ViewGroup sliderWrap = (ViewGroup) imageSlider.getParent();
                       if (sliderWrap != null) {
                           if (sliderWrap.getVisibility() == View.VISIBLE) {
                               sliderWrap.setVisibility(View.GONE);
                           }
                       }
                   }
                   else {
                       // 이미지 슬라이더 보이기
                       ViewGroup sliderWrap = (ViewGroup) imageSlider.getParent();
                       if (sliderWrap != null) {
                           if (sliderWrap.getVisibility() == View.GONE) {
                               sliderWrap.setVisibility(View.VISIBLE);
                           }
                       }
                       updateSlider(MainFragment.this);
                   }
               }

               // The custom view is set before addTab below, so it exists by the time the first
               // selection fires.
               TextView text = tab.getCustomView().findViewById(R.id.txt);
               text.setTextColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));

               // Price formatting is cleared first and set again only for "SHOP", so it never
               // carries over from a previous tab.
               adapter.priceFormatEnabled = false;
               if (TextUtils.equals(currentCode, "NEWS")) {
               }
               else {
                   if (TextUtils.equals(currentCode, "SHOP")) {
                       adapter.priceFormatEnabled = true;
                   }
               }

               // Marks the coming reply as the first of a new tab, so onDataLoaded rebuilds the
               // filter buttons for it.
               tabSwitching = true;

               // 1페이지 불러오기
               page = 1;

               loadPage();
           }

           @Override
           public void onTabUnselected(TabLayout.Tab tab) {
               TextView text = tab.getCustomView().findViewById(R.id.txt);
               text.setTextColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getOpacityFontColor()));
           }

           @Override
           public void onTabReselected(TabLayout.Tab tab) {
           }
       });

       // Each tab gets a custom view with the category name and its code as tag. The first addTab
       // on the empty TabLayout selects that tab and so fires onTabSelected above.
       for(int i=0; i < cateOrder.size(); i++) {
           View v = LayoutInflater.from(getContext()).inflate(R.layout.gr_v3_item_tab, null);

           TextView text = v.findViewById(R.id.txt);
           text.setTextColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getOpacityFontColor()));
           text.setText(cateOrder.get(i).getName());

           TabLayout.Tab tab = tabLayout.newTab();
           tab.setTag(cateOrder.get(i).getCode());

           tab.setCustomView(v);
           tabLayout.addTab(tab);
       }
    }

    /**
     * Requests the current page for the selected tab with an empty keyword. Callers set page
     * first: a tab change sets it to 1, while onDataLoaded leaves it pointing at the next page for
     * a following call.
     */
    public final void loadPage() {
        // 탭 선택정보 가져오기
        String code = "";
        if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableCate(), "Y")) {
            code = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
        }

        showProgress();
        adLoader.fetchAdList(getContext(), code, pageSize, page, RewardSettings.loadSettings(getContext()).maxCount, "", this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 8840 is the one buildSliderItems uses to open AdContentActivity. The
        // finished ad is removed by its adid, falling back to click_id when adid is missing or
        // empty.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 8840) {
                String adid = data.getStringExtra("adid");
                String clickId = data.getStringExtra("click_id");

                // 리스트에서 해당 광고 아이템 삭제
                if (adid != null && adid.length() > 0) {
                    adapter.removeItemByAdId(adid);
                } else if (clickId != null && clickId.length() > 0) {
                    adapter.removeItemByAdId(clickId);
                }
            }
            else if (requestCode == 8845) {
                boolean isSaved = data.getBooleanExtra("isSaved", false);
                String adid = data.getStringExtra("id");

                if (isSaved && !TextUtils.isEmpty(adid)) {
                    // 리스트에서 해당 광고 아이템 삭제
                    adapter.removeItemByAdId(adid);
                }
            }
        }
    }

    /**
     * Static so code holding the fragment can refresh its slider. It rebuilds the slides from
     * itemList and adSliderSource and shows the slider's container only on the "CPA" tab.
     */
    public static void updateSlider(MainFragment fragment) {
        ArrayList<BannerItem> itemList = fragment.itemList;

        // Image Slider 설정
        fragment.imageSlider.setSidePreview(true);

        try {
            fragment.imageSlider.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(fragment));

            // buildSliderItems reads itemList.get(0), so a null or empty itemList throws here. The
            // catch below swallows it, leaving setSidePreview applied but no new images.
            fragment.imageSlider.setImages(fragment.buildSliderItems(fragment.itemList, fragment.adSliderSource));

            if (fragment.imageSlider.getParent() != null) {
                ViewGroup parent = (ViewGroup) fragment.imageSlider.getParent();
                if (TextUtils.equals(fragment.currentCode, "CPA")) {
                    parent.setVisibility(View.VISIBLE);
                }
                else {
                    parent.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner data read by updateSlider; both stay null until assigned, and itemList must hold at
     * least one banner before the slider is built.
     */
    public ArrayList<BannerItem> itemList = null;
    public UAdItem adSliderSource = null;

    /**
     * Produces the slide list: always the first banner, and in front of it a rewarded ad slide
     * when the stored "uadEnable" flag is true and adSliderSource has a non-empty image URL.
     * Banners after the first are not used.
     */
    public final ArrayList<SliderItem> buildSliderItems(List<BannerItem> list, UAdItem adSliderSource) {
        ArrayList<SliderItem> sliderItems = new ArrayList<>();

        BannerItem first = list.get(0);
        String banImg = first.getIconImg();
        String link = first.getLink();
        sliderItems.add(new SliderItem(banImg, link, new ImageSlider.SlideListener() {
            @Override
            public void onSlide(String title) {
                // Copies the banner's detail into an AdInfo, using the icon image as the feed
                // image too. It then opens AdContentActivity with request code 8840, so
                // onActivityResult can remove the ad from the list afterwards.
                BannerAdItem dto = first.getDto();
                try {
                    AdInfo adInfo = new AdInfo();
                    adInfo.setAdId(dto.getAdId());
                    adInfo.setIconImg(dto.getIconImg());
                    adInfo.setFeedImg(dto.getIconImg());
                    adInfo.setName(dto.getName());
                    adInfo.setPrice(dto.getPrice());
                    adInfo.setPriceType(dto.getPriceType());
                    adInfo.setSummary(dto.getSummary());
                    adInfo.setType(dto.getType());
                    adInfo.setSubType(dto.getSubType());
                    adInfo.setLink(dto.getLink());
                    adInfo.setDesc(dto.getDesc());
                    adInfo.setPackageName(dto.getPackageName());

                    Intent intent = new Intent(getContext(), AdContentActivity.class);
                    intent.putExtra("dto", adInfo);
                    intent.putExtra("referrer", referrer);
                    startActivityForResult(intent, 8840);
                } catch (Exception e) {
                    // A null dto shows the no-detail message; any other failure shows the generic
                    // ad error.
                    Toast.makeText(getContext(), getString(dto == null ? R.string.adbc_gr_ad_no_detail_data : R.string.adbc_gr_ad_error), Toast.LENGTH_LONG).show();
                }

            }
        }));

        boolean uadEnable = AdUiUtils.loadBoolean(getActivity().getApplicationContext(), "uadEnable");
        if (uadEnable && adSliderSource != null) {
            if (!adSliderSource.getImgUrl().isEmpty()) {
                SliderItem sliderItem = new SliderItem(adSliderSource.getImgUrl(), "UAdReward", new ImageSlider.SlideListener() {
                    @Override
                    public void onSlide(String title) {
                        // Shows the ad only once it has loaded; otherwise a toast asks the user to
                        // retry and loading starts again.
                        if (uAdReady) {
                            uAdReward.show();
                        }
                        else {
                            Toast.makeText(imageSlider.getContext(), "준비 중입니다. 잠시후에 시도해 주세요.", Toast.LENGTH_SHORT).show();
                            uAdReward.load();
                        }
                    }
                });

                Log.write("GreenpUAD", "loadUadReward");
                // The UAdReward is created and loaded once per fragment; later rebuilds reuse it.
                if (uAdReward == null) {
                    uAdReward = new UAdReward(getActivity(), "YOUR_UAD_UNIT_ID", new CarouselRewardListener(this));
                    uAdReward.load();
                }

                // Index 0 puts the rewarded slide ahead of the banner.
                sliderItems.add(0, sliderItem);
            }
        }

        return sliderItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gr_v3_fragment_main, container, false);
        // The whole view tree, and with it the first data request, is set up here before the view
        // is returned.
        initViews(view);
        return view;
    }

    /**
     * Receives the rows of a finished list request. The list replaces the adapter's rows entirely,
     * so it must hold every row to show, not only the newest page.
     */
    @Override
    public void onDataLoaded(boolean lastPage, ArrayList<AdInfo> list) {
        hideProgress();

        if (tabSwitching) {
            // The selected tab's tag picks which category's filter list is used for the new
            // buttons.
            String code = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
            ArrayList<OfferCategory> categoryList = RewardSettings.loadSettings(getContext()).getCateOrder();
            if (TextUtils.equals(RewardSettings.loadSettings(getContext()).getEnableSubCate(), "Y")) {
                for (OfferCategory category: categoryList) {
                    if (TextUtils.equals(category.getCode(), code)) {
                        ArrayList<KeyNameItem> filterItems = category.getFilterList();
                        filterGroup.removeAllViews();
                        int cnt = filterItems.size();

                        if (cnt > 0) {
                            // The checked-change listener is detached while buttons are added and
                            // checked, so building the group does not trigger filtering. It is
                            // attached again once all buttons are in.
                            filterGroup.setOnCheckedChangeListener(null);
                            filterGroup.setVisibility(View.VISIBLE);

                            // 첫 하위분류가 '#전체'가 아니면 '전체' 버튼 추가
                            if (!TextUtils.equals("#전체", filterItems.get(0).getName())) {
                                // The synthetic "#전체" button gets id 99 and tag "0", while the
                                // list's own buttons use k + 100, so they never collide with it.
                                // With three filters the ids are 99, 100, 101 and 102.
                                FilterRadioButton rb = new FilterRadioButton(getContext());
                                rb.setId(99);
                                rb.setTag("0");
                                rb.setText("#전체");
                                rb.setChecked(true);

                                // The bundled NanumSquare font is used only when the builder's
                                // font style flag is set; both cases render bold.
                                boolean useCustomFont = OfferwallBuilder.getGreenpFontStyle();
                                if (useCustomFont)
                                    rb.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "NanumSquareOTF-EB.otf"), Typeface.BOLD);
                                else
                                    rb.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                                filterGroup.addView(rb);
                            }

                            for (int k = 0; k < cnt; k++) {
                                KeyNameItem item = filterItems.get(k);

                                AppCompatRadioButton rb;
                                rb = new FilterRadioButton(getContext());

                                rb.setId(k + 100);
                                rb.setTag(item.getCode());
                                rb.setText(item.getName());
                                // A list that starts with its own '#전체' has that item checked.
                                if (k == 0 && TextUtils.equals("#전체", item.getName())) rb.setChecked(true);

                                // 10dp of left margin separates the buttons, converted to pixels
                                // for the layout params.
                                int margin10px = AdUiUtils.dpToPx(getContext(), 10.0F);
                                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                layoutParams.setMargins(margin10px, 0, 0, 0);
                                rb.setLayoutParams(layoutParams);
                                filterGroup.addView(rb);
                            }

                            filterGroup.setOnCheckedChangeListener(new CategoryTabListener(this));
                        } else {
                            filterGroup.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Cleared even when sub-categories are off, so later pages of the same tab keep the
            // existing buttons.
            tabSwitching = false;
        }

        this.lastPage = lastPage;

        adapter.displayItems.clear();
        adapter.displayItems.addAll(list);
        // The clone is a separate list holding the same items, so later changes to displayItems do
        // not alter allItems.
        adapter.allItems = (ArrayList<AdInfo>) adapter.displayItems.clone();

        // Re-applies the checked sub-category, or "0" with no buttons, so the new rows respect the
        // current filter.
        if (filterGroup.getChildCount() > 0) {
            int selectedId = filterGroup.getCheckedRadioButtonId();

            FilterRadioButton btn = filterGroup.findViewById(selectedId);
            String code = (String) btn.getTag();
            adapter.filter.filter(code);
        } else {
            adapter.filter.filter("0");
        }

        // An empty reply shows the empty view and leaves page unchanged; otherwise page advances
        // only when more rows may follow. With pageSize 3, a full reply on page 1 moves page to 2,
        // while a reply of 2 rows sets lastPage and keeps page at 1.
        if (list.size() == 0) {
            // 빈 상태 처리
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // 데이터 상태 처리
            emptyView.setVisibility(View.GONE);

            if (!lastPage) {
                // 페이지 증가
                page++;
            }
        }
    }

    /**
     * Static setters that store the flag on the given fragment and return it, so a caller can use
     * the assignment inline.
     */
    public static boolean setSliderVisible(MainFragment fragment, boolean visible) {
        fragment.sliderVisible = visible;
        return visible;
    }

    public static boolean setUAdReady(MainFragment fragment, boolean ready) {
        fragment.uAdReady = ready;
        return ready;
    }

    @Override
    public void showError(String msg) {
        // Ends the progress started by search or loadPage, then shows the message through the
        // inherited pagerAdapter.
        hideProgress();
        pagerAdapter.showMessage(msg);
    }
}
