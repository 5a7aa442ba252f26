package app.quiz;

import android.util.Log;
import android.widget.Toast;

import com.branorex.indianhistirygkquestions.QuizCategory;

import java.util.ArrayList;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the category request: fills the QuizCategory lists from the JSON reply and installs a
 * mode-0 adapter, or shows a toast on error.
 */
public final class CategoryLoadCallback implements Response.Listener<String>, Response.ErrorListener {

// --- FIELDS ---
	public final QuizCategory category;

// --- CONSTRUCTORS ---
	public CategoryLoadCallback (final QuizCategory category) {
		this.category = category;
	}

// --- INTERFACE METHODS ---
	@Override
	public void onResponse (final String result) {
		final QuizCategory category = this.category;
		try {
			final JSONObject jsonObject = new JSONObject(result);
			final JSONArray jsonTitles = jsonObject.getJSONArray("title");
			final JSONArray jsonEntries = jsonObject.getJSONArray("txt");
			final JSONArray jsonCategory = jsonObject.getJSONArray("id");
			// The "cid" string becomes category.categoryId, which the adapter later receives as
			// its category id.
			category.categoryId = jsonObject.getString("cid");
			category.title = new ArrayList();
			category.entries = new ArrayList();
			category.categories = new ArrayList();
			// Loops over the length of "title"; "txt" and "id" must hold at least as many items,
			// or getString throws, no adapter is set and the error is shown.
			for (int i = 0; i<jsonTitles.length(); i++) {
				category.title.add(jsonTitles.getString(i));
				category.entries.add(jsonEntries.getString(i));
				category.categories.add(jsonCategory.getString(i));
			}
			// mode 0: category list
			final CategoryAdapter categoryAdapter = new CategoryAdapter(0);
			categoryAdapter.subjectIds = category.categories;
			categoryAdapter.titles = category.title;
			categoryAdapter.descriptions = category.entries;
			categoryAdapter.categoryId = category.categoryId;
			categoryAdapter.context = category;
			category.recyclerView.setAdapter(categoryAdapter);
			category.recyclerView.setLayoutManager(category.layoutManager);
		} catch (Exception e) {
			Log.e("ErrorRavi", e.toString());
			onErrorResponse(new ParseError(e));
		}
		// Outside the try, so the progress dialog is dismissed whether parsing succeeded or
		// failed.
		category.progressDialog.dismiss();
	}

	@Override
	public void onErrorResponse (final VolleyError error) {
		final QuizCategory category = this.category;
		category.progressDialog.dismiss();
		Toast.makeText(category, "Something went wrong ! Check Internet !", Toast.LENGTH_LONG).show();
	}
}
