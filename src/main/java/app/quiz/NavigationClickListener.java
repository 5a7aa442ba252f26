package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.branorex.indianhistirygkquestions.QuizIndex;
import com.branorex.indianhistirygkquestions.QuizSubCategory;
import com.branorex.indianhistirygkquestions.web_view_activity;

/**
 * In mode 0, result is a CategoryAdapter and binding is its SubCategoryHolder. In any other mode,
 * result is a QuizIndex and binding is the String passed on as "key".
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int productId;
    public final Object result;
    public final Object binding;

    public NavigationClickListener(Object result, int productId, Object binding) {
        this.productId = productId;
        this.result = result;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (productId) {
            case 0:
                CategoryAdapter adapter = (CategoryAdapter) result;
                Intent intent = new Intent(adapter.context, QuizSubCategory.class);
                intent.putExtra("cid", adapter.categoryId);
                // The row position is read at click time, not captured at bind.
                intent.putExtra("sid", (String) adapter.subjectIds.get(((SubCategoryHolder) binding).position()));
                adapter.context.startActivity(intent);
                break;

            default:
                Context context = (QuizIndex) result;
                Intent detailIntent = new Intent(context, web_view_activity.class);
                detailIntent.putExtra("key", (String) binding);
                context.startActivity(detailIntent);
        }
    }
}
