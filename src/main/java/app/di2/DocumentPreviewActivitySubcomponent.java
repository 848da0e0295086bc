package app.di2;

import com.evveria.app.ui.documents.preview.DocumentPreviewActivity;

/**
 * Subcomponent for DocumentPreviewActivity; Builder must keep the same type argument.
 */
public interface DocumentPreviewActivitySubcomponent extends uk.b_2<DocumentPreviewActivity> {

    interface Builder extends uk.b_2.a_2<DocumentPreviewActivity> {
    }
}
