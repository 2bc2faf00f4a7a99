/*
 * An immutable triple that pairs data with how it was obtained: successfully, still loading, or
 * with an error. Data may accompany any status, since loading and error both accept it. The static
 * builders leave message null except for error.
 */
package com.zallario.fapi.wcpredictor.vo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zallario.fapi.wcpredictor.util.Objects;

/**
 * A value with its loading status. Equal status, message and data make equal resources.
 */
public class Resource<T> {
    @NonNull
    public final Status status;
    @Nullable
    public final String message;
    @Nullable
    public final T data;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource<?> resource = (Resource<?>) o;
        // Status is compared by identity, which is enough for enum constants. Message and data go
        // through the null-tolerant equals, so two loading resources with null data are equal.
        return status == resource.status
                && Objects.equals(message, resource.message)
                && Objects.equals(data, resource.data);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal resources hash alike; a null field
        // contributes 0.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{status=" + status + ", message='" + message + "', data=" + data + '}';
    }
}
