/*
 * Container that gives its first child 80% of its own width exactly and lets it take up to its
 * full height, while the container itself claims the whole size offered.
 */
package by.fentaria.app.fullscreenclock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ScreenSaverLayout extends ViewGroup {
	public ScreenSaverLayout(Context context) {
		super(context);
	}
	
	 public ScreenSaverLayout(Context context, AttributeSet attrs) {
		   this(context, attrs, 0);
		}

		 public ScreenSaverLayout(Context context, AttributeSet attrs, int defStyle) {
				super(context, attrs, defStyle);
		 }
	

	   private int mWidth;
	   private int mHeight;
	  
	  @Override
	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	  {
		  mWidth = MeasureSpec.getSize(widthMeasureSpec);
		  mHeight = MeasureSpec.getSize(heightMeasureSpec);
		  
		  // Only the first child is measured; any further children get no measure call here.
		  View child=getChildAt(0);
		  if(child!=null){
			  // Example: a width of 1080 gives the child an exact width of 864.
			  int widthForChildMeasure=MeasureSpec.makeMeasureSpec((int)(mWidth*getScaleWidthForChild()), MeasureSpec.EXACTLY);
			  int heightForChildMeasure=MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST);
			  child.measure(widthForChildMeasure, heightForChildMeasure);
		  }
		  // The spec sizes are used as they are, whatever the spec mode.
		  setMeasuredDimension(mWidth, mHeight);
	  }
  
	  @Override
	  protected void onLayout(boolean changed, int l, int t, int r, int b) {
		  
	  }

	  private float getScaleWidthForChild(){
		  return 0.8f;
	  }
}
