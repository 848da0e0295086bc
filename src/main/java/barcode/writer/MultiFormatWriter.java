/*
 * Encodes barcode contents into a BitMatrix by choosing a format-specific encoder and passing the
 * whole request to it. The single switch maps each supported BarcodeFormat to a freshly
 * constructed encoder, so no encoder state is carried from one call to the next. Contents, size
 * and hints are not checked here; any validation or WriterException comes from the chosen encoder.
 */
package barcode.writer;

import app.barcode.Ean8Encoder;
import app.barcode.UpcEEncoder;
import app.barcode.Ean13Encoder;
import app.barcode.UpcAEncoder;
import app.barcode.Code39Encoder;
import app.barcode.Code93Encoder;
import app.barcode.Code128Encoder;
import app.barcode.ItfEncoder;
import app.barcode.CodabarEncoder;
import qrcode.QrCodeEncoder;
import pdf417.Pdf417Encoder;
import datamatrix.DataMatrixEncoder;
import aztec.AztecEncoder;
import matrix.BitMatrix;

import java.util.Map;

/**
 * This is a factory class which finds the appropriate Writer subclass for the BarcodeFormat
 * requested and encodes the barcode with the supplied contents.
 */
public final class MultiFormatWriter implements BarcodeWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        BarcodeWriter writer;
        // Switching on a null format throws NullPointerException before any case is tried, so
        // callers must always pass a format.
        switch (format) {
            case EAN_8:
                writer = new Ean8Encoder();
                break;
            case UPC_E:
                writer = new UpcEEncoder();
                break;
            case EAN_13:
                writer = new Ean13Encoder();
                break;
            case UPC_A:
                writer = new UpcAEncoder();
                break;
            case QR_CODE:
                writer = new QrCodeEncoder();
                break;
            case CODE_39:
                writer = new Code39Encoder();
                break;
            case CODE_93:
                writer = new Code93Encoder();
                break;
            case CODE_128:
                writer = new Code128Encoder();
                break;
            case ITF:
                writer = new ItfEncoder();
                break;
            case PDF_417:
                writer = new Pdf417Encoder();
                break;
            case CODABAR:
                writer = new CodabarEncoder();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixEncoder();
                break;
            case AZTEC:
                writer = new AztecEncoder();
                break;
            default:
                // Reached for any enum constant without a case above; this is a runtime error, not
                // a WriterException, so callers catching only WriterException will not see it.
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // The original format is forwarded too, so the delegate receives the same arguments this
        // method got.
        return writer.encode(contents, format, width, height, hints);
    }
}
