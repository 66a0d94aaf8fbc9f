/*
 * Binds the inflated layout of a dialog to typed, final view references: a LinearLayout root with
 * a cancel image, a commenting area, a submit image, question, input and submit labels, a content
 * view, a comment input view, a placeholder and a RecyclerView. The two inflate overloads only
 * create the tree and delegate to bind, which resolves all ten children by id in declaration
 * order. Any absent child aborts bind with an exception before the constructor runs, so each field
 * of a built binding refers to a real view in that one tree.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView;
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.InputCommentView;

public final class DialogEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cancelBtn;

  @NonNull
  public final LinearLayout dialogEvaluateCommentingArea;

  @NonNull
  public final AppCompatImageView ivSubmitint;

  @NonNull
  public final KfTextView tvEvaluateQuestion;

  /**
   * Holds the view with id tv_input_evaluated, received through the constructor parameter
   * tvInputEvaluated.
   */
  @NonNull
  public final KfTextView inputEvaluated;

  /**
   * Holds the view with id tv_submit, received through the constructor parameter tvSubmit.
   */
  @NonNull
  public final KfTextView submit;

  @NonNull
  public final EvaluateContentView viewEvaluateContent;

  @NonNull
  public final InputCommentView viewInput;

  /**
   * Typed as plain View, so the layout may declare any view class for view_place_holder.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView viewRecycler;

  public DialogEvaluateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cancelBtn,
      @NonNull LinearLayout dialogEvaluateCommentingArea, @NonNull AppCompatImageView ivSubmitint,
      @NonNull KfTextView tvEvaluateQuestion, @NonNull KfTextView tvInputEvaluated,
      @NonNull KfTextView tvSubmit, @NonNull EvaluateContentView viewEvaluateContent,
      @NonNull InputCommentView viewInput, @NonNull View viewPlaceHolder,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogEvaluateCommentingArea = dialogEvaluateCommentingArea;
    this.ivSubmitint = ivSubmitint;
    this.tvEvaluateQuestion = tvEvaluateQuestion;
    this.inputEvaluated = tvInputEvaluated;
    this.submit = tvSubmit;
    this.viewEvaluateContent = viewEvaluateContent;
    this.viewInput = viewInput;
    this.placeHolder = viewPlaceHolder;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater hands back the new root; when attachToParent is
    // set, the parent is joined by the addView call below instead.
    View root = inflater.inflate(R.layout.hh_main_fragment_dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    // Set to each id just before its search, so when the labelled block is left early it holds the
    // id that was not found; with view_input and view_recycler both absent, view_input is
    // reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      AppCompatImageView cancelBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_commenting_area;
      LinearLayout dialogEvaluateCommentingArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluateCommentingArea == null) {
        break missingId;
      }

      id = R.id.iv_submitint;
      AppCompatImageView ivSubmitint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitint == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_question;
      KfTextView tvEvaluateQuestion = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateQuestion == null) {
        break missingId;
      }

      id = R.id.tv_input_evaluated;
      KfTextView tvInputEvaluated = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputEvaluated == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      KfTextView tvSubmit = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_evaluate_content;
      // Casts to the layout's own EvaluateContentView type; if the layout declares a different
      // class at this id, the cast throws ClassCastException rather than the missing-view
      // exception.
      EvaluateContentView viewEvaluateContent = (EvaluateContentView) ViewBindings.findChildViewById(rootView, id);
      if (viewEvaluateContent == null) {
        break missingId;
      }

      id = R.id.view_input;
      InputCommentView viewInput = (InputCommentView) ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      // No cast is needed because the field is a plain View, so only absence can fail here.
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root is cast rather than searched, so bind requires a LinearLayout as the passed view.
      return new DialogEvaluateBinding((LinearLayout) rootView, cancelBtn,
          dialogEvaluateCommentingArea, ivSubmitint, tvEvaluateQuestion, tvInputEvaluated, tvSubmit,
          viewEvaluateContent, viewInput, viewPlaceHolder, viewRecycler);
    }
    // getResourceName converts the failing id to its qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
