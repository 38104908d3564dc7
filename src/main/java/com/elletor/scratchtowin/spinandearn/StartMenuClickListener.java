package com.elletor.scratchtowin.spinandearn;

import android.view.View;

/**
 * Shows a popup menu anchored to the activity's moreButton; its item clicks go to
 * MenuItemClickListener, which gets this listener as owner.
 */
class StartMenuClickListener implements View.OnClickListener {
    final Start_Activity activity;

    StartMenuClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //creating a popup menu
        android.support.v7.widget.PopupMenu popup = new android.support.v7.widget.PopupMenu(activity, activity.moreButton);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.menu_back_acivity, popup.getMenu());
        //adding click listener
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
        //displaying the popup
        popup.show();
    }
}
