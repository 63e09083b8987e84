/*
 * Lists the slides stored locally for one meeting in an animated single-column RecyclerView.
 * onCreateView inflates the layout and calls Data with the static uid. The static type chooses the
 * DataSql2 store when it equals "ch" and the DataSql store otherwise. Both statics must therefore
 * be set before the view is created, as ViewReport.addTabs does.
 */
package com.sellania.meetings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sellania.meetings.Adaptor.ShareAdapter;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.SQL.DataSql2;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class Tab_slide extends Fragment {

    /**
     * Set from outside before onCreateView. type is compared with equals in Data, so it must not
     * be null.
     */
    static String uid, title, type;
    ShareAdapter shareAdapter;
    Context context;
    SharedPreferences sp;
    RecyclerView recyclerView;
    static SlideInBottomAnimationAdapter ani;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root2;
        root2 = inflater.inflate(R.layout.tab_slide, container, false);
        context = getActivity();
        sp = context.getSharedPreferences("golive", Context.MODE_PRIVATE);
        recyclerView = root2.findViewById(R.id.rec_share);
        Data(uid);

        return root2;
    }

    /**
     * The parameter named email receives the uid. Each cursor row becomes a CommentModel whose uid
     * is column 1 and whose path and uri both come from column 3, with name and title left empty.
     */
    public void Data(String email) {
        DataSql dataSql = new DataSql(context);
        DataSql2 dataSql2 = new DataSql2(context);
        Cursor res;
        if (type.equals("ch")) {
            res = dataSql2.getSlides(email);
        } else {
            res = dataSql.getSlides(email);
        }
        List<CommentModel> dataLt = new ArrayList<>();
        shareAdapter = new ShareAdapter(context, dataLt);
        ani = new SlideInBottomAnimationAdapter(shareAdapter);
        recyclerView.setAdapter(ani);

        // A new cursor sits before its first row, so an empty cursor skips the loop and leaves the
        // empty adapter attached above.
        while (res.moveToNext()) {
            CommentModel sList = new CommentModel();

            sList.setUid(res.getString(1));
            sList.setName("");
            sList.setTitle("");
            sList.setPath(res.getString(3));
            sList.setUri(res.getString(3));
            dataLt.add(sList);
            // Every row rebuilds the adapter and wrapper around the same list, so the last one set
            // shows all rows.
            shareAdapter = new ShareAdapter(context, dataLt);
            ani = new SlideInBottomAnimationAdapter(shareAdapter);
            recyclerView.setItemAnimator(new ScaleInLeftAnimator());
            recyclerView.setAdapter(ani);

        }
        res.close();

        RecyclerView.LayoutManager layM = new LinearLayoutManager(context);
        // Both orientation branches build the same one-span vertical grid, so the list looks the
        // same in landscape and portrait.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                    StaggeredGridLayoutManager.VERTICAL);
        } else {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                    StaggeredGridLayoutManager.VERTICAL);
        }
        // Lets the grid move items between spans to close gaps when item heights differ.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }
}
