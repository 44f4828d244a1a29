/*
 * Builds an Android view tree from a tree of structured-content message elements, with one visit
 * method per element kind. Each visit inflates or creates a view, styles its corners, border and
 * accessibility text, and appends it to the shared container field. When no container exists yet,
 * the first visit's view (or a default vertical LinearLayout) becomes the root, which getContainer
 * returns afterwards. Header and carousel visits make their own layout the current container while
 * it is filled, then add it to the previous container and restore that one.
 */
package app.action.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evdedex.lp_structured_content.ui.customlayout.RoundedCornersLayout;
import com.evdedex.lp_structured_content.ui.quickreplies.QuickRepliesControl;
import com.evdedex.lp_structured_content.ui.viewpager.CustomViewPager;
import com.evdedex.lp_structured_content.ui.viewpager.ImagePagerAdapter;
import com.evdedex.lp_structured_content.ui.viewpager.PageScrollListener;

import chat.ui.AppResources;
import app.StructuredContentBools;
import chat.ui.StructuredContentColors;
import app.StructuredContentDrawables;
import app.StructuredContentIds;
import app.StructuredContentIntegers;
import chat.ui.StructuredContentLayouts;
import chat.ui.StructuredContentStrings;
import app.action.ActionHandler;
import app.logging.AppLogger;
import chat.message.action.ChatAction;
import app.message.element.MessageElement;
import app.message.element.basic.ButtonElement;
import app.message.element.basic.ElementStyle;
import app.message.element.basic.ImageElement;
import app.message.element.basic.MapElement;
import app.message.element.basic.TextElement;
import app.message.element.container.CarouselElement;
import app.message.element.container.HeaderElement;
import app.message.element.container.QuickRepliesElement;

import java.util.List;

public class ViewBuilderVisitor extends BaseViewBuilder {
    /**
     * Current parent for new views; it starts null. The first visit either makes its own view the
     * root or, through ensureContainer, creates a vertical LinearLayout root. Header and carousel
     * visits replace it for a while and put the outer one back after adding their layout to it.
     */
    private ViewGroup container = null;
    /**
     * Optional image loader set through setListener; when non-null, visitMedia uses it in place of
     * the inherited imageLoader.
     */
    private com.evdedex.lp_structured_content.ui.viewpager.ImageLoader listener;

    public ViewBuilderVisitor( Context context, ActionHandler actionHandler, ImageLoader imageLoader, ScaleListener scaleListener) {
        super(context, actionHandler, imageLoader, scaleListener);
    }

    /**
     * Shrinks a corner radius by the spacing dimension for nested elements, so the child's
     * rounding sits inside the parent's padding; elements without a parent keep the full radius.
     * Example: radius 12 and spacing 4 give 8 for a child and 12 for a top-level element.
     */
    private float adjustForBorder(MessageElement element, float borderRadius) {
        return (element.getParent() != null ? borderRadius - context.getResources().getDimension(AppResources.spacing) : borderRadius);
    }

    /**
     * Children of a bordered header draw no border of their own, since the header supplies it;
     * every other element gets a border as wide as the spacing dimension. Resources are read from
     * container, so a container must already exist.
     */
    private float getBorderWidth(MessageElement child) {
        if (child.getParent() instanceof HeaderElement) {
            HeaderElement parentHeader = (HeaderElement) child.getParent();
            if (parentHeader.isBordered())
                return (0);
        }
        return (container.getResources().getDimension(AppResources.spacing));
    }

    /**
     * Takes the accessibility label from the first action's title, and falls back to the default
     * text string when that title is empty. Without actions it returns an empty string, which
     * visitMedia treats as no label.
     */
    @Nullable
    private String getElementDescription(@NonNull ImageElement element, @NonNull Resources resources) {
        List<ChatAction> actionList = element.getActions();
        String elementDescription = "";

        if ((actionList != null) && (!actionList.isEmpty())) {
            elementDescription = actionList.get(0).getTitle();
            if (TextUtils.isEmpty(elementDescription))
                elementDescription = resources.getString(StructuredContentStrings.defaultText);
        }
        return elementDescription;
    }

    private void onMapViewClick(List<ChatAction> actions, MapElement mapElement, View view) {
        activateActions(actions, mapElement);
    }

    /**
     * Returning false lets the map run its default marker behavior after the actions fire.
     */
    private boolean onMarkerClick(List<ChatAction> actions, MapElement mapElement, Marker marker) {
        activateActions(actions, mapElement);
        return false;
    }

