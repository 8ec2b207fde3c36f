/*
 * Lays out action menu items in a title bar container, showing a few inline and folding the rest
 * into a popup behind a "more" icon. setMenuItems keeps up to two items inline; from three items
 * on, it shows the first inline and puts the others in the popup. updateMenu shows a selected item
 * first, then either one list item inline or, from two items on, every list item in the popup.
 * Both methods skip rebuilding when nothing changed and prepare each item before creating views.
 * Every item click, plus a synthetic DROP_DOWN item for the more icon, goes to one listener.
 */
package com.qiyukf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.api.UICustomization;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航条菜单项
 */
public class TitleBarMenu {

    private Context context;
    private ViewGroup parentView;
    private LinearLayout itemContainer;
    private PopupWindow popupWindow;
    /**
     * Holds the last list applied; isMenuChanged compares against it, and updateMenu replaces it
     * with an empty list when given no items.
     */
    private List<TitleMenuItem> menuItems;
    /**
     * Set only when updateMenu gets a non-null item; a later null selection does not clear it.
     */
    private TitleMenuItem selectedItem;

    private UICustomization uiCustomization;
    /**
     * Used while views are built, so it must be set before the menu items for evaluate items to be
     * bound.
     */
    private EvaluateMenuBinder evaluator;

    private OnMenuItemClickListener menuItemClickListener;

    public TitleBarMenu(ViewGroup parentView) {
        if (parentView != null) {
            this.parentView = parentView;
            this.context = parentView.getContext();
            initContainer();
        }
    }

    public void setUiCustomization(UICustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
    }

