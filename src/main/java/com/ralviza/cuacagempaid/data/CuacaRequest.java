/*
 * Wraps a response for Gson: the list of CuacaContent entries, an error code and a message, each
 * reached through getters and setters.
 */
package com.ralviza.cuacagempaid.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CuacaRequest {
    @SerializedName("content")
    @Expose
    public List<CuacaContent> content;
    /**
     * Boxed, so it is null when the key is missing, and unboxing it to int would then throw.
     */
    @SerializedName("error")
    @Expose
    public Integer error;
    @SerializedName("message")
    @Expose
    public String message;

    public List<CuacaContent> getContent() {
        return content;
    }

    public void setContent(List<CuacaContent> content) {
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
