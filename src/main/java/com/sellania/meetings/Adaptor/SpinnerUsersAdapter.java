/*
 * Feeds an adapter view with user rows showing name and email, and forwards a tap on a row to the
 * hosting context through its SpinnerClicked callback with that name, email and position. The
 * context passed in must implement SpinnerClicked, or the constructor's cast throws.
 */
package com.sellania.meetings.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.sellania.meetings.gogo.SpinnerClicked;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpinnerUsersAdapter extends BaseAdapter  {


    AlertDialog alertDialog, detilDialog;
    ProgressDialog progressDialog;
    List<CommentModel> data = Collections.emptyList();
    RequestQueue requestQueue = null;
    Context context;
    ArrayList<String> array;
    LayoutInflater layoutInflater;
    private static int lastcheckedpos = 0;
    private static CheckBox lastchecked = null;
    SpinnerClicked spinnerClicked;

    public SpinnerUsersAdapter(Context context, List<CommentModel> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        lastchecked = null;
        lastcheckedpos = 0;
        array = new ArrayList<>();
        spinnerClicked=(SpinnerClicked)context;
    }



    @Override
    public int getCount() {
        return data.size();

    }

    @Override
    public Object getItem(int i) {
        // getItem always returns null and getItemId always 0, so callers learn the chosen user
        // only through the click callback.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CommentModel current = data.get(position);
        // Each call inflates a new row and ignores the recycled view passed in.
        view = layoutInflater.inflate(R.layout.list_all_users_spinner, null);
        TextView name=(TextView)view.findViewById(R.id.name);
        TextView email=(TextView)view.findViewById(R.id.email);
        RelativeLayout relativeLayout=(RelativeLayout)view.findViewById(R.id.relativeLayout);
        name.setText(current.getName());
        email.setText(current.getEmail());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name and email are read back from the row's text views, which hold the values
                // set above for this position.
                spinnerClicked.Spinner(name.getText().toString(),
                        email.getText().toString(),position);
            }
        });
        return view;
    }

}
