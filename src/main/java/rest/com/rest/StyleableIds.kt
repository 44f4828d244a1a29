package rest.com.rest

/**
 * The attribute arrays that the app's custom views read with obtainStyledAttributes, by view.
 * Index i of an array is attribute i of the view's declare-styleable.
 */
object StyleableIds {
    @JvmField val BottomSheetHeaderView: IntArray = R.styleable.BottomSheetHeaderView
    @JvmField val BurgerMenuItemView: IntArray = R.styleable.BurgerMenuItemView
    @JvmField val DashboardTileView: IntArray = R.styleable.DashboardTileView
    @JvmField val ErrorRetryView: IntArray = R.styleable.ErrorRetryView
    @JvmField val MenuItemSwitchView: IntArray = R.styleable.MenuItemSwitchView
    @JvmField val MessageUsLayout: IntArray = R.styleable.MessageUsLayout
    @JvmField val FilterHeader: IntArray = R.styleable.FilterHeader
    @JvmField val ChartPieView: IntArray = R.styleable.ChartPieView
    @JvmField val PinCodeView: IntArray = R.styleable.PinCodeView
}
