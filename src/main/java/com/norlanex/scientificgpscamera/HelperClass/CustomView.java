/*
 * Builds a photo stamp overlay from a layout supplied through setCustomview: each update method
 * looks its text fields up by id in that layout and fills them with date, time, position,
 * elevation, accuracy, azimuth, pitch or note text in a shared colour, typeface and size. Each
 * status method shows or collapses one row of that layout. Separately, onDraw draws a stored
 * bitmap at a corner of the parent, and the orientation and angle fields choose which corner.
 * setCustomview must run before any update or status method, and onDraw draws nothing until both
 * setParent and setBitmap have supplied non-null values.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlanex.scientificgpscamera.Activity.SplashActivity;
import com.norlanex.scientificgpscamera.R;

public class CustomView extends View
{
    /**
     * Only its width and height are read, in onDraw, to push the bitmap against the right or
     * bottom edge; while it is null nothing is drawn.
     */
    ViewGroup parent;
    Context context;
    /**
     * Each field is fetched again from customview on every update call, so it only keeps the
     * result of the last lookup.
     */
    private TextView txt_date,txt_time, txt_UTM,txt_latt,txt_long,txt_elevation,txt_azimuth2,txt_pitch,txt_stamp_note,txt_accuracyval;
    /**
     * Layout root that every findViewById here searches; it stays null until setCustomview, and
     * any update or status method called before then throws NullPointerException.
     */
    View customview;
    /**
     * Set by orival; onDraw handles 1, 2 and 3 and draws nothing for any other value.
     */
    int orientation;
    /**
     * Overlay image drawn by onDraw; updaterotation replaces it with a rotated copy.
     */
    Bitmap bitmap;
    /**
     * Set by setAngle; onDraw compares it exactly with 0, 90, 180 and 270, so any other value
     * draws nothing.
     */
    int angle;
    RelativeLayout rl_main_pitch,rl_main_azimuth,rl_main_accuracy,rl_main_elevation,rl_main_long,rl_main_latt,rl_mian_date,rl_main_time,rl_main_note;
    LinearLayout rl_main_datetime;

    public CustomView(Context context)
    {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Stores the parent without redrawing; the next invalidate picks it up.
     */
    public void setParent(ViewGroup parent)
    {
        this.parent = parent;
    }

    public View getCustomview() {
        return customview;
    }

    public void setCustomview(View customview) {
        this.customview = customview;
    }

    /**
     * The colour goes on the rl_main_datetime container, which is looked up again on each call.
     */
    public void UpdateStampBgColor(int bgcolor) {

        rl_main_datetime = customview.findViewById(R.id.rl_main_datetime);
        rl_main_datetime.setBackgroundColor(bgcolor);
    }

    /**
     * GONE, not INVISIBLE, so a hidden row takes no space and the rows after it close up; the
     * other status methods follow the same pattern for their own rows.
     */
    public void lattstatus(boolean latt_status) {
        Log.e("lattstatus", "lattstatu1s: "+latt_status);

        rl_main_latt = customview.findViewById(R.id.rl_main_latt);

        if (latt_status == true) {
            rl_main_latt.setVisibility(VISIBLE);
        } else {
            rl_main_latt.setVisibility(GONE);
        }
    }

    public void longstatus(boolean long_status) {
        Log.e("lattstatus", "lattstatu1s: "+long_status);

        rl_main_long = customview.findViewById(R.id.rl_main_long);

        if (long_status == true) {
            rl_main_long.setVisibility(VISIBLE);
        } else {
            rl_main_long.setVisibility(GONE);
        }
    }

    public void elevastatus(boolean elvastatus) {

        rl_main_elevation = customview.findViewById(R.id.rl_main_elevation);

        if (elvastatus == true) {
            rl_main_elevation.setVisibility(VISIBLE);
        } else {
            rl_main_elevation.setVisibility(GONE);
        }
    }

    public void accustatus(boolean accustatus) {

        rl_main_accuracy = customview.findViewById(R.id.rl_main_accuracy);

        if (accustatus == true) {
            rl_main_accuracy.setVisibility(VISIBLE);
        } else {
            rl_main_accuracy.setVisibility(GONE);
        }
    }

    /**
     * The row shows only when both azi_status and SplashActivity.isCompass are true; false on
     * either side hides it.
     */
    public void azimustatus(boolean azi_status) {

        rl_main_azimuth = customview.findViewById(R.id.rl_main_azimuth);

        if (azi_status == true) {
           if (SplashActivity.isCompass == true){
               rl_main_azimuth.setVisibility(VISIBLE);
           }else {
               rl_main_azimuth.setVisibility(GONE);
           }
        } else {
            rl_main_azimuth.setVisibility(GONE);
        }
    }

    public void pitchstatus(boolean pitch_status) {

        rl_main_pitch = customview.findViewById(R.id.rl_main_pitch);

        if (pitch_status == true) {
            rl_main_pitch.setVisibility(VISIBLE);
        } else {
            rl_main_pitch.setVisibility(GONE);
        }
    }

    public void datestatus(boolean datestatus) {

        rl_mian_date = customview.findViewById(R.id.rl_mian_date);

        if (datestatus == true) {
            rl_mian_date.setVisibility(VISIBLE);
        } else {
            rl_mian_date.setVisibility(GONE);
        }
    }

    public void timestatus(boolean timestatus) {

        rl_main_time = customview.findViewById(R.id.rl_main_time);

        if (timestatus == true) {
            rl_main_time.setVisibility(VISIBLE);
        } else {
            rl_main_time.setVisibility(GONE);
        }
    }

    public void notestatus(boolean notestatus) {

        rl_main_note = customview.findViewById(R.id.rl_main_note);

        if (notestatus == true) {
            rl_main_note.setVisibility(VISIBLE);
        } else {
            rl_main_note.setVisibility(GONE);
        }
    }

    /**
     * pitch_check picks the text: 1 shows pitchval, then pitchval2 in parentheses; 2 shows only
     * pitchval; 3 shows only pitchval2. A "-" value is shown bare, without a degree sign. For
     * example, 1 with "12" and "-3" gives "Pitch : 12°(-3°)". 1 with "-" and "5" gives "Pitch :
     * -°(5°)", because the bare form needs both values to be "-". Any other pitch_check leaves the
     * text as it was.
     */
    public void UpdatePitch(String pitchval, String pitchval2, int textColor, Typeface typeface, String fontsize, int pitch_check)
    {
        txt_pitch = customview.findViewById(R.id.txt_pitch);
        if (pitch_check==1)
        {
            if (pitchval.equals("-") && pitchval2.equals("-"))
            {
                txt_pitch.setText("Pitch : " + pitchval);
            }
            else
            {
                txt_pitch.setText("Pitch : " + pitchval + "\u00B0"+"("+pitchval2+"\u00B0"+")");
            }
        }
        else if (pitch_check==2)
        {
            if (pitchval.equals("-"))
            {
                txt_pitch.setText("Pitch : " + pitchval);
            }
            else
            {
                txt_pitch.setText("Pitch : " + pitchval + "\u00B0");
            }
        }
        else if (pitch_check==3)
        {
            if (pitchval2.equals("-"))
            {
                txt_pitch.setText("Pitch : " + pitchval2);
            }
            else
            {
                txt_pitch.setText("Pitch : " + pitchval2 + "\u00B0");
            }
        }
        // The styling runs for every pitch_check value. Float.parseFloat throws
        // NumberFormatException on a non-numeric fontsize, and setTextSize(float) reads the number
        // as sp; the other update methods parse fontsize the same way.
        txt_pitch.setTextSize(Float.parseFloat(fontsize));
        txt_pitch.setTypeface(typeface);
        txt_pitch.setTextColor(textColor);
    }



    /**
     * Shows the latitude and longitude fields and hides txt_UTM, the reverse of updateutm, so
     * whichever of the two ran last decides which form appears.
     */
    public void updateLocation(String latt, String longi, int textColor, Typeface typeface, String fontsize)
    {
        txt_latt = customview.findViewById(R.id.txt_latt);
        txt_long = customview.findViewById(R.id.txt_long);
        txt_UTM  = customview.findViewById(R.id.txt_UTM);
        txt_latt.setVisibility(VISIBLE);
        txt_long.setVisibility(VISIBLE);
        txt_UTM.setVisibility(GONE);

        // The labels come from string resources, so they follow the app's current locale.
        txt_latt.setText(getResources().getString(R.string.latitude)+" : "+latt);
        txt_latt.setTextColor(textColor);
        txt_latt.setTextSize(Float.parseFloat(fontsize));
        txt_latt.setTypeface(typeface);

        txt_long.setText(getResources().getString(R.string.longitude)+" : "+longi);
        txt_long.setTextColor(textColor);
        txt_long.setTypeface(typeface);
        txt_long.setTextSize(Float.parseFloat(fontsize));
    }

     /**
      * Works like updateLocation but ignores latt and longi and writes "-" as each value. It also
      * sets the elevation text to "-", which a later updateElevation call overwrites.
      */
     public void updateZeroLocation(String latt, String longi, int textColor, Typeface typeface, String fontsize)
     {
         txt_latt = customview.findViewById(R.id.txt_latt);
         txt_long = customview.findViewById(R.id.txt_long);
         txt_UTM  = customview.findViewById(R.id.txt_UTM);
         txt_latt.setVisibility(VISIBLE);
         txt_long.setVisibility(VISIBLE);
         txt_UTM.setVisibility(GONE);

         txt_latt.setText(getResources().getString(R.string.latitude)+" : -");
         txt_latt.setTextColor(textColor);
         txt_latt.setTextSize(Float.parseFloat(fontsize));
         txt_latt.setTypeface(typeface);

         txt_long.setText(getResources().getString(R.string.longitude)+" : -");
         txt_long.setTextColor(textColor);
         txt_long.setTypeface(typeface);
         txt_long.setTextSize(Float.parseFloat(fontsize));

         txt_elevation = customview.findViewById(R.id.txt_elevation);
         txt_elevation.setText(getResources().getString(R.string.elevation)+" : -");
         txt_elevation.setTextColor(textColor);
         txt_elevation.setTypeface(typeface);
         txt_elevation.setTextSize(Float.parseFloat(fontsize));
     }





    /**
     * txt_UTM gets utm as its whole text, with no label prefix, while the latitude and longitude
     * fields are hidden.
     */
    public void updateutm(String utm, int textColor, Typeface typeface, String fontsize)
    {
        Log.e("TAG", "updateutm: "+utm);
        txt_UTM = customview.findViewById(R.id.txt_UTM);
        txt_latt = customview.findViewById(R.id.txt_latt);
        txt_long = customview.findViewById(R.id.txt_long);

        txt_latt.setVisibility(GONE);
        txt_long.setVisibility(GONE);
        Log.e("TAG", "updatelocation: 22222222");
        txt_UTM.setVisibility(VISIBLE);
        txt_UTM.setText(utm);
        txt_UTM.setTextColor(textColor);
        txt_UTM.setTextSize(Float.parseFloat(fontsize));
        txt_UTM.setTypeface(typeface);

    }

    public void updateazimuth(String azimuth2, int textColor, Typeface typeface, String fontsize)
    {
        txt_azimuth2 = customview.findViewById(R.id.txt_azimuth2);
        txt_azimuth2.setText(getResources().getString(R.string.azimuth)+" : "+azimuth2);
        txt_azimuth2.setTextColor(textColor);
        txt_azimuth2.setTypeface(typeface);
        txt_azimuth2.setTextSize(Float.parseFloat(fontsize));
    }

    public void updateacuracy(String acuracy, int textColor, Typeface typeface, String fontsize)
    {
        txt_accuracyval = customview.findViewById(R.id.txt_accuracyval);

       // With a null accuracy the previous text stays, but the colour, typeface and size are still
       // applied; updateElevation treats a null elevation the same way.
       if (acuracy!=null){
           txt_accuracyval.setText(getResources().getString(R.string.accuracy)+" : "+acuracy);
       }
        txt_accuracyval.setTextColor(textColor);
        txt_accuracyval.setTypeface(typeface);
        txt_accuracyval.setTextSize(Float.parseFloat(fontsize));
    }

    public void updateElevation(String elevation, int textColor, Typeface typeface, String fontsize)
    {
        txt_elevation = customview.findViewById(R.id.txt_elevation);

        if (elevation!=null){
            txt_elevation.setText(getResources().getString(R.string.elevation)+" : "+elevation);
        }
        txt_elevation.setTextColor(textColor);
        txt_elevation.setTypeface(typeface);
        txt_elevation.setTextSize(Float.parseFloat(fontsize));
    }


    /**
     * maxwidth goes to setMaxWidth, which takes pixels, so a long note wraps within that width; a
     * null note appears as the word null after the label.
     */
    public void updatenote(String note, int textColor, Typeface typeface, String fontsize, int maxwidth)
    {
        txt_stamp_note = customview.findViewById(R.id.txt_stamp_note);
        txt_stamp_note.setText(getResources().getString(R.string.note)+" : "+note);
        txt_stamp_note.setTextColor(textColor);
        txt_stamp_note.setTypeface(typeface);
        txt_stamp_note.setTextSize(Float.parseFloat(fontsize));
        txt_stamp_note.setMaxWidth(maxwidth);
    }

    /**
     * Time and date get the same colour, typeface and size in one call.
     */
    public void updatetime(String time,String date, int textColor, Typeface typeface, String fontsize)
    {
        txt_time = customview.findViewById(R.id.txt_time);
        txt_date = customview.findViewById(R.id.txt_date);

        txt_time.setText(getResources().getString(R.string.time)+" : "+time);
        txt_time.setTextColor(textColor);
        txt_time.setTypeface(typeface);
        txt_time.setTextSize(Float.parseFloat(fontsize));

        txt_date.setText(getResources().getString(R.string.date)+" : "+date);
        txt_date.setTextColor(textColor);
        txt_date.setTypeface(typeface);
        txt_date.setTextSize(Float.parseFloat(fontsize));
    }

    /**
     * Only stores the value; nothing is redrawn until something calls invalidate, such as
     * setBitmap or updaterotation.
     */
    public void orival(int ori)
    {
        orientation = ori;

    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * invalidate schedules onDraw, so the new bitmap appears on the next frame.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * Like orival, this does not redraw by itself.
     */
    public void setAngle(int angle) {
        this.angle = angle;
    }

    /**
     * Picks a corner for the bitmap from orientation and angle. Orientation 1 uses bottom-left for
     * 0, 90 and 270 and top-right for 180. Orientation 2 uses top-left for 0 and 90 and
     * bottom-right for 180 and 270. Orientation 3 uses bottom-left for 0, top-left for 90,
     * top-right for 180 and bottom-right for 270.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null bitmap or parent skips all drawing and leaves only what super.onDraw produced.
        if (bitmap != null && parent != null) {

            // Bottom-left example: a 1080x1920 parent and a 1080x300 bitmap give x 0 and y 1920 -
            // 300 = 1620, so the bitmap's bottom edge meets the parent's bottom.
            if (orientation == 1) {
                if (angle == 0 || angle == 90 ) {
                    // Every draw branch repeats this check, so a zero-sized bitmap is never drawn.
                    if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                        canvas.drawBitmap(bitmap, 0, parent.getHeight() - bitmap.getHeight(), null);
                    }

                } else if (angle == 180) {
                    if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                        canvas.drawBitmap(bitmap, parent.getWidth() - bitmap.getWidth(), 0, null);
                    }
                } else if (angle == 270) {
                    if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                        canvas.drawBitmap(bitmap, 0, parent.getHeight() - bitmap.getHeight(), null);
                    }
                }

            } else if (orientation == 2) {
                if (angle == 0 || angle == 90) {
                    if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                        canvas.drawBitmap(bitmap, 0, 0, null);
                    }

                } else if (angle == 180 || angle == 270) {
                    if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                        canvas.drawBitmap(bitmap, parent.getWidth() - bitmap.getWidth(), parent.getHeight() - bitmap.getHeight(), null);
                    }
                }
            }

                // A separate if, not part of the else-if chain above; it still matches only when
                // orientation is 3, so at most one branch draws.
                if (orientation == 3) {
                    if (angle == 0) {
                        if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                            canvas.drawBitmap(bitmap, 0, parent.getHeight() - bitmap.getHeight(), null);
                        }

                    } else if (angle == 90) {
                        if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                            canvas.drawBitmap(bitmap, 0, 0, null);
                        }
                    } else if (angle == 270) {
                        if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                            canvas.drawBitmap(bitmap, parent.getWidth() - bitmap.getWidth(), parent.getHeight() - bitmap.getHeight(), null);
                        }
                    } else if (angle == 180) {
                        if (bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                            canvas.drawBitmap(bitmap, parent.getWidth() - bitmap.getWidth(), 0, null);
                        }
                    }
                }
            }
        }

    /**
     * The float is cast to int, which truncates (89.9 becomes 89). Each call rotates the bitmap
     * that is already stored, so two calls with 90 add up to 180. A null bitmap does nothing.
     */
    public void updaterotation(float rotation)
    {
        if (bitmap!=null)
        {
            bitmap = ImageUtil.getRotatedBitmap(bitmap, (int) rotation);
            invalidate();
        }



    }


}
