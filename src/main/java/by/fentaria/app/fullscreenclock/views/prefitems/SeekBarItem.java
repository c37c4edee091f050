/*
 * Shows a titled slider with a label holding its value plus a suffix, over any integer range from
 * min to max. The SeekBar itself only counts up from zero, so prepare sets its length to max minus
 * min, and every read or write shifts by min. Changes reach onProgressChanged, which rewrites the
 * label. prepare must run before setValue or getValue so that the shift is known.
 */
package by.fentaria.app.fullscreenclock.views.prefitems;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import by.fentaria.app.fullscreenclock.R;

public class SeekBarItem extends RelativeLayout implements PreferncesItem, SeekBar.OnSeekBarChangeListener
{
    private static final int RES_LAYOUT_ID = R.layout.view_pref_seekbar;
    private TextView mTitle;
    private TextView mValueTextView;
    private SeekBar mSeekBar;
    private int min;
    private int max;
    /**
     * Empty until prepare is called, so the label shows the bare number.
     */
    private String mSuffix = "";

    public SeekBarItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public SeekBarItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SeekBarItem(Context context)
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
        mValueTextView = (TextView)this.findViewById(R.id.textView2);
        mSeekBar = (SeekBar)this.findViewById(R.id.seekBar1);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Does not touch the label, which keeps its old text until the next setValue or slider move.
     * With min 10 and max 60, the slider spans progress 0 to 50.
     */
    public void prepare(int min, int max, String suffix)
    {
        this.min = min;
        this.max = max;
        mSeekBar.setMax(max - min);
        this.mSuffix = suffix;
    }

    public void setValue(int value)
    {
        // Shifts the value into progress. SeekBar clamps progress to 0..max, so a value outside
        // min..max lands on an end. The text is set here too, as an unchanged progress fires no change.
        mSeekBar.setProgress(value - min);
        onProgressChanged(mSeekBar, mSeekBar.getProgress(), false);
    }

    /**
     * With min 10, a progress of 15 gives 25.
     */
    public int getValue()
    {
        return mSeekBar.getProgress() + min;
    }

    @Override
    public void setTitle(int resStringId)
    {
        mTitle.setText(resStringId);        
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Also runs from setValue, where fromUser is false. With min 10, a progress of 15 shows
        // "25" followed by the suffix.
        int value = progress + min;
        mValueTextView.setText(value + mSuffix);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {        
    }

}
