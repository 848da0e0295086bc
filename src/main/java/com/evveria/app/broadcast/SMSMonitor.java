/*
 * Watches incoming SMS broadcasts and rebuilds each message from its PDU. When the first message's
 * sender equals a fixed name, it joins all the bodies, takes the last space-separated word without
 * dots as a code, and posts that code on the RxBus "sms" tag inside an ErrorDetails.
 */
package com.evveria.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;

import errors.ErrorDetails;

@Deprecated
public class SMSMonitor extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is ignored, and the action name matches regardless of case.
        if (intent != null && intent.getAction() != null && "android.provider.Telephony.SMS_RECEIVED".compareToIgnoreCase(intent.getAction()) == 0) {
            // Expects the extras to hold a "pdus" array of byte arrays, one per message part.
            Object[] pduArray = (Object[]) intent.getExtras().get("pdus");
            SmsMessage[] messages = new SmsMessage[pduArray.length];
            for (int i = 0; i < pduArray.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pduArray[i]);
            }
            // Only the first part's sender is checked; the other parts are trusted to come from
            // the same sender.
            String smsFrom = messages[0].getDisplayOriginatingAddress();
            android.util.Log.d("smsFrom ", "smsFrom " + smsFrom);
            // The sender must match exactly, case included.
            if (smsFrom.equals("EXAMPLEAPP")) {
                RxBus.get().register(this);
                StringBuilder bodyText = new StringBuilder();
                int i;
                for (i = 0; i < messages.length; i++) {
                    bodyText.append(messages[i].getMessageBody());
                }
                // The code is the last word of the message body, without dots
                String[] words = bodyText.toString().split(" ");
                String code = "";
                // split never returns an empty array for a non-empty body, so this guard only
                // keeps the indexing safe. For "Your code is 12.34." the last word is "12.34.".
                if(words.length > 0) {
                    code = words[words.length - 1];
                }
                // Every dot is removed, not just a trailing one, so "12.34." becomes "1234".
                code = code.replaceAll("\\.", "");
                RxBus.get().post("sms", new ErrorDetails(code));
                RxBus.get().unregister(this);
            }
        }
    }

}
