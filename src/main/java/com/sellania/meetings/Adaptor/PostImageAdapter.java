/*
 * Feeds a ViewPager with image pages built from a list of DSG items, loading each item's url with
 * Glide and making the image pinch-zoomable.
 */
package com.sellania.meetings.Adaptor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.sellania.meetings.Models.DSG;
import com.sellania.meetings.R;

import java.util.ArrayList;

public class PostImageAdapter extends PagerAdapter {

    Context context;
    ArrayList<DSG> _arrayList;
    int Resources;
    LayoutInflater vi;
    View view;
    LayoutInflater li;
    /**
     * Static, so across all instances it points to the url view of the page built most recently,
     * which need not be the page on screen.
     */
    static TextView url;

    private Activity _activity;

    public PostImageAdapter(Context context,ArrayList<DSG> _arrayList ) {

        this.context = context;
        this._arrayList=_arrayList;

    }



    @Override
    public int getCount() {
        return _arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // Both this and destroyItem cast the page to RelativeLayout, so list_post_images needs a
        // RelativeLayout root.
        return v == ((RelativeLayout) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the page joins the container through addView below.
        view = li.inflate(R.layout.list_post_images, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView title = (TextView) view.findViewById(R.id.title);
        url=(TextView) view.findViewById(R.id.url);
        url.setText(_arrayList.get(position).getUrl());

        Glide.with(imageView.getContext()).load(_arrayList.get(position).getUrl()).into(imageView);

        imageView.setOnTouchListener(new ImageMatrixTouchHandler(this.view.getContext()));

        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }

}
