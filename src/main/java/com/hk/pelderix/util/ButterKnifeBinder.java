package com.hk.pelderix.util;

import butterknife.a.a_2;

/**
 * Declares no members of its own; it only implements a_2.
 */
final class ButterKnifeBinder implements a_2 {
}
