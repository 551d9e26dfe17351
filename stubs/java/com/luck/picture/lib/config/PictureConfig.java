// Stand-in for PictureSelector (com.luck.picture.lib): selection-mode constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One item per pick. */
    public static final int SINGLE = 1;
    /** Several items per pick (up to maxSelectNum). */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
