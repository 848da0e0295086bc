package app.di2;

import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;

/**
 * Subcomponent for ScanningDocumentActivity; its Builder must name the same type argument.
 */
public interface ScanningDocumentActivitySubcomponent extends uk.b_2<ScanningDocumentActivity> {
    interface Builder extends uk.b_2.a_2<ScanningDocumentActivity> {}
}
