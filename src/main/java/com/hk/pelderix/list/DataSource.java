/*
 * Exposes a replaceable list of items of type T that can be cleared.
 */
package com.hk.pelderix.list;

import java.util.List;

public interface DataSource<T> {

    List<T> getItems();

    void setItems(List<T> items);

    void clear();
}
