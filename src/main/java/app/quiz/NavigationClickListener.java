/*
 * Handles navigation clicks. Mode 0 opens the sub-category screen for a row, and any mode other
 * than 0, 2 or 3 opens the web view screen. Modes 2 and 3 redraw QuizPlay in place for the
 * previous or next question. Both question branches follow the same steps: move
 * currentQuestionIndex, clear the radio group, show the question, description and image, shuffle
 * and show the options, update the counter, re-check a saved answer, then set the Previous, Next
 * and Submit buttons. All question state lives on the QuizPlay object.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.branorex.indianhistirygkquestions.QuizIndex;
import com.branorex.indianhistirygkquestions.QuizPlay;
import com.branorex.indianhistirygkquestions.QuizSubCategory;
import com.branorex.indianhistirygkquestions.web_view_activity;

import common.Holder;

import java.util.Collections;

/**
 * In mode 0, target is a CategoryAdapter and binding is its SubCategoryHolder. Modes 2 and 3 are the
 * Previous and Next buttons of QuizPlay: 2 moves back one question, 3 moves forward; target is a
 * Holder whose value must be a QuizPlay. In any other mode, target is a QuizIndex and binding is
 * the String passed on as "key".
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; kind 1 and every value above 3 fall to the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * A SubCategoryHolder in mode 0, a String in the default mode, and never read by modes 2 and
     * 3.
     */
    public final Object binding;

    public NavigationClickListener(Object target, int kind, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    /**
     * Leaves binding null, which only modes 2 and 3 tolerate because they never read it.
     */
    public NavigationClickListener(Holder holder, int kind) {
        this(holder, kind, null);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CategoryAdapter adapter = (CategoryAdapter) target;
                Intent intent = new Intent(adapter.context, QuizSubCategory.class);
                intent.putExtra("cid", adapter.categoryId);
                // The subjectIds element for the clicked row is cast to String and passed on as
                // "sid".
                intent.putExtra("sid", (String) adapter.subjectIds.get(((SubCategoryHolder) binding).position()));
                adapter.context.startActivity(intent);
                break;

			case 2: {
				// previous question
				final QuizPlay quizPlay = (QuizPlay)((Holder)target).value;
				// QuizPlay is taken from the Holder on each click, so the Holder's value only has
				// to be set before the first click.
				final int current = quizPlay.currentQuestionIndex;
				// At the first question the index stays put and only the button states below are
				// updated.
				if (current > 0) {
					quizPlay.currentQuestionIndex = current - 1;
					// Clears the old selection before anything is re-checked, so the previous
					// question's choice does not carry over.
					quizPlay.optionGroup.clearCheck();
					// Positions go through quiz.order into the parallel lists questions,
					// descriptions, imageUrls, optionsA to optionsD and selectedAnswers, which
					// must all cover every index. With order [3, 0, ...], position 0 shows entry
					// 3.
					quizPlay.questionTextView.setText(Html.fromHtml((String)quizPlay.quiz.questions.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue())));
					// A blank description hides extraTextView (GONE, 8); 0 makes it VISIBLE.
					if (QuizPlay.isBlank((String)quizPlay.quiz.descriptions.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()))) {
						quizPlay.extraTextView.setVisibility(8);
					} else {
						quizPlay.extraTextView.setVisibility(0);
						quizPlay.extraTextView.setText(Html.fromHtml((String)quizPlay.quiz.descriptions.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue())));
					}
					// The image is loaded only for a non-blank URL and is hidden otherwise, so the
					// previous question's picture does not stay on screen.
					if (QuizPlay.isBlank((String)quizPlay.quiz.imageUrls.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()))) {
						quizPlay.imageView.setVisibility(8);
					} else {
						quizPlay.imageView.setVisibility(0);
						QuizPlay.loadImage(quizPlay, (String)quizPlay.quiz.imageUrls.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					}
					// options is one list reused for every question; it is emptied and refilled
					// with the four stored options in A to D order before it is shuffled.
					quizPlay.options.clear();
					quizPlay.options.add(0, (String)quizPlay.quiz.optionsA.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					quizPlay.options.add(1, (String)quizPlay.quiz.optionsB.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					quizPlay.options.add(2, (String)quizPlay.quiz.optionsC.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					quizPlay.options.add(3, (String)quizPlay.quiz.optionsD.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					// A new shuffle runs on every visit, so going back can show the same options
					// on different buttons.
					Collections.shuffle(quizPlay.options);
					// Buttons A to D take shuffled slots 0 to 3, and a blank slot hides its
					// button, so a question with two options shows two buttons.
					if (QuizPlay.isBlank((String)quizPlay.options.get(0))) quizPlay.optionButtonA.setVisibility(8);
					else {
						quizPlay.optionButtonA.setText(Html.fromHtml((String)quizPlay.options.get(0)));
						quizPlay.optionButtonA.setVisibility(0);
					}
					if (QuizPlay.isBlank((String)quizPlay.options.get(1))) quizPlay.optionButtonB.setVisibility(8);
					else {
						quizPlay.optionButtonB.setText(Html.fromHtml((String)quizPlay.options.get(1)));
						quizPlay.optionButtonB.setVisibility(0);
					}
					if (QuizPlay.isBlank((String)quizPlay.options.get(2))) quizPlay.optionButtonC.setVisibility(8);
					else {
						quizPlay.optionButtonC.setText(Html.fromHtml((String)quizPlay.options.get(2)));
						quizPlay.optionButtonC.setVisibility(0);
					}
					if (QuizPlay.isBlank((String)quizPlay.options.get(3))) quizPlay.optionButtonD.setVisibility(8);
					else {
						quizPlay.optionButtonD.setText(Html.fromHtml((String)quizPlay.options.get(3)));
						quizPlay.optionButtonD.setVisibility(0);
					}
					// Shows the one-based position and the total: index 2 of 10 shows "3 / 10".
					quizPlay.counterView.setText(quizPlay.currentQuestionIndex + 1 + " / " + quizPlay.questionCount);
					// restore the answer chosen earlier for this question
					if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()] != null) {
						if (quizPlay.optionButtonA.getVisibility() == 0) {
							// The saved answer is compared with the text the button now shows
							// after HTML parsing, so the option is found on whichever button the
							// shuffle put it; hidden buttons are skipped.
							if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].contentEquals(quizPlay.optionButtonA.getText())) {
								quizPlay.optionButtonA.setChecked(true);
							}
						}
						if (quizPlay.optionButtonB.getVisibility() == 0) {
							if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].contentEquals(quizPlay.optionButtonB.getText())) {
								quizPlay.optionButtonB.setChecked(true);
							}
						}
						if (quizPlay.optionButtonC.getVisibility() == 0) {
							if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].contentEquals(quizPlay.optionButtonC.getText())) {
								quizPlay.optionButtonC.setChecked(true);
							}
						}
						if (quizPlay.optionButtonD.getVisibility() == 0) {
							if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].contentEquals(quizPlay.optionButtonD.getText())) {
								quizPlay.optionButtonD.setChecked(true);
							}
						}
						// "E" is matched exactly and checks optionButtonE, whose text this branch
						// never sets.
						if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].equals("E")) {
							quizPlay.optionButtonE.setChecked(true);
						}
					}
				}
				// Next is shown and enabled whenever the index is before the last question, which
				// restores it if it was hidden at the end.
				if (quizPlay.currentQuestionIndex < quizPlay.questionCount - 1) {
					quizPlay.nextButton.setVisibility(0);
					quizPlay.nextButton.setEnabled(true);
				}
				if (quizPlay.currentQuestionIndex < 1) {
					// 4 is INVISIBLE: Previous keeps its layout space but cannot be seen or
					// clicked at the first question.
					quizPlay.previousButton.setVisibility(4);
					quizPlay.previousButton.setEnabled(false);
				}
				return;
			}
			case 3: {
				// next question
				final QuizPlay quizPlay = (QuizPlay)((Holder)target).value;
				final int current = quizPlay.currentQuestionIndex;
				// The last valid index is questionCount - 1.
				final int last = quizPlay.questionCount - 1;
				// With questionCount 10, indexes 0 to 8 advance; at index 9 the else branch
				// replaces Next with Submit.
				if (current < last) {
					quizPlay.currentQuestionIndex = current + 1;
					quizPlay.optionGroup.clearCheck();
					quizPlay.questionTextView.setText(Html.fromHtml((String)quizPlay.quiz.questions.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue())));
					if (QuizPlay.isBlank((String)quizPlay.quiz.descriptions.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()))) {
						quizPlay.extraTextView.setVisibility(8);
					} else {
						quizPlay.extraTextView.setVisibility(0);
						quizPlay.extraTextView.setText(Html.fromHtml((String)quizPlay.quiz.descriptions.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue())));
					}
					// interstitial ad halfway through the quiz
					if (quizPlay.currentQuestionIndex == quizPlay.questionCount / 2) {
						// Integer division sets the trigger index: 10 questions trigger it at
						// index 5 and 7 questions at index 3.
						final interstitial.InterstitialAdHandle interstitialAd = quizPlay.interstitialAd;
						if (interstitialAd != null) {
							interstitialAd.show(quizPlay);
							quizPlay.interstitialAd.setContentCallback(new AdShowCallback(quizPlay, 0));
						} else {
							// When no ad has loaded, nothing is shown and the quiz goes on.
							Log.d("TAG", "The interstitial ad wasn't ready yet.");
						}
					}
					if (QuizPlay.isBlank((String)quizPlay.quiz.imageUrls.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()))) {
						quizPlay.imageView.setVisibility(8);
					} else {
						quizPlay.imageView.setVisibility(0);
						QuizPlay.loadImage(quizPlay, (String)quizPlay.quiz.imageUrls.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					}
					quizPlay.options.clear();
					quizPlay.options.add(0, (String)quizPlay.quiz.optionsA.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					quizPlay.options.add(1, (String)quizPlay.quiz.optionsB.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					quizPlay.options.add(2, (String)quizPlay.quiz.optionsC.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					quizPlay.options.add(3, (String)quizPlay.quiz.optionsD.get(((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()));
					Collections.shuffle(quizPlay.options);
					if (QuizPlay.isBlank((String)quizPlay.options.get(0))) quizPlay.optionButtonA.setVisibility(8);
					else {
						quizPlay.optionButtonA.setText(Html.fromHtml((String)quizPlay.options.get(0)));
						quizPlay.optionButtonA.setVisibility(0);
					}
					if (QuizPlay.isBlank((String)quizPlay.options.get(1))) quizPlay.optionButtonB.setVisibility(8);
					else {
						quizPlay.optionButtonB.setText(Html.fromHtml((String)quizPlay.options.get(1)));
						quizPlay.optionButtonB.setVisibility(0);
					}
					if (QuizPlay.isBlank((String)quizPlay.options.get(2))) quizPlay.optionButtonC.setVisibility(8);
					else {
						quizPlay.optionButtonC.setText(Html.fromHtml((String)quizPlay.options.get(2)));
						quizPlay.optionButtonC.setVisibility(0);
					}
					if (QuizPlay.isBlank((String)quizPlay.options.get(3))) quizPlay.optionButtonD.setVisibility(8);
					else {
						quizPlay.optionButtonD.setText(Html.fromHtml((String)quizPlay.options.get(3)));
						quizPlay.optionButtonD.setVisibility(0);
					}
					quizPlay.counterView.setText(quizPlay.currentQuestionIndex + 1 + " / " + quizPlay.questionCount);
					// restore the answer chosen earlier for this question
					if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()] != null) {
						if (quizPlay.optionButtonA.getVisibility() == 0) {
							if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].contentEquals(quizPlay.optionButtonA.getText())) {
								quizPlay.optionButtonA.setChecked(true);
							}
						}
						if (quizPlay.optionButtonB.getVisibility() == 0) {
							if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].contentEquals(quizPlay.optionButtonB.getText())) {
								quizPlay.optionButtonB.setChecked(true);
							}
						}
						if (quizPlay.optionButtonC.getVisibility() == 0) {
							if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].contentEquals(quizPlay.optionButtonC.getText())) {
								quizPlay.optionButtonC.setChecked(true);
							}
						}
						if (quizPlay.optionButtonD.getVisibility() == 0) {
							if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].contentEquals(quizPlay.optionButtonD.getText())) {
								quizPlay.optionButtonD.setChecked(true);
							}
						}
						if (quizPlay.quiz.selectedAnswers[((Integer)quizPlay.quiz.order.get(quizPlay.currentQuestionIndex)).intValue()].equals("E")) {
							quizPlay.optionButtonE.setChecked(true);
						}
					}
				} else {
					// At the last question the index stays where it is, Next is hidden and
					// disabled, and Submit is enabled and shown in its place.
					quizPlay.nextButton.setVisibility(4);
					quizPlay.nextButton.setEnabled(false);
					quizPlay.submitButton.setEnabled(true);
					quizPlay.submitButton.setVisibility(0);
				}
				// Any move forward leaves the index above 0, so Previous becomes visible and
				// enabled.
				if (quizPlay.currentQuestionIndex > 0) {
					quizPlay.previousButton.setVisibility(0);
					quizPlay.previousButton.setEnabled(true);
				}
				return;
			}
            default:
                // The target must be a QuizIndex, although only its Context role is used.
                Context context = (QuizIndex) target;
                Intent detailIntent = new Intent(context, web_view_activity.class);
                // binding is cast to String and passed on as the "key" extra.
                detailIntent.putExtra("key", (String) binding);
                context.startActivity(detailIntent);
        }
    }
}
