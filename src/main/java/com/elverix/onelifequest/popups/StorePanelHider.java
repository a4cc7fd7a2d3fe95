/*
 * Runnable that StorePanel.hide runs once the slide-out ends, making the panel invisible.
 */
package com.elverix.onelifequest.popups;

class StorePanelHider implements Runnable {

    final StorePanel storePanel;

    StorePanelHider(StorePanel storePanel) {
        this.storePanel = storePanel;
    }

    @Override
    public void run() {
        storePanel.setVisible(false);
    }
}
