/*
 * Steps through entries one at a time. The constructor takes a from sampleBuffer and i from
 * chunkBuffer, then each call to a advances b and sets d from f, using f.E() when e is true and
 * f.D() otherwise. When b reaches h, the call also takes c and the next h from g.
 */
package com.google.android.gms.internal.ads;

public final class l1
{
    public final pm g;
    public final pm f;
    public final boolean e;
    public int i;
    public final int a;
    public int b;
    public int h;
    public int c;
    public long d;

    public l1(pm chunkBuffer, pm sampleBuffer, boolean use64BitOffsets) throws y7 {
        this.g = chunkBuffer;
        this.f = sampleBuffer;
        this.e = use64BitOffsets;

        sampleBuffer.j(12);
        this.a = sampleBuffer.y();

        chunkBuffer.j(12);
        this.i = chunkBuffer.y();

        ks.G("first_chunk must be 1", chunkBuffer.q() == 1);
        // b starts at -1, so the first call to a moves it to 0; h is still 0 then, so that first
        // call also takes the first chunk entry from g.
        b = -1;
    }

    public final boolean a() {
        // Returns false if no more samples

        b++;

        if (b == a) {
            return false;
        }

        if (e) {
            d = f.E();
        } else {
            d = f.D();
        }

        if (b == h) {
            // Read next chunk number
            c = g.y();
            g.k(4);

            i--;
            // h is the index at which the next chunk starts: the value from g minus one, or -1
            // once i reaches 0, which b never equals, so no further chunk entries are taken.
            // Example: if g yields 3, the next chunk starts when b reaches 2.
            h = (i > 0) ? (-1 + g.y()) : -1;
        }
        return true;
    }
}
