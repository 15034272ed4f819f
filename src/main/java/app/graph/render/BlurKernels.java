package app.graph.render;

import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

final class BlurKernels {
    static ConvolveOp[][] separableKernels;
    static ConvolveOp[] gaussianKernels;

    static {
        // Sizes and sigmas pair by index. For example, index 3 gives a 9-tap kernel with sigma
        // 2.0. Both arrays must match the ten table slots.
        int[] iArr = {5, 7, 9, 9, 11, 11, 13, 13, 15, 15};
        double[] dArr = {0.5d, 1.0d, 1.5d, 2.0d, 2.33d, 2.66d, 3.0d, 3.33d, 3.66d, 4.0d};
        separableKernels = new ConvolveOp[10][2];
        gaussianKernels = new ConvolveOp[10];
        for (int i = 0; i < separableKernels.length; i++) {
            // Each level has a horizontal pass (width by 1), a vertical pass (1 by height), and a
            // full square kernel.
            separableKernels[i][0] = new ConvolveOp(new Kernel(iArr[i], 1, normalizedKernel(dArr[i], iArr[i])));
            separableKernels[i][1] = new ConvolveOp(new Kernel(1, iArr[i], normalizedKernel(dArr[i], iArr[i])));
            gaussianKernels[i] = new ConvolveOp(new Kernel(iArr[i], iArr[i], normalizedKernel2D(dArr[i], iArr[i])));
        }
    }

    /**
     * Samples the normal density every 0.1 from d2 - 0.5 toward d2 + 0.5. The sum is divided by
     * 11, the nominal sample count.
     */
    static double gaussian(double d, double d2) {
        double d3 = 1.0d / (Math.sqrt(6.283185307179586d) * d);
        double d4 = 0.0d;
        for (double d5 = d2 - 0.5d; d5 < d2 + 0.6d; d5 += 0.1d) {
            d4 += d3 * Math.pow(2.718281828459045d, (-(d5 * d5)) / ((2.0d * d) * d));
        }
        return d4 / 11.0d;
    }

    static double gaussian2D(double d, double d2, double d3) {
        double d4 = 1.0d / ((6.283185307179586d * d) * d);
        double d5 = 0.0d;
        for (double d6 = d3 - 0.5d; d6 < d3 + 0.6d; d6 += 0.1d) {
            for (double d7 = d2 - 0.5d; d7 < d2 + 0.6d; d7 += 0.1d) {
                d5 += d4 * Math.pow(2.718281828459045d, (-((d7 * d7) + (d6 * d6))) / ((2.0d * d) * d));
            }
        }
        // 121 is the 11 by 11 sample grid of the loops above.
        return d5 / 121.0d;
    }

    static float[] normalizedKernel(double d, int i) {
        float[] fArr = new float[i];
        float f = 0.0f;
        for (int i2 = 0; i2 < i; i2++) {
            // Offsets start at -i/2. For i = 5 they are -2.5, -1.5, -0.5, 0.5 and 1.5.
            float gaussian = (float) gaussian(d, i2 - (i * 0.5d));
            fArr[i2] = gaussian;
            f += gaussian;
        }
        // Dividing by the sum makes the weights add up to 1, so the blur keeps overall brightness.
        for (int i3 = 0; i3 < fArr.length; i3++) {
            int i4 = i3;
            fArr[i4] = fArr[i4] / f;
        }
        return fArr;
    }

    static float[] normalizedKernel2D(double d, int i) {
        float[] fArr = new float[i * i];
        float f = 0.0f;
        for (int i2 = 0; i2 < i; i2++) {
            for (int i3 = 0; i3 < i; i3++) {
                float gaussian2D = (float) gaussian2D(d, i3 - (i * 0.5d), i2 - (i * 0.5d));
                fArr[i3 + (i2 * i)] = gaussian2D;
                f += gaussian2D;
            }
        }
        for (int i4 = 0; i4 < fArr.length; i4++) {
            int i5 = i4;
            fArr[i5] = fArr[i5] / f;
        }
        return fArr;
    }
}
