/*
 * Turns a row of barcode modules into a BitMatrix. A subclass supplies the row through
 * encodeToBits, with true meaning a bar. a checks the contents and the size, takes the margin from
 * the MARGIN hint or from getDefaultMargin, encodes the contents, and passes the row to
 * renderMatrix. renderMatrix widens every module by one whole-number factor and centres the code.
 */
package app.barcode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

public abstract class OneDimensionalWriter implements Writer {


    public abstract boolean[] encodeToBits(String contents);

    public int getDefaultMargin() {
        return 10;
    }

    // Writes alternating runs of the given lengths into bits, starting at offset with color.
    protected static int expandRuns(boolean[] bits, int offset, int[] runs, boolean color) {
        // bits must have room for offset plus the sum of runs, or the write throws
        // ArrayIndexOutOfBoundsException. Example: runs {1,2,1} from offset 0 with color true
        // write true, false, false, true and return 4, the number of entries written.
        int total = 0;
        int runCount = runs.length;

        for(int index = 0; index < runCount; ++index) {
            int run = runs[index];

            for(int step = 0; step < run; ++step) {
                bits[offset++] = color;
            }

            total += run;
            color = !color;
        }

        return total;
    }

    /**
     * Example: 95 modules, margin 10 and width 200 give fullWidth 105, multiple 1 and left
     * (200-95)/2 = 52. With width 0 the width grows to 105 and left is 5, so the margin is split
     * between the two sides. A height below 1 becomes 1.
     */
    private static BitMatrix renderMatrix(boolean[] code, int width, int height, int margin) {
        int codeLength = code.length;
        int fullWidth = margin + codeLength;
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);
        int multiple = outputWidth / fullWidth;
        int left = (outputWidth - codeLength * multiple) / 2;
        BitMatrix matrix = new BitMatrix(outputWidth, outputHeight);

        for(int index = 0; index < codeLength; ++index) {
            if (code[index]) {
                matrix.l(left, 0, multiple, outputHeight);
            }

            left += multiple;
        }

        return matrix;
    }

    @Override
    public BitMatrix a(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (width >= 0 && height >= 0) {
            int margin = this.getDefaultMargin();
            if (hints != null) {
                EncodeHintType marginHint = EncodeHintType.MARGIN;
                if (hints.containsKey(marginHint)) {
                    margin = Integer.parseInt(hints.get(marginHint).toString());
                }
            }

            boolean[] code = this.encodeToBits(contents);
            return renderMatrix(code, width, height, margin);
        } else {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height);
        }
    }
}
