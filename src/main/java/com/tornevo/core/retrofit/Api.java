/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface in which each method maps to
 * one request and returns an unexecuted Call that the caller runs with execute or enqueue. Most
 * paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface. Methods that take a @Url argument instead send the request to whatever address the
 * caller passes. Form posts send their @Field arguments URL-encoded, @Body methods send an object
 * through the registered converter, and GET methods carry their data in query parameters or a
 * query map. The interface holds no state.
 */
package com.tornevo.core.retrofit;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllConceptsYoutubeClassREsponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseLiveDoubtResponseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DeviceTokenResponse;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DistinctExamsResponse;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.ExamNotesResponse;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelAllCourseResponse;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.ModelPurchasedCourseResponse;
import com.tornevo.core.model.ModelTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PincodeResponseModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StartTestAttemptRequestModel;
import com.tornevo.core.model.StartTestAttemptResponseModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.UserSessionModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.ZoomResponseModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {

    /**
     * userId, itemId and itemType are boxed Integers, so passing null for any of them makes
     * Retrofit leave that field out of the form instead of sending an empty value. The String
     * flags are sent exactly as the caller formats them.
     */
    @FormUrlEncoded
    @POST("post/purchaseapiv5")
    Call<PaymentResponse> postPurchase(
            @Field("userid") Integer userId,
            @Field("itemid") Integer itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") Integer itemType,
            @Field("amount") String amount,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * All four values travel as query parameters on a GET, so the coupon code appears in the
     * request URL. A null argument drops its parameter entirely.
     */
    @GET("get/discount_coupon")
    Call<DiscountResponseModel> discount(
            @Query("coupon_code") String couponCode,
            @Query("user_id") String userId,
            @Query("item_type") String itemType,
            @Query("item_id") String itemId
    );

    /**
     * A null userId omits the userid parameter, so the request goes out as get/get_user_dt with no
     * query string.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> getUserDetails(@Query("userid") Integer userId);

    /**
     * photo is an ordinary form field, not a multipart part, so any image reaches the server only
     * as whatever text the caller puts in it. Null fields are left out of the body.
     */
    @FormUrlEncoded
    @POST("post/help")
    Call<HelpResponseModel> help(
            @Field("email") String email,
            @Field("reason") String reason,
            @Field("phone") String phone,
            @Field("issue") String issue,
            @Field("username") String username,
            @Field("photo") String photo
    );

    /**
     * Shares its response model with fetchNavigationLiveClass but uses a different path and also
     * filters on the exam text. start is a primitive int, so it is always sent, for example
     * start=0.
     */
    @GET("get/live_class")
    Call<NavigationLiveClassModel> fetchDanceLiveClass(@Query("start") int start, @Query("exam") String exam);

    /**
     * Same model as fetchDanceLiveClass, paged only by start and with no exam filter.
     */
    @GET("get/live_classv2")
    Call<NavigationLiveClassModel> fetchNavigationLiveClass(@Query("start") int start);

    /**
     * The image travels as a plain form field like the others, so this call performs no file
     * upload.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt_comment")
    Call<CustomResponse> addNewDoubtComment(
            @Field("doubt_id") String doubtId,
            @Field("comment") String comment,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("image") String image
    );

    /**
     * Eight form fields, and any that is null is dropped from the body. For example, a doubt sent
     * with null teacherId and teacherName reaches the server without the teacher_id and
     * teacher_name keys.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt")
    Call<CustomResponse> addNewDoubt(
            @Field("doubt") String doubt,
            @Field("exam_id") String examId,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("course_id") String courseId,
            @Field("teacher_id") String teacherId,
            @Field("image") String image,
            @Field("teacher_name") String teacherName
    );

    /**
     * start is a String here, unlike the int pagers elsewhere, so it is sent exactly as formatted.
     * A null start omits paging altogether.
     */
    @GET("doubt/get_doubt_comments")
    Call<DoubtCommentResponseModel> getDoubtComments(
            @Query("start") String start,
            @Query("doubt_id") String doubtId
    );

    /**
     * course_id narrows the list. Passing null for it, or for user_id, omits that parameter rather
     * than sending an empty one.
     */
    @GET("doubt/get_doubt_list")
    Call<DoubtListResponseModel> getDoubtList(
            @Query("start") String start,
            @Query("user_id") String userId,
            @Query("course_id") String courseId
    );

    @GET("doubt/get_doubt_exams")
    Call<DoubtExamResponseModel> getDoubtExams(
            @Query("start") String start
    );

    /**
     * The doubt is identified only by its id. No user id goes with the request.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt")
    Call<CustomResponse> removeDoubt(
            @Field("doubt_id") String doubtId
    );

    /**
     * As with removeDoubt, only the comment id is sent.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt_comment")
    Call<CustomResponse> removeDoubtComment(
            @Field("comment_id") String commentId
    );

    @GET("get/zoomcategory")
    Call<OfflineCentersResponse> getOfflineCenters();

    /**
     * The single category value is sent as zoomcategory and parsed into the course model for
     * offline centres.
     */
    @GET("get/zoomcategory_courselist")
    Call<OfflineCenterCourseResponse> getOfflineCenterCourses(
            @Query("zoomcategory") String zoomCategory
    );

    @GET("get/zoomclasses")
    Call<ZoomResponseModel> getZoomRecord(@Query("start") int start);

    /**
     * start is a String and userid is a primitive int, so userid is always present in the query,
     * even when it is 0.
     */
    @GET("get/slider")
    Call<SliderResponse> slider(@Query("start") String start, @Query("userid") int userid);

    /**
     * Takes no arguments and returns the category list that getPDFNotesDynamicList pages through
     * one category at a time.
     */
    @GET("get/notes2_unique_categories")
    Call<PDFNotesDynamicResponseModel> getPDFNotesDynamic();

    @GET("get/notes2_list")
    Call<PDFNotesDynamicListResponseModel> getPDFNotesDynamicList(
            @Query("start") int start,
            @Query("category") String category
    );

    /**
     * The teacherlistv2 path is parsed into StudyPassResponse, not into the instructor model that
     * getInstructorList uses for teacherlist.
     */
    @GET("get/teacherlistv2")
    Call<StudyPassResponse> getStackList();

    @GET("get/teacherlist")
    Call<InstructorResponseModel> getInstructorList(@Query("start") String start);

    /**
     * getCourseByTeacherId calls this same path but parses the reply into
     * TeacherPaidCourseResponseModel, so the JSON must fit whichever model the caller picks.
     */
    @GET("get/course_by_teacher_id")
    Call<CourseResponseModel> getInstructorCourses(@Query("teacher_id") String teacherId);

    @GET("{id}")
    Call<String> getHlsLinks(@Path("id") String id);

    /**
     * Both parameters are primitive ints, so category=0 is still sent rather than omitted.
     */
    @GET("get/job_notifications")
    Call<JobNotificationResponse> getJobNotification(
            @Query("start") int start,
            @Query("category") int category
    );

    /**
     * Same parameters and response model as slider, but on the study pass path.
     */
    @GET("get/studypass_slider")
    Call<SliderResponse> studyPassSlider(@Query("start") String start, @Query("userid") int userId);

    /**
     * userid is a String here, while slider takes an int, so a null value omits it.
     */
    @GET("get/popupslider")
    Call<PopUpResponseModel> getPopUps(@Query("start") int start, @Query("userid") String userId);

    @GET("get/app_categories")
    Call<AppCategoryResponseModel> getAppCategories(@Query("start") int start, @Query("userid") String userId);

    @GET("get/audio_class")
    Call<AudioResponseModel> getAudioClasses(@Query("start") int start);

    /**
     * language is a separate query parameter, so one page index can return different content for
     * each language value.
     */
    @GET("get/current_affairs_byte")
    Call<CurrentAffairBytesResponseModel> currentAffairBytes(
            @Query("start") int start,
            @Query("language") String language);

    @GET("get/quick_links")
    Call<QuickLinkResponseModel> getQuickLinks(@Query("start") int start);

    /**
     * uniqueexam filters the titles. Its values match what getQuizExams lists, since both use the
     * same unique-exam naming in their paths.
     */
    @GET("get/quiztitles")
    Call<QuizTitlesResponseModel> getQuizTitles(
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("uniqueexam") String uniqueExam
    );

    /**
     * Both arguments are primitive ints, so start and quizid are always sent.
     */
    @GET("get/quizquestion")
    Call<QuizQuestionsResponse> getQuizQuestions(
            @Query("start") int start,
            @Query("quizid") int quizid
    );

    @GET("get/quizuniqueexams")
    Call<QuizExamsResponse> getQuizExams();

    // Test files are fetched from absolute URLs without the auth header
    @GET
    @Headers("authorize: false")
    Call<List<QuestionResponseModel>> getTestQuestionsJson(@Url String url);

    @GET
    @Headers("authorize: false")
    Call<TestPaperModel> getTestPaper(@Url String url);

    /**
     * Returns a bare JSON array parsed straight into a List, with no wrapper object.
     */
    @GET
    @Headers("authorize: false")
    Call<List<TestQuestionSolutionModel>> getTestQuestionsSolution(@Url String url);

    @GET
    Call<TestTitleResponseModel> getTestTitle(
            @Url String url,
            @Query("start") int start,
            @Query("testseriesid") int test_series_id,
            @Query("userid") int user_id
    );

    @GET
    Call<TestTitleResponseModel> getmultipletesttitle(
            @Url String url,
            @Query("start") int start,
            @Query("courseid") int course_id,
            @Query("userid") int user_id
    );

    /**
     * The fixed-path overload. All three ints are primitive, so every parameter is always sent,
     * for example start=0&testseriesid=5&userid=9.
     */
    @GET("get/test_titleV2")
    Call<TestTitleResponseModel> getTestTitle(
            @Query("start") int start,
            @Query("testseriesid") int test_series_id,
            @Query("userid") int user_id
    );

    @GET("get/test_titlebycourseidv2")
    Call<TestTitleResponseModel> getmultipletesttitle(
            @Query("start") int start,
            @Query("courseid") int course_id,
            @Query("userid") int user_id
    );

    @GET
    Call<CourseTestSeriesResponseModel> getTestSeriesByCourseID(
            @Url String url,
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId
    );

    @GET("get/test_seriesbycourseid")
    Call<CourseTestSeriesResponseModel> getTestSeriesByCourseID(
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId
    );

    @GET("get/coursecategories_by_id")
    Call<CourseCategoriesModel> getCourseCategoriesByID();

    @GET("get/gdcoursecategories_by_id")
    Call<CourseCategoriesModel> getGDCourseCategories();

    /**
     * A form post of the user id and the scanned code. The answer arrives as a
     * StatusResponseModel.
     */
    @FormUrlEncoded
    @POST("post/qr_code_validation")
    Call<StatusResponseModel> qrCodeValidation(
            @Field("user_id") String userId,
            @Field("code") String code
    );

    /**
     * A POST to a path that begins with get/. The eligibility model is sent as the request body
     * through the converter, and the matches come back in the same model that search uses.
     */
    @POST("get/eligible_items")
    Call<SearchResponseModel> fetchEligibilityCourses(
            @Body EligibilityCalculatorModel json
    );

    @GET("get/coursecategories")
    Call<CourseCategoriesModel> getCourseCategories();

    @GET("get/coursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getSubCategories(@Query("exam") String exam);

    @GET("get/gdcoursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getGDSubCategories(@Query("exam") String exam);

    @GET("get/courselist")
    Call<CourseResponseModel> getAllCoursesByClass(@Query("exam_id") int exam_id);

    @GET
    Call<CourseCategoriesModel> getCourseCategories(@Url String url);

    @GET("get/course_multiple_categories")
    Call<CourseCategoriesModel> getCourseMultipleCategories();

    /**
     * The form model is serialized whole as the request body rather than split into fields.
     */
    @POST("post/revisionclass")
    Call<GenericModel> postRequestForm(@Body RequestFormPostModel requestFormPostModel);

    /**
     * Each map entry becomes one form field. Retrofit rejects a null map, key or value with an
     * IllegalArgumentException, and an empty map yields an empty form body.
     */
    @FormUrlEncoded
    @POST("post/offline_test")
    Call<GenericModel> sendOfflineTestForm(@FieldMap Map<String, String> requestData);

    /**
     * Name, uid, device ids, phone and email go in one form post. Any null value is omitted
     * instead of sent blank.
     */
    @FormUrlEncoded
    @POST("post/social_login")
    Call<SocialSignInResponse> postSocialLogin(
            @Field("name") String name,
            @Field("uid") String uid,
            @Field("mydeviceid") String mydeviceid,
            @Field("devicetoken") String devicetoken,
            @Field("phone") String phone,
            @Field("email") String email
    );

    /**
     * courseid and time are boxed Integers, so a null omits them, while userid is a String.
     */
    @FormUrlEncoded
    @POST("post/classtimetable")
    Call<ModelPostTimeRemainingLiveClassResponse> postTimeRemainingLiveClass(
            @Field("userid") String userid,
            @Field("courseid") Integer courseid,
            @Field("time") Integer time);

    /**
     * Reads the restriction for the same four keys that postWatchVideo records. ytFlag is a String
     * here, whereas updateVideoViews sends its flag as an int under the lower-case name ytflag.
     */
    @GET("get/canviewvideo")
    Call<VideoRestrictionResponseModel> getVideoViewRestrictions(
            @Query("user_id") String userId,
            @Query("course_id") String courseId,
            @Query("live_course_id") String liveCourseId,
            @Query("ytFlag") String ytFlag
    );

    /**
     * Sends the same four values as getVideoViewRestrictions, but as form fields on a POST.
     */
    @FormUrlEncoded
    @POST("post/watch_videov2")
    Call<PostWatchVideoResponse> postWatchVideo(
            @Field("user_id") String userId,
            @Field("course_id") String courseId,
            @Field("live_course_id") String liveCourseId,
            @Field("ytFlag") String ytFlag
    );

    /**
     * duration is sent as text, so its unit and format are whatever the caller writes.
     */
    @FormUrlEncoded
    @POST("post/user_sessions")
    Call<UserSessionModel> postUserSession(
            @Field("user_id") String userId,
            @Field("duration") String duration
    );

    @GET("get/classtimetable")
    Call<ModelTimeRemainingLiveClassResponse> getTimeRemainingLiveClass(
            @Query("start") String start,
            @Query("userid") String userid,
            @Query("courseid") String courseid
    );

    @GET
    Call<CourseResponseModel> getAllCourses(@Url String url);

    /**
     * Each map entry becomes one query parameter. For example, {"courseid":"12","start":"0"} gives
     * ?courseid=12&start=0, in the map's iteration order. Null keys or values throw.
     */
    @GET
    Call<MyCourseStudyResponse> getCourseSubjects(
            @Url String url,
            @QueryMap Map<String, String> queryMap
    );

    @GET("get/allsubjectfrmlivecourseclass")
    Call<MyCourseStudyResponse> getCourseSubjects(@QueryMap Map<String, String> queryMap);

    @GET
    Call<AllTopicResponse> getAllTopics(
            @Url String url,
            @QueryMap Map<String, String> queryMap
    );

    @GET("get/alltopicfrmlivecourseclass")
    Call<AllTopicResponse> getAllTopics(@QueryMap Map<String, String> queryMap);

    @GET
    Call<AllConceptsResponse> getAllConcepts(
            @Url String url,
            @QueryMap Map<String, String> queryMap
    );

    @GET("get/allconceptfrmlivecourseclass")
    Call<AllConceptsResponse> getAllConcepts(@QueryMap Map<String, String> queryMap);

    @GET
    Call<AllRecordResponse> getAllRecord(
            @Url String url,
            @QueryMap Map<String, String> queryMap
    );

    /**
     * The fixed path for records. The map decides which course, subject, topic or concept the
     * request narrows to, because this method adds no parameters of its own.
     */
    @GET("get/livecourseclassbycoursesubtopconceptapiv3")
    Call<AllRecordResponse> getAllRecord(@QueryMap Map<String, String> queryMap);

    @GET
    Call<RecordedUpcomingResponseModel> getRecordedAndUpcomingClasses(
            @Url String url,
            @Query("start") String start,
            @Query("courseid") String courseid
    );

    @GET("get/recorded_upcoming_course_classv2")
    Call<RecordedUpcomingResponseModel> getRecordedAndUpcomingClasses(
            @Query("start") String start,
            @Query("courseid") String courseid
    );

    /**
     * getYoutubeClassStudy2 returns the same model from a different path, so the two can be
     * swapped without changing the parsing code.
     */
    @GET("get/youtubeclassstudyapi")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudy(@QueryMap Map<String, String> queryMap);

    @GET("get/freeclassmaterialsubjectapi")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudy2(@QueryMap Map<String, String> queryMap);

    /**
     * Paired the same way with getAllTopicYoutubeClass2 on the freeclassmaterial path.
     */
    @GET("get/youtubeclasstopicapi")
    Call<AllTopicYoutubeResponse> getAllTopicYoutubeClass(@QueryMap Map<String, String> queryMap);

    @GET("get/freeclassmaterialtopicapi")
    Call<AllTopicYoutubeResponse> getAllTopicYoutubeClass2(@QueryMap Map<String, String> queryMap);

    @GET("get/youtubeclassconceptapi")
    Call<AllConceptsYoutubeClassREsponse> getAllConceptsYoutubeClass(@QueryMap Map<String, String> queryMap);

    /**
     * Concept-level records. getAllRecordYoutubeClass2 uses the same model on a different path.
     */
    @GET("get/youtubeclassbyexamsubtopconceptapiv2")
    Call<AllRecordYoutubeClassResponse> getAllRecordYoutubeClass(@QueryMap Map<String, String> queryMap);

    @GET("get/freecourselist")
    Call<CourseResponseModel> freeCourseList();

    /**
     * Parsed into AllRecordResponse, the same model as getAllRecord, getFreeContent, getClassPDF
     * and getClassVideos.
     */
    @GET("get/recent_classesv2")
    Call<AllRecordResponse> getRecentClass(@QueryMap Map<String, String> queryMap);

    @GET("get/pdfsection")
    Call<MaterialResponse> getPDF(@QueryMap Map<String, String> queryMap);

    @GET("get/notes_unique_categories")
    Call<NoteCategoryResponseModel> notesUniqueCategory();

    /**
     * start is a primitive int and is always sent. A null category drops the filter.
     */
    @GET("get/notes_list")
    Call<MaterialResponse> getNoteList(
            @Query("start") int start,
            @Query("category") String category
    );

    /**
     * getFreeContent, getClassPDF and getClassVideos differ only in path. Each passes the caller's
     * map through unchanged.
     */
    @GET("get/course_class_freecontentv2")
    Call<AllRecordResponse> getFreeContent(@QueryMap Map<String, String> queryMap);

    @GET("get/course_class_pdfsv2")
    Call<AllRecordResponse> getClassPDF(@QueryMap Map<String, String> queryMap);

    @GET("get/course_class_videosv2")
    Call<AllRecordResponse> getClassVideos(@QueryMap Map<String, String> queryMap);

    /**
     * start is always sent, while a null userId omits user_id.
     */
    @GET("get/getcombo")
    Call<ComboResponseModel> getCombos(
            @Query("start") int start,
            @Query("user_id") String userId
    );

    /**
     * Uses the gdcourse path and the same model as getGoogleDriveCourses, filtered to one teacher.
     */
    @GET("get/gdcourse_by_teacher_id")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCoursesByTeacherId(@Query("teacher_id") String teacher_id);

    @GET("get/course_by_teacher_id")
    Call<TeacherPaidCourseResponseModel> getCourseByTeacherId(@Query("teacher_id") String teacher_id);

    @GET("get/google_drive_course_list")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourses();

    /**
     * Takes category and subcategory, the same keys that getSubCategoryBook and getNewBooks filter
     * on.
     */
    @GET("get/getallproductbycatandsubcat")
    Call<NewBookResponseModel> getNewBooks(
            @Query("category") String category,
            @Query("subcategory") String subcategory
    );

    @GET("get/getallproductcategory")
    Call<CategorizedBookResponseModel> getCategorizedBook();

    @GET("get/getallproductsubcatbycat")
    Call<SubCategoryResponseModel> getSubCategoryBook(@Query("category") String category);

    /**
     * getCourseById calls this same path with a single id parameter and parses the reply into
     * CourseResponseModel, so the parsed model depends on which method is used.
     */
    @GET("get/course_by_id")
    Call<SliderCourseResponse> getCourseByid(@QueryMap Map<String, String> queryMap);

    @GET("get/quiztitlesbycourse")
    Call<QuizTitlesResponseModel> getCourseQuiz(
            @Query("courseid") String courseid,
            @Query("userid") String userid
    );

    /**
     * courseId is an int here, but a String in getCourseQuiz and most other course calls.
     */
    @GET("get/getteacherbycourse")
    Call<TeacherCourseResponseModel> getCourseTeacher(@Query("courseid") int courseId);

    @GET("get/faqs")
    Call<FAQResponseModel> getFAQs(@QueryMap Map<String, String> queryMap);

    @GET("get/distinctexamnotes")
    Call<DistinctExamsResponse> getDistinctExams();

    /**
     * examcat filters the notes. blogs calls the same path without it and parses the reply into
     * CaResponse.
     */
    @GET("get/exam_notes")
    Call<ExamNotesResponse> getExamNotes(
            @Query("start") int start,
            @Query("examcat") String exam
    );

    @GET("get/currentaffairs")
    Call<CaResponse> getCurrentAffairs(@Query("start") String start);

    /**
     * Shares the exam_notes path with getExamNotes but sends only start and reads the reply as
     * CaResponse.
     */
    @GET("get/exam_notes")
    Call<CaResponse> blogs(@Query("start") String start);

    @GET("get/instructors")
    Call<FacultyResponseModel> getFaculties(@QueryMap Map<String, String> queryMap);

    @GET("get/getposts")
    Call<FeedResponseModel> getFeed(@QueryMap Map<String, String> queryMap);

    @GET("get/search_teacher")
    Call<InstructorSearchResponseModel> getInstructorSearch(@Query("term") String term);

    /**
     * getExamList2 and getExamList share one model but come from different paths.
     */
    @GET("get/freeclassmaterialexamslist")
    Call<YoutubeClassExamListResponse> getExamList2();

    @GET("get/examslist")
    Call<YoutubeClassExamListResponse> getExamList();

    /**
     * Purchased classes grouped by type. Every filter comes from the caller's map.
     */
    @GET("get/purchasedlivecourseclassbytypev2")
    Call<TimeTableResponse> getTimeTable(@QueryMap Map<String, String> queryMap);

    @GET
    Call<TestSeriesByIdResponseModel> getTestSeriesById(
            @Url String url,
            @Query("id") int id
    );

    /**
     * A fixed path under Test_Series/, unlike the get/ prefix used by most list calls.
     */
    @GET("Test_Series/test_series_by_id")
    Call<TestSeriesByIdResponseModel> getTestSeriesById(@Query("id") int id);

    @GET
    Call<TestSectionResponseModel> getTestSection(
            @Url String url,
            @Query("test_title_id") int id
    );

    @GET("Test_Series/test_section")
    Call<TestSectionResponseModel> getTestSection(@Query("test_title_id") int id);

    @GET
    Call<TestSeriesResponseModel> getLiveTestSeries(
            @Url String url,
            @Query("start") int start
    );

    @GET("get/test_series_live")
    Call<TestSeriesResponseModel> getLiveTestSeries(@Query("start") int start);

    @GET
    Call<TestSeriesResponseModel> getMyTestSeries(
            @Url String url,
            @Query("userid") int userId
    );

    @GET("get/purchasedtest_series")
    Call<TestSeriesResponseModel> getMyTestSeries(@Query("userid") int userId);

    @GET
    Call<TestSeriesResponseModel> getTestSeriesFree(
            @Url String url,
            @Query("start") int start
    );

    @GET("get/test_series_free")
    Call<TestSeriesResponseModel> getTestSeriesFree(@Query("start") int start);

    @GET
    Call<TestSeriesResponseModel> getTestSeriesPaid(
            @Url String url,
            @Query("start") int start
    );

    @GET("get/test_series")
    Call<TestSeriesResponseModel> getTestSeriesPaid(@Query("start") int start);

    /**
     * getNewQuiz returns QuizTestSeriesResponseModel, not TestSeriesResponseModel, even though it
     * is paged the same way.
     */
    @GET
    Call<QuizTestSeriesResponseModel> getNewQuiz(
            @Url String url,
            @Query("start") int start
    );

    @GET("get/quiz_test_series")
    Call<QuizTestSeriesResponseModel> getNewQuiz(@Query("start") int start);

    /**
     * testTitleId is a boxed Integer, so a null value sends the request without testtitleid.
     */
    @GET
    Call<TestTermsResponse> getTestTerms(
            @Url String url,
            @Query("testtitleid") Integer testTitleId
    );

    @GET("get/get_test_termsv2")
    Call<TestTermsResponse> getTestTerms(@Query("testtitleid") Integer testTitleId);

    @GET("get/quiztitlebyid")
    Call<QuizTitleByIdResponse> getQuizTitleById(
            @Query("quiz_title_id") String quizTitleId,
            @Query("userid") String userId
    );

    /**
     * The email travels as a query parameter, so it appears in the request URL.
     */
    @GET("get/checkemailforresetpassword")
    Call<UpdateNameResponse> checkEmailForResetPassword(@Query("useremail") String email);

    /**
     * The email and OTP are sent together as query parameters on a GET.
     */
    @GET("get/otpverifysignup")
    Call<SignUpResponse> verifySignUp(
            @Query("useremail") String email,
            @Query("otp") String otp
    );

    /**
     * Sign-up data comes as a free-form map. Null keys or values throw before any request is sent.
     */
    @FormUrlEncoded
    @POST("post/signup")
    Call<SignUpResponse> postSignUp(@FieldMap Map<String, String> requestData);

    /**
     * Shares the otpverify path with verifyOTP but sends no device_id.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> resetPasswordVerifyOTP(
            @Query("useremail") String userEmail,
            @Query("otp") String otp
    );

    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOTP(
            @Query("useremail") String email,
            @Query("otp") String otp,
            @Query("device_id") String device_id
    );

    /**
     * phone and device_id are both query parameters. A null device_id omits it.
     */
    @GET("get/sendotp")
    Call<StatusResponseModel> requestOTP(
            @Query("phone") String phone,
            @Query("device_id") String device_id
    );

    /**
     * Unlike the OTP calls, the credentials go in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("post/login")
    Call<SignInResponse> postLogin(
            @Field("email") String email,
            @Field("password") String password,
            @Field("devicetoken") String deviceToken,
            @Field("mydeviceid") String deviceId
    );

    /**
     * itemId and itemType are primitive ints and are always sent. A null remarks is dropped.
     */
    @FormUrlEncoded
    @POST("post/insertleadsdata")
    Call<PaymentResponse> insertLeads(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("remarks") String remarks
    );

    /**
     * All answers go as one string field named answer, so the caller must encode them into that
     * single value.
     */
    @FormUrlEncoded
    @POST("post/quizattempt")
    Call<QuizSolutionResponseModel> postQuizResponses(
            @Field("userid") String userId,
            @Field("quizid") String quizId,
            @Field("answer") String answers
    );

    /**
     * getMyCourses, getMyCoursesByClass and getMyPurchasedCourses all call get/mycourse. The
     * second adds exam_id, and the third parses the reply into a different model.
     */
    @GET("get/mycourse")
    Call<CourseResponseModel> getMyCourses(@Query("userid") String userId);

    @GET("get/mycourse")
    Call<CourseResponseModel> getMyCoursesByClass(@Query("userid") String userId, @Query("exam_id") int exam_id);

    @GET("get/mycourse")
    Call<ModelPurchasedCourseResponse> getMyPurchasedCourses(@Query("userid") String userId);

    @GET("get/get_all_purchases")
    Call<MyPurchaseResponse> getPurchases(@Query("userid") String userId);

    @GET("get/mydemocourse")
    Call<DemoRequestResponseModel> fetchDemoCourses(@Query("userid") String userId);

    /**
     * getAllCourses and getAllCourse call the same path with no parameters and differ only in the
     * model they parse into.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getAllCourses();

    @GET("get/courselist")
    Call<ModelAllCourseResponse> getAllCourse();

    @GET("get/courselistsubscription")
    Call<CourseResponseModel> getSubscriptionCourses();

    /**
     * The endpoint text is sent as a query parameter on courselist and parsed into
     * TeacherPaidCourseResponseModel.
     */
    @GET("get/courselist")
    Call<TeacherPaidCourseResponseModel> getAllParamCourses(@Query("endpoint") String endpoint);

    @GET("get/live_upcoming_free_course_classv2")
    Call<YoutubeLiveAndUpcomingResponseModel> getYoutubeClassLiveAndUpcomingVideos(@QueryMap Map<String, String> queryMap);

    @GET("get/youtubeclassbyexamandtypev2")
    Call<YoutubeClassResponse> getYoutubeClass(@QueryMap Map<String, String> queryMap);

    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingCourses(
            @Url String url,
            @QueryMap Map<String, String> queryMap
    );

    @GET("get/live_upcoming_course_classv2")
    Call<LiveUpcomingResponse> getLiveUpcomingCourses(@QueryMap Map<String, String> queryMap);

    @GET("get/live_upcoming_recorded_course_classv2")
    Call<LiveUpcomingRecordedResponse> getLiveUpcomingRecordedCourses(@QueryMap Map<String, String> queryMap);

    /**
     * start=-1 is written into the path itself, so every call sends it and no caller can change
     * it.
     */
    @GET("get/live_course_classv2?start=-1")
    Call<ModelLiveClassesResponse> getLiveClasses();

    /**
     * The reply is a bare JSON array parsed directly into a list.
     */
    @GET("get/counsellinglist")
    Call<List<CounsellingDataModel>> getCounsellingData();

    /**
     * getLiveMyCourses and getUpcomingMyCourse share one model and differ only in path.
     */
    @GET("get/live_course_class_by_courseidv2")
    Call<LiveMyCourseResponse> getLiveMyCourses(@QueryMap Map<String, String> queryMap);

    @GET("get/upcomingcourse_class_by_courseidv2")
    Call<LiveMyCourseResponse> getUpcomingMyCourse(@QueryMap Map<String, String> queryMap);

    /**
     * Both values are Strings, so a null device token omits the devicetoken field instead of
     * clearing it.
     */
    @FormUrlEncoded
    @POST("post/updatedevicetoken")
    Call<DeviceTokenResponse> updateDeviceToken(
            @Field("userid") String userid,
            @Field("devicetoken") String devicetoken
    );

    @FormUrlEncoded
    @POST("post/changename")
    Call<UpdateNameResponse> updateName(
            @Field("userid") String userid,
            @Field("name") String name
    );

    /**
     * storeSearch posts the same request model to the same path and parses the reply into
     * StoreSearchResponseModel.
     */
    @POST("get/search")
    Call<SearchResponseModel> search(@Body SearchRequestModel searchRequestModel);

    @POST("get/search")
    Call<StoreSearchResponseModel> storeSearch(@Body SearchRequestModel searchRequestModel);

    @GET("get/appsettings")
    Call<TilesResponse> getTiles();

    /**
     * ytFlag is a primitive int, so it is always sent, for example ytflag=1.
     */
    @FormUrlEncoded
    @POST("post/update_video_views")
    Call<StatusResponseModel> updateVideoViews(
            @Field("video_id") String videoId,
            @Field("ytflag") int ytFlag
    );

    /**
     * Returns the key set that the caller later reports usage for through postYoutubeQuota.
     */
    @GET("youtube/get_random_apikeys")
    Call<YoutubeApiModel> getAllYoutubeApi(@Query("start") String start);

    @FormUrlEncoded
    @POST("post/update_user_app_category")
    Call<AppCategoryPostResponseModel> updateUserAppCategory(
            @Field("userid") String userid,
            @Field("app_category") String appCategory
    );

    /**
     * Both api and quota are sent as text, so the format of the quota value is left to the caller.
     */
    @FormUrlEncoded
    @POST("youtube/update_apiquota")
    Call<ApiQuotaModel> postYoutubeQuota(
            @Field("api") String api,
            @Field("quota") String quota
    );

    /**
     * purchaseId is a primitive int and is always sent. Each of the other fifteen String fields is
     * dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("post/submit_order")
    Call<SubmitOrderResponse> postOrder(
            @Field("purchase_id") int purchaseId,
            @Field("user_id") String userId,
            @Field("product_id") String productId,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("city") String city,
            @Field("landmark") String landmark,
            @Field("state") String state,
            @Field("address") String address,
            @Field("pincode") String pincode,
            @Field("color") String color,
            @Field("size") String Size,
            @Field("quantity") String quantity,
            @Field("phone_number_2") String phoneNumber2,
            @Field("care_of") String careOf,
            @Field("post_office") String postOffice
    );

    /**
     * Password reset sends the email, the new password and the OTP together in one form body.
     */
    @FormUrlEncoded
    @POST("post/changepasswordwithotpv3")
    Call<UpdateNameResponse> changePassword(
            @Field("useremail") String useremail,
            @Field("newpassword") String newPassword,
            @Field("otp") String otp
    );

    /**
     * All three password values are sent as written, and the server receives the confirmation
     * separately from the new password.
     */
    @FormUrlEncoded
    @POST("post/changesecurity")
    Call<UpdateNameResponse> changesecurity(
            @Field("userid") String userid,
            @Field("newpassword") String newPassword,
            @Field("currentpassword") String oldPassword,
            @Field("confirmpassword") String repeatPassword
    );

    /**
     * updateTestAttempt and endTestAttempt send the same request model to different Test_Series
     * paths. endTestAttempt shares its response model with getTestAttemptUrl.
     */
    @POST("Test_Series/update_test_attempt")
    Call<StatusResponseModel> updateTestAttempt(
            @Body UpdateTestAttemptRequestModel body
    );

    /**
     * startTestAttempt has its own request and response models, separate from those used by update
     * and end.
     */
    @POST("Test_Series/start_test")
    Call<StartTestAttemptResponseModel> startTestAttempt(
            @Body StartTestAttemptRequestModel body
    );

    @POST("Test_Series/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endTestAttempt(
            @Body UpdateTestAttemptRequestModel body
    );

    /**
     * Both ids are Strings, and a null for either omits it from the query.
     */
    @GET("Test_Series/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> getTestAttemptUrl(
            @Query("test_id") String testId,
            @Query("user_id") String userId
    );

    @GET
    Call<AttemptTestModel> getTestAttemptsCount(
            @Url String url,
            @Query("test_id") int test_id,
            @Query("user_id") String user_id
    );

    @GET("Test_Series/check_test_attempts")
    Call<AttemptTestModel> getTestAttemptsCount(
            @Query("test_id") int test_id,
            @Query("user_id") String user_id
    );

    @POST
    Call<StatusResponseModel> reattemptTest(
            @Url String url,
            @Body ReattemptTestModel body
    );

    @POST("Test_Series/reattempt_test")
    Call<StatusResponseModel> reattemptTest(
            @Body ReattemptTestModel body
    );

    /**
     * The report model is serialized as the JSON body.
     */
    @POST("Test_Series/report_question")
    Call<StatusResponseModel> reportQuestion(
            @Body ReportQuestionRequestModel requestModel
    );

    /**
     * The token request model is serialized as the body, and the token comes back in
     * LiveInteractiveResponseModel.
     */
    @POST("post/generate_browserstream_token")
    Call<LiveInteractiveResponseModel> generateLiveInteractiveToken(
            @Body LiveInteractiveGenerateTokenModel requestModel
    );

    /**
     * The eight-argument createRazorPayOrderV2 sends is_extended. Java tells it apart from the
     * ten-argument overload by argument count, and both post to the same path.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createRazorPayOrderV2(
            @Field("userid") String userid,
            @Field("itemid") int itemid,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponcode,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("is_extended") String isOrderForExtension,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * This overload sends upsell_items, upsell_prices and installment_no in place of is_extended,
     * so the two overloads never send both sets of keys together.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createRazorPayOrderV2(
            @Field("userid") String userid,
            @Field("itemid") int itemid,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponcode,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsell_items,
            @Field("upsell_prices") String upsell_prices,
            @Field("installment_no") String installment_no,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * Takes the same ten fields as the ten-argument createRazorPayOrderV2 but posts to the study
     * pass order path.
     */
    @FormUrlEncoded
    @POST("post/createOrderForStudyPass")
    Call<RazorPayOrderModel> createRazorPayOrderForStudyPass(
            @Field("userid") String userid,
            @Field("itemid") int itemid,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponcode,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsell_items,
            @Field("upsell_prices") String upsell_prices,
            @Field("installment_no") String installment_no,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * Only an image URL is sent. The similar-question results arrive in InstantDoubtsResponse.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_ask")
    Call<InstantDoubtsResponse> getSimilarQuestions(
            @Field("image_url") String question_image_url
    );

    /**
     * Both ids are needed to pick one answer. A null for either drops that field.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_view_answer")
    Call<InstantDoubtsAnswerResponse> getAnswerByQuestionId(
            @Field("parent_id") String parentId,
            @Field("question_id") String questionId
    );

    /**
     * engage_time and video_time are sent as text, so their units are set by the caller.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_update_views")
    Call<InstantDoubtsUpdateViewResponseModel> updateInstantDoubtVideoView(
            @Field("view_id") String viewID,
            @Field("engage_time") String engageTime,
            @Field("video_time") String videoTime
    );

    @FormUrlEncoded
    @POST("post/update_profile")
    Call<StatusResponseModel> updateProfile(
            @FieldMap HashMap<String, String> data
    );

    /**
     * Same map rules as updateProfile, on the v3 path.
     */
    @FormUrlEncoded
    @POST("post/update_profilev3")
    Call<StatusResponseModel> updateProfileWithImage(
            @FieldMap HashMap<String, String> data
    );

    /**
     * marks is a double converted with toString. For example, 37.5 is sent as marks=37.5, and 40
     * is sent as marks=40.0.
     */
    @GET("get/get_test_rankv2")
    Call<RankResponse> getTestRank(
            @Query("test_id") int testId,
            @Query("user_id") String userId,
            @Query("marks") double marks,
            @Query("test_series_id") String testSeriesId
    );

    @GET("get/get_top_test_scorers")
    Call<TopScorersResponseModel> getTopScorers(
            @Query("test_id") int testId
    );

    /**
     * Here marks and maxMarks are ints. For example, 8 out of 10 is sent as marks=8&max_marks=10.
     */
    @GET("get/get_quiz_rank")
    Call<RankResponse> getQuizRank(
            @Query("quiz_id") int quizId,
            @Query("user_id") String userId,
            @Query("marks") int marks,
            @Query("max_marks") int maxMarks
    );

    @GET("get/get_top_quiz_scorers")
    Call<TopScorersResponseModel> getQuizTopScorers(
            @Query("quiz_id") int quizId
    );

    /**
     * All six values are Strings, and nulls are omitted.
     */
    @FormUrlEncoded
    @POST("post/emi_request")
    Call<StatusResponseModel> requestEmi(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("name") String name
    );

    /**
     * The path is just search, so it resolves against the base URL of whichever Retrofit instance
     * created this interface. The API key travels in the query string.
     */
    @GET("search")
    Call<YoutubeDataApiModel> getChannelVideos(
            @Query("part") String part,
            @Query("key") String apiKey,
            @Query("channelId") String channelId,
            @Query("order") String order,
            @Query("maxResults") int maxResults
    );

    /**
     * Adds pageToken to the same request to fetch the next page. A null token omits that
     * parameter, which makes the call identical to getChannelVideos.
     */
    @GET("search")
    Call<YoutubeDataApiModel> getChannelVideosNext(
            @Query("part") String part,
            @Query("key") String apiKey,
            @Query("channelId") String channelId,
            @Query("order") String order,
            @Query("pageToken") String nextPageToken,
            @Query("maxResults") int maxResults
    );

    /**
     * Both ids are primitive ints, so user_id=0 is still sent.
     */
    @GET("get/userhelp")
    Call<UserHelpResponseModel> getUserHelp(
            @Query("start") int start,
            @Query("user_id") int userId
    );

    /**
     * Takes no parameters and resolves the bare path config against the base URL.
     */
    @GET("config")
    Call<VimeoVideoRequestResponse> getVideoLinks();

    /**
     * Partner id is sent as a per-call header next to the static authorize header. A null
     * partnerId makes Retrofit omit that header.
     */
    @GET
    @Headers("authorize: false")
    Call<JsonObject> getBharatXTransactionStatus(
            @Url String url,
            @Header("X-Partner-Id") String partnerId,
            @Query("id") String transactionId
    );

    /**
     * amount is a Long converted with toString, so 49900L is sent as amount=49900. Any scaling of
     * the amount is up to the caller.
     */
    @FormUrlEncoded
    @POST("post/create_transaction")
    Call<BharatXResponseModel> initiateBharatX(
            @Field("amount") Long amount,
            @Field("email") String email,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("item_type") int itemType,
            @Field("item_id") int itemId,
            @Field("teacher_id") String teacherId,
            @Field("coupon_code") String couponCode,
            @Field("client") String client
    );

    /**
     * The eight upper-case form keys are sent exactly as named. The relative path
     * generateChecksum.php resolves against the base URL.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> getChecksum(
            @Field("MID") String mid,
            @Field("ORDER_ID") String orderId,
            @Field("CUST_ID") String custId,
            @Field("CHANNEL_ID") String channelId,
            @Field("TXN_AMOUNT") String txnAmount,
            @Field("WEBSITE") String website,
            @Field("CALLBACK_URL") String callbackUrl,
            @Field("INDUSTRY_TYPE_ID") String industryTypeId
    );

    /**
     * Only the item type and id are sent, with no user field.
     */
    @FormUrlEncoded
    @POST("post/add_freecourse_in_purchases")
    Call<CustomResponse> buyCourseForFree(
            @Field("item_type") String itemType,
            @Field("item_id") String itemId
    );

    /**
     * Sends the user, item and phone needed for a demo request.
     */
    @FormUrlEncoded
    @POST("post/request_demo")
    Call<StatusResponseModel> requestDemo(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("phone") String phoneNumber
    );

    /**
     * Repeats the userid, itemid and itemtype sent to requestDemo and adds the code as democode.
     */
    @FormUrlEncoded
    @POST("post/request_demo_verification")
    Call<StatusResponseModel> requestDemoVerification(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("democode") String otp
    );

    @GET("get/configuration")
    Call<ConfigurationResponseModel> configuration();

    /**
     * The JsonObject is sent as the body just as the caller built it. postLiveDoubtTimerEnd posts
     * a body the same way to its own path.
     */
    @POST("post/livedoubt_post")
    Call<CustomResponse> postLiveDoubt(
            @Body JsonObject body
    );

    @POST("post/livedoubttimerend_post")
    Call<CustomResponse> postLiveDoubtTimerEnd(
            @Body JsonObject body
    );

    @GET("get/freeclassmaterialbyexamsubtopapiv2")
    Call<AllRecordYoutubeClassResponse> getAllRecordYoutubeClass2(@QueryMap Map<String, String> queryMap);

    @GET("get/course_by_id")
    Call<CourseResponseModel> getCourseById(
            @Query("id") String courseId
    );

    /**
     * The subjective answers model is serialized as the body. getSubjectiveTestAttempt then reads
     * results by userid and test_id.
     */
    @POST("post/postsubjectivetest")
    Call<StatusResponseModel> postSubjectiveTest(
            @Body TestSubjectivePostRequestModel body
    );

    @GET("get/getsubjectivetestattempt")
    Call<TestSubjectiveResponseResultModel> getSubjectiveTestAttempt(
            @Query("userid") String userId,
            @Query("test_id") String testID
    );

    @GET("get/productlist")
    Call<ProductResponse> getProducts();

    /**
     * A null productId omits product_id, leaving the request without a product filter.
     */
    @GET("get/product_by_id")
    Call<ProductByIdResponse> getProductById(
            @Query("product_id") String productId
    );

    @GET("get/video_qualities_live_video")
    Call<QualityResponseModel> getQualitiesForLiveVideo(
            @Query("video_id") String videoId
    );

    @GET("get/product_by_teacher_id")
    Call<ProductResponse> getProductsByTeacherId(
            @Query("teacher_id") String teacherId
    );

    /**
     * Filters come entirely from the map, and null keys or values throw.
     */
    @GET("get/studymaterialbytype")
    Call<MaterialResponse> getStudyMaterials(@QueryMap Map<String, String> queryMap);

    @GET("get/studymaterial_unique_categories")
    Call<StudyMaterialUniqueCategoryResponse> getStudyMaterialUniqueCategory();

    @GET("get/telegram")
    Call<TelegramResponse> getTelegram(
            @Query("course_id") String courseId,
            @Query("item_type") String itemType
    );

    @GET
    Call<TelegramResponse> getTelegram(
            @Url String url,
            @Query("course_id") String courseId,
            @Query("item_type") String itemType
    );

    @GET("get/livedoubt_examsubtopic")
    Call<CourseLiveDoubtResponseModel> getLiveDoubtExamSubTopic();

    /**
     * start is a String, so it is sent as formatted and omitted when null.
     */
    @GET("get/examspecialv2")
    Call<EPSpecialResponse> getEPSpecialLive(
            @Query("start") String start
    );

    /**
     * The pincode is sent as a query parameter, and the result comes back in PincodeResponseModel.
     */
    @GET("get/verify_pincode")
    Call<PincodeResponseModel> verifyPincode(
            @Query("pincode") String pincode
    );
}
