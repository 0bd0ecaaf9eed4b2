/*
 * Dialog button handler that takes the date text held by the DateTimePickerPopup, reparses it from
 * the pattern with literal separators, and shows it in the given TextView as "yyyy/MM/dd HH:mm".
 */
package com.hk.pelderix.util;

import android.content.DialogInterface;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class DateFormatListener implements DialogInterface.OnClickListener {
   private DateTimePickerPopup item;
   private TextView textView;

   DateFormatListener(DateTimePickerPopup item, TextView textView) {
      this.item = item;
      this.textView = textView;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
      String formatted = "";

      try {
         // If dateText does not match the source pattern, the stack trace is printed and the
         // TextView is set to an empty string.
         formatted = (new SimpleDateFormat("yyyy/MM/dd HH:mm")).format(sourceFormat.parse(this.item.dateText));
      } catch (ParseException e) {
         e.printStackTrace();
      }

      this.textView.setText(formatted);
   }
}
