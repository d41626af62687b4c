/*
 * A row click on the Nissan key map page opens the page's key edit dialog for the clicked
 * position, the same for every kind.
 */
package callbacks;

import android.view.View;

import com.weltatro.appmanage.ui.ActivityKeyMapNissan;

import listadapter.OnItemClick;

public final class KeyItemListener implements OnItemClick {
    public final int kind;
    public final ActivityKeyMapNissan page;

    public KeyItemListener(int kind, ActivityKeyMapNissan page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onItemClick(View view, int position) {
        page.showKeyEditDialog(position);
    }
}
