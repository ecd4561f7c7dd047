/*
 * Gson target for the leaderboard reply: a data list whose entries carry a name and a coin total.
 */
package com.app.bigspin.bigspin_pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server's leaderboard (request 10014). */
public class BigSpin_LeaderBoardPojo {
    private List<DataMyNetworkGson> data;

    public List<DataMyNetworkGson> getData() {
        return data;
    }

    public static class DataMyNetworkGson {
        private String name;
        /**
         * Read from the JSON key total_coin and kept as text, not as a number.
         */
        @SerializedName("total_coin")
        private String totalCoin;

        public String getName() {
            return name;
        }

        public String getTotalCoin() {
            return totalCoin;
        }
    }
}
