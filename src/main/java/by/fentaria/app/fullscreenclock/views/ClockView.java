/*
 * Abstract clock view that sizes itself from the parent's measure spec through a subclass's
 * initSizes and centres itself with setX and setY using half the unused space. A CountDownTimer
 * ticks every 20000 ms, and each tick redraws the time through invalidateTime and moves the view
 * to a random offset inside that unused space with ClockAnimations. setProfilClock must be called
 * before the first measure and before the first tick, because both read the profile.
 */
package by.fentaria.app.fullscreenclock.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import by.fentaria.app.fullscreenclock.objects.Enums;
import by.fentaria.app.fullscreenclock.objects.ProfileClock;
import by.fentaria.app.fullscreenclock.ui.ClockAnimations;
import by.fentaria.app.fullscreenclock.util.MyLog;

import java.util.Random;

public abstract class ClockView extends LinearLayout {

    private MyLog L = new MyLog(ClockView.class.getSimpleName());

    private CountDownTimer mCountDownTimer;
    private ProfileClock mProfilClock;

    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

	private int mLastWidthMeasureSpec;

	private int mLastHeightMeasureSpec;

    private Random mRandom=new Random();

    private Integer mSpaceForTransX;
    private Integer mSpaceForTransY;


    public ProfileClock getProfilClock() {
		return mProfilClock;
	}

	public void setProfilClock(ProfileClock profilClock) {
		mProfilClock = profilClock;
        onSetProfilClock(mProfilClock);
	}

	private final ClockAnimations mClockAnimations =new ClockAnimations();

    public ClockView(Context context) {
		this(context, null);
	}

	public ClockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sizing and centring are redone only when the parent passes different specs; otherwise
		// the cached EXACTLY specs are reused.
		if (mLastWidthMeasureSpec != widthMeasureSpec
                || mLastHeightMeasureSpec != heightMeasureSpec){

            mLastWidthMeasureSpec=widthMeasureSpec;
            mLastHeightMeasureSpec=heightMeasureSpec;

            final int width = View.MeasureSpec.getSize(widthMeasureSpec);
            final int height = View.MeasureSpec.getSize(heightMeasureSpec);
            L.d("width=" + width + " height=" + height);

            // Example: a 1080x1920 parent with initSizes returning [864, 547] leaves 216x1373
            // spare pixels, so the view is placed at x=108, y=686.
            final int[] containerForSizes =initSizes(width, height);

            mSpaceForTransX = width - containerForSizes[0];
            mSpaceForTransY = height - containerForSizes[1];

            // центровка
            this.setX(mSpaceForTransX / 2);
            this.setY(mSpaceForTransY / 2);

            L.d("mSpaceForTransX=" + mSpaceForTransX + " mSpaceForTransY=" + mSpaceForTransY);

            mWidthMeasureSpec=View.MeasureSpec.makeMeasureSpec(containerForSizes[0], View.MeasureSpec.EXACTLY);
            mHeightMeasureSpec=View.MeasureSpec.makeMeasureSpec(containerForSizes[1], View.MeasureSpec.EXACTLY);
        }
        // The children are always measured against the view's own computed size, not the parent's
        // spec.
        super.onMeasure(mWidthMeasureSpec, mHeightMeasureSpec);
    }

    protected abstract int[] initSizes(int widthParent, int heightParent);

    protected abstract void init();

    public void resumeTime(){
       mCountDownTimer=getNewTimer();
        mCountDownTimer.start();
    }


    public void stopShowTime(){
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }

    private CountDownTimer getNewTimer() {

        // The duration of Long.MAX_VALUE keeps the timer ticking until stopShowTime cancels it.
        return new CountDownTimer(Long.MAX_VALUE, 20000) {
            @Override
            public void onTick(long millisUntilFinished) {
                invalidateView();
            }

            @Override
            public void onFinish() {

            }
        };
    }

    protected void invalidateView(){
        L.v("invalidateView");
        invalidateTime();
        // Both spaces stay null until the first onMeasure, so ticks before layout only refresh the
        // text.
        if(mSpaceForTransX!=null && mSpaceForTransY!=null){
            startScreenSaveAnimation();
        }
    }

    private void startAnimation(Enums.AnimationType animationType) {
        mClockAnimations.startAnimation(this, animationType, getNewRandomX(), getNewRandomY());
    }

    /**
     * Random.nextInt rejects a bound below 1, so a view that fills the width gets 0; otherwise the
     * result is in 0..space-1.
     */
    private int getNewRandomX() {
        int newX;
        if(mSpaceForTransX<1){
            newX=0;
        }else{
            newX =mRandom.nextInt(mSpaceForTransX);
        }
        return newX;
    }

    private int getNewRandomY() {
        int newY;
        if(mSpaceForTransY<1){
            newY=0;
        }else{
            newY=mRandom.nextInt(mSpaceForTransY);
        }
        return newY;
    }

    private void startScreenSaveAnimation() {
       startAnimation(mProfilClock.animation_type);
    }


    public abstract void invalidateTime();

    /**
     * Called after each profile change so subclasses can apply its settings, such as colour, to
     * their child views.
     */
    protected abstract void onSetProfilClock(ProfileClock mProfilClock);
}