    //Set the map element parameters (position, map type, etc)
    private void setupMap(MapElement mapElement, MapView mapView, GoogleMap googleMap) {
        // The maps library is initialized with the application context before any map calls are
        // made.
        MapsInitializer.initialize(context.getApplicationContext());
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        LatLng location = new LatLng(mapElement.getLatitude(), mapElement.getLongitude());

        googleMap.addMarker(new MarkerOptions()
                .position(location))
                .setTitle(mapView.getResources().getString(StructuredContentStrings.mapTitle));;
        // Centers the camera on the marker, at the zoom level read from an integer resource.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location,container.getResources().getInteger(StructuredContentIntegers.mapZoom)));

        List<ChatAction> actions = mapElement.getActions();
        // Clicks are wired only when the element carries actions; a tap on the map view and a tap
        // on the marker fire the same actions.
        if (actions != null) {
            mapView.setOnClickListener(view -> onMapViewClick(actions,mapElement,view));
            googleMap.setOnMarkerClickListener(marker -> onMarkerClick(actions,mapElement,marker));
        }

        // Copies the view's content description onto the map, using an empty string when the view
        // has none.
        CharSequence description = mapView.getContentDescription();
        if (description == null)
            description = "";
        googleMap.setContentDescription(description.toString());
    }

    //Applies the style for a text element
    private void applyTextBorder(TextView textView, ElementStyle elementStyle, boolean isUnderlined) {
        // Unless keepStyleInDarkMode is set, dark mode forces the resource stroke color over any
        // color given in the style.
        boolean isDarkModeStatus =
                (textView.getResources().getBoolean(StructuredContentBools.darkMode));
        // The text style is applied first; the stroke below is added only to non-underlined text,
        // and only when the buttonBorder flag is on.
        applyTextStyle(textView, elementStyle, true);
        if (!isUnderlined && (container.getResources().getBoolean(StructuredContentBools.buttonBorder))) {
            int strokeWidth = (int) context.getResources().getDimension(AppResources.strokeWidth);
            // On this path visitButton has installed the buttonBackground resource, which must
            // inflate to a GradientDrawable or the cast fails.
            GradientDrawable gd = (GradientDrawable) textView.getBackground();
            gd.mutate(); // only change this instance of the xml, not all components using this xml
            // Stroke color priority: the forced resource color in dark mode, then the style's
            // border color, then its stroke color, then the resource stroke color.
            if (isDarkModeStatus && (!textView.getResources().getBoolean(StructuredContentBools.keepStyleInDarkMode)))
                gd.setStroke(strokeWidth, ContextCompat.getColor(context, StructuredContentColors.strokeColor)); // border width and color
            else if (elementStyle.getBorderColor() != null) {
                gd.setStroke(strokeWidth, elementStyle.getBorderColor()); // border width and color
            }
            else if (elementStyle.getStrokeColor() != null) {
                gd.setStroke(strokeWidth, elementStyle.getStrokeColor()); // border width and color
            }
            else
                gd.setStroke(strokeWidth, ContextCompat.getColor(context, StructuredContentColors.strokeColor)); // border width and color
            // The radius is overridden only when the style supplies one; otherwise the drawable
            // keeps its own.
            if (elementStyle.getCornerRadius() != null)
                gd.setCornerRadius(elementStyle.getCornerRadius()); // border radius
        }
    }

    //Applies the style for a button
    private void applyBackground(RelativeLayout relativeLayout, ElementStyle elementStyle) {
        boolean isDarkModeStatus =
                (relativeLayout.getResources().getBoolean(StructuredContentBools.darkMode));
        // The background must be a GradientDrawable; visitButton installs one just before calling
        // this. The dark-mode rule matches applyTextBorder: the resource color wins unless
        // keepStyleInDarkMode is set, otherwise the style's background color is used, falling back
        // to the resource color.
        GradientDrawable gradientDrawable = (GradientDrawable) relativeLayout.getBackground();
        gradientDrawable.mutate();
        if (isDarkModeStatus && (!relativeLayout.getResources().getBoolean(StructuredContentBools.keepStyleInDarkMode)))
            gradientDrawable.setColor(ContextCompat.getColor(context, StructuredContentColors.backgroundColor));
        else if (elementStyle.getBackgroundColor() != null)
            gradientDrawable.setColor(elementStyle.getBackgroundColor());
        else {
            gradientDrawable.setColor(ContextCompat.getColor(context, StructuredContentColors.backgroundColor));
        }
    }

