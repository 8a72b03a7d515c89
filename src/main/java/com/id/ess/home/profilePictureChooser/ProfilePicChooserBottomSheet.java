/*
 * A bottom sheet that offers camera or gallery as the source for a profile picture. onAttach keeps
 * the host context as an OpenCamerGalleryListnerInterface. The two click handlers pass "Camera" or
 * "Gallery" to openCameraOrGallery, so the host decides what to open.
 */
package com.id.ess.home.profilePictureChooser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.id.ess.R;
import com.id.ess.home.profileactivity.OpenCamerGalleryListnerInterface;

public class ProfilePicChooserBottomSheet extends BottomSheetDialogFragment {

    private OpenCamerGalleryListnerInterface mCallback;
    @BindView(R.id.llOpenCamera)
    LinearLayout llOpenCamera;
    @BindView(R.id.llOpenGallery)
    LinearLayout llOpenGallery;

    /**
     * An empty public constructor lets the framework recreate the fragment on its own.
     */
    public ProfilePicChooserBottomSheet()
    {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_pro_pic_chooser_bottom_sheet, container, false);
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host is expected to implement the interface. On a ClassCastException, the trace
            // is printed and no callback is stored.
            mCallback = (OpenCamerGalleryListnerInterface) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.llOpenCamera)
    public void llOpenCamera() {
        // "Camera" and "Gallery" are the exact strings the host receives, so its handling must
        // compare against these values.
        mCallback.openCameraOrGallery("Camera");

    }

    @OnClick(R.id.llOpenGallery)
    public void llOpenGallery() {

        mCallback.openCameraOrGallery("Gallery");
    }


}
