/*
 * Wraps a Firebase Realtime Database and Storage as one process-wide instance that reads and
 * writes doubts, doubt comments, live video chat, pinned messages, help chats, live-viewer
 * markers, exam names and course-interactive requests. Writes use setValue, push or updateChildren
 * and mostly ignore the outcome, except doubt and comment writes, which call the optional refresh
 * listeners on success. Reads return a fresh MutableLiveData that a ValueEventListener fills
 * later, after the call has returned. Most reads are one-shot, while live chat, pinned messages
 * and help chats keep a continuous listener stored in a field so that the next request or a remove
 * call can detach it. Live chat lists are also cached as JSON in app preferences under one key,
 * which getComments appends to and getCommentsSize counts.
 */
package com.tornevo.core.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.listener.CommentListener;
import com.tornevo.core.listener.DoubtAnswerSubmitListener;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUserDetails;
import com.tornevo.core.model.CourseInteractiveModel;
import com.tornevo.core.model.DoubtCommentModel;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.UserDetailModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.LoginManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * One instance serves the whole process, so the listener fields and tracked video ids are shared
 * state: a second screen asking for chat or pinned messages detaches the first screen's listener.
 */
public class FireBaseDatabaseManager {

    /**
     * Created lazily by getInstance and never reset afterwards.
     */
    private static FireBaseDatabaseManager Instance;

    /**
     * The context is used only on the first call, to open the preferences; later calls return the
     * existing instance and ignore their argument.
     */
    public static FireBaseDatabaseManager getInstance(Context context){

        if(Instance==null)
            Instance = new FireBaseDatabaseManager(context);

        return Instance;
    }
    private final StorageReference storageReference;
    private final SharedPreferences sharedpreferences;
    /**
     * One editor shared by every preference write; each write calls commit, which saves
     * synchronously on the calling thread.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Each reference points at one top-level child of the database root and is fixed at
     * construction, so methods only append deeper path segments.
     */
    private final DatabaseReference dbAllDoubts, dbUserDoubts, dbUserDetails, dbAllComments, dbExams, dbYoutubeChat, dbPinnedChat, dbAdminUser,databaseReferenceLiveViewData, dbCourseInteractive;
    /**
     * Each holds the currently attached listener or null; the getter that sets one first removes
     * the old one, and the matching remove method clears it.
     */
    private ValueEventListener commentListener, youtubeChatListener, pinnedMessageListener, adminUserChatListener;
    /** The videos whose chat and pinned message the tracked listeners are attached to. */
    private String youtubeChatVideoID, pinnedMessageVideoID;

    public StorageReference getStorageReference() {
        return storageReference;
    }

    /**
     * Opens the database at a fixed location and the default storage bucket, then resolves every
     * top-level child once.
     */
    private FireBaseDatabaseManager(Context context) {
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://sample-project.firebaseio.example/");
        storageReference = FirebaseStorage.getInstance().getReference();
        sharedpreferences = AppUtil.getAppPreferences(context);
        editor = sharedpreferences.edit();
        dbAllDoubts = database.getReference().child("allDoubts");
        dbUserDoubts = database.getReference().child("userDoubts");
        dbUserDetails = database.getReference().child("userDetails");
        dbAllComments = database.getReference().child("allComments");
        dbExams = database.getReference().child("exams");
        dbYoutubeChat = database.getReference().child("youtubedata");
        dbPinnedChat = database.getReference().child("pinnedMessages");
        dbAdminUser = database.getReference().child("helpChats");
        databaseReferenceLiveViewData = database.getReference().child("LiveViewData");
        dbCourseInteractive = database.getReference().child("CourseInteractive");
    }

