package utils.slidingtabscolors.view;

/**
 * Colours of the tab strip for the tab at a position (usually a pager adapter answers).
 */
public interface TabColorizer {

    int getIndicatorColor(int position);

    int getDividerColor(int position);
}
