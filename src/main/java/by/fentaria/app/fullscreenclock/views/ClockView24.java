/*
 * Two-line clock with the time above the date, built from an inflated layout. initSizes fits a box
 * of fixed aspect ratio into the parent and scales both fonts from its height. invalidateTime
 * formats the current moment through the two overridable formats. Subclasses change the output by
 * overriding the formats, the ratio or the layout id.
 */
package by.fentaria.app.fullscreenclock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import by.fentaria.app.fullscreenclock.R;
import by.fentaria.app.fullscreenclock.objects.ProfileClock;
import by.fentaria.app.fullscreenclock.util.AppFonts;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockView24 extends ClockView
{

    private static final SimpleDateFormat SDF_TIME=new SimpleDateFormat("H:mm", Locale.getDefault());

    private static final SimpleDateFormat SDF_DATE=new SimpleDateFormat("E, d MMMM", Locale.getDefault());

    /**
     * Width divided by height of the clock box, also used when the height limits the size.
     */
    private static final float ASPECT_RATIO=1.5789474f;

	private static final int RES_LAYOUT_ID = R.layout.view_clock_with_date;

	protected SimpleDateFormat getSimpleDateFormatLine1(){return SDF_TIME;};
	protected SimpleDateFormat getSimpleDateFormatLine2(){return SDF_DATE;}

    private TextView mTimeTextView;
    private TextView mDateTextView;

    private int mHeight;
    private int mWidth;

	protected float getAspectRatioView(){
		return ASPECT_RATIO;
	};
	
	protected int getResLayoutId(){
		return RES_LAYOUT_ID;
	};

    public ClockView24(Context context)
    {
        super(context);
    }

    public ClockView24(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ClockView24(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }



	/**
	 * Example: a 1920x1080 parent with size_clock 100 gives a width of 1920 and a height of 1216,
	 * which exceeds 1080, so the box becomes 1705x1080.
	 */
	@Override
	protected int[] initSizes(int widthParent, int heightParent)
    {
        // size_clock is a percentage of the parent width, and anything over 100 is clamped to the
        // full width.
        mWidth = (int) (widthParent * (getProfilClock().size_clock / 100f));
        if (mWidth > widthParent)
        {
            mWidth = widthParent;
        }
        mHeight = (int) (mWidth / getAspectRatioView());
        if (mHeight > heightParent)
        {
            mWidth = (int) (heightParent * getAspectRatioView());
            mHeight = heightParent;
        }

		// Text sizes are in raw pixels relative to the box height; a height of 547 gives a time
		// size of about 346 px and a date size of about 60 px.
		mTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeight/1.58f);
		mDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeight/9f);
		return new int[] {mWidth, mHeight};
	}	
	
	@Override
	protected void init()
    {
        setOrientation(LinearLayout.VERTICAL);

        // The layout is inflated into this view, so findViewById below looks among its new
        // children.
        inflate(getContext(), getResLayoutId(), this);

        mTimeTextView =(TextView) findViewById(R.id.textView1);
        mTimeTextView.setTypeface(AppFonts.getThinTypeface(getContext()));
        mDateTextView = (TextView) findViewById(R.id.textView2);
        mDateTextView.setTypeface(AppFonts.getCondensedTypeface());

	}

	@Override
	public void invalidateTime()
    {
        final Date date = new Date(System.currentTimeMillis());
        // The same Date feeds both lines, so the time and the date cannot disagree across
        // midnight.
        mTimeTextView.setText(getSimpleDateFormatLine1().format(date));
        mDateTextView.setText(getSimpleDateFormatLine2().format(date));
	}

    @Override
    protected void onSetProfilClock(ProfileClock profilClock) {
		mTimeTextView.setTextColor(profilClock.color_font);
		mDateTextView.setTextColor(profilClock.color_font);
    }
}
