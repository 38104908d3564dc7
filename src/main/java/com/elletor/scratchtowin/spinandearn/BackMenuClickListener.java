package com.elletor.scratchtowin.spinandearn;

import android.support.v7.widget.PopupMenu;
import android.view.View;

/**
 * Shows the back screen's popup menu anchored to moreButton. Item clicks go to
 * ShareMenuItemListener.
 */
class BackMenuClickListener implements android.view.View.OnClickListener {
    final backactivity activity;

    BackMenuClickListener(backactivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(this.activity, this.activity.moreButton);
        popup.getMenuInflater().inflate(R.menu.menu_back_acivity, popup.getMenu());
        popup.setOnMenuItemClickListener(new ShareMenuItemListener(this));
        popup.show();
    }
}
