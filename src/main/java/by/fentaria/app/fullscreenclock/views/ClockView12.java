/*
 * Twelve-hour variant of the 24-hour clock view: it keeps that layout and sizing and changes only
 * the time and date patterns and the width-to-height ratio.
 */
package by.fentaria.app.fullscreenclock.views;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ClockView12 extends ClockView24
{

    /**
     * A wider ratio than the 24-hour view, so a width of 1000 px gives a height of 366 px.
     */
    private static final float ASPECT_RATIO=2.7272727f;

    public ClockView12(Context context)
    {
        super(context);
    }

    public ClockView12(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ClockView12(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the hour without a leading zero, followed by the day-period marker, using the locale
     * that is the default when the class loads.
     */
    private static final SimpleDateFormat SDF_TIME=new SimpleDateFormat("h:mm a", Locale.getDefault());

    private static final SimpleDateFormat SDF_DATE=new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault());


    @Override
    protected SimpleDateFormat getSimpleDateFormatLine1()
    {
        return SDF_TIME;
    }

    @Override
    protected SimpleDateFormat getSimpleDateFormatLine2()
    {
        return SDF_DATE;
    }

	@Override
	protected float getAspectRatioView() {
		return ASPECT_RATIO;
	}
}
