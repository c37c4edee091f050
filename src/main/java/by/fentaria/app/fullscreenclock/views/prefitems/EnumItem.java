/*
 * Shows a titled row with a spinner that picks one entry from a string-array resource. init
 * inflates the layout and finds the title and the spinner. setEnum then fills the spinner and
 * picks the starting entry, and it must be called before the selection is read. The getters return
 * either the chosen index or that entry's text.
 */
package by.fentaria.app.fullscreenclock.views.prefitems;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import by.fentaria.app.fullscreenclock.R;

public class EnumItem extends LinearLayout implements PreferncesItem
{
    private static final int RES_LAYOUT_ID = R.layout.view_pref_enum;
    private TextView mTitle;
    private Spinner mSpinner;

    public EnumItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public EnumItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public EnumItem(Context context)
    {
        super(context);
        init();
    }

    private void init()
    {
        Resources r = getResources();
        int padding = r.getDimensionPixelSize(R.dimen.padding_8);        
        this.setPadding(padding, padding, padding, padding);
        inflate(getContext(), RES_LAYOUT_ID, this);
        mTitle = (TextView)this.findViewById(R.id.textView1);
        mSpinner = (Spinner)this.findViewById(R.id.spinner1);
    }

    public int getSelectPosition()
    {
        return mSpinner.getSelectedItemPosition();
    }

    /**
     * If nothing is selected, the spinner returns null and String.valueOf turns it into the text
     * "null".
     */
    public String getSelectValue()
    {
        return String.valueOf(mSpinner.getSelectedItem());
    }

    /**
     * Builds a fresh adapter from the array on each call, replacing any earlier one. For an array
     * of three entries, an initPosition of 2 selects the third.
     */
    public void setEnum(int textArrayResId, int initPosition)
    {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), textArrayResId, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(initPosition);
    }

    @Override
    public void setTitle(int resStringId)
    {
        mTitle.setText(resStringId);        
    }

}
