/*
 * Moves a clock view to a new position with one of four animator sets, chosen by animation type.
 * Each set is inflated from an animator resource on first use, bound to the view and cached in its
 * own field. Later calls only rewrite the end values of specific child animators and restart the
 * set. The child indexes used here must match the order of animators in each resource, so
 * reordering a resource file means updating the indexes in the matching method.
 */
package by.fentaria.app.fullscreenclock.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import by.fentaria.app.fullscreenclock.R;
import by.fentaria.app.fullscreenclock.objects.Enums;

import java.util.ArrayList;

/**
 * Анимации для стиля часов.
 *
 */
public final class ClockAnimations {
	/**
	 * These are cached per instance, and each stays bound to the first view it was created for,
	 * because setTarget runs only when the set is inflated.
	 */
	private AnimatorSet mScaleAnimator, mAlfaAnimator, mTranslationAnimator,
			mTranslationOutAnimator;

	/**
	 * newX and newY are end positions, passed to the child animators as float values.
	 */
	public void startAnimation(View mInnerView, Enums.AnimationType animation_type,
			int newX, int newY) {
		switch (animation_type) {
		case TRANSLATION:
			startTranslation(mInnerView, newX, newY);
			break;
		case TRANSLATION_OUT:
			startTranslationOut(mInnerView, newX, newY);
			break;
		case ALFA:
			startAlfa(mInnerView, newX, newY);
			break;
		case SCALE:
			startScale(mInnerView, newX, newY);
			break;
		}
	}

	private void startAlfa(View mInnerView, int newX, int newY) {
		if (mAlfaAnimator == null) {
			mAlfaAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
					mInnerView.getContext(), R.animator.alfa);
			mAlfaAnimator.setTarget(mInnerView);
		}

		// Children 1 and 2 receive the new X and Y. Child 0 keeps whatever values the alfa
		// resource defines.
		ArrayList<Animator> childs = mAlfaAnimator.getChildAnimations();
		((ObjectAnimator) childs.get(1)).setFloatValues(newX);
		((ObjectAnimator) childs.get(2)).setFloatValues(newY);
		mAlfaAnimator.start();
	}

	private void startScale(View mInnerView, int newX, int newY) {
		if (mScaleAnimator == null) {
			mScaleAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
					mInnerView.getContext(), R.animator.scale);
			mScaleAnimator.setTarget(mInnerView);
		}

		// In the scale set the position children sit at indexes 2 and 3. The first two are left as
		// the resource defines them.
		ArrayList<Animator> childs = mScaleAnimator.getChildAnimations();
		((ObjectAnimator) childs.get(2)).setFloatValues(newX);
		((ObjectAnimator) childs.get(3)).setFloatValues(newY);
		mScaleAnimator.start();
	}

	private void startTranslationOut(View mInnerView, int newX, int newY) {
		if (mTranslationOutAnimator == null) {
			mTranslationOutAnimator = (AnimatorSet) AnimatorInflater
					.loadAnimator(mInnerView.getContext(),
							R.animator.translate_out);
			mTranslationOutAnimator.setTarget(mInnerView);
		}

		// Child 0 gets the parent width as its single end value and child 1 the new Y. Child 2
		// runs from minus the view width to new X, so for a 300-pixel-wide view the X run starts
		// at -300.
		ArrayList<Animator> childs = mTranslationOutAnimator
				.getChildAnimations();
		((ObjectAnimator) childs.get(0))
				.setFloatValues(((ViewGroup) mInnerView.getParent()).getWidth());
		((ObjectAnimator) childs.get(1)).setFloatValues(newY);
		((ObjectAnimator) childs.get(2)).setFloatValues(-mInnerView.getWidth(),
				newX);
		mTranslationOutAnimator.start();
	}

	private void startTranslation(View mInnerView, int newX, int newY) {
		if (mTranslationAnimator == null) {
			mTranslationAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
					mInnerView.getContext(), R.animator.translate);
			mTranslationAnimator.setTarget(mInnerView);
		}

		// Children 0 and 1 receive the new X and Y end values.
		ArrayList<Animator> childs = mTranslationAnimator.getChildAnimations();
		((ObjectAnimator) childs.get(0)).setFloatValues(newX);
		((ObjectAnimator) childs.get(1)).setFloatValues(newY);
		mTranslationAnimator.start();
	}

}
