/*
 * Receives share-dialog selections and writes the chosen style and agency text into the matching
 * views of the HomeShareActivity passed at construction.
 */
package app.detail.listener;

import app.dialog.share.ShareDialog;
import com.shop.xiaolancang.home.view.HomeShareActivity;

public class ShareTextCallback implements ShareDialog.ShareSelectCallback {

    public final HomeShareActivity shareActivity;

    public ShareTextCallback(HomeShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    public void showStyle(String style) {
        HomeShareActivity.getShareStyleView(shareActivity).setText(style);
    }

    public void showAgency(String agency) {
        HomeShareActivity.getAgencyView(shareActivity).setText(agency);
    }
}
