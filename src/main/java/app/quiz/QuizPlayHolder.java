package app.quiz;

import com.branorex.indianhistirygkquestions.QuizPlay;

/**
 * Holds a single QuizPlay reference and has no behaviour of its own.
 */
public final class QuizPlayHolder {

// --- FIELDS ---
	public final QuizPlay quiz;

// --- CONSTRUCTORS ---
	public QuizPlayHolder (final QuizPlay quiz) {
		this.quiz = quiz;
	}
}
