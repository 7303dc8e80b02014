/*
 * Ring of per-slot start times and carry-over buffers sharing one cursor, plus a 148-entry list of
 * readings with the newest at position 0. Call get() first, since it moves the cursor, and both
 * add methods then act on that slot.
 */
package me.almenia.checktps;

public class History {

    private final double[] buffer;
    private final double[] tps;
    private final long[] time;
    private final int sample;
    private int index = 0;

    public History(int sampleTicks) {
        tps = new double[148];
        time = new long[sampleTicks];
        buffer = new double[sampleTicks];
        sample = sampleTicks;
        for (int i = 0; i < sampleTicks; i++) {
            time[i] = 0;
            buffer[i] = 0;
        }
    }

    public long get() {
        if (++index >= sample) {
            index = 0;
        }
        return time[index];
    }

    public double get(int index) {
        return tps[index];
    }

    public int getSample() {
        return sample;
    }

    public void add(long time) {
        this.time[index] = time;
    }

    /**
     * Above 20, the reading minus 10 accumulates in the slot's buffer and nothing is recorded;
     * otherwise the list shifts right, dropping the oldest entry, and the reading plus that buffer
     * goes in front.
     */
    public boolean add(double tps) {
        if (tps > 20) {
            buffer[index] += tps - 10d;
            return false;
        } else {
            for (int i = this.tps.length - 1; i >= 1; i--) {
                this.tps[i] = this.tps[i - 1];
            }
            this.tps[0] = tps + buffer[index];
            buffer[index] = 0;
            return true;
        }
    }
}
