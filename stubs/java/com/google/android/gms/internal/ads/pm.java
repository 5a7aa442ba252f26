// Stand-in for the ads' byte reader: big-endian values from its bytes at its position.
package com.google.android.gms.internal.ads;

public final class pm {
    public final byte[] data;
    public int position;

    public pm(byte[] data) {
        this.data = data;
    }

    /** Moves to a position. */
    public final void j(int position) {
        this.position = position;
    }

    /** Skips bytes. */
    public final void k(int count) {
        this.position += count;
    }

    /** Reads an unsigned 32-bit value. */
    public final long D() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (this.data[this.position++] & 0xFF);
        }
        return value;
    }

    /** Reads a signed 32-bit value. */
    public final int q() {
        return (int) this.D();
    }

    /** Reads an unsigned 32-bit value that must fit an int. */
    public final int y() {
        int value = this.q();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** Reads an unsigned 64-bit value that must fit a long. */
    public final long E() {
        long value = (this.D() << 32) | this.D();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
