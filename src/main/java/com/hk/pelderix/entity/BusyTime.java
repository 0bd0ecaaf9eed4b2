package com.hk.pelderix.entity;

import android.text.TextUtils;

public class BusyTime {

    public String cycle;
    public String begin_time;
    public String end_time;
    public int    id;

    /**
     * Equal when cycle and both times match, or when both ids are positive and the same. An id of
     * 0 or less compares by content alone.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof BusyTime)) return false;
        BusyTime o2 = (BusyTime) o;
        boolean equalsUseContent = TextUtils.equals(cycle, o2.cycle) && TextUtils.equals(begin_time, o2.begin_time)
                && TextUtils.equals(end_time, o2.end_time);
        boolean equalsUseId = id > 0 && o2.id > 0 && (id == o2.id);
        return equalsUseContent || equalsUseId;
    }

    /**
     * Equality matches on content or on id, so equal instances may share neither; every instance
     * hashes to the same value to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
