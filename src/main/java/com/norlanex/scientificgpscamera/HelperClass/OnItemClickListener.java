/*
 * Callbacks for a tapped row's item and position, and for a deletion with the list and position.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import java.util.List;

public interface OnItemClickListener {
    void onItemClick(String item, int pos);

    void onRemove(List<String> list, int pos);
}