    /**
     * Gives elements inside a header a 2-pixel margin on every side. The view must already carry
     * LinearLayout.LayoutParams, or the cast fails. Elements without a header parent are left
     * unchanged.
     */
    private void applyLayoutMargins(MessageElement child, View elementView) {
        if ((child.getParent() != null) && (child.getParent() instanceof HeaderElement)) {
            HeaderElement parentHeader = (HeaderElement) child.getParent();

            if (parentHeader != null) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) elementView.getLayoutParams();
                linearParams.setMargins(2, 2, 2, 2);// left, top, right, bottom
                elementView.setLayoutParams(linearParams);
            }
        }
    }

    //passes the scale value of the given resource to the scale listener
    private void applyDimension(int id) {
        // Resolves the resource to a float scale and reports it to the scale listener; without a
        // listener nothing happens. Called only when a visit creates the root container:
        // defaultScale for LinearLayout roots, primaryScale for carousel and quick-reply roots.
        if (scaleListener != null) {
            TypedValue typedValue = new TypedValue();
            Resources resources = context.getResources();

            // Passing true follows resource references to the final value, which must be a float
            // for getFloat to return a meaningful number.
            resources.getValue(id, typedValue, true);
            float scale = typedValue.getFloat();
            scaleListener.onScaleChanged(scale);
        }
    }

    /**
     * The text is built from the given view and labels but stored on the current container, not on
     * that view, so each call replaces the container's previous description.
     */
    private void setContentDescription(View view, String type, String label, String description) {
        String content = buildContentDescription(view,type,label,description);

        container.setContentDescription(content);
    }

    /**
     * Triples the top padding of a text that follows a direct child of type Button, ImageView or
     * MapView, leaving more space after such content. It must run before the text view is added,
     * so that the last child is the text's predecessor. Example: top padding 8 becomes 24.
     */
    private void adjustLastPadding(TextView textView) {
        View lastView = container.getChildAt(container.getChildCount() - 1);

        if ((lastView != null) && ((lastView instanceof Button) || (lastView instanceof ImageView) || (lastView instanceof MapView)))
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop() * 3, textView.getPaddingRight(), textView.getPaddingBottom());
    }

    /**
     * Decides whether a spacer (or a divider, when isDivider) goes between the child at index and
     * the next child. If so, it inserts it at index + 1 and returns that index, so the caller's
     * loop increment skips past it. When there is no next child, nothing is added and index comes
     * back unchanged.
     */
    private int addSpacer(LayoutInflater inflater, int index, boolean isDivider) {
        int elementLayout = (isDivider ? StructuredContentLayouts.dividerLayout : StructuredContentLayouts.spacerLayout);
        View childView = container.getChildAt(index);
        int nextIndex = index + 1;
        View nextView = container.getChildAt(nextIndex);
        // Reasons to separate are: the next view carries the separatedView id; the next view is a
        // Button, MapView, ImageView or LinearLayout; with dividers, the next view is any
        // TextView; or a TextView follows a non-text view. Example: for [text, LinearLayout] at
        // index 0, a spacer goes in at 1 and 1 is returned.
        boolean addSpacer = (nextView != null) && (nextView.getId() == StructuredContentIds.separatedView);

        addSpacer = addSpacer || (nextView instanceof Button) || (nextView instanceof MapView) || (nextView instanceof ImageView) || (nextView instanceof LinearLayout);
        addSpacer = addSpacer || ((nextView instanceof TextView) && isDivider);
        addSpacer = addSpacer || (!(childView instanceof TextView) && ((nextView instanceof TextView)));
        if (addSpacer) {
            // Inflated without attaching, tinted with the border color, then inserted right after
            // the current child.
            View spacer = inflater.inflate(elementLayout, container, false);
            spacer.setBackgroundColor(spacer.getResources().getColor(StructuredContentColors.borderColor));
            container.addView(spacer, nextIndex);
            index = nextIndex;
        }

        return (index);
    }

    /**
     * Inside a LinearLayout, a view is added at full width, with wrapped height in a vertical
     * layout or full height otherwise, and weight 1 so that siblings share space evenly until
     * visitHeader rewrites the weights. Other containers use their default parameters.
     */
    private void addToContainer(View inflatedLayout) {
        if (container instanceof LinearLayout) {
            LinearLayout parent = (LinearLayout) container;
            LinearLayout.LayoutParams linearParams;
            if (parent.getOrientation() == LinearLayout.VERTICAL)
                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            else
                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.weight = 1.0f;
            parent.addView(inflatedLayout, linearParams);
        } else
            container.addView(inflatedLayout);
    }

    /**
     * Sets the border background drawable, pads the header by the spacing dimension and, when the
     * header is nested in another header, adds the 2-pixel margins.
     */
    private void applyDropShadow(HeaderElement headerElement, ViewGroup elementView) {
        elementView.setBackground(context.getResources().getDrawable(StructuredContentDrawables.borderBackground));
        applyPadding(elementView);
        applyLayoutMargins(headerElement, elementView);
    }

    /**
     * Chooses a fixed four-flag pattern from the child's position (first, last or middle) and
     * whether the group is shadowed; the caller handles a one-child group separately. Any index
     * that is neither 0 nor totalSize - 1, including -1, gets the middle pattern.
     */
    private void setElementCorners(int index, boolean isShadowed, int totalSize, MessageElement child) {
        if (index == 0) { //first
           if (isShadowed)
                child.setFlags(false, true, true, true);
           else
                child.setFlags(true, true, true, false);
        } else if (index == (totalSize - 1)) { //last
            if (isShadowed)
                child.setFlags(true, true, false, true);
            else
                child.setFlags(true, false, true, true);
        } else { //middle elements
            if (isShadowed)
                child.setFlags(false, true, false, true);
            else
                child.setFlags(true, false, true, false);
        }
    }

    /**
     * Equal padding on all sides, using the spacing dimension truncated to whole pixels.
     */
    private void applyPadding(ViewGroup elementView) {
        int padding = (int) context.getResources().getDimension(AppResources.spacing);

        elementView.setPadding(padding, padding, padding, padding);
    }

   //Sets the corner roundings for each element in the header/group
    private void setCornersForBorder(HeaderElement headerElement, MessageElement child, int index, int totalSize) {
        // Starts from the child's own position within this header and this header's shadow state.
        boolean isShadowed = headerElement.isShadowed();

        if ((headerElement.getParent() != null) && (headerElement.getParent() instanceof HeaderElement)) {
            HeaderElement parentHeader = (HeaderElement) headerElement.getParent();
            boolean hasParentBorder = parentHeader.isBordered() && parentHeader.isShadowed() && (!parentHeader.getLayoutType().equalsIgnoreCase("borderLess"));
            // A nested header without its own shadow takes its position, group size and shadow
            // state from the parent when the parent is laid out as "border", or is bordered,
            // shadowed and not "borderLess". Its children then round the corners the header
            // occupies in the outer group. Example: if the header is element 2 of the parent's 3,
            // every child gets the last-position pattern.
            if ((!headerElement.isShadowed()) && ((parentHeader.getLayoutType().equalsIgnoreCase("border")) || (hasParentBorder))) {
                            //inherit bounding values from parent container
                List<MessageElement> childElements = parentHeader.getElements();

                index = childElements.indexOf(headerElement);
                totalSize = childElements.size();
                isShadowed = ((HeaderElement)headerElement.getParent()).isShadowed();
            }
        }
        // A lone element in its group rounds all four corners.
        if (totalSize == 1)
            child.setFlags(true, true, true, true);

        else
            setElementCorners(index, isShadowed, totalSize, child);
    }

    /**
     * Horizontal inset of a rounded corner at a given distance from the top or bottom edge,
     * treating the corner as a circle of circleRadius. Example: radius 20 and offset 8 give x = 12
     * and sqrt(400 - 144) = 16, so the result is 4. An offset equal to or larger than the radius
     * gives 0.
     */
    private int computeCornerRadius(int circleRadius, int offset) {
        int x = circleRadius - offset;

        if (x < 0)
            return (0);

        int y = circleRadius - (int) Math.sqrt(Math.pow(circleRadius, 2) - Math.pow(x, 2));
        return (y);
    }

    /**
     * Takes the larger of the top and bottom insets so the text clears the rounding at both edges;
     * visitButton applies the result as left and right padding.
     */
    private int computeMaxRadius(int paddingTop, int paddingBottom, int radius) {
        int topRadius = computeCornerRadius(radius, paddingTop);
        int bottomRadius = computeCornerRadius(radius, paddingBottom);
        int maxRadius = Math.max(topRadius, bottomRadius);

        return (maxRadius);
    }

    /**
     * On first use, creates the default root: a vertical, full-width LinearLayout with the border
     * background. It also reports the default scale. Leaf visits call this before adding their
     * view.
     */
    private void ensureContainer() {
        if (container == null) {
            LinearLayout wrapper = new LinearLayout(context);
            wrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.setBackground(context.getResources().getDrawable(StructuredContentDrawables.borderBackground));
            container = wrapper;
            applyDimension(AppResources.defaultScale);
        }
    }

    /**
     * Root of the built tree; null until some visit has created one.
     */
    public ViewGroup getContainer() {
        return container;
    }

    //Sets the image loader
    public void setListener(com.evdedex.lp_structured_content.ui.viewpager.ImageLoader listener) {
        // Overrides the inherited loader for image elements only; carousels still pass imageLoader
        // to their adapter and page listener.
        this.listener = listener;
    }

    @Override
    public void visitAttachment(CarouselElement element) {
        // Spacing is in dp and is converted to pixels for the gap between pages.
        int spacing = element.getSpacing();
        CustomViewPager viewPager = (CustomViewPager) LayoutInflater.from(context).inflate(StructuredContentLayouts.carouselLayout, new LinearLayout(context), false);
        // With clipping to padding off, neighboring pages can draw inside the pager's padding.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(dpToPx(viewPager.getContext(), spacing));
        // The count is 0 for a null item list; it sets the delegate's offscreen page limit and
        // appears in the log line.
        int itemsCount = element.getItems() != null ? element.getItems().size() : 0;
        viewPager.setAccessibilityDelegate(new CarouselAccessibilityDelegate(itemsCount));
        viewPager.addOnPageChangeListener(new PageScrollListener(imageLoader));
        viewPager.setActivated(true);
        // The outer container is saved; the pager becomes current while its adapter is set, and is
        // then added to the saved container, which is restored. With no outer container, the pager
        // stays as the root and reports the primary scale.
        ViewGroup tmpContainer = container;

        if (container == null) {
            container = viewPager;
            applyDimension(AppResources.primaryScale);
        }
        else
            container = viewPager;
        AppLogger.instance.debug("ViewBuilderVisitor", "Creating CustomViewPagerAdapter in carousel. Total elements: " + itemsCount);

        viewPager.setAdapter(new ImagePagerAdapter(context, element.getItems(), imageLoader, actionHandler));
        if (tmpContainer != null) {
            tmpContainer.addView(container);
            container = tmpContainer;
        }
    }

    //Builds the layout of an image element
    @Override
    public void visitMedia(ImageElement element) {
        ensureContainer();

        RoundedCornersLayout layout = (RoundedCornersLayout) LayoutInflater.from(context).inflate(StructuredContentLayouts.imageLayout, container, false);
        ImageView imageView = layout.findViewById(StructuredContentIds.image);
        // Corner flags come from the element's visible, enabled, selectable and expanded fields,
        // read as top-left, top-right, bottom-right and bottom-left; only corners whose flag is
        // set get a radius.
        boolean topLeftBorder = element.visible;
        boolean topRightBorder = element.enabled;
        boolean bottomRightBorder = element.selectable;
        boolean bottomLeftBorder = element.expanded;
        float borderTopRadius = topLeftBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusTop)) : 0;
        float borderRightRadius = topRightBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusRight)) : 0;
        float borderBottomRadius = bottomRightBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusBottom)) : 0;
        float borderLeftRadius = bottomLeftBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusLeft)) : 0;
        // Border width and color go on the rounded wrapper layout, not on the image view.
        float borderWidth = getBorderWidth(element);
        int borderColor = container.getResources().getColor(StructuredContentColors.borderColor);

        layout.setCornerRadii(borderTopRadius, borderRightRadius, borderBottomRadius, borderLeftRadius);
        layout.setRoundedCorners(topLeftBorder, topRightBorder, bottomRightBorder, bottomLeftBorder);
        layout.setBorderColor(borderColor);
        layout.setBorderWidth(borderWidth);

        // The loader set through setListener takes precedence; with neither loader, the image is
        // left unloaded.
        if (listener != null)
            listener.loadImage(imageView, element.getUrl());
        else if (imageLoader != null)
            imageLoader.loadImage(imageView, element.getUrl());
        setupClickListener(element, layout);

        String description = element.getContentDescription();
        String elementDescription = getElementDescription(element,context.getResources());

        // With no explicit description and no action title, both the image and its wrapper are
        // hidden from accessibility services. Otherwise the image is exposed, and its description
        // is built from the image type string, the action title and the element's own description.
        if (TextUtils.isEmpty(description)&&(TextUtils.isEmpty(elementDescription)))
        {
            ViewCompat.setImportantForAccessibility(imageView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ViewCompat.setImportantForAccessibility(layout, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        else {
            ViewCompat.setImportantForAccessibility(imageView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);

            setContentDescription(imageView, context.getString(StructuredContentStrings.imageDescription), elementDescription, element.getContentDescription());
        }
        addToContainer(layout);
    }

    @Override
    public void visitContainer(MapElement element) {
        // Corner radii, border width and border color are derived exactly as in visitMedia.
        ensureContainer();

        RoundedCornersLayout layout = (RoundedCornersLayout) LayoutInflater.from(context).inflate(StructuredContentLayouts.mapLayout, container, false);
        MapView mapView = layout.findViewById(StructuredContentIds.map);
        boolean topLeftBorder = element.visible;
        boolean topRightBorder = element.enabled;
        boolean bottomRightBorder = element.selectable;
        boolean bottomLeftBorder = element.expanded;
        float borderTopRadius = topLeftBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusTop)) : 0;
        float borderRightRadius = topRightBorder? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusRight)) : 0;
        float borderBottomRadius = bottomRightBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusBottom)) : 0;
        float borderLeftRadius = bottomLeftBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusLeft)) : 0;
        float borderWidth = getBorderWidth(element);
        int borderColor = container.getResources().getColor(StructuredContentColors.borderColor);

        layout.setCornerRadii(borderTopRadius, borderRightRadius, borderBottomRadius, borderLeftRadius);
        layout.setRoundedCorners(topLeftBorder, topRightBorder, bottomRightBorder, bottomLeftBorder);
        layout.setBorderColor(borderColor);
        layout.setBorderWidth(borderWidth);

        if (mapView != null) {
            // A MapView must receive onCreate before getMapAsync; null means no saved state is
            // restored.
            mapView.onCreate(null);

            setContentDescription(mapView, context.getString(StructuredContentStrings.mapDescription), element.getLabel(), element.getContentDescription());
            // setupMap runs later, once the map is ready, with this element and view.
            mapView.getMapAsync(googleMap -> setupMap(element, mapView, googleMap));

            AppLogger.instance.debug("ViewBuilderVisitor","onGlobalLayout: setting PreDraw listener ");
            // Before the first draw, the map's height is set to two thirds of its width, e.g. 900
            // px wide gives 600 px high. The listener removes itself so this happens once, and
            // returning true lets the draw proceed.
            mapView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewGroup.LayoutParams params = mapView.getLayoutParams();
                            AppLogger.instance.debug("ViewBuilderVisitor","onGlobalLayout: map dimensions: Height= " + mapView.getHeight() + ", Width=" + mapView.getWidth());
                            params.height = mapView.getWidth()*2/3;
                            AppLogger.instance.debug("ViewBuilderVisitor","onGlobalLayout: map dimensions (after change): Height= " + mapView.getHeight() + ", Width=" + mapView.getWidth());
                            mapView.setLayoutParams(params);
                            mapView.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    }
            );
            // The map is added with addView directly, so it gets default parameters and no weight;
            // when the layout has no map view, nothing is added.
            container.addView(layout);
        }
    }

    @Override
    public void visitHeader(HeaderElement element) {
        AppLogger.instance.debug("ViewBuilderVisitor", "Visited LayoutElement element");
        String layoutType = element.getLayoutType();
        boolean isShadowed = element.isShadowed();
        // Shadowed headers inflate the shadow layout. A throwaway LinearLayout is the inflation
        // root so the layout gets LinearLayout parameters without being attached.
        int layoutResId = isShadowed ? StructuredContentLayouts.shadowLayout : StructuredContentLayouts.plainLayout;
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout) inflater.inflate(layoutResId, new LinearLayout(context), false);
        // As in visitAttachment, the outer container is saved and this layout becomes current
        // while the children are built.
        ViewGroup tmpContainer = container;
        // As the root, a shadowed "dropShadow" header gets the shadow background, and any other
        // type except "borderLess" gets the border treatment. When nested, only "dropShadow" picks
        // the shadow background and only "border" the border. layoutType must be non-null.
        if (container == null) {
            if (isShadowed && layoutType.equals("dropShadow"))
                layout.setBackground(context.getResources().getDrawable(StructuredContentDrawables.shadowBackground));
            else if (!layoutType.equals("borderLess"))
                applyDropShadow(element,layout);
            container = layout;
            applyDimension(AppResources.defaultScale);
        } else {
            container = layout;
            if (layoutType.equals("dropShadow"))
                layout.setBackground(context.getResources().getDrawable(StructuredContentDrawables.shadowBackground));
            else if (layoutType.equals("border"))
                applyDropShadow(element,layout);
        }

        // Each child's corner flags are set before the child is handed this visitor. They are
        // computed from the child's position only for bordered headers whose type is neither
        // "borderLess" nor "dropShadow"; otherwise they are all cleared.
        for (int index = 0; index < element.getElements().size(); index++) {
            MessageElement child = element.getElements().get(index);
            if (!layoutType.equals("borderLess") && (!layoutType.equals("dropShadow") && (element.isBordered()))) {
                setCornersForBorder(element, child, index, element.getElements().size());
            }
            else
                child.setFlags(false, false, false, false);
            AppLogger.instance.debug("ViewBuilderVisitor", "ViewBuilderVisitorAccepting element. i = " + index + "Element type: " + child.getType());
            child.setVisitor(this);
        }

        // The loops below walk the views now in this layout, and each addSpacer call returns the
        // spacer's index so that the increment skips it. Shadowed headers get plain spacers
        // between children unless the type is "borderLess".
        if (isShadowed) {
            for (int index = 0; index < container.getChildCount(); index++) {
                if (!layoutType.equals("borderLess"))
                    index = addSpacer(inflater, index,false);
            }
        } else {
            // weightIndex counts only original children, because index jumps over inserted
            // dividers while weightIndex advances once per child.
            for (int index = 0, weightIndex = 0; index < container.getChildCount(); index++, weightIndex++) {
                View child = container.getChildAt(index);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                // A weight entry w becomes (100 - w) / 100, and children beyond the list get 1.0.
                // Example: weights [30, 70] give 0.7 and 0.3. In a horizontal layout whose
                // children are full width, as addToContainer makes them, LinearLayout takes away
                // the overflow in proportion to weight, leaving 30% and 70% of the width.
                if ((element.getWeights().size() > 0) && (weightIndex < element.getWeights().size()))
                    linearParams.weight = (100 - element.getWeights().get(weightIndex)) / 100.0f;
                else
                    linearParams.weight = 1.0f;
                child.setLayoutParams(linearParams);

                // Dividers go between children when the type is empty and the header is bordered,
                // or when the type is anything other than "borderLess".
                if (((layoutType.isEmpty()) && (element.isBordered())) || ((!layoutType.isEmpty()) && (!layoutType.equals("borderLess"))))
                    index = addSpacer(inflater, index,true);
            }
        }

        // A nested header is attached to the outer container, which becomes current again; a root
        // header stays as container.
        if (tmpContainer != null) {
            tmpContainer.addView(container);
            container = tmpContainer;
        }
        // The text accumulated in textBuilder becomes the description of whichever container is
        // current after the restore.
        container.setContentDescription(textBuilder.toString());
    }

    //Visits the footer (QuickRepliesElement)
    @Override
    public void visitFooter(QuickRepliesElement element) {
        QuickRepliesControl layout = (QuickRepliesControl) LayoutInflater.from(context).inflate(StructuredContentLayouts.quickRepliesLayout, new LinearLayout(context), false);
        layout.setQuickReplies(element, 0, actionHandler, clickCallback);
        // Quick replies become the root, with the primary scale, only when no container exists
        // yet.
        if (container == null) {
            container = layout;
            applyDimension(AppResources.primaryScale);
        }
        // The image loader is released once the footer has been set up.
        if (imageLoader != null)
            imageLoader.release();
    }

    @Override
    public void visitGroup(TextElement element) {
        ensureContainer();

        TextView textView = (TextView) LayoutInflater.from(context).inflate(StructuredContentLayouts.textElementLayout, container, false);
        textView.setText(element.getText());
        boolean topLeftBorder = element.visible;
        boolean topRightBorder = element.enabled;
        boolean bottomRightBorder = element.selectable;
        boolean bottomLeftBorder = element.expanded;
        // A side's radius applies when its two corner flags agree, whether both are set or both
        // are clear; when they differ, the side gets 0.
        float borderTopRadius = topLeftBorder == topRightBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusTop)) : 0;
        float borderRightRadius = topRightBorder == bottomRightBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusRight)) : 0;
        float borderBottomRadius = bottomRightBorder == bottomLeftBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusBottom)) : 0;
        float borderLeftRadius = bottomLeftBorder == topLeftBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusLeft)) : 0;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(context.getResources().getColor(StructuredContentColors.fillColor));
        gradientDrawable.setStroke(0, 0);
        // GradientDrawable takes radii in top-left, top-right, bottom-right, bottom-left order.
        // Here the top-left corner gets the right radius, top-right the bottom, bottom-right the
        // left, and bottom-left the top radius.
        gradientDrawable.setCornerRadii(new float[]{borderRightRadius,borderRightRadius,borderBottomRadius,borderBottomRadius,borderLeftRadius,borderLeftRadius,borderTopRadius,borderTopRadius});
        textView.setBackground(gradientDrawable);
        applyTextStyle(textView, element.getStyle(), false);
        // The padding is adjusted against the previous sibling before this view is added.
        adjustLastPadding(textView);

        String description = element.getContentDescription();
        // Falls back to the visible text when the element gives no explicit description.
        String elementDescription = TextUtils.isEmpty(description) ? element.getText() : description;

        setContentDescription(textView, context.getString(StructuredContentStrings.textDescription), "", elementDescription);
        addToContainer(textView);
    }

    //Builds the layout of a button element
    @Override
    public void visitButton(ButtonElement element) {
        ensureContainer();

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(StructuredContentLayouts.buttonLayout, container, false);
        TextView textView = layout.findViewById(StructuredContentIds.buttonText);
        // A positive value fixes the text to exactly that many lines; zero or less keeps the
        // layout's setting.
        int maxLines = context.getResources().getInteger(StructuredContentIntegers.buttonMaxLines);
        if (maxLines > 0)
            textView.setLines(maxLines);
        boolean topLeftBorder = element.visible;
        boolean topRightBorder = element.enabled;
        boolean bottomRightBorder = element.selectable;
        boolean bottomLeftBorder = element.expanded;
        // Radii follow the same agreement rule and corner order as visitGroup.
        float borderTopRadius = topLeftBorder == topRightBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusTop)) : 0;
        float borderRightRadius = topRightBorder == bottomRightBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusRight)) : 0;
        float borderBottomRadius = bottomRightBorder == bottomLeftBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusBottom)) : 0;
        float borderLeftRadius = bottomLeftBorder == topLeftBorder ? adjustForBorder(element, context.getResources().getDimension(AppResources.cornerRadiusLeft)) : 0;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(ContextCompat.getColor(context, StructuredContentColors.fillColor));
        gradientDrawable.setStroke(0, 0);
        gradientDrawable.setCornerRadii(new float[]{borderRightRadius,borderRightRadius,borderBottomRadius,borderBottomRadius,borderLeftRadius,borderLeftRadius,borderTopRadius,borderTopRadius});
        layout.setBackground(gradientDrawable);
        textView.setText(element.getText());

        GradientDrawable buttonDrawable = new GradientDrawable();
        // The layout's vertical padding is kept; horizontal padding starts at 0 and is replaced
        // only in the bordered-button branch.
        int paddingTop = textView.getPaddingTop();
        int paddingBottom = textView.getPaddingBottom();
        int horizontalPadding = 0;
        // An underlined text-style button gets the underline and an empty drawable. A bordered or
        // "button"-style element gets the button background plus side padding wide enough to clear
        // its rounded corners. Anything else gets the empty drawable. getStyleType must be
        // non-null.
        if (element.isUnderlined() && element.getStyleType().equals("text")){
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textView.setBackground(buttonDrawable);
        } else if (container.getResources().getBoolean(StructuredContentBools.buttonBorder) || (element.getStyleType().equals("button"))) {
            textView.setBackground(ContextCompat.getDrawable(context, StructuredContentDrawables.buttonBackground));
            // Example: paddings of 8 and 8 with a 20 px radius give a side inset of 4.
            horizontalPadding = computeMaxRadius(paddingTop, paddingBottom, context.getResources().getDimensionPixelSize(AppResources.buttonRadius));
        } else
            textView.setBackground(buttonDrawable);
        textView.setPadding(horizontalPadding,paddingTop,horizontalPadding,paddingBottom);

        ElementStyle elementStyle = element.getStyle();

        // "button"-style elements keep the fill set above; the others take their background color
        // from the style.
        if (!(element.getStyleType().equals("button")))
            applyBackground(layout, elementStyle);
        // Runs after the text background has been chosen, because the stroke is applied to that
        // drawable.
        applyTextBorder(textView, elementStyle, element.isUnderlined());
        setupClickListener(element, layout);

        String description = element.getContentDescription();
        String elementDescription = TextUtils.isEmpty(description) ? element.getText() : description;

        // The description uses an empty type, the element's value as its label, and the text or
        // explicit description.
        setContentDescription(layout, "", element.getValue(), elementDescription);
        addToContainer(layout);
    }

    /**
     *Scrolls the carousel to the item that gets accessibility focus
     */
    private class CarouselAccessibilityDelegate extends View.AccessibilityDelegate {
        /**
         * Set at the first focus event, so the offscreen page limit is raised only once.
         */
        private boolean scrolled;
        private final int pageLimit;
        private final int screenWidth;

        CarouselAccessibilityDelegate(int itemsCount) {
            // The item count becomes the offscreen page limit, which keeps every page created so
            // accessibility focus can reach it.
            pageLimit = itemsCount;
            scrolled = false;
            // Width of the whole display, taken from system metrics rather than from the pager's
            // context.
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            // Only accessibility-focus events inside a CustomViewPager scroll it.
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && host instanceof CustomViewPager) {
                CustomViewPager pager = (CustomViewPager) host;
                int width = pager.getWidth();
                int left = child.getLeft();
                // A child at or left of the origin scrolls to its left edge; other children are
                // shifted back by the gap between screen width and pager width. Example: screen
                // 1080, pager 1000, child left 2000 scrolls to 1920.
                int offset = left <= 0 ? 0 : screenWidth - width;
                pager.scrollTo(left - offset, 0);

                if (!scrolled) {
                    pager.setOffscreenPageLimit(pageLimit);
                    scrolled = true;
                }
            }
            // The event still goes to the default handling, so the focus announcement goes ahead.
            return super.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

}
