/*
 * Strategy for choosing a sample size from a width, a height and a pixel limit, with one
 * fixed-divisor implementation.
 */
package Norroren;

import kotlin.ranges.RangesKt;

public interface SampleSizeCalculator {
    final class FixedSampleSizeCalculator implements SampleSizeCalculator {
        public final int divisor;

        public FixedSampleSizeCalculator(int i) {
            this.divisor = i;
        }

        public int getDivisor() {
            return divisor;
        }

        @Override
        public int computeSampleSize(int width, int height, int maxPixels) {
            // Scales maxPixels by the shorter side divided by divisor and clamps the result to 1
            // through max(1, maxPixels); for example, 100x50 with maxPixels 10 and divisor 100
            // gives 10 * 0.5 = 5.
            return RangesKt.coerceIn((int) (((float) maxPixels) * (((float) Math.min(width, height)) / ((float) getDivisor()))), 1, Math.max(1, maxPixels));
        }
    }

    int computeSampleSize(int width, int height, int maxPixels);
}
