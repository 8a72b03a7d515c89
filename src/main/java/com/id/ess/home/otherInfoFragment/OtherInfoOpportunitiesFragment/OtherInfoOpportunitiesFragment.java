/*
 * Lists opportunities from an OtherInfoResponseDto found in the fragment arguments under
 * "bundle_other_info". After inflating and binding the views, onCreateView reads the DTO and, when
 * both its data and opportunity list are non-null, setAdapter installs a vertical
 * LinearLayoutManager with an OpportunitiesListAdapter over that list. Each row pairs an
 * opportunity name with a dot tinted a random color. With no DTO in the arguments, the list is
 * removed from layout and a connection message appears in its place.
 */
package com.id.ess.home.otherInfoFragment.OtherInfoOpportunitiesFragment;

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
import com.id.ess.dto.OpportunityDataDto;
import com.id.ess.dto.OtherInfoResponseDto;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoOpportunitiesFragment extends Fragment {

    @BindView(R.id.rvOpportunitiesList)
    RecyclerView rvOpportunitiesList;
    @BindView(R.id.tvNoOpportunitiesdata)
    TextView tvNoOpportunitiesdata;

    /**
     * Set only in onCreateView when the DTO is present; setAdapter reads it and so depends on that
     * assignment having happened.
     */
    OtherInfoResponseDto otherInfoResponseDto;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_opportunities, container, false);
        // Must run before the list or message view is used, because those fields are null until
        // ButterKnife assigns them from this view.
        ButterKnife.bind(this, view);

        // A missing key yields null and is handled as a failed load; a DTO whose data or
        // opportunity list is null runs neither branch, leaving the views as the layout defines
        // them.
        if (getArguments().getSerializable("bundle_other_info") != null){
            otherInfoResponseDto = (OtherInfoResponseDto) getArguments().getSerializable("bundle_other_info");

            /* setAdapter() - opportunities list */
            if (otherInfoResponseDto.getData() != null && otherInfoResponseDto.getData().getOpportunities() != null){
                setAdapter();
            }
        }
        else {
            tvNoOpportunitiesdata.setVisibility(View.VISIBLE);
            tvNoOpportunitiesdata.setText("Sorry, Unable to Connect to Server");
            // GONE so the list occupies no space while the message is visible.
            rvOpportunitiesList.setVisibility(View.GONE);
        }
        return view;
    }

    public void setAdapter(){
        rvOpportunitiesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        OpportunitiesListAdapter opportunitiesListAdapter = new OpportunitiesListAdapter(getContext(), otherInfoResponseDto.getData().getOpportunities());
        rvOpportunitiesList.setAdapter(opportunitiesListAdapter);
    }

    /*--------------------------------------------------------OpportunitiesList Adapter----------------------------------------------------*/
    public class OpportunitiesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        Context mcontext;
        ArrayList<OpportunityDataDto> opportunityDataDtos;

        private OpportunitiesListAdapter(Context mcontext, ArrayList<OpportunityDataDto> opportunityDataDtos) {
            this.mcontext = mcontext;
            this.opportunityDataDtos = opportunityDataDtos;
            // Built once from the adapter's context and reused for every row inflated in
            // onCreateViewHolder.
            mLayoutInflater = LayoutInflater.from(mcontext);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_opportunities_item, parent, false);
            return new OpportunitiesListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            OpportunitiesListHolder itemHolder = (OpportunitiesListHolder) holder;
            itemHolder.opportunityName.setText(opportunityDataDtos.get(position).getOpportunityName());
            itemHolder.ivOpportunityDot.setImageResource(R.drawable.circle_solid_green);
            Random rnd = new Random();
            // nextInt(256) gives 0..255 per channel and alpha is 255, e.g. 30, 60, 220 yields an
            // opaque blue; nothing records the color, so rebinding a row after scrolling usually
            // gives it a new one.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // setColorFilter(int) applies SRC_ATOP, keeping the circle's shape while replacing its
            // green with the random color.
            itemHolder.ivOpportunityDot.setColorFilter(color);
        }

        @Override
        public int getItemCount() {
            // The list was checked non-null before this adapter was created, which size()
            // requires.
            return opportunityDataDtos.size();
        }

        private class OpportunitiesListHolder extends RecyclerView.ViewHolder {
            private LinearLayout llOpportunitiesItemView;
            ImageView ivOpportunityDot;
            TextView opportunityName;

            private OpportunitiesListHolder(View view) {
                super(view);
                llOpportunitiesItemView = view.findViewById(R.id.llOpportunitiesItemView);
                ivOpportunityDot = view.findViewById(R.id.ivOpportunityDot);
                opportunityName = view.findViewById(R.id.opportunityName);
            }
        }
    }
}
