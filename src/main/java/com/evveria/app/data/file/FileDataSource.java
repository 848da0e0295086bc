package com.evveria.app.data.file;

import app.observers.l_2;

public interface FileDataSource {

    /**
     * Removes the file with this id; FileRepository implements it.
     */
    l_2<Boolean> deleteFile(String fileID);
}
