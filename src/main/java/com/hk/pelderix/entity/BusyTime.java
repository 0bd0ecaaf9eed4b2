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
     * Null or empty strings add 0, so id 3 with all three strings empty hashes to 3.
     */
    @Override
    public int hashCode() {
        return id + (TextUtils.isEmpty(cycle) ? 0 : cycle.hashCode())
                + (TextUtils.isEmpty(begin_time) ? 0 : begin_time.hashCode())
                + (TextUtils.isEmpty(end_time) ? 0 : end_time.hashCode());
    }
}
