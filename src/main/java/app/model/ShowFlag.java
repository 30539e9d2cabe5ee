/*
 * Carries one public show flag that is set through the constructor.
 */
package app.model;

public class ShowFlag {

    public boolean show = false;

    public ShowFlag(boolean isShow) {
        this.show = isShow;
    }
}
