/*
 * Builds an accessibility CollectionInfo for a node from a row count, a column count and a
 * hierarchical flag.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoFactory {
  public static AccessibilityNodeInfo.CollectionInfo createCollectionInfo(
      int rowCount, int columnCount, boolean hierarchical) {
    return new AccessibilityNodeInfo.CollectionInfo(rowCount, columnCount, hierarchical);
  }
}
