// Stand-in for UTakePhoto's CompressConfig: the members this app calls.
package com.sl.utakephoto.compress;

/** Compression settings. The stand-in compresses nothing, so there are none to set. */
public class CompressConfig {

    private CompressConfig() {
    }

    public static class Builder {
        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
