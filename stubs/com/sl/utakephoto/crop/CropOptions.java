// Stand-in for UTakePhoto's CropOptions: the members this app calls.
package com.sl.utakephoto.crop;

/** Crop settings. The stand-in crops nothing, so there are none to set. */
public class CropOptions {

    private CropOptions() {
    }

    public static class Builder {
        public CropOptions create() {
            return new CropOptions();
        }
    }
}