    /**
     * Writes one doubt twice: under allDoubts, with the listeners notified on success, and under
     * userDoubts with no callback. push() only generates a key on the client, so nothing exists at
     * allDoubts/<key> until pushToAllDoubts sets it.
     */
    public void pushDoubts(DoubtsModel modelDoubts, final DoubtAnswerSubmitListener submitListener, CommentListener commentListener) {
        String doubtKey = dbAllDoubts.push().getKey();
        // The all-doubts record takes this key too, so both copies share one id.
        modelDoubts.setDoubtId(doubtKey);
        pushToAllDoubts(modelDoubts, submitListener, commentListener);
        // The literal "5" is used as the userFlag path segment, so this copy always lands under
        // userDoubts/5 whoever the author is.
        pushToUserDoubts(modelDoubts, doubtKey, "5");
    }

    /**
     * An existing doubt id is reused, so calling this with a loaded doubt overwrites that record
     * in place; only a null id gets a new push key.
     */
    public void pushToAllDoubts(DoubtsModel modelDoubts,
                                final DoubtAnswerSubmitListener submitListener, CommentListener commentListener) {

        String key;
        if (modelDoubts.getDoubtId() != null) {
            key = modelDoubts.getDoubtId();
        } else {
            // push() here only yields a unique key; the record itself is still written under
            // allDoubts.
            key = dbUserDetails.push().getKey();
        }
        modelDoubts.setDoubtId(key);
        // Neither listener is called on failure, so callers see no refresh and no error.
        dbAllDoubts.child(key).setValue(modelDoubts).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (submitListener != null) {
                    submitListener.refreshData();
                }
                if (commentListener != null) {
                    commentListener.refreshData();
                }
            }
        });
    }

    /**
     * Removes only the allDoubts record; the copy under userDoubts and any comments whose doubtId
     * points at this doubt are left in place.
     */
    public void deleteDoubt(Context context, String doubtKey, final DoubtAnswerSubmitListener submitListener, CommentListener commentListener) {
        dbAllDoubts.child(doubtKey).removeValue().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Toast.makeText(context, "Doubt deleted Successfully", Toast.LENGTH_SHORT).show();
                if (submitListener != null) {
                    submitListener.refreshData();
                }
                if (commentListener != null) {
                    commentListener.refreshData();
                }
            }
        });
    }

    /**
     * Once the write succeeds, both listeners refresh, as after a saved doubt.
     */
    public void SaveComment(DoubtCommentModel commentModel, final DoubtAnswerSubmitListener submitListener, CommentListener commentListener) {
        // Each comment gets its own push key under allComments; its link to a doubt is only its
        // doubtId field, which getAllComments queries on.
        dbAllComments.push().setValue(commentModel).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Timber.e("Comment Saved");
                if (submitListener != null) submitListener.refreshData();
                if (commentListener != null) commentListener.refreshData();
            } else {
                Timber.e("Error Saving Comment: %s", task.getException().getMessage());
            }
        });
    }

    /**
     * Returns an empty LiveData at once; it receives a value only after the one-shot read in
     * getAllComments completes.
     */
    public MutableLiveData<List<DoubtCommentModel>> GetAllComments(String doubtId) {
        MutableLiveData<List<DoubtCommentModel>> userComments = new MutableLiveData<>();
        getAllComments(userComments, doubtId);
        return userComments;
    }

    /**
     * Each message is appended under its video's id with a push key, so messages sort in the order
     * they were pushed; the write result is not checked.
     */
    public void pushToAllLiveData(LiveChatModel liveChatModel, String videoFileID) {
        Timber.e("pushToAllLiveData : %s", liveChatModel.toString());
        dbYoutubeChat.child(videoFileID).push().setValue(liveChatModel).addOnCompleteListener(task -> task.isSuccessful());
    }

    /**
     * Only one chat listener exists at a time, so calling this for a second video stops updates to
     * the LiveData returned for the first.
     */
    public MutableLiveData<List<LiveChatModel>> getAllChat(String videoFileID,String live_status, String userID) {
        Timber.e(": %s", videoFileID);
        MutableLiveData<List<LiveChatModel>> comments = new MutableLiveData<>();

        // The previously tracked chat listener is detached from its own video before it is
        // replaced.
        if (youtubeChatListener != null) {
            removeYoutubeChatListener(youtubeChatVideoID);
        }
        youtubeChatVideoID = videoFileID;

        youtubeChatListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The list is rebuilt from the whole snapshot on each change, so the LiveData
                // always holds the full current window rather than only the new messages.
                List<LiveChatModel> liveChatModels = new ArrayList<>();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    liveChatModels.add(childSnapshot.getValue(LiveChatModel.class));
                }
                comments.setValue(liveChatModels);
                // Every update overwrites the COMMENT_LIST cache, which getComments and
                // getCommentsSize then read.
                editor.putString("COMMENT_LIST", new Gson().toJson(liveChatModels));
                editor.commit();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        // With live_status "2" the window is the last 100 messages, otherwise the last 30. Either
        // way the query matches userFlag against the string "0", so a numeric 0 stored in userFlag
        // does not match.
        if("2".equals(live_status)){
            dbYoutubeChat.child(videoFileID).limitToLast(100).orderByChild("userFlag").equalTo("0").addValueEventListener(youtubeChatListener);
        }else {
            dbYoutubeChat.child(videoFileID).limitToLast(30).orderByChild("userFlag").equalTo("0").addValueEventListener(youtubeChatListener);
        }
        return comments;
    }

    /**
     * Keeps one pinned-message listener, tracked together with its video id, so a later call or
     * removePinnedMessageListener can detach it from the right path.
     */
    public MutableLiveData<LiveChatModel> getPinnedMessage(String videoFileID) {
        MutableLiveData<LiveChatModel> pinnedComment = new MutableLiveData<>();

        if (pinnedMessageListener != null) {
            removePinnedMessageListener(pinnedMessageVideoID);
        }
        pinnedMessageVideoID = videoFileID;

        pinnedMessageListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Reset to null first so an empty node yields null; with several children each
                // setValue overwrites the previous one, so the last child in key order wins.
                // Example: children a and b leave b.
                pinnedComment.setValue(null);
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    pinnedComment.setValue(childSnapshot.getValue(LiveChatModel.class));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        dbPinnedChat.child(videoFileID).addValueEventListener(pinnedMessageListener);
        return pinnedComment;
    }

    /**
     * Appends one message to the cached list, saves it back and returns the grown list; with no
     * cache yet the result holds just this message. The next chat update from getAllChat replaces
     * this cache with the server's window.
     */
    public ArrayList<LiveChatModel> getComments(LiveChatModel liveChatModel) {
        Type type = new TypeToken<ArrayList<LiveChatModel>>() {
        }.getType();
        // Gson returns null for a null JSON string, which is why the empty-list fallback below is
        // needed.
        ArrayList<LiveChatModel> cachedComments = new Gson().fromJson(sharedpreferences.getString("COMMENT_LIST", null), type);
        if (cachedComments == null) {
            cachedComments = new ArrayList<>();
        }
        cachedComments.add(liveChatModel);
        editor.putString("COMMENT_LIST", new Gson().toJson(cachedComments));
        editor.commit();
        return cachedComments;
    }

    /**
     * Decodes the whole cache only to count it; returns 0 when nothing has been cached yet.
     */
    public int getCommentsSize() {
        Type type = new TypeToken<ArrayList<LiveChatModel>>() {
        }.getType();
        ArrayList<LiveChatModel> cachedComments = new Gson().fromJson(sharedpreferences.getString("COMMENT_LIST", null), type);
        if (cachedComments == null) {
            cachedComments = new ArrayList<>();
        }
        return cachedComments.size();
    }

    /**
     * Reads, once, up to the last 50 comments whose doubtId matches, and posts only those with
     * approvalFlag 0.
     */
    void getAllComments(MutableLiveData<List<DoubtCommentModel>> liveDataList, String doubtId) {
        // The list is created outside the callback; a single-value listener fires once, so it is
        // filled once.
        final List<DoubtCommentModel> comments = new ArrayList<>();
        if (commentListener != null) {
            removeCommentListener();
        }
        commentListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    try {
                        DoubtCommentModel comment = childSnapshot.getValue(DoubtCommentModel.class);
                        // A child that cannot be mapped, or maps to null, throws inside the try
                        // and is skipped rather than failing the whole list.
                        if (comment.getApprovalFlag() == 0) {
                            comments.add(comment);
                        }
                    } catch (Exception e) {
                    }
                }
                liveDataList.setValue(comments);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled read posts null rather than an empty list, so observers must handle
                // null.
                liveDataList.setValue(null);
            }
        };
        dbAllComments.orderByChild("doubtId").equalTo(doubtId).limitToLast(50).addListenerForSingleValueEvent(commentListener);
    }

    /**
     * The path is rebuilt from the given video id, so callers pass the id the listener was
     * attached to, as getAllChat does with youtubeChatVideoID.
     */
    public void removeYoutubeChatListener(String videoFileID) {
        Timber.e("%s", videoFileID);
        if (youtubeChatListener != null) {
            dbYoutubeChat.child(videoFileID).removeEventListener(youtubeChatListener);
            youtubeChatListener = null;
        }
    }

    /**
     * Same contract as removeYoutubeChatListener: pass the video id stored when the pinned
     * listener was attached.
     */
    public void removePinnedMessageListener(String videoFileID) {
        Timber.e("%s", videoFileID);
        if (pinnedMessageListener != null) {
            dbPinnedChat.child(videoFileID).removeEventListener(pinnedMessageListener);
            pinnedMessageListener = null;
        }
    }

    /**
     * getAllComments attaches a single-value listener, which Firebase drops after its one
     * callback, so this mostly just forgets the stored reference.
     */
    public void removeCommentListener() {
        if (commentListener != null) {
            dbAllComments.removeEventListener(commentListener);
            commentListener = null;
        }
    }

    /**
     * Stores the doubt at userDoubts/<userFlag>/<doubtKey>, overwriting any record at that path;
     * the outcome is not reported.
     */
    public void pushToUserDoubts(DoubtsModel modelDoubts, final String doubtKey,
                                 final String userFlag) {

        dbUserDoubts.child(userFlag).child(doubtKey).setValue(modelDoubts).addOnCompleteListener(task -> task.isSuccessful());
    }

    /**
     * Fills the model from the current LoginManager session and writes it at
     * userDetails/<userFlag>, replacing the whole node; only success is logged.
     */
    public void pushUserDetails(final String userFlag) {

        UserDetailModel model = new UserDetailModel();
        model.setEmail(LoginManager.getInstance().getEmailId());
        model.setUserId(LoginManager.getInstance().getUserId());
        model.setPhone(LoginManager.getInstance().getNumber());
        model.setUsername(LoginManager.getInstance().getUserName());
        model.setName(LoginManager.getInstance().getName());

        dbUserDetails.child(userFlag).setValue(model).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Timber.e("Created new Entry Successfully");
            }
        });
    }

    /**
     * A null or empty exam name, or "all" in any case, loads the newest doubts; any other name
     * loads doubts whose examName matches exactly. Example: "ALL" takes the first branch, "Maths"
     * the second.
     */
    public MutableLiveData<List<DoubtsModel>> GetAllDoubts(String examName, String examType) {
        MutableLiveData<List<DoubtsModel>> userDoubts = new MutableLiveData<>();
        if (examName == null || examName.isEmpty() || examName.toLowerCase().equals("all")) {
            getAllDoubts(userDoubts, examType);
        } else {
            getFilteredDoubts(userDoubts, examName, examType);
        }
        return userDoubts;
    }

    /**
     * Same branching as GetAllDoubts, but both paths are limited to doubts whose userId matches.
     */
    public MutableLiveData<List<DoubtsModel>> getAllMyDoubts(String userId, String filter, String examType) {
        MutableLiveData<List<DoubtsModel>> userDoubts = new MutableLiveData<>();
        if (filter == null || filter.isEmpty() || filter.toLowerCase().equals("all")) {
            getUserDoubts(userDoubts, userId, examType);
        } else {
            getUserDoubts(userDoubts, userId, filter, examType);
        }
        return userDoubts;
    }

    private void getAllDoubts(MutableLiveData<List<DoubtsModel>> liveDataList, String examType) {
        // Takes the last 10 children in key order (the newest) before the approval filter, so
        // fewer than 10 doubts may come back.
        dbAllDoubts.limitToLast(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<DoubtsModel> doubtsModels = new ArrayList<>();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    // Copies the node key into the model, so the id always matches the record's
                    // path.
                    DoubtsModel doubt = childSnapshot.getValue(DoubtsModel.class);
                    doubt.setDoubtId(childSnapshot.getKey());
                    if (doubt.getApprovalFlag() == 0)
                        doubtsModels.add(doubt);
                }
                // Firebase returns children in ascending key order, so reversing puts the newest
                // doubt first.
                Collections.reverse(doubtsModels);
                liveDataList.setValue(doubtsModels);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                liveDataList.setValue(null);
            }
        });
    }

    /**
     * Reads every doubt with this examName once, with no size limit. Ties in examName are ordered
     * by key, so the reversal below again gives newest first.
     */
    private void getFilteredDoubts(MutableLiveData<List<DoubtsModel>> liveDataList, String examName, String examType) {
        dbAllDoubts.orderByChild("examName").equalTo(examName).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // count includes every matched child, even those dropped by the approval filter,
                // and is only logged.
                int count = 0;
                List<DoubtsModel> doubtsModels = new ArrayList<>();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    count++;
                    DoubtsModel doubt = childSnapshot.getValue(DoubtsModel.class);
                    doubt.setDoubtId(childSnapshot.getKey());
                    if (doubt.getApprovalFlag() == 0)
                        doubtsModels.add(doubt);
                }
                Timber.e("getAllDoubts : %s", count);
                Collections.reverse(doubtsModels);
                liveDataList.setValue(doubtsModels);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                liveDataList.setValue(null);
            }
        });
    }

    /**
     * Matches the user's doubts by userId; unlike the all-doubts reads it does not copy the node
     * key into the model, so the doubt id comes only from the stored data.
     */
    private void getUserDoubts(MutableLiveData<List<DoubtsModel>> liveDataList, String uid, String examType) {
        dbAllDoubts.orderByChild("userId").equalTo(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<DoubtsModel> doubtsModels = new ArrayList<DoubtsModel>();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    DoubtsModel doubt = childSnapshot.getValue(DoubtsModel.class);
                    if (doubt.getApprovalFlag() == 0)
                        doubtsModels.add(doubt);
                }
                Collections.reverse(doubtsModels);
                liveDataList.setValue(doubtsModels);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                liveDataList.setValue(null);
            }
        });
    }

    private void getUserDoubts(MutableLiveData<List<DoubtsModel>> liveDataList, String uid, String examName, String examType) {
        dbAllDoubts.orderByChild("userId").equalTo(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<DoubtsModel> doubtsModels = new ArrayList<>();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    DoubtsModel doubt = childSnapshot.getValue(DoubtsModel.class);
                    // equals is called on the filter, so a doubt with no examName is skipped
                    // instead of throwing; matching is case-sensitive.
                    if (examName.equals(doubt.getExamName()))
                        if (doubt.getApprovalFlag() == 0)
                            doubtsModels.add(doubt);
                }
                Collections.reverse(doubtsModels);
                liveDataList.setValue(doubtsModels);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                liveDataList.setValue(null);
            }
        });
    }

    /**
     * Looks up the first userDetails node whose userId matches the logged-in user and only logs
     * it; nothing is returned or stored.
     */
    public void getUserDetails() {
        dbUserDetails.orderByChild("userId").equalTo(LoginManager.getInstance().getUserId()).limitToFirst(1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                for (DataSnapshot ds : snapshot.getChildren()) {
                    Timber.e("%s = %s", ds.getKey(), ds.getValue().toString() + ", Ref = " + ds.getRef().toString());

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Each child of exams is read as a String and kept in key order; a cancelled read posts null.
     */
    public MutableLiveData<List<String>> getAllExams() {
        MutableLiveData<List<String>> exams = new MutableLiveData<>();
        dbExams.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<String> examNames = new ArrayList<>();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    examNames.add(childSnapshot.getValue(String.class));
                }
                exams.setValue(examNames);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                exams.setValue(null);
            }
        });
        return exams;
    }

    /**
     * Marks this user as viewing the video by writing true at LiveViewData/<video>/<user>; writing
     * the same pair twice leaves one entry, and removeLiveUser deletes that same path.
     */
    public void setLiveUser(String videoFileID, String userID) {
        Timber.e("setLiveUser : Video ID %s User ID %s", videoFileID, userID);
        databaseReferenceLiveViewData.child(videoFileID).child(userID).setValue(true).addOnCompleteListener(Task::isSuccessful);
    }

    public void removeLiveUser(String videoFileID, String userID) {
        Timber.e("removeLiveUser : Video ID %s User ID %s", videoFileID, userID);
        databaseReferenceLiveViewData.child(videoFileID).child(userID).removeValue().addOnCompleteListener(Task::isSuccessful);
    }

    /**
     * Appends under helpChats/<user>/chats with a push key; getAdminUserChats reads these messages
     * ordered by postedAt.
     */
    public void pushAdminUserChatModel(AdminUserChatModel adminUserChatModel, String userID) {
        Timber.e("pushAdminUserChatModel : %s", adminUserChatModel.toString());
        dbAdminUser.child(userID).child("chats").push().setValue(adminUserChatModel).addOnCompleteListener(task -> task.isSuccessful());
    }

    /**
     * Changes only readStatus, to the string "1", leaving the rest of the message; key must be the
     * message's push key under chats.
     */
    public void updateReadStatus(String userID, String key) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("readStatus", "1");
        dbAdminUser.child(userID).child("chats").child(key).updateChildren(map).addOnCompleteListener(Task::isSuccessful);
    }

    /**
     * Replaces the whole userDetails node inside this user's help chat, which is separate from the
     * top-level userDetails.
     */
    public void pushChatUserDetails(ChatUserDetails chatUserDetails, String userID) {
        Timber.e("pushUserDetailsModel : %s", chatUserDetails.toString());
        dbAdminUser.child(userID).child("userDetails").setValue(chatUserDetails).addOnCompleteListener(task -> task.isSuccessful());
    }

    /**
     * Passes the raw snapshot of the last 30 messages by postedAt to observers on every change,
     * leaving parsing to them.
     */
    public MutableLiveData<DataSnapshot> getAdminUserChats(String userID) {
        MutableLiveData<DataSnapshot> dataSnapshotMutableLiveData = new MutableLiveData<>();

        if (adminUserChatListener != null) {
            removeAdminUserChatListener(userID);
        }

        // Only one help-chat listener is tracked, so a new call replaces the stored reference.
        adminUserChatListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                dataSnapshotMutableLiveData.setValue(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        dbAdminUser.child(userID).child("chats").limitToLast(30).orderByChild("postedAt").addValueEventListener(adminUserChatListener);
        return dataSnapshotMutableLiveData;
    }

    /**
     * Rebuilds the chats path from the given user id, so callers pass the id whose chat the
     * listener was attached to.
     */
    public void removeAdminUserChatListener(String userID) {
        if (adminUserChatListener != null) {
            dbAdminUser.child(userID).child("chats").removeEventListener(adminUserChatListener);
            adminUserChatListener = null;
        }
    }

    /**
     * One request per user: the node is keyed by the model's userId, so a new request overwrites
     * the previous one, and the completion callback does nothing.
     */
    public void postCourseInteractiveRequestModel(CourseInteractiveModel courseInteractiveModel) {
        dbCourseInteractive.child(courseInteractiveModel.getUserId()).setValue(courseInteractiveModel).addOnCompleteListener(task -> {
        });
    }

}
