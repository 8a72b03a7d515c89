/*
 * Stand-in for the bottom sheet library's BottomSheetFragment, which no registry here serves: a
 * fragment shown as a bottom sheet, handing on to material's BottomSheetDialogFragment.
 */
package com.flipboard.bottomsheet.commons;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetFragment extends BottomSheetDialogFragment {
}
