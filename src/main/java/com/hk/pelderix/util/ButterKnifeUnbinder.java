package com.hk.pelderix.util;

/**
 * Declares no members of its own; it only implements ViewBinding.
 */
final class ButterKnifeUnbinder implements ViewBinding {
}
