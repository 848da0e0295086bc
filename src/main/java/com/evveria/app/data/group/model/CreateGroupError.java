/*
 * Holds the error messages a create-group response lists under "name"; build parses an HTTP error
 * body into an ApiError with Gson and returns null when reading the body throws IOException.
 */
package com.evveria.app.data.group.model;

import app.tour.ApiError;

import retrofit2.HttpException;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CreateGroupError {

    @SerializedName("name")
    private ArrayList<String> errors;

    public static ApiError build(HttpException error) {
        ApiError apiError = null;
        try {
            String string = error.response().errorBody().string();
            apiError = new Gson().fromJson(string, ApiError.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return apiError;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public String getErrorMessage(){
        // Returns only the first message, or an empty string when the list is null or empty.
        return errors !=null && errors.size() > 0 ? errors.get(0) : "";
    }

    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }
}
