/*
 * Background loop that, while the dialog is active, sleeps two seconds and then sends a message
 * tagged with the dialog's mode to the dialog's handler, so the work is handed back to the
 * handler's thread.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Message;

class RemindTimerThread extends Thread{

    final CustomRemindDialog dialog;

    RemindTimerThread(CustomRemindDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void run() {
        super.run();

        // dialog.active is checked once per pass, so the loop ends only after the flag is false
        // and the current sleep has finished.
        while (dialog.active) {
            try{

                Thread.sleep(2000);

                Message message = dialog.handler.obtainMessage();
                message.what = dialog.mode;
                dialog.handler.sendMessage(message);

            } catch (InterruptedException ex) {
                // An interrupt is only logged; the loop goes on while active stays true.
                ex.printStackTrace();
            }
        }
    }
}
