/*
 * Gson target for the redeem history reply: a data list of entries, each with amount, number,
 * method, status and creation date, all kept as strings.
 */
package com.app.bigspin.bigspin_pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server's redeem history (request 10005). */
public class BigSpin_RedeemHistory {
    private List<DataMyNetworkGson> data;

    public List<DataMyNetworkGson> getData() {
        return data;
    }

    public static class DataMyNetworkGson {
        private String amount;
        private String number;
        private String method;
        private String status;
        /**
         * Read from the key created_date; the other four fields take the JSON keys of their own
         * names.
         */
        @SerializedName("created_date")
        private String createdDate;

        public String getAmount() {
            return amount;
        }

        public String getNumber() {
            return number;
        }

        public String getMethod() {
            return method;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
