/*
 * One row's check flag in StringListAdapter: 1 checked, 0 unchecked.
 */
package com.hk.pelderix.ui.adapter;

final class SelectionState {
	public int state;
}
