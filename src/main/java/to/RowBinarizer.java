/*
 * Turns each image row into black and white bits for ZXing by finding edges of luminance change
 * rather than using a brightness threshold. getBlackRow merges neighbour differences into runs,
 * keeps the strongest by size, orders them by centre and fills bits between edges. getBlackMatrix
 * repeats that for every row. The buffers are fields reused by every call, so calls must not
 * overlap.
 */
package to;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

public final class RowBinarizer extends Binarizer {
    public static final int MAX_RUNS = 300;
    public static final int MIN_RUN_SIZE = 4;
    public static final int BLOCK_COUNT = 4;
    public static final int MAX_LUMINANCE = 255;
    public static final int TOP_RUN_COUNT = 40;
    public static final float CENTRE_OFFSET = 0.5f;

    public final byte[] row;
    public final RunInfo[] runs;
    public final int[] deltas;
    public final int blockSize;

    public RowBinarizer(LuminanceSource source) {
        super(source);
        row = new byte[source.getWidth()];
        deltas = new int[source.getWidth()];
        // Fixed at 1, so blockWidth equals the width and the y / blockSize and blockSize * centre
        // scalings leave values unchanged.
        blockSize = 1;
        runs = new RunInfo[MAX_RUNS];
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new RowBinarizer(source);
    }

    @Override
    public BitMatrix getBlackMatrix() {
        int width = getWidth();
        int height = getHeight();
        BitMatrix matrix = new BitMatrix(width, height);
        BitArray array = new BitArray(width);
        for (int i = 0; i < height; i++) {
            matrix.setRow(i, getBlackRow(i, array));
        }
        return matrix;
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) {
        int width = getWidth();
        BitArray result = row != null && row.getSize() >= width ? row : new BitArray(width);
        result.clear();

        int height = getHeight();
        if (y < 0 || y >= height) return result;

        int runCount = 0;
        byte[] luminances = this.row;
        int blockWidth = width / blockSize;
        getLuminanceSource().getRow(y / blockSize, luminances);
        int[] deltas = this.deltas;

        // deltas[0] is never written and stays 0, so the first run begins with a zero step, which
        // counts as rising.
        for (int x = 1; x < blockWidth; x++) {
            deltas[x] = (luminances[x] & 0xff) - (luminances[x - 1] & 0xff);
        }

        RunInfo[] runs = this.runs;
        int x = 0;
        while (x < blockWidth) {
            int delta = deltas[x];
            boolean rising = delta >= 0;
            // centre is weighted by the deltas of the run
            float centre = x * delta;
            boolean black = rising;
            int deltaSum = delta;
            for (x++; x < blockWidth; x++) {
                delta = deltas[x];
                if (delta != 0 && rising != (delta > 0)) break;
                centre += delta * x;
                deltaSum += delta;
            }

            int size;
            if (deltaSum < 0) {
                size = -deltaSum;
                black = false;
            } else {
                size = deltaSum;
            }

            // Dropping runs whose total change is below 4 also keeps deltaSum nonzero for the
            // division below.
            if (size < MIN_RUN_SIZE || runCount >= MAX_RUNS) continue;

            RunInfo run = runs[runCount++];
            if (run == null) {
                run = new RunInfo();
                runs[runCount - 1] = run;
            }
            run.centre = centre / deltaSum;
            run.size = size;
            run.black = black;
        }

        if (runCount == 0) return result;
        Arrays.sort(runs, 0, runCount, SizeComparator.INSTANCE);

        // keep the strongest runs up to the largest drop in size
        if (TOP_RUN_COUNT < runCount) {
            int gap = 0;
            int value = runs[TOP_RUN_COUNT - 1].size;
            int k = runCount;
            for (int j = TOP_RUN_COUNT; j < runCount; j++) {
                int next = runs[j].size;
                int g = Math.abs(next - value);
                if (g > gap) {
                    gap = g;
                    k = j;
                }
                value = next;
            }
            if (k < runCount) runCount = k;
        }
        if (runCount == 0) return result;
        Arrays.sort(runs, 0, runCount, CentreComparator.INSTANCE);

        int last = 0;
        // Pixels between edges are set while the flag is true. It starts as the first run's black
        // flag and then becomes the inverse of each run's flag, so set pixels follow a falling
        // edge and precede a rising one.
        boolean white = runs[0].black;
        for (int i = 0; i < runCount; i++) {
            RunInfo run = runs[i];
            // Adding 0.5 rounds the centre to the nearest pixel, so 3.75 becomes edge 4.
            int next = (int) (blockSize * run.centre + CENTRE_OFFSET);
            if (white) result.setRange(last, next);
            last = next;
            white = !run.black;
        }
        if (white) result.setRange(last, width);

        return result;
    }

    public int getBlockSize() {
        return blockSize;
    }
}
