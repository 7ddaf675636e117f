package com.norlanex.scientificgpscamera.Adapter;

import android.content.Context;

import com.norlanex.scientificgpscamera.HelperClass.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Recently used date or time formats ("dd$/$MM$" style), each row showing the current moment in
 * that format (isDate is not needed for that). Selection and deletion work as in NoteAdapter, on
 * the list given to setDateList.
 */
public class DateAdapter extends NoteAdapter {

    public DateAdapter(Context context, int isDate, OnItemClickListener listener) {
        super(context, new ArrayList<>(), listener);
    }

    public void setDateList(ArrayList<String> list, int pos) {
        this.list = list;
        setSelectedPosition(pos);
    }

    @Override
    String label(String item) {
        try {
            return new SimpleDateFormat(item, Locale.US).format(new Date()).replace("$", "");
        } catch (IllegalArgumentException e) {
            return item.replace("$", "");
        }
    }
}
