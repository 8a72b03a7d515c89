/*
 * Shows a bottom sheet with camera and gallery rows. onAttach casts the host context to
 * OpenCamerGalleryListnerInterface. A tap on a row passes "Camera" or "Gallery" to
 * openCameraOrGallery. onAttach runs before onCreateView binds the views, so the callback is
 * assigned before any click can arrive.
 */
package com.id.mpunch.activity.face;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.id.ess.home.profileactivity.OpenCamerGalleryListnerInterface;
import com.id.mpunch.R;

public class ImageChooserBottomSheet extends BottomSheetFragment {
    @BindView(R.id.llOpenCamera)
    LinearLayout llOpenCamera;
    @BindView(R.id.llOpenGallery)
    LinearLayout llOpenGallery;
    private OpenCamerGalleryListnerInterface mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment adds the returned view to container itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_profile_pic_chooser_bottom_sheet, container, false);

        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {


    }
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // If the host does not implement the interface, the ClassCastException is only printed and
        // mCallback stays unassigned.
        try {
            mCallback = (OpenCamerGalleryListnerInterface) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.llOpenCamera)
    public void llOpenCamera() {
        mCallback.openCameraOrGallery("Camera");
    }

    @OnClick(R.id.llOpenGallery)
    public void llOpenGallery() {
        mCallback.openCameraOrGallery("Gallery");
    }

}
