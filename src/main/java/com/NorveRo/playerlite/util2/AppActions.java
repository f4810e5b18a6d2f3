/*
 * Offers two static helpers that launch other apps from a Context. openPlayStore starts an
 * activity from a decoded action and URI, and if that throws it shows a short toast instead.
 * shareApp builds an intent whose action, type and extras come from decoded strings, inserts the
 * app name and package name into its text, and opens it through a chooser.
 */
package com.NorveRo.playerlite.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.strings.StringDecoder;

import com.NorveRo.playerlite.R;

public class AppActions {

    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(StringDecoder.decodeString(146), Uri.parse(StringDecoder.decodeString(147))));
        } catch (Exception e) {
            Toast.makeText(context, StringDecoder.decodeString(148), Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareApp(Context context) {
        String packageName = context.getPackageName();
        Intent sendIntent = new Intent(StringDecoder.decodeString(134));
        sendIntent.setType(StringDecoder.decodeString(135));
        sendIntent.putExtra(StringDecoder.decodeString(136),
                StringDecoder.decodeString(137) +
                        context.getString(R.string.app_name) +
                        StringDecoder.decodeString(138) + packageName);
        sendIntent.putExtra(StringDecoder.decodeString(139), StringDecoder.decodeString(140));
        context.startActivity(Intent.createChooser(sendIntent, StringDecoder.decodeString(141)));
    }

}
