/*
 * Shows a short Toast with the given text in the given context.
 */
package com.sellania.meetings;

import android.content.Context;
import android.widget.Toast;

public class Message {
    public  static void message(Context context,String  message){
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
    }
}
