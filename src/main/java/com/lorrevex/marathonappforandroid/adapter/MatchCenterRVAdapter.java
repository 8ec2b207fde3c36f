/*
 * Feeds a RecyclerView with a list of page components sent by the server, picking a view holder
 * for each one by its style string. Callers fill the shared components list through setData,
 * addData or addEndedData. Each of these passes the incoming items through isValidComponent, which
 * drops nulls, unknown styles and items missing the data their style needs, and some of them add
 * HeaderEnded and FooterEnded marker rows. getItemViewType maps each style to an int, and
 * onCreateViewHolder maps that int to a holder. onBindViewHolder builds a view model from the
 * component and hands both to the holder's bind. The hasEnded flag changes which rows pass
 * validation and how some rows draw.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.itemDecoration.MallGridMarginDecoration;
import com.lorrevex.marathonappforandroid.adapter.mall.MallGoodsAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.LeisureRecommendImageAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.MatchCenterCalendarAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.MatchCenterTopicAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.MatchClassifyAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.MatchGridAdapter;
import com.lorrevex.marathonappforandroid.adapter.match.MatchLeisureClassifyAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchFilterResultBean;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterActivityMoreBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterImageCardOneBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterImageCardShortBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterRecommendBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterRecommendTitleBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemHomeGuideBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemHomeMarketGuideBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemHomeMomentsDiscussBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterBannerBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterBannerShortBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterCalendarBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterClassifyBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterGoodsBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterLoadingBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterNormalLoadingBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterTopicBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCountryPanelBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchHasMoreTextBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchLeisureDiscountBinding;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchLeisureRecommendBinding;
import com.lorrevex.marathonappforandroid.databinding.LayoutMatchCenterActivityBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.eventbus.ToCommunityDiscussionEvent;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.Countdown;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.ViewUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterCalendarViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemContentViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemFlagViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemIconViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemLeisureDiscountViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVBannerViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVImagesCardTwoViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendTitleViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterTopicViewModel;
import com.lorrevex.marathonappforandroid.widget.InterceptSlideRecyclerView;
import com.lorrevex.marathonappforandroid.widget.adverswitcher.MaraActivityAdvertAdapter;
import com.lorrevex.marathonappforandroid.widget.adverswitcher.MaraActivityBean;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.MatchCenterBanner;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.transform.VerticalSlideTransformer;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import logging.Logger;

public class MatchCenterRVAdapter extends RecyclerView.Adapter<MatchCenterRVAdapter.AdapterViewHolder> {

    /**
     * Same text as the moreTextCard style. getItemViewType maps that style to view type 18, and
     * isStyleValid accepts it only while hasEnded is true.
     */
    public static final String MORE_TEXT_CARD = "moreTextCard";
    /**
     * Rows shown by the adapter, in display order. It stays null until the first setData or
     * addData. The adapter itself adds only validated components and the HeaderEnded and
     * FooterEnded marker rows to it.
     */
    public List<MatchCenterBean.ComponentsBean> components;
    /**
     * Weekday labels, indexed 0 to 6 starting from Sunday. CalendarViewHolder picks one from the
     * day of week of the calendar's today value.
     */
    private String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Left margin given to every skeleton item in NormalLoadingViewHolder. It is set only through
     * setIndex and is read each time that holder is bound.
     */
    private int index;
    /**
     * True after setData and false after addEndedData. While it is true, moreTextCard rows pass
     * validation, and the more row hides its bottom line and forwards taps. Only while it is false
     * can an ImagesCardActivity row show its separator line.
     */
    private boolean hasEnded;
    /**
     * Shared by the card holders. Each holder sets its root view's tag to the first card's
     * RouterEntity and installs this listener, which routes whatever tag the tapped view carries.
     */
    private View.OnClickListener itemClickListener = view -> onRouterClick(view);
    /**
     * Called when the moreTextCard row is tapped, and only while hasEnded is true at the moment of
     * the tap.
     */
    private OnActivityMoreClickListener onActivityMoreClickListener;
    /**
     * Context used to build child views and adapters, load images, read strings and start screens.
     * The leisure holders cast it to Activity when routing, so it must be an Activity for those
     * rows.
     */
    private Context context;
    /**
     * Width in pixels of the activity's default display, read once at construction.
     * MarketGuideViewHolder uses it as the image height and as the numerator of its label scale.
     */
    private final int displayWidth;
    /**
     * Selects the placeholder for an empty list: true gives view type 4 (LoadingViewHolder) and
     * false gives view type 5 (NormalLoadingViewHolder). RecommendTitleViewHolder has its own flag
     * with the same name, which is set from the view type instead.
     */
    private boolean compact;

    /**
     * Key under which every countdown label of this adapter is added to Countdown and removed from
     * it.
     */
    private String countdownKey;

    /**
     * The activity is used only to read the display width. The context is the one kept for all
     * later work.
     */
    public MatchCenterRVAdapter(Context context, Activity activity, boolean compact, String countdownKey) {
        super();
        this.context = context;
        this.compact = compact;
        this.countdownKey = countdownKey;
        this.displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Routes only when the view's tag is a RouterEntity. Any other tag, or no tag, makes the tap
     * do nothing.
     */
    private static void onRouterClick(View view) {
        if (view.getTag() != null && view.getTag() instanceof RouterEntity) {
            RouteManager.getInstance().route((RouterEntity) view.getTag());
        }
    }

    /**
     * Only the entity is passed on to RouteManager; the view argument is not read.
     */
    public static void routeEntity(RouterEntity entity, View view) {
        RouteManager.getInstance().route(entity);
    }

    /**
     * Starts a new list when isRefresh is set or before any data exists, so the old rows are
     * dropped. An empty starting list reports a full data change. Example: 6 existing rows plus 4
     * incoming, of which 3 are valid, gives notifyItemRangeInserted(6, 3). hasEnded is not changed
     * here, so moreTextCard rows pass only if setData was the last call to set the flag.
     */
    public void addData(List<MatchCenterBean.ComponentsBean> list, boolean isRefresh) {
        if (components == null || isRefresh) {
            components = new ArrayList<>();
        }
        int count = components.size();
        addValidComponents(list);
        if (count == 0) {
            notifyDataSetChanged();
        } else {
            // Appending to a non-empty list: the rows that passed validation are reported as
            // inserted, starting at the old size.
            notifyItemRangeInserted(count, components.size() - count);
        }
    }

    /**
     * Clears hasEnded first, so any moreTextCard rows in the incoming list are now dropped by
     * validation. It then removes the current last row and reports it removed at the new size.
     * components must be non-null and non-empty here, or remove(size - 1) throws.
     */
    public void addEndedData(List<MatchCenterBean.ComponentsBean> list) {
        hasEnded = false;
        components.remove(components.size() - 1);
        notifyItemRemoved(components.size());
        int count = components.size();
        // The insert notice covers the rows actually added after the removal: the optional
        // HeaderEnded marker, the items that pass validation and the optional FooterEnded marker.
        if (!list.isEmpty()) {
            // Marker beans carry only a style and are added directly. Validation would reject
            // them, because they are not among the styles it knows.
            MatchCenterBean.ComponentsBean componentsBean = new MatchCenterBean.ComponentsBean("HeaderEnded");
            components.add(componentsBean);
            addValidComponents(list);
        }
        // The footer is added even when the incoming list was empty, as long as earlier rows
        // remain.
        if (!components.isEmpty()) {
            MatchCenterBean.ComponentsBean componentsBean = new MatchCenterBean.ComponentsBean("FooterEnded");
            components.add(componentsBean);
        }

        // Example: 5 rows, and the last is removed at index 4. Then 3 valid incoming items add
        // HeaderEnded, the 3 items and FooterEnded, so add is 5 and the call is
        // notifyItemRangeInserted(4, 5).
        int add = components.size() - count;
        notifyItemRangeInserted(count, add);
    }

    /**
     * Replaces every row and reports one full data change. hasEnded is set before validation runs,
     * so moreTextCard rows are kept. Both lists go through the same validation. Example: 3 valid
     * items, 2 invalid items and hasFooter, all passing, give 3 rows, HeaderEnded, 2 rows and
     * FooterEnded, which is 7 rows.
     */
    public void setData(List<MatchCenterBean.ComponentsBean> validComponents,
                        List<MatchCenterBean.ComponentsBean> invalidComponents,
                        boolean hasFooter) {
        if (components == null) {
            components = new ArrayList<>();
        } else {
            components.clear();
        }
        hasEnded = true;
        addValidComponents(validComponents);
        // The header is added whenever invalidComponents has entries, even if none of those
        // entries passes validation later.
        if (invalidComponents != null && !invalidComponents.isEmpty()) {
            MatchCenterBean.ComponentsBean componentsBean = new MatchCenterBean.ComponentsBean("HeaderEnded");
            components.add(componentsBean);
            addValidComponents(invalidComponents);
        }
        // No footer is added to an empty list. getItemCount then still sees the list as empty and
        // shows the loading placeholder.
        if (hasFooter && !components.isEmpty()) {
            MatchCenterBean.ComponentsBean componentsBean = new MatchCenterBean.ComponentsBean("FooterEnded");
            components.add(componentsBean);
        }
        notifyDataSetChanged();
    }

    /**
     * An empty or unset list still reports one row: the loading placeholder chosen by
     * getEmptyViewType.
     */
    @Override
    public int getItemCount() {
        if (components == null || components.isEmpty()) {
            return 1;
        } else {
            return components.size();
        }
    }

    /**
     * The marker rows HeaderEnded and FooterEnded map to 7 and 8, while 4 and 5 are used only for
     * the empty placeholder. An unlisted style is logged and treated as 0, the tall image card.
     * The switch needs a non-null style, and the adapter's own code adds only rows with a style
     * set.
     */
    @Override
    public int getItemViewType(int position) {
        if (components == null || components.isEmpty()) {
            return getEmptyViewType();
        } else {
            String style = components.get(position).getStyle();
            switch (style) {
                case "HeaderEnded":
                    return 7;
                case "FooterEnded":
                    return 8;
                case "ImagesCardOneShort":
                    return 1;
                case "ImagesCardOneTall":
                    return 0;
                case "ImagesCardActivity":
                    return 10;
                case "Carousel":
                    return 2;
                case "CarouselAd":
                    return 9;
                case "TextCard":
                    return 6;
                case "newTextCard":
                    return 17;
                case "moreTextCard":
                    return 18;
                case "ImagesCardTwo":
                    return 3;
                case "calendar":
                    return 11;
                // leisure shares view type 14, which onCreateViewHolder builds from the same
                // tall-card holder as type 0.
                case "leisure":
                    return 14;
                case "boutiqueTopics":
                    return 12;
                case "imagePanel":
                    return 13;
                case "goods":
                    return 16;
                case "grid2":
                    return 15;
                case "countryPanel":
                    return 19;
                case "ImagesList":
                    return 20;
                case "ImageRight":
                    return 21;
                case "hasMoreTextCard":
                    return 22;
                case "MomentsDiscuss":
                    return 23;
                case "MarketGuide":
                    return 24;
                case "grid":
                    return 25;
                default:
                    Logger.log("getItemViewType type " + components.get(position).getStyle());
            }
            return 0;
        }
    }

    /**
     * Appends to the field, not to the parameter of the same name. Items are kept in input order,
     * and a null list adds nothing.
     */
    private void addValidComponents(List<MatchCenterBean.ComponentsBean> components) {
        if (components != null) {
            for (int i = 0; i < components.size(); i++) {
                MatchCenterBean.ComponentsBean componentsBean = components.get(i);
                if (isValidComponent(componentsBean)) {
                    this.components.add(componentsBean);
                }
            }
        }
    }

    /**
     * Rejects null beans and empty styles before isStyleValid switches on the style.
     */
    private boolean isValidComponent(MatchCenterBean.ComponentsBean componentsBean) {
        if (componentsBean == null || TextUtils.isEmpty(componentsBean.getStyle())) {
            return false;
        }
        return isStyleValid(componentsBean);
    }

    /**
     * Each style must carry the data its holder reads. Lists must be non-empty, ImagesCardTwo
     * needs at least two cards, and single-object styles need only a non-null object. countryPanel
     * carries no data and always passes. Unknown styles fail, and so do the marker names.
     */
    private boolean isStyleValid(MatchCenterBean.ComponentsBean componentsBean) {
        String style = componentsBean.getStyle();
        switch (style) {
            case "imagePanel":
                return hasImagePanelData(componentsBean);
            case "ImagesCardOneShort":
            case "ImagesCardOneTall":
            case "ImagesCardActivity":
            case "leisure":
                return hasImagesCardData(componentsBean);
            case "ImagesCardTwo":
                return hasTwoImagesCardData(componentsBean);
            case "Carousel":
            case "CarouselAd":
                return hasCarouselData(componentsBean);
            case "TextCard":
            case "newTextCard":
                return hasTextCardValid(componentsBean);
            // The result depends on hasEnded at the time of the call. The same bean can pass in
            // setData and then fail in addEndedData.
            case "moreTextCard":
                if (hasEnded) {
                    return hasMoreCardData(componentsBean);
                }
                return false;
            case "calendar":
                return hasCalendarData(componentsBean);
            case "boutiqueTopics":
                return hasBoutiqueTopicsData(componentsBean);
            case "goods":
                return hasGoodsData(componentsBean);
            case "grid2":
                return hasGrid2Data(componentsBean);
            case "countryPanel":
                return true;
            case "ImagesList":
                return hasImagesListData(componentsBean);
            case "ImageRight":
                return hasImageRightData(componentsBean);
            case "hasMoreTextCard":
                return hasHasMoreTextData(componentsBean);
            case "MomentsDiscuss":
                return hasMomentsDiscussData(componentsBean);
            case "MarketGuide":
                return hasMarketGuideData(componentsBean);
            case "grid":
                return hasGridData(componentsBean);
            default:
                return false;
        }
    }

    private boolean hasImagePanelData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getImagePanelData() != null && !componentsBean.getImagePanelData().isEmpty();
    }

    private boolean hasImagesCardData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getImagesCardData() != null && !componentsBean.getImagesCardData().isEmpty();
    }

    private boolean hasTwoImagesCardData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getImagesCardData() != null && componentsBean.getImagesCardData().size() >= 2;
    }

    private boolean hasGrid2Data(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getGridData() != null && !componentsBean.getGridData().isEmpty();
    }

    private boolean hasCarouselData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getCarouselData() != null && !componentsBean.getCarouselData().isEmpty();
    }

    private boolean hasTextCardValid(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getTextCardData() != null;
    }

    private boolean hasMoreCardData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getMoreCardData() != null;
    }

    private boolean hasCalendarData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getCalendarData() != null;
    }

    private boolean hasBoutiqueTopicsData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getBoutiqueTopicsData() != null && !componentsBean.getBoutiqueTopicsData().isEmpty();
    }

    private boolean hasGoodsData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getGoodsData() != null && !componentsBean.getGoodsData().isEmpty();
    }

    private boolean hasImagesListData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getImagesListData() != null && !componentsBean.getImagesListData().isEmpty();
    }

    private boolean hasImageRightData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getImageRightData() != null && !componentsBean.getImageRightData().isEmpty();
    }

    /**
     * hasMoreTextCard reads the same textCardData as TextCard, so this check matches
     * hasTextCardValid.
     */
    private boolean hasHasMoreTextData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getTextCardData() != null;
    }

    private boolean hasMomentsDiscussData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getMomentsDiscussData() != null;
    }

    private boolean hasMarketGuideData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getMarketGuideBean() != null;
    }

    /**
     * grid needs only a non-null list, while grid2 in hasGrid2Data also needs the list to be
     * non-empty.
     */
    private boolean hasGridData(MatchCenterBean.ComponentsBean componentsBean) {
        return componentsBean.getGridData() != null;
    }

    /**
     * Builds one holder per view type. Types 0 and 14 share ImageCardOneViewHolder. Types 15 and
     * 16 share the goods layout but use different child adapters. Types 6 and 17 share the title
     * layout, with compact set to false and true. Any unlisted type falls back to the normal
     * loading skeleton. Data-bound layouts are inflated against the parent without attaching to
     * it.
     */
    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (type == 1) {
            ItemCenterImageCardShortBinding binding = ItemCenterImageCardShortBinding.inflate(inflater, viewGroup,
                    false);
            return new ImageCardShortViewHolder(binding, context);
        } else if (type == 0 || type == 14) {
            ItemCenterImageCardOneBinding binding = null;
            try {
                binding = ItemCenterImageCardOneBinding.inflate(inflater, viewGroup, false);
            } catch (InflateException exception) {
                Logger.log("match center rv create card one", exception);
            }
            return new ImageCardOneViewHolder(binding, context);
        } else if (type == 3) {
            ItemCenterRecommendBinding binding = ItemCenterRecommendBinding.inflate(inflater, viewGroup, false);
            return new RecommendViewHolder(binding, context);
        } else if (type == 4) {
            ItemMatchCenterLoadingBinding binding = ItemMatchCenterLoadingBinding.inflate(inflater, viewGroup, false);
            return new LoadingViewHolder(binding);
        } else if (type == 5) {
            ItemMatchCenterNormalLoadingBinding binding = ItemMatchCenterNormalLoadingBinding.inflate(inflater,
                    viewGroup, false);
            return new NormalLoadingViewHolder(binding);
        } else if (type == 6) {
            ItemCenterRecommendTitleBinding binding = ItemCenterRecommendTitleBinding.inflate(inflater, viewGroup,
                    false);
            return new RecommendTitleViewHolder(binding, false);
        } else if (type == 7) {
            return new HeaderEndedViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_header_ended, null));
        } else if (type == 8) {
            return new FooterEndedViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_footer_ended, null));
        } else if (type == 2) {
            ItemMatchCenterBannerBinding binding = ItemMatchCenterBannerBinding.inflate(inflater, viewGroup, false);
            return new BannerViewHolder(binding);
        } else if (type == 9) {
            ItemMatchCenterBannerShortBinding binding = ItemMatchCenterBannerShortBinding.inflate(inflater, viewGroup,
                    false);
            return new ShortBannerViewHolder(binding);
        } else if (type == 10) {
            LayoutMatchCenterActivityBinding binding = LayoutMatchCenterActivityBinding.inflate(inflater, viewGroup,
                    false);
            return new ActivityViewHolder(binding, context);
        } else if (type == 11) {
            ItemMatchCenterCalendarBinding binding = ItemMatchCenterCalendarBinding.inflate(inflater, viewGroup, false);
            return new CalendarViewHolder(binding, context);
        } else if (type == 12) {
            ItemMatchCenterTopicBinding binding = ItemMatchCenterTopicBinding.inflate(inflater, viewGroup, false);
            return new TopicViewHolder(binding, context);
        } else if (type == 13) {
            ItemMatchCenterClassifyBinding binding = ItemMatchCenterClassifyBinding.inflate(inflater, viewGroup,
                    false);
            return new ClassifyViewHolder(binding, context);
        } else if (type == 16) {
            ItemMatchCenterGoodsBinding binding = ItemMatchCenterGoodsBinding.inflate(inflater, viewGroup, false);
            return new MallGoodsViewHolder(binding, context);
        } else if (type == 15) {
            ItemMatchCenterGoodsBinding binding = ItemMatchCenterGoodsBinding.inflate(inflater, viewGroup, false);
            return new LeisureGoodsViewHolder(binding, context);
        } else if (type == 17) {
            ItemCenterRecommendTitleBinding binding = ItemCenterRecommendTitleBinding.inflate(inflater, viewGroup,
                    false);
            return new RecommendTitleViewHolder(binding, true);
        } else if (type == 18) {
            ItemCenterActivityMoreBinding binding = ItemCenterActivityMoreBinding.inflate(inflater, viewGroup, false);
            return new ActivityMoreViewHolder(binding);
        } else if (type == 19) {
            ItemMatchCountryPanelBinding binding = ItemMatchCountryPanelBinding.inflate(inflater, viewGroup, false);
            return new CountryPanelViewHolder(binding);
        } else if (type == 20) {
            ItemMatchLeisureRecommendBinding binding = ItemMatchLeisureRecommendBinding.inflate(inflater, viewGroup,
                    false);
            return new LeisureRecommendViewHolder(binding);
        } else if (type == 21) {
            ItemMatchLeisureDiscountBinding binding = ItemMatchLeisureDiscountBinding.inflate(inflater, viewGroup,
                    false);
            return new LeisureDiscountViewHolder(binding);
        } else if (type == 22) {
            ItemMatchHasMoreTextBinding binding = ItemMatchHasMoreTextBinding.inflate(inflater, viewGroup, false);
            return new HasMoreTextViewHolder(binding);
        } else if (type == 23) {
            ItemHomeMomentsDiscussBinding binding = ItemHomeMomentsDiscussBinding.inflate(inflater, viewGroup, false);
            return new MomentsDiscussViewHolder(binding);
        } else if (type == 24) {
            ItemHomeMarketGuideBinding binding = ItemHomeMarketGuideBinding.inflate(inflater, viewGroup, false);
            return new MarketGuideViewHolder(binding);
        } else if (type == 25) {
            ItemHomeGuideBinding binding = ItemHomeGuideBinding.inflate(inflater, viewGroup, false);
            return new HomeGuideViewHolder(binding);
        } else {
            ItemMatchCenterNormalLoadingBinding binding = ItemMatchCenterNormalLoadingBinding.inflate(inflater,
                    viewGroup, false);
            return new NormalLoadingViewHolder(binding);
        }
    }

    /**
     * Works out the view type again and dispatches on it. Card types go to bindActivityItem, and
     * loading types only refresh their margins. The remaining types build a view model and call
     * bind. Several types pass a plain BaseObservable, because their holders read the component
     * directly. The marker types 7 and 8 have no branch here.
     */
    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (isCardViewType(viewType)) {
            bindActivityItem(viewHolder, position);
        } else if (isLoadingViewType(viewType)) {
            viewHolder.refreshLoadingMargins();
        } else if (viewType == 3) {
            bindImagesCardTwo(viewHolder, position);
        } else if (viewType == 6 || viewType == 17) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            MatchCenterItemRVRecommendTitleViewModel viewModel = new MatchCenterItemRVRecommendTitleViewModel();
            viewModel.title.set(componentsBean.getTextCardData().getTitle());
            viewHolder.bind(viewModel, componentsBean);
        } else if ((viewType == 2 || viewType == 9) && viewHolder.binding != null) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            MatchCenterItemRVBannerViewModel bannerViewModel = new MatchCenterItemRVBannerViewModel();
            bannerViewModel.pic.set(componentsBean.getCarouselData());
            viewHolder.bind(bannerViewModel, componentsBean);
        } else if (viewType == 11) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new MatchCenterCalendarViewModel(), componentsBean);
        } else if (viewType == 12) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new MatchCenterTopicViewModel(), componentsBean);
        } else if (viewType == 13) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new MatchCenterTopicViewModel(), componentsBean);
        } else if (viewType == 16) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        } else if (viewType == 15) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        } else if (viewType == 18) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        } else if (viewType == 19) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        } else if (viewType == 20) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        } else if (viewType == 21) {
            bindLeisureDiscount(viewHolder, position);
        } else if (viewType == 22) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        } else if (viewType == 23) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        } else if (viewType == 24) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        } else if (viewType == 25) {
            MatchCenterBean.ComponentsBean componentsBean = components.get(position);
            viewHolder.bind(new BaseObservable(), componentsBean);
        }
    }

    /**
     * Serves types 0, 1, 10 and 14 and reads only the first card entry. When the component has no
     * cards it returns without binding, so a recycled holder keeps its previous content.
     */
    private void bindActivityItem(AdapterViewHolder viewHolder, int position) {
        MatchCenterBean.ComponentsBean componentsBean = components.get(position);
        List<MatchCenterBean.ComponentsBean.ImagesCardDataBean> cardDataBeans =
                componentsBean.getImagesCardData();
        if (cardDataBeans == null || cardDataBeans.isEmpty()) {
            return;
        }
        MatchCenterItemRVActivityViewModel viewModel = new MatchCenterItemRVActivityViewModel();
        viewModel.title.set(cardDataBeans.get(0).getTitle());
        viewModel.subTitle.set(cardDataBeans.get(0).getSubTitle());
        viewModel.image.set(cardDataBeans.get(0).getPic());
        viewModel.contentTitle.set(cardDataBeans.get(0).getContentTitle());
        // Match status "2" marks an ended match, matched in any letter case here.
        // buildRecommendModel, bindCountdown and ImageCardOneViewHolder test for the same value.
        viewModel.isEnded.set("2".equalsIgnoreCase(cardDataBeans.get(0).getMatchStatus()));
        viewModel.taskStatus.set(cardDataBeans.get(0).getTaskStatus());
        viewModel.showProgress.set(cardDataBeans.get(0).showTaskPercent());
        // && binds tighter than ||, so the test reads: type 0, or type 10 while hasEnded is false,
        // or type 13. Those rows show their line only when they are second from the end, and every
        // other row hides it. Example: with 8 rows, position 6 shows the line and position 5 hides
        // it.
        if (getItemViewType(position) == 0 || getItemViewType(position) == 10 && !hasEnded ||
                getItemViewType(position) == 13) {
            if (position == components.size() - 2) {
                viewModel.hideLine.set(false);
            } else {
                viewModel.hideLine.set(true);
            }
        } else {
            viewModel.hideLine.set(true);
        }
        // Turns the fraction into a whole percent, and the cast truncates it. Example: 0.456 gives
        // 45. The match_task_percentage_format resource then turns the number into the displayed
        // text.
        int percent = (int) (cardDataBeans.get(0).getTaskPercent() * 100);
        viewModel.taskPercent.set(percent);
        String strPercent = String.format(Locale.getDefault(),
                viewHolder.itemView.getContext().getString(R.string.match_task_percentage_format), percent);
        viewModel.taskPercentText.set(strPercent);
        fillFlags(cardDataBeans.get(0).getFlagPics(), viewModel);
        fillIcons(cardDataBeans.get(0).getIcons(), viewModel);
        viewHolder.bind(viewModel, componentsBean);
    }

    /**
     * Reads only the first ImageRight entry, and returns without binding when there is none.
     */
    private void bindLeisureDiscount(AdapterViewHolder viewHolder, int position) {
        MatchCenterBean.ComponentsBean componentsBean = components.get(position);
        List<MatchCenterBean.ComponentsBean.ImageRightDataBean> dataBeans =
                componentsBean.getImageRightData();
        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }
        MatchCenterItemLeisureDiscountViewModel viewModel = new MatchCenterItemLeisureDiscountViewModel();
        viewModel.title.set(dataBeans.get(0).getTitle());
        viewModel.contentTitle.set(dataBeans.get(0).getContentTitle());
        viewModel.subTitle.set(dataBeans.get(0).getSubTitle());
        // Hides the separator when the next row is a hasMoreTextCard row (type 22). The bounds
        // check stops the last row from reading past the end of the list.
        if (position + 1 < components.size() && getItemViewType(position + 1) == 22) {
            viewModel.hideLine.set(true);
        } else {
            viewModel.hideLine.set(false);
        }
        viewHolder.bind(viewModel, componentsBean);
    }

    /**
     * Builds two recommend view models, from card entries 0 and 1. Entries after the second are
     * ignored, and fewer than two entries skips the bind.
     */
    private void bindImagesCardTwo(AdapterViewHolder viewHolder, int position) {
        MatchCenterBean.ComponentsBean componentsBean = components.get(position);
        List<MatchCenterBean.ComponentsBean.ImagesCardDataBean> cardDataBeans =
                components.get(position).getImagesCardData();
        if (cardDataBeans == null || cardDataBeans.isEmpty() || cardDataBeans.size() < 2) {
            return;
        }
        MatchCenterItemRVImagesCardTwoViewModel viewModel = new MatchCenterItemRVImagesCardTwoViewModel();
        viewModel.vm1.set(buildRecommendModel(0, componentsBean));
        viewModel.vm2.set(buildRecommendModel(1, componentsBean));
        viewHolder.bind(viewModel, componentsBean);
    }

    /**
     * These four types are drawn from the first ImagesCardData entry through
     * MatchCenterItemRVActivityViewModel.
     */
    private boolean isCardViewType(int viewType) {
        return viewType == 1 || viewType == 0 || viewType == 10 || viewType == 14;
    }

    private boolean isLoadingViewType(int viewType) {
        return viewType == 4 || viewType == 5;
    }

    /**
     * Placeholder type for an empty list: 4 in compact mode and 5 otherwise.
     */
    private int getEmptyViewType() {
        return compact ? 4 : 5;
    }

    /**
     * Copies each flag's url, width and height into its own flag view model, keeping their order.
     * On a null or empty list, the view model's flag field is left as it was.
     */
    private void fillFlags(List<MatchCenterBean.ComponentsBean.ImagesCardDataBean.FlagPicsBean> flags,
                           MatchCenterItemContentViewModel viewModel) {
        if (flags == null || flags.isEmpty() || viewModel == null) {
            return;
        }
        List<MatchCenterItemFlagViewModel> flagList = new ArrayList<>();
        for (int i = 0; i < flags.size(); i++) {
            MatchCenterItemFlagViewModel flagViewModel = new MatchCenterItemFlagViewModel();
            flagViewModel.flagPic.set(flags.get(i).getUrl());
            flagViewModel.flagWidth.set(flags.get(i).getWidth());
            flagViewModel.flagHeight.set(flags.get(i).getHeight());
            flagList.add(flagViewModel);
        }
        viewModel.flag.set(flagList);
    }

    /**
     * Copies each icon's image and router into a list of icon view models. Nothing is set when the
     * list is null or empty or the view model is null.
     */
    private void fillIcons(List<MatchCenterBean.ComponentsBean.ImagesCardDataBean.IconBean> icons, MatchCenterItemContentViewModel viewModel) {
        if (icons != null && !icons.isEmpty() && viewModel != null) {
            List<MatchCenterItemIconViewModel> iconList = new ArrayList<>();
            for (int i = 0; i < icons.size(); i++) {
                MatchCenterItemIconViewModel viewModel1 = new MatchCenterItemIconViewModel();
                viewModel1.iconsPic.set(icons.get(i).getIcon());
                viewModel1.routerEntity.set(icons.get(i).getRouter());
                iconList.add(viewModel1);
            }
            viewModel.icons.set(iconList);
        }
    }

    /**
     * Rebuilds the row of flag images from scratch on every bind, so a recycled holder never keeps
     * flags from an earlier item. With no flags, the row is simply emptied. Each image is height
     * dp tall, with a 2 dp left margin and topMargin dp above it.
     */
    private void addFlagViews(Context context, List<MatchCenterItemFlagViewModel> flag
            , LinearLayout linearLayout, int height, int topMargin) {
        if (flag == null || flag.isEmpty() || linearLayout == null || context == null) {
            if (linearLayout != null) {
                linearLayout.removeAllViewsInLayout();
            }
            return;
        }
        linearLayout.removeAllViewsInLayout();
        for (int i = 0; i < flag.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            linearLayout.addView(imageView);
            int h = DensityUtils.dip2px(height);
            int proWidth = flag.get(i).flagWidth.get();
            int proHeight = flag.get(i).flagHeight.get();
            int w;
            // The width keeps the flag's aspect ratio at the target height, computed in int
            // arithmetic. Example: if height converts to 52 px and the flag is 60 by 30, then w =
            // 60 * 52 / 30 = 104. A flag height of 0 or less gives a square of h by h.
            if (proHeight > 0) {
                double value = proWidth * h / proHeight;
                w = (int) value;
            } else {
                w = h;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
            layoutParams.setMargins(ViewUtil.dp2px(2),
                    ViewUtil.dp2px(topMargin), 0,
                    0);
            imageView.setLayoutParams(layoutParams);
            ImageLoadUtil.getInstance().setImage(context, flag.get(i).flagPic.get(),
                    R.color.ten_percent_dark_text_color, imageView);
        }
    }

    /**
     * Rebuilds the icon row in the same way: it is cleared first, then gets one 48 by 36 dp image
     * per icon. Each image routes its own RouterEntity when tapped.
     */
    private void addIconViews(Context context, LinearLayout linearLayout,
                              List<MatchCenterItemIconViewModel> list) {
        if (list == null || list.isEmpty() || linearLayout == null || context == null) {
            if (linearLayout != null) {
                linearLayout.removeAllViewsInLayout();
            }
            return;
        }
        linearLayout.removeAllViewsInLayout();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            linearLayout.addView(imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtil.dp2px(48),
                    ViewUtil.dp2px(36));
            layoutParams.setMargins(0,
                    0, 0,
                    0);
            imageView.setLayoutParams(layoutParams);
            ImageLoadUtil.getInstance().setImage(context, list.get(i).iconsPic.get(),
                    R.color.ten_percent_dark_text_color, imageView);
            // The entity is read into a local on each loop pass, so each click listener keeps its
            // own icon's router.
            RouterEntity entity = list.get(i).routerEntity.get();
            imageView.setOnClickListener(view -> routeEntity(entity, view));
        }
    }

    /**
     * Fills one half of an ImagesCardTwo row from the card at cardIndex; the caller has already
     * checked that the index exists. The percent text is formatted from the application context,
     * since no view is at hand here. Flags are copied into the model, but icons are not.
     */
    private MatchCenterItemRVRecommendViewModel buildRecommendModel(int cardIndex, MatchCenterBean.ComponentsBean componentsBean) {
        MatchCenterBean.ComponentsBean.ImagesCardDataBean imagesCardDataBean = componentsBean.getImagesCardData().get(cardIndex);
        MatchCenterItemRVRecommendViewModel recommendViewModel = new MatchCenterItemRVRecommendViewModel();
        recommendViewModel.title.set(imagesCardDataBean.getTitle());
        recommendViewModel.subTitle.set(imagesCardDataBean.getSubTitle());
        recommendViewModel.pic.set(imagesCardDataBean.getPic());
        recommendViewModel.matchTime.set(imagesCardDataBean.getContentTitle());
        recommendViewModel.isEnded.set("2".equalsIgnoreCase(imagesCardDataBean.getMatchStatus()));
        recommendViewModel.taskStatus.set(imagesCardDataBean.getTaskStatus());
        recommendViewModel.showProgress.set(imagesCardDataBean.showTaskPercent());
        int percent = (int) (imagesCardDataBean.getTaskPercent() * 100);
        recommendViewModel.taskPercent.set(percent);
        String strPercent = String.format(Locale.getDefault(),
                NortaRixApplication.getAppContext().getString(R.string.match_task_percentage_format), percent);
        recommendViewModel.taskPercentText.set(strPercent);
        fillFlags(imagesCardDataBean.getFlagPics(), recommendViewModel);
        return recommendViewModel;
    }

    /**
     * Callback target for Countdown. It formats the latest remaining value passed in and rewrites
     * the label.
     */
    private void refreshTimeLeft(TextView textView, String prefix, boolean isMatchItem, long last) {
        String countdown = DateFormatUtil.dateFormatTimeLeft(last);
        setCountdownText(textView, prefix, countdown, isMatchItem);
    }

    /**
     * Decides how the label for the card at index shows its countdown. It drops any ticker for the
     * view and hides it when there is no view or no card, when the card has no countdown data, or
     * when the match status is "2". Only match items get a background, the disabled one when
     * isDisabled is "1". bindCountdownType then picks the display.
     */
    private void bindCountdown(TextView textView, MatchCenterBean.ComponentsBean componentsBean, int index, boolean isMatchItem) {
        if (isCountdownInvalid(textView, componentsBean, index)) {
            Countdown.remove(countdownKey, textView);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            return;
        }
        MatchCenterBean.ComponentsBean.ImagesCardDataBean imagesCardDataBean =
                componentsBean.getImagesCardData().get(index);
        if (imagesCardDataBean.getCountdown() != null
                && !"2".equals(imagesCardDataBean.getMatchStatus())) {
            MatchCenterBean.ComponentsBean.ImagesCardDataBean.CountdownBean countdown =
                    imagesCardDataBean.getCountdown();
            if (isMatchItem) {
                if ("1".equals(countdown.getIsDisabled())) {
                    textView.setBackgroundResource(R.drawable.bg_countdown_disabled);
                } else {
                    textView.setBackgroundResource(R.drawable.bg_countdown);
                }
            }
            bindCountdownType(textView, countdown, isMatchItem);
        } else {
            Countdown.remove(countdownKey, textView);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * True when there is no view, no card list, or when index falls outside the list.
     */
    private boolean isCountdownInvalid(TextView textView, MatchCenterBean.ComponentsBean componentsBean, int index) {
        return textView == null || componentsBean.getImagesCardData() == null
                || componentsBean.getImagesCardData().isEmpty()
                || index >= componentsBean.getImagesCardData().size();
    }

    private void bindCountdownType(TextView textView,
                                   MatchCenterBean.ComponentsBean.ImagesCardDataBean.CountdownBean countdown,
                                   boolean isMatchItem) {
        // Type "1" shows fixed text. "2" ticks with no prefix, "3" ticks with the server text as
        // prefix, and "4" hides the view. Any other value stops any ticker and hides the view.
        // getType must be non-null, because a switch on a null String throws a
        // NullPointerException.
        switch (countdown.getType()) {
            case "1":
                bindCountdownText(textView, isMatchItem, countdown);
                break;
            case "2":
                startCountdown(textView, "", countdown.getRemainTime(), textView, isMatchItem);
                break;
            case "3":
                startCountdown(textView, countdown.getText(), countdown.getRemainTime(), textView, isMatchItem);
                break;
            case "4":
                Countdown.remove(countdownKey, textView);
                if (isMatchItem) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                textView.setVisibility(View.GONE);
                break;
            default:
                Countdown.remove(countdownKey, textView);
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows fixed text. Any ticker registered under countdownKey for this view is removed before
     * the text is set, and match items lose their clock icon.
     */
    private void bindCountdownText(TextView textView, boolean isMatch, MatchCenterBean.ComponentsBean.ImagesCardDataBean.CountdownBean countdown) {
        Countdown.remove(countdownKey, textView);
        if (isMatch) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        textView.setText(countdown.getText());
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the view, with a clock icon on match items. When lastTimeMoreThanOneDay is true, it
     * sets a static day-count text and removes any ticker. Otherwise it sets the time-left text
     * and adds the view to Countdown with remain, and the callback rewrites the label through
     * refreshTimeLeft. At both call sites, tag is the view itself, which is the same object passed
     * to Countdown.remove.
     */
    private void startCountdown(TextView textView, String prefix, int remain, Object tag, boolean isMatchItem) {
        if (isMatchItem) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_countdown, 0, 0, 0);
        }
        textView.setVisibility(View.VISIBLE);
        if (DateFormatUtil.lastTimeMoreThanOneDay(remain)) {
            Countdown.remove(countdownKey, textView);

            String countdown = DateFormatUtil.dateFormat2DayLeft(remain);
            String day = String.format(Locale.getDefault(),
                    context.getString(R.string.match_countdown_day_format), countdown);
            setCountdownText(textView, prefix, day, isMatchItem);
        } else {
            String countdown = DateFormatUtil.dateFormatTimeLeft(remain);
            setCountdownText(textView, prefix, countdown, isMatchItem);
            Countdown.add(countdownKey, tag, remain,
                    l -> refreshTimeLeft(textView, prefix, isMatchItem, l));
        }
    }

    /**
     * With a non-empty prefix, the text comes from the match_countdown_format resource, with
     * prefix and countdown as its two arguments. Otherwise the countdown text is shown alone.
     */
    private void setCountdownText(TextView textView, String prefix, String countdown, boolean isMatchItem) {
        String display;
        if (!TextUtils.isEmpty(prefix)) {
            display = String.format(Locale.getDefault(),
                    context.getString(R.string.match_countdown_format), prefix, countdown);
        } else {
            display = countdown;
        }
        textView.setText(display);
    }

    /**
     * The new value takes effect the next time a normal loading row is bound; no notify is sent
     * here.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnActivityMoreClickListener(OnActivityMoreClickListener onActivityMoreClickListener) {
        this.onActivityMoreClickListener = onActivityMoreClickListener;
    }

    /**
     * Divides two BigDecimal values built from Double.toString, so the decimal text is divided
     * rather than the binary double. The result is rounded half up to scale places. Example:
     * div(1080, 720, 3) is 1.5, and div(1, 3, 3) is 0.333. A negative scale throws
     * IllegalArgumentException, and v2 of 0 makes divide throw ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Notified when the moreTextCard row is tapped while hasEnded is true.
     */
    public interface OnActivityMoreClickListener {

        void onClick();

    }

    /**
     * Builds a new horizontal list with a fresh adapter on every bind. The layout manager refuses
     * horizontal scrolling, so the row of items cannot be scrolled.
     */
    private class MomentsDiscussViewHolder extends AdapterViewHolder {

        ItemHomeMomentsDiscussBinding binding;

        public MomentsDiscussViewHolder(ItemHomeMomentsDiscussBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            BaseRecyclerViewAdapter<MatchCenterBean.MomentsDiscussDataBean> adapter = new DiscussHomeMmentsAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            binding.rvContent.setLayoutManager(layoutManager);
            binding.rvContent.setAdapter(adapter);
            adapter.setData(componentsBean.getMomentsDiscussData());
        }
    }


    /**
     * Lays out grid entries five to a row, with a new layout manager and adapter on every bind.
     */
    private class HomeGuideViewHolder extends AdapterViewHolder {
        public ItemHomeGuideBinding binding;

        public HomeGuideViewHolder(ItemHomeGuideBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            InterceptSlideRecyclerView inboxRv = binding.rvAdvert;
            inboxRv.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            inboxRv.setLayoutManager(layoutManager);
            BaseRecyclerViewAdapter<MatchCenterBean.ComponentsBean.GridDataBean>as = new MatchGridAdapter(context);
            inboxRv.setAdapter(as);
            as.setData(componentsBean.getGridData());
        }
    }

    /**
     * Binds a product card: the image, counts and titles, plus an animated label pinned to a point
     * on the image. pointX and pointY are holder fields because the Glide callback reads them
     * after bind has returned.
     */
    private class MarketGuideViewHolder extends AdapterViewHolder {
        public int pointX = 0;
        public int pointY = 0;
        /**
         * The pending bitmap load used to place the label. It is kept so that a rebind can cancel
         * it before starting the next load.
         */
        private SimpleTarget<Bitmap> labelTarget;
        ItemHomeMarketGuideBinding binding;

        public MarketGuideViewHolder(ItemHomeMarketGuideBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterBean.MarketGuideBean bean = componentsBean.getMarketGuideBean();
            ImageLoadUtil.getInstance().loadImage(context, bean.getImage(), 0, binding.ivImage);
            // Hides the buyer line when the count is 0. Otherwise the text joins the count and the
            // buyer role into a fixed Chinese sentence.
            if (bean.getBuyUserNum() == 0) {
                binding.tvTopTitle.setVisibility(View.GONE);
            } else {
                binding.tvTopTitle.setVisibility(View.VISIBLE);
                binding.tvTopTitle.setText("已有" + bean.getBuyUserNum() + "位" + bean.getBuyUserRole() + "购买并推荐了该商品");
            }

            binding.tvTitle.setText(bean.getTitle());
            binding.tvContent.setText(bean.getSubTitle());
            // The numbers are turned into strings by concatenation, so setText receives text
            // rather than an int, which it would take as a resource id.
            binding.tvSee.setText(bean.getBrowseNum() + "");
            binding.tvZan.setText(bean.getLikeNum() + "");
            binding.tvLabel.setText(bean.getImageLabel());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.getRoute() != null) {
                        RouteManager.getInstance().route(bean.getRoute());
                    }
                }
            });
            // Clearing the old target stops a load started for an earlier item from placing the
            // label on this holder after it is recycled.
            if (labelTarget != null) {
                Glide.with(context).clear(labelTarget);
                labelTarget = null;
            }
            // imagePoint is read as "x,y" in the image's own pixel coordinates, and an empty value
            // hides the label.
            String imagePoint = bean.getImagePoint();
            if (!TextUtils.isEmpty(imagePoint)) {
                String[] split = imagePoint.split(",");
                pointX = 0;
                pointY = 0;
                if (split.length > 0) {
                    // pointX and pointY are fields of the holder, reset above so a part missing
                    // from imagePoint counts as 0. Non-numeric parts make
                    // Integer.parseInt throw a NumberFormatException.
                    pointX = Integer.parseInt(split[0].trim());
                }
                if (split.length > 1) {
                    pointY = Integer.parseInt(split[1].trim());
                }
                // When both values are 0, the label is hidden here and onResourceReady returns
                // early, so it stays hidden. Otherwise its visibility is left as it was until the
                // bitmap arrives.
                if (pointX == 0 && pointY == 0) {
                    binding.rlLabel.setVisibility(View.GONE);
                }

                // Sets the image height to the display width, so the image area is square and as
                // tall as the screen is wide.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivImage.getLayoutParams();
                layoutParams.height = displayWidth;
                binding.ivImage.setLayoutParams(layoutParams);
                // Estimates the label width from its display length: 24 per unit plus 21. Example:
                // "ab中" has length 4, so dp is 117, and the margin below uses that number directly
                // as pixels.
                int dp = String_length(bean.getImageLabel()) * 24 + 21;
                // Loads the same image as a Bitmap, only to read its width for the scale.
                labelTarget = Glide.with(context).asBitmap().load(bean.getImage())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                if (pointX == 0 && pointY == 0) {
                                    return;
                                }
                                int width = bitmap.getWidth();
                                // Scale from image pixels to screen pixels, rounded to 3 places.
                                // Example: a 1080 display and a 720-wide bitmap give 1.5. The
                                // point (200, 100) with dp 117 then puts the label at left 200 *
                                // 1.5 - 117 + 50 = 233 and top 100 * 1.5 - 53 = 97.
                                double scale = div(displayWidth, width, 3);
                                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(binding.rlLabel.getLayoutParams());
                                params.setMargins((int) (pointX * scale) - dp + 50, (int) (pointY * scale) - 53, 0, 0);
                                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(params);
                                binding.rlLabel.setLayoutParams(layoutParams1);
                                binding.rlLabel.setVisibility(View.VISIBLE);
                                // The balloon scale animation is attached to the label icon and
                                // started each time the label is placed.
                                Animation animation = AnimationUtils.loadAnimation(context, R.anim.balloonscale);
                                binding.ivLabel.setAnimation(animation);
                                animation.start();
                            }
                        });
            } else {
                binding.rlLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Display length of a string: each Chinese character counts 2, any other character 1.
     */
    public int String_length(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";

        for (int i = 0; i < value.length(); i++) {

            String temp = value.substring(i, i + 1);

            if (temp.matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * Draws the ImageRight row from the view model built in bindLeisureDiscount and from the first
     * ImageRight entry. The bold typeface is set once, in the constructor.
     */
    private class LeisureDiscountViewHolder extends AdapterViewHolder {
        ItemMatchLeisureDiscountBinding binding;

        public LeisureDiscountViewHolder(ItemMatchLeisureDiscountBinding binding) {
            super(binding);
            this.binding = binding;
            TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvTitle, binding.tvContentTitle);
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterItemLeisureDiscountViewModel model = (MatchCenterItemLeisureDiscountViewModel) viewModel;
            binding.setVm(model);
            binding.executePendingBindings();
            ImageLoadUtil.getInstance().setRoundImage(context, componentsBean.getImageRightData().get(0).getPic(),
                    0, binding.ivImage, 2);
            binding.rlContent.setOnClickListener(view -> routeImageRight(componentsBean, view));
        }

        /**
         * Routes only when the first entry has a router. The cast means the adapter's context must
         * be an Activity for this row.
         */
        private void routeImageRight(MatchCenterBean.ComponentsBean componentsBean, View view) {
            if (componentsBean.getImageRightData().get(0).getRouter() != null) {
                RouteManager.getInstance().route(componentsBean.getImageRightData().get(0).getRouter(),
                        (Activity) context);
            }
        }
    }

    /**
     * Shows the first ImagesList entry: its texts plus its pictures in a three-column grid, with a
     * fresh adapter on each bind.
     */
    private class LeisureRecommendViewHolder extends AdapterViewHolder {
        ItemMatchLeisureRecommendBinding binding;

        public LeisureRecommendViewHolder(ItemMatchLeisureRecommendBinding binding) {
            super(binding);
            this.binding = binding;
            TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvTitle, binding.tvContentTitle);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            binding.tvTitle.setText(componentsBean.getImagesListData().get(0).getTitle());
            binding.tvSubTitle.setText(componentsBean.getImagesListData().get(0).getSubTitle());
            binding.tvContentTitle.setText(componentsBean.getImagesListData().get(0).getContentTitle());
            BaseRecyclerViewAdapter<String> adapter = new LeisureRecommendImageAdapter(context);
            binding.rvImage.setLayoutManager(new GridLayoutManager(context, 3));
            binding.rvImage.setAdapter(adapter);
            adapter.setData(componentsBean.getImagesListData().get(0).getListPics());
            // The inner grid would otherwise take taps on the pictures for itself; this listener
            // passes them on to the content area's click.
            binding.rvImage.setOnTouchListener((view, motionEvent) -> onImageTouch(view, motionEvent));
            binding.llContent.setOnClickListener(view -> routeImagesList(componentsBean, view));
        }

        /**
         * On ACTION_UP it clicks the content area, then returns false so the grid still handles
         * the event as usual.
         */
        private boolean onImageTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                binding.llContent.performClick();
            }
            return false;
        }

        /**
         * Same rule as the discount row: routes only a non-null router, with the context cast to
         * Activity.
         */
        private void routeImagesList(MatchCenterBean.ComponentsBean componentsBean, View view) {
            if (componentsBean.getImagesListData().get(0).getRouter() != null) {
                RouteManager.getInstance().route(componentsBean.getImagesListData().get(0).getRouter(),
                        (Activity) context);
            }
        }

    }

    /**
     * Carries no data. bind only wires two images that open the match list filtered by "china" or
     * "foreign". Each passes the same key to MatchFilterResultBean.getCountry and as the list's
     * own argument.
     */
    private class CountryPanelViewHolder extends AdapterViewHolder {
        ItemMatchCountryPanelBinding binding;

        public CountryPanelViewHolder(ItemMatchCountryPanelBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            binding.ivInternal.setOnClickListener(view -> openChinaList(view));
            binding.ivInternational.setOnClickListener(view -> openForeignList(view));
        }

        private void openChinaList(View view) {
            Navigator.startMatchListDetail(context, MatchFilterResultBean.getCountry("china"),
                    "china");
        }

        private void openForeignList(View view) {
            Navigator.startMatchListDetail(context, MatchFilterResultBean.getCountry("foreign"),
                    "foreign");
        }

    }

    /**
     * Shows only the text card's title, which hasHasMoreTextData guarantees is present.
     */
    private class HasMoreTextViewHolder extends AdapterViewHolder {

        ItemMatchHasMoreTextBinding binding;

        public HasMoreTextViewHolder(ItemMatchHasMoreTextBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            binding.tvTitle.setText(componentsBean.getTextCardData().getTitle());
        }
    }

    /**
     * Shows the more card's title. The bottom line and tap handling both follow hasEnded.
     */
    private class ActivityMoreViewHolder extends AdapterViewHolder {

        public ItemCenterActivityMoreBinding binding;

        public ActivityMoreViewHolder(ItemCenterActivityMoreBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable observable, MatchCenterBean.ComponentsBean componentsBean) {
            binding.executePendingBindings();
            binding.vBottomLine.setVisibility(hasEnded ? View.GONE : View.VISIBLE);
            binding.tvTitle.setText(componentsBean.getMoreCardData().getTitle());
            binding.rlRoot.setOnClickListener(view -> onMoreClick(view));
        }


        private void onMoreClick(View view) {
            // hasEnded is read when the tap happens. A row bound earlier stops forwarding taps
            // once addEndedData has cleared the flag.
            if (onActivityMoreClickListener != null && hasEnded) {
                onActivityMoreClickListener.onClick();
            }
        }

    }

    /**
     * Static marker row inflated from item_footer_ended, with no data to bind.
     */
    private class FooterEndedViewHolder extends AdapterViewHolder {

        public FooterEndedViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
        }
    }

    /**
     * Static marker row inflated from item_header_ended, placed before the rows that follow it in
     * setData and addEndedData.
     */
    private class HeaderEndedViewHolder extends AdapterViewHolder {

        public HeaderEndedViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
        }
    }

    /**
     * Creates its horizontal list and child adapter once per holder, so each bind only swaps the
     * view model and the topic data.
     */
    private class TopicViewHolder extends AdapterViewHolder {

        public MatchCenterTopicAdapter adapter;

        public ItemMatchCenterTopicBinding binding;

        public Context context;

        public TopicViewHolder(ItemMatchCenterTopicBinding binding,
                               Context context) {
            super(binding);
            this.binding = binding;
            this.context = context;
            adapter = new MatchCenterTopicAdapter(context);
            LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL,
                    false);
            binding.rvTopic.setLayoutManager(staggeredGridLayoutManager);
            binding.rvTopic.setAdapter(adapter);
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterTopicViewModel model = (MatchCenterTopicViewModel) viewModel;
            binding.setVm(model);
            binding.executePendingBindings();
            adapter.setData(componentsBean.getBoutiqueTopicsData());
        }
    }

    /**
     * Same set-up as the topic holder, for image panel entries. The child adapter is reused, and
     * each bind passes it the new list.
     */
    private class ClassifyViewHolder extends AdapterViewHolder {

        public MatchClassifyAdapter adapter;

        public ItemMatchCenterClassifyBinding binding;

        public Context context;

        public ClassifyViewHolder(ItemMatchCenterClassifyBinding binding,
                                  Context context) {
            super(binding);
            this.binding = binding;
            this.context = context;
            adapter = new MatchClassifyAdapter(context);
            LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL,
                    false);
            binding.rvContent.setLayoutManager(staggeredGridLayoutManager);
            binding.rvContent.setAdapter(adapter);
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            binding.executePendingBindings();
            adapter.setData(componentsBean.getImagePanelData());
        }
    }

    /**
     * Two-column goods grid. The margin decoration is added in the constructor, so rebinding does
     * not stack another decoration each time.
     */
    private class MallGoodsViewHolder extends AdapterViewHolder {

        public MallGoodsAdapter adapter;

        public ItemMatchCenterGoodsBinding binding;

        public Context context;

        public MallGoodsViewHolder(ItemMatchCenterGoodsBinding binding,
                                   Context context) {
            super(binding);
            this.binding = binding;
            this.context = context;
            adapter = new MallGoodsAdapter(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            binding.rvGoods.setLayoutManager(gridLayoutManager);
            binding.rvGoods.setAdapter(adapter);
            binding.rvGoods.addItemDecoration(new MallGridMarginDecoration());
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            binding.executePendingBindings();
            adapter.setData(componentsBean.getGoodsData());
        }
    }

    /**
     * Reuses the goods layout with a horizontal list that shows grid2 entries through a leisure
     * adapter.
     */
    private class LeisureGoodsViewHolder extends AdapterViewHolder {

        public MatchLeisureClassifyAdapter adapter;

        public ItemMatchCenterGoodsBinding binding;

        public Context context;

        public LeisureGoodsViewHolder(ItemMatchCenterGoodsBinding binding,
                                      Context context) {
            super(binding);
            this.binding = binding;
            this.context = context;
            adapter = new MatchLeisureClassifyAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL,
                    false);
            binding.rvGoods.setLayoutManager(linearLayoutManager);
            binding.rvGoods.setAdapter(adapter);
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            binding.executePendingBindings();
            adapter.setData(componentsBean.getGridData());
        }
    }

    /**
     * Shows the calendar banner, today's day of month and weekday, and the day's matches. Tapping
     * the banner opens the full calendar screen.
     */
    private class CalendarViewHolder extends AdapterViewHolder {

        public MatchCenterCalendarAdapter adapter;

        public ItemMatchCenterCalendarBinding binding;

        public Context context;

        public CalendarViewHolder(ItemMatchCenterCalendarBinding binding,
                                  Context context) {
            super(binding);
            this.binding = binding;
            this.context = context;
            adapter = new MatchCenterCalendarAdapter(context);
            binding.rvCalender.setLayoutManager(new LinearLayoutManager(context));
            binding.rvCalender.setAdapter(adapter);
            TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvDay);
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterCalendarViewModel model =
                    (MatchCenterCalendarViewModel) viewModel;
            binding.setVm(model);
            binding.executePendingBindings();
            ImageLoadUtil.getInstance().
                    setRoundImage(context,
                            componentsBean.getCalendarData().getBanner(),
                            R.drawable.bg_match_banner_error,
                            binding.ivCalender,
                            4);
            binding.ivCalender.setOnClickListener(view -> openCalendar(view));
            Date date = new Date();
            // getToday is taken as seconds and turned into milliseconds. 1000L makes the product a
            // long, so large values cannot overflow an int. Day and weekday come from the device's
            // default time zone through Calendar.getInstance.
            date.setTime(1000L * componentsBean.getCalendarData().getToday());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the 0
            // to 6 index into weekNames.
            int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
            binding.tvDay.setText(String.valueOf(day));
            binding.tvWeek.setText(weekNames[week]);
            adapter.setData(componentsBean.getCalendarData().getMatches());
        }

        private void openCalendar(View view) {
            Navigator.startMatchCalendar(context);
        }
    }

    /**
     * Title row for TextCard (compact false) and newTextCard (compact true). Compact rows reset
     * the push page to the card's index on tap. Other rows jump to a tab or follow a route, and
     * show the arrow only when a target exists.
     */
    private class RecommendTitleViewHolder extends AdapterViewHolder {

        public ItemCenterRecommendTitleBinding binding = null;
        private boolean compact;

        public RecommendTitleViewHolder(ItemCenterRecommendTitleBinding binding, boolean compact) {
            super(binding);
            this.binding = binding;
            this.compact = compact;
            TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvTitle);
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterItemRVRecommendTitleViewModel model =
                    (MatchCenterItemRVRecommendTitleViewModel) viewModel;
            binding.setItemVM(model);
            binding.executePendingBindings();
            if (compact) {
                binding.vJump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compact rows ignore the tag and jump data and pass only the card's
                        // index.
                        EventManager.setPushPageReset(componentsBean.getTextCardData().getIndex());
                    }
                });
            } else {
                binding.vJump.setOnClickListener(view -> onTitleClick(componentsBean, view));
                // A jump tab id takes priority over a router, and the router counts only when its
                // jump list is non-null. The tag's type later decides what onTitleClick does.
                if (componentsBean.getTextCardData() != null && !TextUtils.isEmpty(componentsBean.getTextCardData().getJumpTabID())) {
                    binding.vJump.setTag(componentsBean.getTextCardData().getJumpTabID());
                    binding.ivArrow.setVisibility(View.VISIBLE);
                } else if (componentsBean.getTextCardData() != null && componentsBean.getTextCardData().getRouter() != null && componentsBean.getTextCardData().getRouter().getJumpList() != null) {
                    binding.ivArrow.setVisibility(View.VISIBLE);
                    binding.vJump.setTag(componentsBean.getTextCardData().getRouter());
                } else {
                    binding.ivArrow.setVisibility(View.GONE);
                    binding.vJump.setTag(null);
                }
            }
        }

        private void onTitleClick(MatchCenterBean.ComponentsBean componentsBean, View view) {
            // A String tag switches the match center tab, and a null tag does nothing.
            if (view.getTag() != null && view.getTag() instanceof String) {
                EventManager.notifyMatchCenterSwitchTab((String) view.getTag());
            } else if (view.getTag() != null && view.getTag() instanceof RouterEntity) {
                // Reads the first jump entry of the card's own router; an empty jump list routes
                // normally. The pattern "showSocialTab" posts ToCommunityDiscussionEvent instead
                // of routing.
                if(!componentsBean.getTextCardData().getRouter().getJumpList().isEmpty() && componentsBean.getTextCardData().getRouter().getJumpList().get(0).getPattern().equals("showSocialTab")){
                    EventBus.getDefault().post(new ToCommunityDiscussionEvent());
                }else{
                    RouteManager.getInstance().route((RouterEntity) view.getTag());
                }
            }

        }
    }

    /**
     * Vertically sliding carousel for CarouselAd rows, without a page indicator. Under it, a text
     * label either switches along with the pages or, for a single entry, shows fixed text and
     * name.
     */
    private class ShortBannerViewHolder extends BaseBannerViewHolder<ItemMatchCenterBannerShortBinding> {

        List<MaraActivityBean> activityList = new ArrayList<>();
        private boolean pageListenerAdded;

        public ShortBannerViewHolder(ItemMatchCenterBannerShortBinding binding) {
            super(binding);
            // The transformer is set once per holder, before any bind fills the banner.
            binding.banner.setTransformerClass(VerticalSlideTransformer.class);
        }

        @Override
        protected void setBannerViewModel(MatchCenterItemRVBannerViewModel viewModel, ItemMatchCenterBannerShortBinding binding) {
            binding.setBannerVM(viewModel);
        }

        @Override
        protected MatchCenterBanner getBanner(ItemMatchCenterBannerShortBinding binding) {
            return binding.banner;
        }

        @Override
        protected RoundCornerIndicator getIndicator(ItemMatchCenterBannerShortBinding binding) {
            return null;
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            super.bind(viewModel, componentsBean);

            // With more than one entry, each entry's text and name are refilled into activityList,
            // and the text switcher gets a new adapter over that list.
            if (componentsBean.getCarouselData().size() > 1) {
                activityList.clear();
                for (MatchCenterBean.ComponentsBean.CarouselDataBean bean : componentsBean.getCarouselData()) {
                    activityList.add(new MaraActivityBean(bean.getText(), bean.getName()));
                }
                binding.llLabel.setVisibility(View.GONE);
                binding.asLabel.setVisibility(View.VISIBLE);
                binding.asLabel.setAdapter(new MaraActivityAdvertAdapter(context, activityList));
                binding.asLabel.refresh();

                // 设置viewpager的切换监听
                if (!pageListenerAdded) {
                    // The flag keeps one listener per holder; without it, every rebind would add
                    // another listener to the same banner. The listener keeps the label on the
                    // selected page index.
                    pageListenerAdded = true;
                    binding.banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            binding.asLabel.switchView(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            } else {
                binding.llLabel.setVisibility(View.VISIBLE);
                binding.asLabel.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(componentsBean.getCarouselData().get(0).getText())) {
                    binding.tvLabel.setVisibility(View.VISIBLE);
                    binding.tvLabel.setText(componentsBean.getCarouselData().get(0).getText());
                } else {
                    binding.tvLabel.setVisibility(View.GONE);
                }
                binding.tvContent.setText(componentsBean.getCarouselData().get(0).getName());
            }
        }

        @Override
        protected String getBannerType() {
            return "slideShow2";
        }
    }

    /**
     * Standard carousel for Carousel rows, with a round-corner indicator and the statistics type
     * "slideShow".
     */
    private class BannerViewHolder extends BaseBannerViewHolder<ItemMatchCenterBannerBinding> {

        public BannerViewHolder(ItemMatchCenterBannerBinding binding) {
            super(binding);
        }

        @Override
        protected void setBannerViewModel(MatchCenterItemRVBannerViewModel viewModel, ItemMatchCenterBannerBinding binding) {
            binding.setBannerVM(viewModel);
        }

        @Override
        protected MatchCenterBanner getBanner(ItemMatchCenterBannerBinding binding) {
            return binding.banner;
        }

        @Override
        protected RoundCornerIndicator getIndicator(ItemMatchCenterBannerBinding binding) {
            return binding.indicator;
        }

        @Override
        protected String getBannerType() {
            return "slideShow";
        }
    }

    /**
     * Shared bind for both carousels. Subclasses supply the binding's banner, its indicator or
     * null, and the statistics type. bind sets the view model, flushes pending bindings, then
     * fills the banner from the view model's pic list.
     */
    private abstract class BaseBannerViewHolder<V extends ViewDataBinding> extends AdapterViewHolder {

        protected V binding = null;

        public BaseBannerViewHolder(V binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable viewModel, MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterItemRVBannerViewModel model = (MatchCenterItemRVBannerViewModel) viewModel;
            setBannerViewModel(model, binding);
            binding.executePendingBindings();
            bindBanner(model.pic.get(), componentsBean);
        }

        private void bindBanner(List<MatchCenterBean.ComponentsBean.CarouselDataBean> pic,
                                MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterBanner banner = getBanner(binding);
            RoundCornerIndicator indicator = getIndicator(binding);

            // An empty list hides the banner. Otherwise auto-scroll is turned on only for more
            // than one picture, and the same count decides whether the indicator shows.
            if (pic == null || pic.isEmpty()) {
                banner.setVisibility(View.GONE);
            } else {
                int size = pic.size();
                banner.setAutoScrollEnable(size > 1);
                banner.setSource(pic).startScroll();
                banner.setVisibility(View.VISIBLE);
                if (indicator != null) {
                    indicator.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
                    // The indicator is tied to the banner's ViewPager with the page count on every
                    // bind, even when it is hidden.
                    indicator.setViewPager(banner.getViewPager(), size);
                }
                banner.setOnItemClickL(position -> routeBannerItem(componentsBean, position));
            }
        }

        protected abstract void setBannerViewModel(MatchCenterItemRVBannerViewModel viewModel, V binding);

        protected abstract MatchCenterBanner getBanner(V binding);

        protected abstract RoundCornerIndicator getIndicator(V binding);

        protected abstract String getBannerType();

        /**
         * Ignores positions past the end of the list and null entries. For the rest, it records a
         * statistic with the banner type, "2", the entry's id and its name, then routes the
         * entry's router.
         */
        private void routeBannerItem(MatchCenterBean.ComponentsBean bean, int i) {
            if (bean.getCarouselData() != null && i < bean.getCarouselData().size()) {
                MatchCenterBean.ComponentsBean.CarouselDataBean carouselDataBean = bean.getCarouselData().get(i);
                if (carouselDataBean != null) {
                    AppStatistics.add(getBannerType(),
                            "2",
                            carouselDataBean.getId(),
                            carouselDataBean.getName());
                    RouteManager.getInstance().route(carouselDataBean.getRouter());
                }
            }
        }
    }

    /**
     * Draws ImagesCardActivity rows: title colours by ended state, the rounded image, flags,
     * progress, a countdown with background, and tappable icons.
     */
    private class ActivityViewHolder extends AdapterViewHolder {

        public LayoutMatchCenterActivityBinding binding;

        public Context context;

        public ActivityViewHolder(LayoutMatchCenterActivityBinding binding,
                                  Context context) {
            super(binding);
            this.binding = binding;
            this.context = context;
            TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvItemMatchCenterTitle);
        }

        @Override
        public void bind(BaseObservable viewModel,
                         MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterItemRVActivityViewModel model =
                    (MatchCenterItemRVActivityViewModel) viewModel;
            binding.setItemVM(model);
            binding.executePendingBindings();
            updateTitleColor(model, binding.tvItemMatchCenterTitle, binding.tvContentTitle);
            ImageLoadUtil.getInstance().
                    setRoundImage(context,
                            model.image.get(),
                            R.color.ten_percent_dark_text_color,
                            binding.ivItemMatchCenter,
                            4);
            // Flags are 26 dp tall with 7 dp above them, the same as in the tall card.
            addFlagViews(context, model.flag.get(), binding.llItemMatchCenterFlag, 26, 7);
            updateProgress(model, binding.progressbarMatchCenter, binding.tvProgressMatchCenter);
            if (componentsBean.getImagesCardData() != null && !componentsBean.getImagesCardData().isEmpty()) {
                binding.getRoot().setTag(componentsBean.getImagesCardData().get(0).getRouter());
                binding.getRoot().setOnClickListener(itemClickListener);
            } else {
                binding.getRoot().setOnClickListener(null);
            }
            // Only this holder passes isMatchItem as true, so only it gets the countdown
            // background and the clock icon.
            bindCountdown(binding.tvCountdown, componentsBean, 0, true);

            addIconViews(context, binding.llItemMatchCenterIcons, model.icons.get());

        }

        /**
         * Shows the bar and its text only when taskStatus is "2" and showProgress is true, with
         * the bar at taskPercent. In every other case both are hidden and the bar is reset to 0,
         * so a recycled holder does not keep an old value.
         */
        private void updateProgress(MatchCenterItemContentViewModel model, ProgressBar progressBar, TextView progressText) {
            if (model == null || progressBar == null || progressText == null) {
                return;
            }
            if (!TextUtils.isEmpty(model.taskStatus.get()) && "2".equalsIgnoreCase(model.taskStatus.get())) {
                //判断进度条是否展示
                if (model.showProgress.get()) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);
                    progressBar.setProgress((int) model.taskPercent.get());
                } else {
                    progressBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                }
            } else {
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                progressBar.setProgress(0);
            }
        }

        /**
         * Ended matches get both titles in the 40 percent dark colour. Otherwise the title is full
         * dark and the content title is 50 percent dark.
         */
        private void updateTitleColor(MatchCenterItemContentViewModel model,
                                      TextView tvTitle,
                                      TextView tvContentTitle) {
            if (model.isEnded.get()) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.forty_percent_dark_text_color));
                tvContentTitle.setTextColor(ContextCompat.getColor(context, R.color.forty_percent_dark_text_color));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
                tvContentTitle.setTextColor(ContextCompat.getColor(context, R.color.fifty_percent_dark_text_color));
            }
        }
    }

    /**
     * Draws ImagesCardOneTall and leisure rows as a 2:1 image card with flags, a subtitle that
     * hides when empty, and a countdown.
     */
    private class ImageCardOneViewHolder extends AdapterViewHolder {

        public ItemCenterImageCardOneBinding binding;

        public Context context;

        public ImageCardOneViewHolder(ItemCenterImageCardOneBinding binding,
                                      Context context) {
            super(binding);

            this.binding = binding;
            this.context = context;
            TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvTitle);

            // The card is the screen width less 20 dp on each side, and its height is half that
            // via >> 1. Example: 1080 px with 20 dp as 60 px gives 960 by 480. The size is set
            // once per holder, in the constructor.
            int width = ScreenUtil.getScreenWidth() - DensityUtils.dip2px(20) * 2;

            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) binding.vItemMatchCenter.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width >> 1;
            binding.vItemMatchCenter.setLayoutParams(layoutParams);

        }

        @Override
        public void bind(BaseObservable viewModel,
                         MatchCenterBean.ComponentsBean componentsBean) {
            if (binding == null) {
                return;
            }

            MatchCenterItemRVActivityViewModel model =
                    (MatchCenterItemRVActivityViewModel) viewModel;
            binding.setItemVM(model);
            binding.executePendingBindings();
            ImageLoadUtil.getInstance().
                    setRoundImage(context,
                            model.image.get(),
                            R.color.ten_percent_dark_text_color,
                            binding.ivItemMatchCenter,
                            4);
            addFlagViews(context, model.flag.get(), binding.llItemMatchCenterFlag, 26, 7);
            if (componentsBean.getImagesCardData() != null && !componentsBean.getImagesCardData().isEmpty()) {
                binding.getRoot().setTag(componentsBean.getImagesCardData().get(0).getRouter());
                binding.getRoot().setOnClickListener(itemClickListener);
            } else {
                binding.getRoot().setOnClickListener(null);
            }
            if (TextUtils.isEmpty(model.subTitle.get())) {
                binding.tvSubtitle.setVisibility(View.GONE);
            } else {
                binding.tvSubtitle.setVisibility(View.VISIBLE);
            }
            model.expire.set(("2".equals(componentsBean.getImagesCardData().get(0).getMatchStatus())));

            bindCountdown(binding.tvMatchTitleRightCountDown, componentsBean, 0, false);
        }
    }

    /**
     * Draws ImagesCardOneShort rows with an optional corner label, an image rounded with radius 6,
     * and a countdown.
     */
    private class ImageCardShortViewHolder extends AdapterViewHolder {

        public Context context;
        public ItemCenterImageCardShortBinding binding;

        public ImageCardShortViewHolder(ItemCenterImageCardShortBinding binding,
                                        Context context) {
            super(binding);
            this.context = context;
            this.binding = binding;
            TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvItemMatchCenterTitle);
        }

        @Override
        public void bind(BaseObservable viewModel,
                         MatchCenterBean.ComponentsBean componentsBean) {
            if (binding == null) {
                return;
            }

            MatchCenterItemRVActivityViewModel model =
                    (MatchCenterItemRVActivityViewModel) viewModel;
            binding.setItemVM(model);
            binding.executePendingBindings();
            // iconType "2" shows the new-recommend label and "3" shows the exclusive label. Any
            // other value, or none, hides the label.
            if (!TextUtils.isEmpty(componentsBean.getImagesCardData().get(0).getIconType())) {
                String iconType = componentsBean.getImagesCardData().get(0).getIconType();
                switch (iconType) {
                    case "2":
                        model.showLabel.set(true);
                        binding.ivMatchLabel.setImageResource(R.drawable.ic_match_new_recommend);
                        break;
                    case "3":
                        model.showLabel.set(true);
                        binding.ivMatchLabel.setImageResource(R.drawable.ic_match_exclusive);
                        break;
                    default:
                        model.showLabel.set(false);
                        break;
                }
            } else {
                model.showLabel.set(false);
            }
            ImageLoadUtil.getInstance().
                    setRoundImage(context,
                            model.image.get(),
                            R.color.ten_percent_dark_text_color,
                            binding.ivItemMatchCenter,
                            6);
            if (componentsBean.getImagesCardData() != null && !componentsBean.getImagesCardData().isEmpty()) {
                binding.getRoot().setTag(componentsBean.getImagesCardData().get(0).getRouter());
                binding.getRoot().setOnClickListener(itemClickListener);
            } else {
                binding.getRoot().setOnClickListener(null);
            }
            bindCountdown(binding.tvCountdown, componentsBean, 0, false);
        }
    }

    /**
     * Binds the two-card view model built in bindImagesCardTwo; the layout reads both halves from
     * that model.
     */
    private class RecommendViewHolder extends AdapterViewHolder {

        public ItemCenterRecommendBinding binding = null;

        public Context context;

        public RecommendViewHolder(ItemCenterRecommendBinding binding,
                                   Context context) {
            super(binding);
            this.binding = binding;
            this.context = context;
        }

        @Override
        public void bind(BaseObservable viewModel,
                         MatchCenterBean.ComponentsBean componentsBean) {
            MatchCenterItemRVImagesCardTwoViewModel model =
                    (MatchCenterItemRVImagesCardTwoViewModel) viewModel;
            binding.setItemVM(model);
            binding.executePendingBindings();
        }
    }

    /**
     * Base class for every holder. The binding constructor keeps the generic binding, which
     * onBindViewHolder checks for banner rows. The View constructor, used by the marker rows,
     * leaves it null. Subclasses declare their own typed binding fields alongside this one.
     */
    public abstract class AdapterViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding = null;

        public AdapterViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public AdapterViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(BaseObservable viewModel,
                                  MatchCenterBean.ComponentsBean componentsBean);

        /**
         * Does nothing by default. onBindViewHolder calls it only for the loading types 4 and 5.
         */
        public void refreshLoadingMargins() {
        }

    }

    /**
     * Skeleton made of six included blocks with three loading items each, shown while the
     * non-compact list is empty.
     */
    private class NormalLoadingViewHolder extends AdapterViewHolder {

        public ItemMatchCenterNormalLoadingBinding binding = null;

        public NormalLoadingViewHolder(ItemMatchCenterNormalLoadingBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable viewModel,
                         MatchCenterBean.ComponentsBean componentsBean) {
        }

        @Override
        public void refreshLoadingMargins() {
            // All 18 loading items get the adapter's index as their left margin.
            int display = index;
            binding.includeMatchCenterNormalLoading1.loadingMatchCenter1.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading1.loadingMatchCenter2.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading1.loadingMatchCenter3.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading2.loadingMatchCenter1.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading2.loadingMatchCenter2.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading2.loadingMatchCenter3.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading3.loadingMatchCenter1.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading3.loadingMatchCenter2.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading3.loadingMatchCenter3.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading4.loadingMatchCenter1.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading4.loadingMatchCenter2.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading4.loadingMatchCenter3.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading5.loadingMatchCenter1.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading5.loadingMatchCenter2.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading5.loadingMatchCenter3.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading6.loadingMatchCenter1.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading6.loadingMatchCenter2.setMarginLeft(display);
            binding.includeMatchCenterNormalLoading6.loadingMatchCenter3.setMarginLeft(display);
        }
    }

    /**
     * Placeholder for compact mode. It has nothing to bind and keeps its margins as inflated.
     */
    private class LoadingViewHolder extends AdapterViewHolder {

        public ItemMatchCenterLoadingBinding binding = null;

        public LoadingViewHolder(ItemMatchCenterLoadingBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(BaseObservable viewModel,
                         MatchCenterBean.ComponentsBean componentsBean) {
        }

        @Override
        public void refreshLoadingMargins() {
        }
    }
}
