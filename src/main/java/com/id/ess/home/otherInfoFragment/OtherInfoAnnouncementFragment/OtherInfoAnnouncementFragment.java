/*
 * Shows organization announcements from an OtherInfoResponseDto passed in the fragment arguments
 * under "bundle_other_info". onCreateView inflates the layout, binds the list and message views,
 * then reads the DTO. When its data and announcement list are both non-null, setAdapter attaches a
 * vertical LinearLayoutManager and an AnnouncementListAdapter over that list, and each row shows a
 * name beside a randomly tinted dot. If the arguments hold no DTO, the list is hidden and a
 * connection message is shown instead.
 */
package com.id.ess.home.otherInfoFragment.OtherInfoAnnouncementFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.id.ess.R;
import com.id.ess.dto.AnnouncementDataDto;
import com.id.ess.dto.OtherInfoResponseDto;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoAnnouncementFragment extends Fragment {

    @BindView(R.id.rvAnnouncementsList)
    RecyclerView rvAnnouncementList;
    @BindView(R.id.tvAnnouncementNodata)
    TextView tvAnnouncementNodata;

    /**
     * Assigned only in onCreateView when the arguments carry the DTO; setAdapter dereferences it,
     * so setAdapter must not run before that assignment.
     */
    OtherInfoResponseDto otherInfoResponseDto;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_announcements, container, false);
        // The @BindView fields stay null until this call fills them from the inflated view, so it
        // must come before either view is touched.
        ButterKnife.bind(this, view);

        // getSerializable returns null when the key is missing, which is treated as a failed load;
        // if the DTO exists but its data or list is null, neither branch runs and both views keep
        // their layout defaults.
        if (getArguments().getSerializable("bundle_other_info") != null){
            otherInfoResponseDto = (OtherInfoResponseDto) getArguments().getSerializable("bundle_other_info");

            /* AnnouncementList array checking is not null */
            if (otherInfoResponseDto.getData() != null && otherInfoResponseDto.getData().getOrganizationAnnouncment() != null){
                setAdapter();
            }
        }
        else {
            tvAnnouncementNodata.setVisibility(View.VISIBLE);
            tvAnnouncementNodata.setText("Sorry, Unable to Connect to Server");
            // GONE rather than INVISIBLE, so the hidden list takes no layout space.
            rvAnnouncementList.setVisibility(View.GONE);
        }
        return view;
    }

    public void setAdapter(){
        rvAnnouncementList.setLayoutManager(new LinearLayoutManager(getActivity()));
        AnnouncementListAdapter announcementListAdapter = new AnnouncementListAdapter(getContext(), otherInfoResponseDto.getData().getOrganizationAnnouncment());
        rvAnnouncementList.setAdapter(announcementListAdapter);
    }
    /*--------------------------------------------------------AnnouncementList Adapter----------------------------------------------------*/
    public class AnnouncementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        Context mcontext;
        ArrayList<AnnouncementDataDto> announcementDataDtos;

        private AnnouncementListAdapter(Context mcontext, ArrayList<AnnouncementDataDto> announcementDataDtos) {
            this.mcontext = mcontext;
            this.announcementDataDtos = announcementDataDtos;
            mLayoutInflater = LayoutInflater.from(mcontext);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds row views itself; parent is still
            // passed so the row's layout params resolve against it.
            View view = mLayoutInflater.inflate(R.layout.list_announcements_item, parent, false);
            return new AnnouncementListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            AnnouncementListHolder itemHolder = (AnnouncementListHolder) holder;
            itemHolder.AnnouncementName.setText(announcementDataDtos.get(position).getAnnouncementName());
            itemHolder.ivAnnouncementDot.setImageResource(R.drawable.circle_solid_green);
            Random rnd = new Random();
            // A fresh Random picks each channel in 0..255 with alpha fixed at 255, e.g. red 12,
            // green 200, blue 40 gives an opaque green; the color is not stored, so a row can
            // change color each time it is rebound.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            itemHolder.ivAnnouncementDot.setColorFilter(color);
        }

        @Override
        public int getItemCount() {
            // Reached only after onCreateView checked the list is non-null, since size() on a null
            // list would throw.
            return announcementDataDtos.size();
        }

        private class AnnouncementListHolder extends RecyclerView.ViewHolder {
            private LinearLayout llAnnouncementItemView;
            ImageView ivAnnouncementDot;
            TextView AnnouncementName;

            private AnnouncementListHolder(View view) {
                super(view);
                llAnnouncementItemView = view.findViewById(R.id.llAnnouncementItemView);
                ivAnnouncementDot = view.findViewById(R.id.ivAnnouncementDot);
                AnnouncementName = view.findViewById(R.id.AnnouncementName);
            }
        }
    }
}
