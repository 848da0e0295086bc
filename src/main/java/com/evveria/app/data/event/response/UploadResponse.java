/*
 * Filled through setFile; getFile returns null until then.
 */
package com.evveria.app.data.event.response;

import com.evveria.app.data.event.model.File;

/**
 * The result of one file upload: the local file that was sent.
 */
public class UploadResponse {

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