    public void setMenuItems(List<TitleMenuItem> items) {
        if (parentView == null) {
            return;
        }
        // An empty or null list hides the bar but leaves menuItems as it was.
        if (CollectionHelper.isEmpty(items)) {
            parentView.setVisibility(View.GONE);
            return;
        } else {
            parentView.setVisibility(View.VISIBLE);
        }
        if (!isMenuChanged(items)) {
            return;
        }
        this.menuItems = items;
        // An open popup belongs to the old list, so it is closed before the container is rebuilt.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        for (TitleMenuItem item : menuItems) {
            item.prepare();
        }
        itemContainer.removeAllViews();
        // Example: two items appear inline; four items give item 0 inline, the more icon, and a
        // popup with items 1 to 3.
        if (menuItems.size() < 3) {
            addAllItems();
        } else {
            buildPopupMenu(2);
        }
    }

    public void setEvaluator(EvaluateMenuBinder evaluator) {
        this.evaluator = evaluator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void updateMenu(TitleMenuItem selectedItem, List<TitleMenuItem> items) {
        if (parentView == null) {
            return;
        }
        if (CollectionHelper.isEmpty(items) && selectedItem == null) {
            parentView.setVisibility(View.GONE);
            return;
        } else {
            parentView.setVisibility(View.VISIBLE);
        }
        // Rebuilds when the list differs (null counts as empty), when no item is selected, or when
        // the selection differs from the stored one; it returns early only for an unchanged list
        // with the same selection.
        if (isMenuChanged(items != null ? items : new ArrayList<TitleMenuItem>()) || selectedItem == null || !selectedItem.equals(this.selectedItem)) {
        } else {
            return;
        }
        itemContainer.removeAllViews();
        if (selectedItem != null) {
            this.selectedItem = selectedItem;
            selectedItem.prepare();
            View selectedView = createMenuItemView(this.selectedItem, false);
            itemContainer.addView(selectedView);
        }

        if (!CollectionHelper.isEmpty(items)) {
            menuItems = items;

            for (TitleMenuItem item : menuItems) {
                item.prepare();
            }

            // A single list item sits inline beside the selection, while two or more all go into
            // the popup.
            if (menuItems.size() < 2) {
                addAllItems();
            } else {
                buildPopupMenu(1);
            }
        } else {
            menuItems = new ArrayList<>();
        }
    }

    private void initContainer() {
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        itemContainer.setGravity(Gravity.CENTER_VERTICAL);
        // Adds 15 dp of horizontal padding on both sides of the row; the removeAllViews call below
        // makes the container the parent's only child.
        itemContainer.setPadding(ScreenUtils.dpToPx(null, 15), 0, ScreenUtils.dpToPx(null, 15), 0);
        parentView.removeAllViews();
        parentView.addView(itemContainer);
    }

    private void addAllItems() {
        for (int i = 0; i < menuItems.size(); i++) {
            View itemView = createMenuItemView(menuItems.get(i), false);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each inline item gets a 10 dp left margin to space it from the previous view.
            layout.leftMargin = ScreenUtils.dpToPx(null, 10);
            itemView.setLayoutParams(layout);
            itemContainer.addView(itemView);
        }
    }

    /**
     * A fromIndex above 1 (setMenuItems passes 2) keeps item 0 inline and folds the items from
     * index 1 on; any other value (updateMenu passes 1) folds the whole list.
     */
    private void buildPopupMenu(int fromIndex) {
        if (fromIndex > 1) {
            View firstItemView = createMenuItemView(menuItems.get(0), false);
            itemContainer.addView(firstItemView);
        }
        ImageView menuImage = new ImageView(context);
        menuImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        boolean isDark = uiCustomization != null && uiCustomization.titleBarStyle == 1;
        // titleBarStyle 1 selects the light icon; any other style, or no customization, selects
        // the dark one.
        menuImage.setImageResource(isDark ? R.drawable.ysf_ic_menu_more_light : R.drawable.ysf_ic_menu_more_dark);
        if (ThemeConfigHolder.getInstance().isThemeEnabled()) {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // so the configured theme color must be a valid color string.
            menuImage.getDrawable().setColorFilter(Color.parseColor(ThemeConfigHolder.getInstance().getThemeConfig().getThemeColor()), PorterDuff.Mode.SRC_IN);
        }
        menuImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getPopupWindow(TitleBarMenu.this) != null) {
                    // Opens the popup under the item row, shifted 30 dp left and 10 dp down, then
                    // dims the activity window to half opacity.
                    getPopupWindow(TitleBarMenu.this).showAsDropDown(getItemContainer(TitleBarMenu.this), -ScreenUtils.dpToPx(null, 30), ScreenUtils.dpToPx(null, 10));
                    setWindowAlpha(TitleBarMenu.this, 0.5f);
                }

                if (getMenuItemClickListener(TitleBarMenu.this) != null) {
                    // The listener learns of the more-icon tap through a newly built DROP_DOWN
                    // item.
                    getMenuItemClickListener(TitleBarMenu.this).onMenuItemClick(
                            new TitleMenuItem(TitleMenuItem.Type.DROP_DOWN, null, true, null));
                }

            }
        });

        int size = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(size, size);
        layout.leftMargin = ScreenUtils.dpToPx(null, 10);
        itemContainer.addView(menuImage, layout);

        List<TitleMenuItem> foldedItems = menuItems;
        LinearLayout containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setBackgroundResource(R.drawable.ysf_menu_panel_background);
        if (fromIndex > 1) {
            for (int i = 1; i < foldedItems.size(); i++) {
                TitleMenuItem item = foldedItems.get(i);
                // A divider goes before every folded item except the first, so n folded items get
                // n-1 dividers.
                if (i > 1) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, containerLayout, false);
                    containerLayout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(null, 0.5f));
                }
                View itemView = createMenuItemView(item, true);
                containerLayout.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            for (int i = 0; i < foldedItems.size(); i++) {
                TitleMenuItem item = foldedItems.get(i);
                if (i > 0) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, containerLayout, false);
                    containerLayout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(null, 0.5f));
                }
                View itemView = createMenuItemView(item, true);
                containerLayout.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        popupWindow = new PopupWindow(context);
        // The popup is a fixed 140 dp wide and focusable, so it takes focus while shown; the
        // transparent background lets the panel drawable define its look.
        popupWindow.setWidth(ScreenUtils.dpToPx(null, 140));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(containerLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new MenuDismissListener(this));
    }

    /**
     * isFolded picks the popup row layout, where the title is filled in; otherwise it picks the
     * inline layout, where only the icon is set.
     */
    private View createMenuItemView(TitleMenuItem item, boolean isFolded) {
        View itemView = LayoutInflater.from(context).inflate(
                isFolded ? R.layout.ysf_service_action_menu_item_folded : R.layout.ysf_service_action_menu_item
                , null);
        ImageView menuIcon = itemView.findViewById(R.id.ysf_action_menu_icon);
        if (isFolded) {
            TextView menuTitle = itemView.findViewById(R.id.ysf_action_menu_title);
            menuTitle.setText(item.getTitle());
            // The resource icon and its tint apply only when no icon URL is set; a URL is loaded
            // further down instead.
            if (TextUtils.isEmpty(item.getIconUrl())) {
                menuIcon.setImageResource(item.getIconRes());
                if (item.isTintable() && ThemeConfigHolder.getInstance().isThemeEnabled()) {
                    menuIcon.getDrawable().setColorFilter(Color.parseColor(ThemeConfigHolder.getInstance().getThemeConfig().getThemeColor()), PorterDuff.Mode.SRC_IN);
                }
            }
            int textColorResId = R.color.ysf_title_bar_text_color_dark_selector;
            // A nonzero titleBarRightTextColor overrides the default color selector; a zero value,
            // or no title bar config, keeps the selector.
            if (SdkInstance.getOptions().titleBarConfig != null) {
                if (SdkInstance.getOptions().titleBarConfig.titleBarRightTextColor != 0) {
                    menuTitle.setTextColor(SdkInstance.getOptions().titleBarConfig.titleBarRightTextColor);
                } else {
                    menuTitle.setTextColor(context.getResources().getColorStateList(textColorResId));
                }
            } else {
                menuTitle.setTextColor(context.getResources().getColorStateList(textColorResId));
            }
            menuTitle.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            if (TextUtils.isEmpty(item.getIconUrl())) {
                // Inline icons follow the title bar style: style 1 uses the item's light icon
                // resource.
                if (uiCustomization != null && uiCustomization.titleBarStyle == 1) {
                    menuIcon.setImageResource(item.getLightIconRes());
                } else {
                    menuIcon.setImageResource(item.getIconRes());
                }
                if (item.isTintable() && ThemeConfigHolder.getInstance().isThemeEnabled()) {
                    menuIcon.getDrawable().setColorFilter(Color.parseColor(ThemeConfigHolder.getInstance().getThemeConfig().getThemeColor()), PorterDuff.Mode.SRC_IN);
                }
            }
        }
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            int iconSize = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
            // URL icons are loaded at the title bar icon dimension for both width and height.
            ImageLoadHelper.load(item.getIconUrl(), menuIcon, iconSize, iconSize);
        }
        ViewStateHelper.setEnabled(itemView, item.isEnabled());
        // Evaluate items are always disabled first, whatever isEnabled says, and are then handed
        // with their data to the evaluator if one is set.
        if (item.getType() == TitleMenuItem.Type.EVALUATE) {
            ViewStateHelper.setEnabled(itemView, false);
            if (evaluator != null) {
                evaluator.bind(itemView, item.getEvaluateData());
            }
        }
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is closed before the listener runs, for inline and folded items alike.
                TitleBarMenu.dismissPopup(TitleBarMenu.this);
                if (TitleBarMenu.getMenuItemClickListener(TitleBarMenu.this) != null) {
                    TitleBarMenu.getMenuItemClickListener(TitleBarMenu.this).onMenuItemClick(item);
                }
            }
        });
        return itemView;
    }

    /**
     * Compares in order using equals, so the same items in a new order count as a change; a null
     * previous list always counts as changed.
     */
    private boolean isMenuChanged(List<TitleMenuItem> newMenuItems) {
        if (menuItems == null || menuItems.size() != newMenuItems.size()) {
            return true;
        } else {
            for (int i = 0; i < menuItems.size(); i++) {
                if (!menuItems.get(i).equals(newMenuItems.get(i))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Static accessors that the anonymous listeners use to reach private state.
     */
    public static LinearLayout getItemContainer(TitleBarMenu menu) {
        return menu.itemContainer;
    }

    public static PopupWindow getPopupWindow(TitleBarMenu menu) {
        return menu.popupWindow;
    }

    /**
     * Only an Activity context has a window to dim; any other context makes this a no-op.
     */
    public static void setWindowAlpha(TitleBarMenu menu, float alpha) {
        if (menu.context instanceof Activity) {
            Activity activity = (Activity) menu.context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = alpha;
            window.setAttributes(attributes);
        }
    }

    public static void dismissPopup(TitleBarMenu menu) {
        if (menu.popupWindow != null && menu.popupWindow.isShowing()) {
            menu.popupWindow.dismiss();
        }
    }

    public static OnMenuItemClickListener getMenuItemClickListener(TitleBarMenu menu) {
        return menu.menuItemClickListener;
    }

    /**
     * 导航条上的菜单项点击回调
     */
    public interface OnMenuItemClickListener {

        /**
         * 导航条上的菜单项被点击
         */
        void onMenuItemClick(TitleMenuItem item);
    }
}
