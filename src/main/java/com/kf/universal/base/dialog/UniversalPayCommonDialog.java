/*
 * Shows a bottom-anchored, full-width dialog with an optional title, a detail text, a close
 * control and one action button. The setters only store values in fields, and onViewCreated later
 * finds the views and copies those fields into them, so the values set before the dialog is shown
 * are what appear. Both the close control and the action button end by dismissing the dialog.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

/**
 * 通用dialog
 *
 */
public class UniversalPayCommonDialog extends BaseDialogFragment {

    public interface OnBtnClickListener {
        void onBtnClick(DialogFragment dialog, int which);
    }

    public View closeView;
    public TextView titleView;
    public String titleText;
    public TextView detailView;
    public String detailText;
    public TextView confirmView;

    public String buttonText;
    public View.OnClickListener buttonListener;

    /**
     * Each of the four views must exist in the inflated layout, because the close view is used
     * straight away.
     */
    private void initViews(View root) {
        closeView = root.findViewById(R.id.universal_common_dialog_close);
        titleView = root.findViewById(R.id.universal_common_dialog_title);
        detailView = root.findViewById(R.id.universal_common_dialog_detail);
        confirmView = root.findViewById(R.id.universal_common_dialog_btn);


        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Reads the stored fields only once, so setters called after the view exists do not change
     * what is shown.
     */
    private void bindViews() {
        confirmView.setText(buttonText);
        // The caller's listener runs first, then the dialog dismisses whether or not a listener
        // was set.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                dismiss();
            }
        });

        // detail
        detailView.setText(detailText);

        // A null or empty title hides the title view and frees its space, since GONE is used
        // rather than INVISIBLE.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String text) {
        this.titleText = text;
    }


    public void setDetail(String text) {
        this.detailText = text;
    }


    /**
     * A null listener still gives a button that only dismisses.
     */
    public void setButton(String text, final View.OnClickListener listener) {
        this.buttonText = text;
        this.buttonListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Configures the dialog window before returning the layout; the no-title feature has to be
        // requested before content is added, which is why this happens here rather than in
        // onStart.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;

        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // The screen width in pixels, e.g. 1080 on a 1080-wide display, becomes the window
            // width so the sheet spans the screen, while the height wraps its content.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are filled only after inflation, which is why the setters store values instead of
        // touching views.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindViews();
    }

}
