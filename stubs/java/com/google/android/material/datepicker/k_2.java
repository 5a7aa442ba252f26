// Stand-in for Material's date picker: s0 is its input mode (1 calendar, 2 text), H switches it.
package com.google.android.material.datepicker;

public final class k_2 {
    public int s0 = 1;

    public final void H(int mode) {
        this.s0 = mode;
    }
}
