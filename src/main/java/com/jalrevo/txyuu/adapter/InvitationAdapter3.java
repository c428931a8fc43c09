/*
 * Shows the media of one invitation as a grid or list of tiles, where every tile opens the same
 * invitation's detail page. The constructor fixes, from the bean, whether the adapter works in
 * video or picture mode, and both getItemViewType and onCreateViewHolder read that one flag, so
 * all rows share a single layout. setDatas supplies the list of picture URLs; in video mode that
 * list only sets how many tiles appear, and each tile shows the bean's video cover image.
 */
package com.jalrevo.txyuu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.circle.CircleBelowInvitationBean;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter3 extends RecyclerView.Adapter<InvitationAdapter3.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 until setDatas is called, rather than
     * failing on null.
     */
    private List<String> mDatas = new ArrayList<>();
    private int TYPE_IMG = 100;
    private int TYPE_VIDEO = 200;

    private String videoImgUrl;
    private boolean isVideo;

    private CircleBelowInvitationBean invData;

    /**
     * invData must not be null: its video image and picture flag are read here once, so changing
     * the bean later does not switch the mode.
     */
    public InvitationAdapter3(CircleBelowInvitationBean invData) {
        this.invData = invData;
        videoImgUrl = invData.getVideoImage();
        isVideo = !invData.isImg();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate;
        // The layout is picked from isVideo rather than from the viewType argument; both come from
        // the same flag, so they always agree.
        if (isVideo) {
            inflate = View.inflate(viewGroup.getContext(), R.layout.item_invitation_type_video, null);
        } else {
            inflate = View.inflate(viewGroup.getContext(), R.layout.item_invitation_type_pic, null);
        }
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull InvitationAdapter3.ViewHolder viewHolder, int i) {
        // TYPE_IMG is returned for every row when isVideo is false, so this branch and the layout
        // chosen in onCreateViewHolder match.
        if (viewHolder.getItemViewType() == TYPE_IMG) {
            viewHolder.ivPlay.setVisibility(View.INVISIBLE);
            // Picture mode loads the URL at this position from mDatas, with ic_error1 as the error
            // image.
            GlideUtils.getInstance().loadPicList(viewHolder.imageView.getContext(), mDatas.get(i), viewHolder.imageView, R.drawable.ic_error1);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast needs the item view's context to be an Activity, meaning the
                    // RecyclerView must be inflated with an Activity context or the click throws
                    // ClassCastException.
                    ARouterUtils.toInvitationDetailActivity((Activity) viewHolder.imageView.getContext(), invData.getGuid());
                }
            });


        } else {
            // Video mode shows the play icon and loads the same cover URL into every tile,
            // whatever mDatas holds at position i.
            viewHolder.ivPlay.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadPicList(viewHolder.imageView.getContext(), videoImgUrl, viewHolder.imageView, R.drawable.ic_error2);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouterUtils.toInvitationDetailActivity((Activity) viewHolder.imageView.getContext(), invData.getGuid());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isVideo) {
            return TYPE_VIDEO;
        }
        return TYPE_IMG;
    }

    @Override
    public int getItemCount() {

        // Even in video mode the tile count comes from mDatas, so an empty list shows no cover at
        // all.
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private View ivPlay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_image_view);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * The given list is kept by reference, not copied, and notifyDataSetChanged rebinds every
     * visible tile.
     */
    public void setDatas(List<String> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
