/*
 * Gson target for the notification reply: a data list of entries, each a text and its creation
 * date.
 */
package com.app.bigspin.bigspin_pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server's notification list (request 10013). */
public class BigSpin_NotificationPojo {
    private List<DataMyNetworkGson> data;

    public List<DataMyNetworkGson> getData() {
        return data;
    }

    public static class DataMyNetworkGson {
        private String text;
        /**
         * Read from the key created_date and kept as the raw string, unparsed.
         */
        @SerializedName("created_date")
        private String createdDate;

        public String getText() {
            return text;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
