/*
 * Shows one doubt and its answers, and lets the user post an answer with an optional picture,
 * reply to an answer or fill in a report dialog. SetUI fills the header from the DoubtsModel,
 * loading its image from Firebase Storage through Glide. It then starts observing the view model's
 * comment list. Submit either posts the text straight away or, when a picture was chosen through
 * onUriUpdate, waits in ObserveImageUpload for the upload link before posting. The view model
 * calls back refreshData through CommentListener; that method clears the input and observes again.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.AllCommentsAdapter;
import com.tornevo.core.databinding.DialogReportDiscussionBinding;
import com.tornevo.core.firebase.FireBaseDatabaseManager;
import com.tornevo.core.listener.CommentListener;
import com.tornevo.core.model.DoubtCommentModel;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.model.GlideApp;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.DoubtsViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Date;

import timber.log.Timber;

public class OldDoubtExpandedFragment extends CustomFragment implements CommentListener {
    public static final String TAG = "DoubtExpandedFragment";
    private SharedPreferences sharedPreferences;
    DoubtsViewModel viewModel;
    private DoubtsModel doubtsModel;
    
    private TextView username;
    private TextView time;
    private ImageView report;
    private TextView doubtText;
    private ImageView doubtImage;

    private TextView totalAnswers;
    private AllCommentsAdapter adapter;

    private RecyclerView answerRecycler;
    private EditText myAnswer;

    private Button submitAnswer;
    private ImageView uploadImage;
    private Button uploadImageButton;

    private Activity activity;
    /**
     * Uri of the picture chosen for the next answer, set by onUriUpdate. It is cleared after each
     * submit and refresh, and when an upload link arrives.
     */
    private Uri imageUri;

    public OldDoubtExpandedFragment() {
    }

    /**
     * Both arguments come from the caller. The doubt is also kept in the arguments as JSON, so the
     * fragment that the system recreates through the empty constructor shows the same doubt; a
     * null view model is replaced by the fragment's own in onViewCreated.
     */
    public OldDoubtExpandedFragment(DoubtsModel doubtsModel, DoubtsViewModel viewModel) {
        this.doubtsModel = doubtsModel;
        this.viewModel = viewModel;
        Bundle arguments = new Bundle();
        arguments.putString("doubt", new Gson().toJson(doubtsModel));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doubt_expanded, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getLifecycleActivity();
        sharedPreferences = AppUtil.getAppPreferences(getContext());
        username = view.findViewById(R.id.username);
        time = view.findViewById(R.id.time);
        report = view.findViewById(R.id.report);
        doubtText = view.findViewById(R.id.doubt_text);
        doubtImage = view.findViewById(R.id.doubt_image);

        totalAnswers = view.findViewById(R.id.total_answers);
        answerRecycler = view.findViewById(R.id.answer_recycler);
        myAnswer = view.findViewById(R.id.your_answer);
        submitAnswer = view.findViewById(R.id.submit);
        uploadImage = view.findViewById(R.id.uploaded_expanded_image);
        uploadImageButton = view.findViewById(R.id.upload_image);

        imageUri = null;
        // Restores the doubt from the JSON argument when the fragment was recreated through the
        // empty constructor.
        if (doubtsModel == null) doubtsModel = new Gson().fromJson(requireArguments().getString("doubt"), DoubtsModel.class);
        if (viewModel == null) viewModel = new ViewModelProvider(this).get(DoubtsViewModel.class);

        SetUI();
    }

    void SetUI() {
        username.setText(doubtsModel.getUserName());
        // The age comes from AppUtil.getDateDiff between the doubt's timestamp and now, and is
        // shown with " ago" appended.
        time.setText(String.format("%s ago", getTime(doubtsModel.getTimestamp())));
        doubtText.setText(doubtsModel.getDoubt());
        if (doubtsModel.getImageLink() != null && (!doubtsModel.getImageLink().isEmpty())) {
            // The image link is used as a path under the storage root reference, and Glide loads
            // that reference directly.
            StorageReference reference = FireBaseDatabaseManager.getInstance(getContext()).getStorageReference().child(doubtsModel.getImageLink());
            Timber.e("Link: %s", doubtsModel.getImageLink());
            GlideApp.with(getContext()).load(reference).into(doubtImage);
        }

        // Appending "" turns the Editable into a String before Submit checks it.
        submitAnswer.setOnClickListener(v -> Submit(myAnswer.getText() + ""));

        uploadImageButton.setOnClickListener(v -> viewModel.SelectImage(getLifecycleActivity()));

        answerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AllCommentsAdapter(getContext(), this);
        answerRecycler.setAdapter(adapter);
        answerRecycler.setNestedScrollingEnabled(false);
        ObserveAllComments();
        report.setOnClickListener(v -> showReportDialog());
    }

    private void showReportDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        Drawable img = AppCompatResources.getDrawable(activity, R.drawable.ic_warning);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DialogReportDiscussionBinding binding = DialogReportDiscussionBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // Relative compound drawables exist from API 17 on, so older devices get the options
        // without the warning icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            binding.reportUser.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, img, null);
            binding.reportPost.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, img, null);
        }
        // Set once the user has picked an issue to report
        Boolean[] issuePicked = {false};

        binding.reportUser.setOnClickListener(v -> {
            binding.reportUser.setBackgroundResource(R.drawable.option_selected_drawable);
            binding.reportPost.setBackgroundColor(Color.WHITE);
            if ("".equals(binding.reportUser.getText().toString())) {

            }
            issuePicked[0] = true;
        });
        binding.reportPost.setOnClickListener(v -> {
            binding.reportUser.setBackgroundColor(Color.WHITE);
            binding.reportPost.setBackgroundResource(R.drawable.option_selected_drawable);
            if ("".equals(binding.reportPost.getText().toString())) {

            }
            issuePicked[0] = true;
        });

        // Once either option has been tapped, submit shows the moderator toast and closes the
        // dialog. Otherwise it shows the select-an-issue toast and the dialog stays open.
        binding.submit.setOnClickListener(v -> {
            if (issuePicked[0]) {
                Toast.makeText(activity, activity.getResources().getString(R.string.report_content_moderator), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } else
                Toast.makeText(activity, activity.getResources().getString(R.string.select_an_issue), Toast.LENGTH_LONG).show();
        });

        dialog.show();
    }

    void ObserveAllComments() {
        viewModel.getAllComments(doubtsModel.getDoubtId()).observe(getViewLifecycleOwner(), list -> {
            // A null or empty list leaves the adapter untouched, so existing rows stay on screen.
            if (list != null && list.size() > 0) {
                adapter.UpdateContent(list);
                // The position one past the item count makes the list scroll to its end, showing
                // the newest answer.
                answerRecycler.smoothScrollToPosition(adapter.getItemCount() + 1);
            }
        });
    }

    String getTime(long t) {
        return AppUtil.getDateDiff(new Date(t), new Date(System.currentTimeMillis()));
    }

    void ObserveImageUpload() {
        viewModel.isImageUploaded(getContext(), imageUri).observe(getViewLifecycleOwner(), link -> {
            // A link is posted only if it is non-empty and differs from the last one saved under
            // PREV_IMAGE. Saving it before posting means a later emission of the same link does
            // not post a second answer.
            if (link != null && !link.isEmpty() && !link.equals(sharedPreferences.getString("PREV_IMAGE", ""))) {
                imageUri = null;
                DoubtCommentModel commentModel = new DoubtCommentModel();
                commentModel.setComment(myAnswer.getText().toString() + "");
                commentModel.setImageLink(link);
                sharedPreferences.edit().putString("PREV_IMAGE", link).apply();
                viewModel.SubmitAnswer(commentModel, doubtsModel, null, this);
            } else if (link == null || !link.equals(sharedPreferences.getString("PREV_IMAGE", ""))) {
                Toast.makeText(getContext(), getLifecycleActivity().getResources().getString(R.string.failed_to_upload_image), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onReplyClick(DoubtCommentModel model) {
        myAnswer.requestFocus();
        // Replaces anything already typed with the mention; for a comment by user u1 the field
        // becomes "@u1".
        myAnswer.setText("@" + model.getUserName());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(myAnswer, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void refreshData() {
        ObserveAllComments();
        myAnswer.setText("");
        uploadImage.setImageDrawable(null);
        uploadImage.setBackground(null);
        imageUri = null;
    }

    void Submit(String answer) {
        // Empty input returns without any message.
        if (answer == null || answer.isEmpty()) return;
        if (answer.equals("")) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.empty_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtil.hideKeyboard(getLifecycleActivity());
        // The answer text is not passed on here. ObserveImageUpload reads the field again when the
        // link arrives, so the text typed at that moment is what gets posted.
        if (imageUri != null)
            ObserveImageUpload();
        else {
            DoubtCommentModel commentModel = new DoubtCommentModel();
            commentModel.setComment(answer);
            viewModel.SubmitAnswer(commentModel, doubtsModel, null, this);
        }
        // ObserveImageUpload has already handed the uri to the view model. Clearing it here means
        // the next Submit posts text only unless a new picture is picked.
        imageUri = null;
    }

    /**
     * Called with the picked image. Decoding the bitmap first means an unreadable uri leaves
     * imageUri and the preview unchanged.
     */
    public void onUriUpdate(Uri filePath, Activity activity) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), filePath);
            imageUri = filePath;

            Glide.with(getContext()).load(bitmap).diskCacheStrategy(DiskCacheStrategy.ALL).into(uploadImage);

        } catch (IOException e) {
            // An IOException is only printed; no message reaches the user.
            e.printStackTrace();
        }
    }
}
