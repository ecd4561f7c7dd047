/*
 * Gson target for the offer reply: a status, a message and a data list of offers, each with a
 * name, an image and a link, all as strings.
 */
package com.app.bigspin.bigspin_pojo;

import java.util.List;

/** The server's offer list (request 10012). */
public class BigSpin_Offers {
    private String status;
    private String msg;
    /**
     * Null when the reply has no data key, since Gson leaves absent fields unset.
     */
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String image;
        private String link;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
