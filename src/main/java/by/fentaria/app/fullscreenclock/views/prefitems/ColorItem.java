/*
 * Shows a titled row with a color swatch and lets a tap change the color. Each constructor calls
 * init, which inflates the row layout, finds the title text and image, and puts a
 * PreferenceItemDrawable into the image. A tap opens a ColorPickerDialog seeded with the current
 * color, and its callback goes through setColor, which keeps the field and the swatch in step.
 * getColor reads the field back.
 */
package by.fentaria.app.fullscreenclock.views.prefitems;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import by.fentaria.app.fullscreenclock.R;

import com.calleza.colorpicker.ColorPickerDialog;
import com.calleza.colorpicker.PreferenceItemDrawable;

public class ColorItem extends LinearLayout implements PreferncesItem, View.OnClickListener
{
    private static final int RES_LAYOUT_ID = R.layout.view_pref_color;
    private TextView mTitle;
    private PreferenceItemDrawable mPreferenceItemDrawable;
    /**
     * Starts as black, and init hands this value to the swatch, because field initializers run
     * before the constructor body calls init.
     */
    private int color = Color.BLACK;

    public ColorItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public ColorItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ColorItem(Context context)
    {
        super(context);
        init();
    }

    public int getColor()
    {
        return color;
    }

    /**
     * Stores the value and repaints the swatch. It needs init to have run first so that the
     * drawable exists.
     */
    public void setColor(int color)
    {
        this.color = color;
        mPreferenceItemDrawable.setColor(color);
    }

    @Override
    public void setTitle(int resStringId)
    {
        mTitle.setText(resStringId);
    }

    private void init()
    {
        setOrientation(HORIZONTAL);
        Resources r = getResources();
        int padding = r.getDimensionPixelSize(R.dimen.padding_8);
        this.setPadding(padding, padding, padding, padding);
        this.setOnClickListener(this);
        inflate(getContext(), RES_LAYOUT_ID, this);
        mTitle = (TextView)this.findViewById(R.id.textView1);
        ImageView mColorImage = (ImageView)this.findViewById(R.id.imageView1);
        mPreferenceItemDrawable = new PreferenceItemDrawable(this.color);
        mColorImage.setImageDrawable(mPreferenceItemDrawable);
    }

    @Override
    public void onClick(View v)
    {
        ColorPickerDialog cpd = new ColorPickerDialog(getContext(), this.color, new ColorPickerDialog.OnColorSelectedListener()
        {
            @Override
            public void onColorSelected(int color)
            {
                setColor(color);
            }
        });
        cpd.show();
    }

}
