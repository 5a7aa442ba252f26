/*
 * Holds one QuizPlay in a final field that is set once at construction.
 */
package app.quiz;

import com.branorex.indianhistirygkquestions.QuizPlay;

public final class QuizPlayHolder {

// --- FIELDS ---
	public final QuizPlay play;

// --- CONSTRUCTORS ---
	public QuizPlayHolder (final QuizPlay play) {
		this.play = play;
	}
}
