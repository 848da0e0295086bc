/*
 * Holds one news view time as a string, which Gson writes under news_view_time. The Builder passes
 * its value to the public constructor. Since the only setter is private, the value is fixed once
 * built.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

public class PostParameterEditNewsTime {

    public static final class Builder {


        private String newsViewTime;


        public Builder newsViewTime(String newsViewTime) {
            this.newsViewTime = newsViewTime;
            return this;
        }


        public PostParameterEditNewsTime build() {

            return new PostParameterEditNewsTime(this);
        }
    }

    @SerializedName("news_view_time")
    private String newsViewTime;

    public PostParameterEditNewsTime(Builder builder) {
        setNewsViewTime(builder.newsViewTime);
    }


    private void setNewsViewTime(String newsViewTime) {
        this.newsViewTime = newsViewTime;
    }

}
