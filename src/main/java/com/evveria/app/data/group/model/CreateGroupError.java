package com.evveria.app.data.group.model;

import app.tour.ApiError;

import bp.j_2;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import nc.c_2;

public class CreateGroupError {

    @c_2("name")
    private ArrayList<String> errors;

    /**
     * Returns null when the calls on error throw IOException; the exception is only printed.
     */
    public static ApiError build(j_2 error) {
        ApiError apiError = null;
        try {
            String string = error.c().d().j();
            apiError = new Gson().fromJson(string, ApiError.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return apiError;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    /**
     * First entry of errors, or "" when the list is null or empty.
     */
    public String getErrorMessage(){
        return errors !=null && errors.size() > 0 ? errors.get(0) : "";
    }

    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }
}
