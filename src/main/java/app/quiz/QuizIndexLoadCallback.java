package app.quiz;

import com.branorex.indianhistirygkquestions.QuizIndex;

import java.util.ArrayList;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuizIndexLoadCallback implements Response.Listener<String>, Response.ErrorListener {

// --- FIELDS ---
	public final QuizIndex index;

// --- CONSTRUCTORS ---
	public QuizIndexLoadCallback (final QuizIndex index) {
		this.index = index;
	}

// --- INTERFACE METHODS ---
	@Override
	public void onResponse (final String result) {
		final QuizIndex index = this.index;
		try {
			final JSONObject jsonObject = new JSONObject(result);
			final JSONArray jsonArray = jsonObject.getJSONArray("id");
			// If the reply fails to parse before this point, indexItems keeps whatever value it
			// had before, and the list shown stays as it was.
			index.indexItems = new ArrayList();
			for (int i = 0; i<jsonArray.length(); i++) {
				// Each element must already be an Integer; anything else throws inside the try,
				// which ends the reply like an error, and the items read so far are not shown.
				index.indexItems.add((Integer)jsonArray.get(i));
			}
		} catch (final Exception e) {
			onErrorResponse(new ParseError(e));
			return;
		}
		// mode 1: quiz index list, shown once parsing succeeded
		final CategoryAdapter categoryAdapter = new CategoryAdapter(1);
		categoryAdapter.categoryId = index.categoryId;
		categoryAdapter.titles = index.subCategoryId;
		categoryAdapter.descriptions = index.subSubCategoryId;
		categoryAdapter.subjectIds = index.indexItems;
		categoryAdapter.context = index;
		index.recyclerView.setAdapter(categoryAdapter);
		index.recyclerView.setLayoutManager(index.layoutManager);
		index.progressDialog.dismiss();
	}

	@Override
	public void onErrorResponse (final VolleyError error) {
		// On error only the dialog is dismissed; no adapter is installed.
		index.progressDialog.dismiss();
	}
}
