/*
 * Carries one played test between screens as a Parcelable: nine parallel string lists read by data
 * index, an order list that maps each shown position to a data index, and one selected answer per
 * question. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so any field added or moved must change in both places at once. CREATOR rebuilds each
 * instance through that constructor.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One played test: parallel lists by data index, the shown order and the pick for each question
 * (null for none, "E" for chose not to answer). It travels between the screens as "mUserQue".
 */
public final class QuizData implements Parcelable {

    public ArrayList<String> questions;
    public ArrayList<String> descriptions;
    public ArrayList<String> imageUrls;
    public ArrayList<String> optionsA;
    public ArrayList<String> optionsB;
    public ArrayList<String> optionsC;
    public ArrayList<String> optionsD;
    public ArrayList<String> answers;
    public ArrayList<String> explanations;
    // order.get(shown position) is the data index
    public ArrayList<Integer> order;
    /**
     * Holds one slot per question, read at the same index as answers and the option lists. A slot
     * stays null until a pick is stored, and QuizState counts null as unanswered.
     */
    public String[] selectedAnswers;

    public QuizData() {
    }

    public QuizData(Parcel in) {
        this.questions = in.createStringArrayList();
        this.descriptions = in.createStringArrayList();
        this.imageUrls = in.createStringArrayList();
        this.optionsA = in.createStringArrayList();
        this.optionsB = in.createStringArrayList();
        this.optionsC = in.createStringArrayList();
        this.optionsD = in.createStringArrayList();
        this.answers = in.createStringArrayList();
        this.explanations = in.createStringArrayList();
        // readList fills a list it is handed rather than returning one, so an empty list must
        // exist before the call.
        this.order = new ArrayList<>();
        in.readList(this.order, Integer.class.getClassLoader());
        // This is the last read, matching the last write; reading any field out of turn would
        // shift every value after it into the wrong field.
        this.selectedAnswers = in.createStringArray();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeStringList(this.questions);
        out.writeStringList(this.descriptions);
        out.writeStringList(this.imageUrls);
        out.writeStringList(this.optionsA);
        out.writeStringList(this.optionsB);
        out.writeStringList(this.optionsC);
        out.writeStringList(this.optionsD);
        out.writeStringList(this.answers);
        out.writeStringList(this.explanations);
        out.writeList(this.order);
        out.writeStringArray(this.selectedAnswers);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special content is reported.
        return 0;
    }

    public static final Creator<QuizData> CREATOR = new Creator<QuizData>() {
        @Override
        public QuizData createFromParcel(Parcel in) {
            return new QuizData(in);
        }

        @Override
        public QuizData[] newArray(int size) {
            return new QuizData[size];
        }
    };
}
