/*
 * Supplies ViewPager pages, one per comment model, each inflated fresh and showing either the
 * model's title as text or its uri image with pinch-to-zoom, chosen by its type. The pager asks
 * getCount for the page total, instantiateItem to build and attach a page, isViewFromObject to
 * match a page to the key it returned, and destroyItem to detach it.
 */
package com.sellania.meetings.Adaptor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.sellania.meetings.Models.CommentModel;
import com.sellania.meetings.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShareViewPageAdapter extends PagerAdapter {

    int Resources;
    LayoutInflater vi;
    Context context;
    private Activity _activity;
    ArrayList<CommentModel> _arrayList;
    View view;
    LayoutInflater li;
    /**
     * These view fields are static and overwritten by each instantiateItem call, so they point at
     * the most recently built page's views, shared across instances.
     */
    static ImageView image;
    static TextView uri,path,name,meta,url;
    static Button pos;
    static TextView tt_show;

    public ShareViewPageAdapter(Context context, ArrayList<CommentModel> array) {

        this.context = context;

        this._arrayList = array;

    }

    @Override
    public int getCount() {
        return _arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page root itself, so the root of
        // list_share_view_pager must be a RelativeLayout or this cast, and the one in destroyItem,
        // throws.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

            li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root's layout attributes are not applied.
            view = li.inflate(R.layout.list_share_view_pager, null);
            image= (ImageView) view.findViewById(R.id.image);
            TextView title= (TextView) view.findViewById(R.id.title);
            uri=(TextView)view.findViewById(R.id.uri);
            path=(TextView)view.findViewById(R.id.path);
            meta=(TextView)view.findViewById(R.id.meta);
            name=(TextView)view.findViewById(R.id.name);
            pos=(Button)view.findViewById(R.id.pos);
            tt_show=(TextView)view.findViewById(R.id.tt_show);
            uri.setText(_arrayList.get(position).getUri());
            pos.setText(_arrayList.get(position).getPos());
            String m=_arrayList.get(position).getUri();

             if (_arrayList.get(position).getUri() != null) {
                // Type "text" shows the title and hides the image; any other type loads the uri
                // with a loading placeholder. Type must be non-null whenever uri is, and a null
                // uri leaves both views at their layout defaults.
                if (_arrayList.get(position).getType().equals("text")) {
                    tt_show.setText(_arrayList.get(position).getTitle());
                    image.setVisibility(View.GONE);
                    tt_show.setVisibility(View.VISIBLE);

                } else {
                    image.setVisibility(View.VISIBLE);
                    tt_show.setVisibility(View.GONE);
                    Picasso.get().load(_arrayList.get(position).getUri()).placeholder(R.drawable.loading).into(image);
                }



            }

            image.setOnTouchListener(new ImageMatrixTouchHandler(view.getContext()));
            // Index 0 places the page first among the container's children, and the same view is
            // returned as the page key.
            container.addView(view, 0);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }
}
