// Stand-in for recyclerview-animators' SlideInBottomAnimationAdapter under its old package name
// (the app imports jp.wasabeef.recyclerview.animators.adapters; the served 4.0.2 has the class in
// jp.wasabeef.recyclerview.adapters): the served class, unchanged.
package jp.wasabeef.recyclerview.animators.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class SlideInBottomAnimationAdapter
        extends jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter {

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }
}
