package com.evveria.app.data.file.remote;

import bp.u_2;

import ep.b_2;
import ep.i_2;
import ep.s;

import app.observers.l_2;

public interface FileApi {

    /**
     * The "id" name on fileID matches the {id} placeholder in this path.
     */
    @b_2("/api/files/{id}/")
    l_2<u_2<Void>> deleteFile(@i_2("Authorization") String token,
                              @s("id") String fileID);
}
