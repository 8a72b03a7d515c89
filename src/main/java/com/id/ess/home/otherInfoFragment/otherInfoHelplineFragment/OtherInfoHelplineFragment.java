/*
 * Shows the HR helpline names from an other-info response given in the fragment's arguments, one
 * row per entry, each with a randomly tinted dot. onCreateView binds the views and reads the
 * serialized response under "bundle_other_info". When the response's data and helpline list exist,
 * it calls setAdapter, which sets a vertical LinearLayoutManager and a HelplineListAdapter over
 * that list. If the argument is missing, the list is hidden and a message saying the server could
 * not be reached is shown.
 */
package com.id.ess.home.otherInfoFragment.otherInfoHelplineFragment;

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
import com.id.ess.dto.HelplineDataDto;
import com.id.ess.dto.OtherInfoResponseDto;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoHelplineFragment extends Fragment {

    OtherInfoResponseDto otherInfoResponseDto;
    @BindView(R.id.rvHelplineList)
    RecyclerView rvHelplineList;
    @BindView(R.id.tvNoHelplinedata)
    TextView tvNoHelplinedata;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_helpline, container, false);
        ButterKnife.bind(this, rootView);

        // The argument key must match what the caller put in the bundle. A null result is the only
        // case that switches to the error message.
        if(getArguments().getSerializable("bundle_other_info") != null) {
            otherInfoResponseDto = (OtherInfoResponseDto) getArguments().getSerializable("bundle_other_info");

            // If data or getHrHelpLine() is null, no adapter is set and the message view keeps its
            // layout visibility, so the screen shows an empty list.
            if (otherInfoResponseDto.getData() != null && otherInfoResponseDto.getData().getHrHelpLine() != null) {
                setAdapter();
            }
        }else{
            tvNoHelplinedata.setVisibility(View.VISIBLE);
            tvNoHelplinedata.setText("Sorry, Unable to Connect to Server");
            rvHelplineList.setVisibility(View.GONE);
        }
        return rootView;
    }


    public void setAdapter() {
        // The layout manager is set before the adapter so the RecyclerView knows how to place the
        // rows it creates.
        rvHelplineList.setLayoutManager(new LinearLayoutManager(getActivity()));
        HelplineListAdapter helplineListAdapter = new HelplineListAdapter(getContext(), otherInfoResponseDto.getData().getHrHelpLine());
        rvHelplineList.setAdapter(helplineListAdapter);
    }

    /**
     * Maps each helpline entry to a row: getItemCount returns the list size, and binding at
     * position i shows the name of entry i.
     */
    public class HelplineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context mcontext;
        ArrayList<HelplineDataDto> helplineDataDtos;
        private LayoutInflater mLayoutInflater;

        private HelplineListAdapter(Context context, ArrayList<HelplineDataDto> helplineDataDtos) {
            this.mcontext = context;
            this.helplineDataDtos =helplineDataDtos;
            // The inflater comes from the constructor's context and is shared by every row
            // inflated in onCreateViewHolder.
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_helpline_item, parent, false);
            return new HelplineHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            HelplineHolder holder = (HelplineHolder) viewHolder;
            holder.helpTitle.setText(helplineDataDtos.get(position).getHrHelpLineName());
            // The solid circle supplies the dot's shape, and the colour filter applied below
            // decides its colour.
            holder.imgHelplineDot.setImageResource(R.drawable.circle_solid_green);

            // Tint the dot with a random opaque colour
            Random rnd = new Random();
            // Each bind builds a fresh Random, so a row's colour changes whenever it is rebound,
            // such as after scrolling. Alpha is fixed at 255, and nextInt(256) keeps each of red,
            // green and blue within 0 to 255.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            holder.imgHelplineDot.setColorFilter(color);
        }


        @Override
        public int getItemCount() {
            // The list is never null at this point, because setAdapter runs only after
            // onCreateView's null check passes.
            return helplineDataDtos.size();
        }

        /**
         * Resolves the row's child views once, when the holder is built, so binding only sets
         * their content.
         */
        private class HelplineHolder extends RecyclerView.ViewHolder {

            private LinearLayout llHelplineItemView;
            ImageView imgHelplineDot ;
            TextView helpTitle;

            private HelplineHolder(View itemView) {
                super(itemView);
                llHelplineItemView = itemView.findViewById(R.id.llHelplineItemView);
                imgHelplineDot = itemView.findViewById(R.id.imgHelplineDot);
                helpTitle = itemView.findViewById(R.id.helpTitle);
            }
        }
    }


}
