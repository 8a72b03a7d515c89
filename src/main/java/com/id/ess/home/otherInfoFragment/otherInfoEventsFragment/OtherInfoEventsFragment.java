/*
 * Shows the event names from an other-info response passed in the fragment's arguments, one row
 * per event, each with a randomly tinted dot. onCreateView binds the views and reads the
 * serialized response stored under "bundle_other_info". When the response's data and event list
 * are present, it calls setAdapter, which sets a vertical layout manager and an EventListAdapter
 * over that list. When the argument is absent, the list is hidden and a connection-failure message
 * is shown instead.
 */
package com.id.ess.home.otherInfoFragment.otherInfoEventsFragment;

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
import com.id.ess.dto.EventDataDto;
import com.id.ess.dto.OtherInfoResponseDto;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoEventsFragment extends Fragment {

    OtherInfoResponseDto otherInfoResponseDto;
    @BindView(R.id.rvEventList)
    RecyclerView rvEventList;
    @BindView(R.id.tvNoEventsdata)
    TextView tvNoEventsdata;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_events, container, false);
        ButterKnife.bind(this, rootView);

        // Whoever creates the fragment must put the response under "bundle_other_info". A null
        // value here is treated as the server not having answered.
        if(getArguments().getSerializable("bundle_other_info") != null) {
            otherInfoResponseDto = (OtherInfoResponseDto) getArguments().getSerializable("bundle_other_info");

            // When data or its event list is null, neither branch acts, so the list stays empty
            // and the message keeps the visibility set in the layout.
            if (otherInfoResponseDto.getData() != null && otherInfoResponseDto.getData().getEvents() != null) {
                setAdapter();
            }
        }else{
            tvNoEventsdata.setVisibility(View.VISIBLE);
            tvNoEventsdata.setText("Sorry, Unable to Connect to Server");
            rvEventList.setVisibility(View.GONE);
        }
        return rootView;
    }

    public void setAdapter()
    {
        // A layout manager has to be set before the RecyclerView can lay out rows;
        // LinearLayoutManager stacks them vertically by default.
        rvEventList.setLayoutManager(new LinearLayoutManager(getActivity()));
        EventListAdapter eventListAdapter = new EventListAdapter(getContext(), otherInfoResponseDto.getData().getEvents());
        rvEventList.setAdapter(eventListAdapter);

    }


    /**
     * Turns the event list into rows: the row count is the list size, and the row at each position
     * shows the event at that index.
     */
    public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context mcontext; ArrayList<EventDataDto> eventList;
        private LayoutInflater mLayoutInflater;

        private EventListAdapter(Context context, ArrayList<EventDataDto> eventList) {
            this.mcontext = context;
            this.eventList=eventList;
            // The inflater is built once from the constructor's context and reused for every row
            // that onCreateViewHolder inflates.
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_event_item, parent, false);
            return new EventListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            EventListHolder holder= (EventListHolder) viewHolder;
            holder.eventName.setText(eventList.get(position).getEventName());
            // The green circle is only the base shape, since the colour filter set below replaces
            // its visible colour.
            holder.ivEventDot.setImageResource(R.drawable.circle_solid_green);

            // Tint the dot with a random opaque colour
            Random rnd = new Random();
            // A new Random is made on each bind, so a row gets a different colour every time it is
            // bound, for example after scrolling away and back. Alpha 255 keeps it opaque, and
            // nextInt(256) gives each channel 0 to 255.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            holder.ivEventDot.setColorFilter(color);
        }


        @Override
        public int getItemCount() {
            // The list is non-null here because setAdapter is only reached after onCreateView has
            // checked it.
            return eventList.size();
        }

        /**
         * Finds the row's views once, when the holder is created, so each later bind reuses them
         * without searching again.
         */
        private class EventListHolder extends RecyclerView.ViewHolder {

            private LinearLayout llitemView;
            ImageView ivEventDot ;
            TextView eventName;

            private EventListHolder(View itemView) {
                super(itemView);
                llitemView = itemView.findViewById(R.id.llEventItemView);
                ivEventDot=itemView.findViewById(R.id.ivEventDot);
                eventName=itemView.findViewById(R.id.eventName);
            }
        }
    }

}
