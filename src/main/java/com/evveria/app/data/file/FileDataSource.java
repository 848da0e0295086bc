/*
 * Contract for deleting a file by its id, with the outcome reported as an observable Boolean.
 */
package com.evveria.app.data.file;

import io.reactivex.Observable;

public interface FileDataSource {

    Observable<Boolean> deleteFile(String fileID);
}
