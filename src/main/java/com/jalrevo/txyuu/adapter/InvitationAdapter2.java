/*
 * Shows the thumbnails of one SearchGetInvitationBean post, and every tap opens its detail screen
 * by guid through ARouterUtils. The bean's isImg flag is read once in the constructor and fixes
 * image or video mode from then on. In image mode each row loads one URL from the list given to
 * setDatas. In video mode every row loads the same video cover with a visible play marker. The row
 * count always equals the size of that list, which is empty until setDatas is called.
 */
package com.jalrevo.txyuu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrevo.txyuu.R;
import com.jalrevo.txyuu.bean.college.circle.SearchGetInvitationBean;
import com.jalrevo.txyuu.utils.ARouterUtils;
import com.jalrevo.txyuu.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter2 extends RecyclerView.Adapter<InvitationAdapter2.ViewHolder> {

    /**
     * Empty at construction, so the adapter shows no rows until setDatas runs.
     */
    private List<String> mDatas = new ArrayList<>();
    private SearchGetInvitationBean invData;
    private String videoImgUrl;
    private boolean isVideo;
    private int TYPE_IMG=100;
    private int TYPE_VIDEO=200;

    public InvitationAdapter2(SearchGetInvitationBean data) {
        invData=data;
        videoImgUrl = invData.getVideoImage();
        // Computed once here, so the mode stays fixed even if the bean changes afterwards.
        isVideo = !invData.isImg();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chooses the layout from isVideo instead of viewType; both come from the same flag, so
        // they stay consistent.
        if (isVideo){
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_invitation_type_video, null));
        }else {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_invitation_type_pic, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType()==TYPE_IMG){
            // INVISIBLE hides the play icon but keeps its layout space.
            viewHolder.ivPlay.setVisibility(View.INVISIBLE);
            GlideUtils.getInstance().loadPicList(viewHolder.imageView.getContext(),mDatas.get(position),viewHolder.imageView,R.drawable.ic_error1);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works only when the row's context is an Activity; View.inflate uses the
                    // parent's context, and any other context type raises ClassCastException at
                    // the cast.
                    ARouterUtils.toInvitationDetailActivity((Activity) viewHolder.imageView.getContext(),invData.getGuid());
                }
            });
        }else {
            viewHolder.ivPlay.setVisibility(View.VISIBLE);
            // The list's URLs are not used in video mode; every row shows videoImgUrl, and only
            // the list's size matters.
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
        // Position is ignored, so all rows share one view type for the adapter's lifetime.
        return (isVideo) ?  TYPE_VIDEO: TYPE_IMG;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Takes the caller's list by reference and triggers a full redraw.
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
