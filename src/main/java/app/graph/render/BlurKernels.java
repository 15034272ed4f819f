/*
 * Builds ten Gaussian blur levels once, at class load. Each level has a horizontal and a vertical
 * one-dimensional ConvolveOp and one square two-dimensional ConvolveOp. Weights are averaged
 * normal densities, scaled to sum to one.
 */
package app.graph.render;

import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

final class BlurKernels {
    static ConvolveOp[][] separableKernels;
    static ConvolveOp[] gaussianKernels;

    static {
        // Entries pair by index, so level 3 uses a 9-wide kernel with sigma 2.0. Both arrays need
        // ten entries to match the allocations below.
        int[] sizes = {5, 7, 9, 9, 11, 11, 13, 13, 15, 15};
        double[] sigmas = {0.5d, 1.0d, 1.5d, 2.0d, 2.33d, 2.66d, 3.0d, 3.33d, 3.66d, 4.0d};
        separableKernels = new ConvolveOp[10][2];
        gaussianKernels = new ConvolveOp[10];
        for (int i = 0; i < separableKernels.length; i++) {
            // A Kernel of width size and height 1 blurs along rows, and the next line's 1-by-size
            // kernel blurs along columns. Running both in turn gives a separable version of the
            // square kernel at the same level.
            separableKernels[i][0] = new ConvolveOp(new Kernel(sizes[i], 1, normalizedKernel(sigmas[i], sizes[i])));
            separableKernels[i][1] = new ConvolveOp(new Kernel(1, sizes[i], normalizedKernel(sigmas[i], sizes[i])));
            gaussianKernels[i] = new ConvolveOp(new Kernel(sizes[i], sizes[i], normalizedKernel2D(sigmas[i], sizes[i])));
        }
    }

    /**
     * Samples the normal density every 0.1 from offset - 0.5 toward offset + 0.5. The sum is
     * divided by 11, the nominal sample count.
     */
    static double gaussian(double sigma, double offset) {
        double scale = 1.0d / (Math.sqrt(2 * Math.PI) * sigma);
        double sum = 0.0d;
        for (double x = offset - 0.5d; x < offset + 0.6d; x += 0.1d) {
            sum += scale * Math.pow(Math.E, (-(x * x)) / ((2.0d * sigma) * sigma));
        }
        return sum / 11.0d;
    }

    /**
     * Same sampling as gaussian, over an 11 by 11 grid, with the two-dimensional density scale
     * 1/(2πσ²). The result is divided by 121.
     */
    static double gaussian2D(double sigma, double offsetX, double offsetY) {
        double scale = 1.0d / ((2 * Math.PI * sigma) * sigma);
        double sum = 0.0d;
        for (double y = offsetY - 0.5d; y < offsetY + 0.6d; y += 0.1d) {
            for (double x = offsetX - 0.5d; x < offsetX + 0.6d; x += 0.1d) {
                sum += scale * Math.pow(Math.E, (-((x * x) + (y * y))) / ((2.0d * sigma) * sigma));
            }
        }
        return sum / 121.0d;
    }

    /**
     * Each weight is divided by the total so the kernel sums to one, up to float rounding.
     * Blurring then keeps overall image brightness.
     */
    static float[] normalizedKernel(double sigma, int size) {
        float[] kernel = new float[size];
        float sum = 0.0f;
        for (int i = 0; i < size; i++) {
            // Offsets start at -size/2. For size 5 they are -2.5, -1.5, -0.5, 0.5 and 1.5.
            float weight = (float) gaussian(sigma, i - (size * 0.5d));
            kernel[i] = weight;
            sum += weight;
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] = kernel[i] / sum;
        }
        return kernel;
    }

    static float[] normalizedKernel2D(double sigma, int size) {
        // Weights are stored row by row at column + row * size. For size 5, row 1 column 2 lands
        // at index 7.
        float[] kernel = new float[size * size];
        float sum = 0.0f;
        for (int row = 0; row < size; row++) {
            for (int column = 0; column < size; column++) {
                // Each axis uses the same offsets as the one-dimensional kernel, so row 0 column 0
                // of a size 5 kernel samples at (-2.5, -2.5).
                float weight = (float) gaussian2D(sigma, column - (size * 0.5d), row - (size * 0.5d));
                kernel[column + (row * size)] = weight;
                sum += weight;
            }
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] = kernel[i] / sum;
        }
        return kernel;
    }
}
