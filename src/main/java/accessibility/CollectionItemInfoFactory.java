/*
 * Builds an accessibility CollectionItemInfo for one cell from its row and column index, the rows
 * and columns it spans, and whether it is selected.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoFactory {
    public static AccessibilityNodeInfo.CollectionItemInfo createCollectionItemInfo(
            int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new AccessibilityNodeInfo.CollectionItemInfo(
                rowIndex, rowSpan, columnIndex, columnSpan, selected);
    }
}
