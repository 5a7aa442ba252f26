/*
 * Handles the Volley string response that lists a category's sub-items. It parses parallel title,
 * txt and id arrays plus the cid and sid strings into fields of the QuizSubCategory activity, then
 * hands them to a SimpleListAdapter on its RecyclerView. Any parse failure is routed into
 * onErrorResponse as a ParseError, so network and parse errors end the same way: the progress
 * dialog is dismissed and a toast shown.
 */
package app.quiz;

import android.widget.Toast;

import com.branorex.indianhistirygkquestions.QuizSubCategory;

import java.util.ArrayList;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubCategoryLoader implements Response.Listener<String>, Response.ErrorListener {
    public final QuizSubCategory category;

    public SubCategoryLoader(QuizSubCategory category) {
        this.category = category;
    }

    @Override
    public void onResponse(String response) {
        QuizSubCategory subCategory = this.category;
        try {
            final JSONObject jsonObject = new JSONObject(response);

            JSONArray titleArray = jsonObject.getJSONArray("title");

            JSONArray textArray = jsonObject.getJSONArray("txt");

            JSONArray idArray = jsonObject.getJSONArray("id");

            // cid and sid are stored before the lists are rebuilt, so if parsing fails later the
            // activity keeps the new ids alongside partly filled lists.
            subCategory.categoryId = jsonObject.getString("cid");

            subCategory.subCategoryId = jsonObject.getString("sid");


            // Extract data from json and store into the lists
            subCategory.titles = new ArrayList<>();
            subCategory.texts = new ArrayList<>();
            subCategory.ids = new ArrayList<>();

            // The loop length comes from the title array. A shorter txt or id array throws, and
            // the error is shown instead of the partly filled lists.
            for (int i = 0; i < titleArray.length(); i++) {

                // Entries of txt or id beyond the title array's length are ignored.
                subCategory.titles.add(titleArray.getString(i));
                subCategory.texts.add(textArray.getString(i));
                subCategory.ids.add(idArray.getString(i));

            }


        } catch (Exception e) {
            onErrorResponse(new ParseError(e));
            return;
        }

        // This runs only once parsing succeeded.
        SimpleListAdapter simpleListAdapter = new SimpleListAdapter();
        // The adapter receives the activity's own list references, not copies, and the activity as
        // its context.
        simpleListAdapter.items = subCategory.ids;
        simpleListAdapter.titles = subCategory.titles;
        simpleListAdapter.descriptions = subCategory.texts;
        simpleListAdapter.categoryId = subCategory.categoryId;
        simpleListAdapter.subjectId = subCategory.subCategoryId;
        simpleListAdapter.context = subCategory;
        subCategory.recyclerView.setAdapter(simpleListAdapter);

        subCategory.recyclerView.setLayoutManager(subCategory.layoutManager);


        // The dialog is dismissed only after the adapter and layout manager are in place.
        subCategory.progressDialog.dismiss();

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        QuizSubCategory subCategory = this.category;
        subCategory.progressDialog.dismiss();
        // The same message is shown for network failures and for malformed JSON.
        Toast.makeText(subCategory, "Something went wrong ! Check Internet !", Toast.LENGTH_LONG).show();

    }
}
