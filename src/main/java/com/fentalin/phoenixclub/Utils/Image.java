package com.fentalin.phoenixclub.Utils;

import java.io.Serializable;

/**
 * An image address shown by the pager adapters.
 */
public class Image implements Serializable {

    private String medium;

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }
}
