/*
 * Shows the media of one MainMyInvitationBean post as thumbnails, and every tap opens that post's
 * detail screen by guid through ARouterUtils. The post's isImg flag, read once in the constructor,
 * sets the mode for the adapter's whole life. In image mode each row shows one URL from mDatas. In
 * video mode every row shows the post's single video cover with a play marker. The row count
 * always comes from the string list given to setDatas, which starts empty.
 */
package com.jalrevo.txyuu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.circle.MainMyInvitationBean;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 until setDatas is called.
     */
    private List<String> mDatas = new ArrayList<>();
    private MainMyInvitationBean invData;
    private String videoImgUrl;
    private boolean isVideo;
    private int TYPE_IMG=100;
    private int TYPE_VIDEO=200;

    public InvitationAdapter(MainMyInvitationBean data) {
        invData=data;
        videoImgUrl = invData.getVideoImage();
        // Captured once; later changes to the bean do not switch the adapter between image and
        // video layouts.
        isVideo = !invData.isImg();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is picked from isVideo rather than viewType; the two agree because
        // getItemViewType derives from the same flag.
        if (isVideo){
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_invitation_type_video, null));
        }else {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_invitation_type_pic, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType()==TYPE_IMG){
            // INVISIBLE rather than GONE keeps the play icon's space in the layout while hiding
            // it.
            viewHolder.ivPlay.setVisibility(View.INVISIBLE);
            GlideUtils.getInstance().loadPicList(viewHolder.imageView.getContext(),mDatas.get(position),viewHolder.imageView,R.drawable.ic_error1);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast assumes the row was inflated with an Activity context, which comes
                    // from the parent RecyclerView; any other context type throws
                    // ClassCastException.
                    ARouterUtils.toInvitationDetailActivity((Activity) viewHolder.imageView.getContext(),invData.getGuid());
                }
            });
        }else {
            viewHolder.ivPlay.setVisibility(View.VISIBLE);
            // Video rows ignore the contents of mDatas, so three URLs yield three identical cover
            // rows.
            GlideUtils.getInstance().loadPicList(viewHolder.imageView.getContext(),videoImgUrl,viewHolder.imageView,R.drawable.ic_error2);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouterUtils.toInvitationDetailActivity((Activity) viewHolder.imageView.getContext(),invData.getGuid());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position; the values 100 and 200 only need to differ
        // from each other.
        return (isVideo) ?  TYPE_VIDEO: TYPE_IMG;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Replaces the list reference rather than copying it, then redraws all rows.
     */
    public void setDatas(List<String> datas) {
        mDatas = datas;
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        private ImageView imageView ;
        private View ivPlay;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image_view);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }
    }
}
