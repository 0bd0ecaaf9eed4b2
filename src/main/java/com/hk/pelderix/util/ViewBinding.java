package com.hk.pelderix.util;

/**
 * Marker that ButterKnifeBinder and ButterKnifeUnbinder implement; it declares no members.
 */
interface ViewBinding {
}
