/*
 * Gson wrapper for a response holding a list of PeringatanDiniContent, an integer error and a
 * message, with plain getters and setters.
 */
package com.ralviza.cuacagempaid.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeringatanDiniRequest {
    @SerializedName("content")
    @Expose
    public List<PeringatanDiniContent> content = null;
    @SerializedName("error")
    @Expose
    public Integer error;
    @SerializedName("message")
    @Expose
    public String message;

    public List<PeringatanDiniContent> getContent() {
        return content;
    }

    public void setContent(List<PeringatanDiniContent> content) {
        this.content = content;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
