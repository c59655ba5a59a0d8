package com.tornevo.core.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tornevo.core.R
import com.tornevo.core.utils.AppUtil
import com.google.gson.reflect.TypeToken
import com.tornevo.core.listener.CommonListener
import com.tornevo.core.model.CourseCategoriesModel
import com.tornevo.core.listener.CourseDetailListener
import com.tornevo.core.listener.CourseListListener
import com.tornevo.core.listener.HomeListener
import com.tornevo.core.listener.StudyPassListener
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CourseResponseModel
import com.tornevo.core.model.CourseSubCategoryResponse
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.SearchRequestModel
import com.tornevo.core.model.SearchResponseModel
import com.tornevo.core.model.SliderCourseResponse
import com.tornevo.core.model.TeacherPaidCourseModel
import com.tornevo.core.model.TeacherPaidCourseResponseModel
import java.util.function.Consumer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseViewModel(application: Application) : CustomViewModel(application) {

    /**
     * Enrols the signed-in user (the auth header) in the free course with this id
     * (post/add_freecourse_in_purchases), then calls freeCoursePurchased.
     */
    fun buyCourseForFree(listener: CommonListener, courseId: String) {
        if (!isOnline()) return handleError(listener, 1001)
        listener.showPleaseWaitDialog()
        api.buyCourseForFree(PurchaseType.Course.key.toString(), courseId).enqueue(object : Callback<CustomResponse> {
            override fun onResponse(call: Call<CustomResponse>, response: Response<CustomResponse>) {
                listener.dismissPleaseWaitDialog()
                if (response.isSuccessful) listener.freeCoursePurchased() else handleError(listener, response.code())
            }

            override fun onFailure(call: Call<CustomResponse>, t: Throwable) {
                listener.dismissPleaseWaitDialog()
                handleError(listener, 1000)
            }
        })
    }

    /** Fetches the course categories (get/coursecategories) and keeps them as COURSE_CATEGORIES. */
    fun fetchCategories() {
        api.courseCategories.enqueue(object : Callback<CourseCategoriesModel> {
            override fun onResponse(call: Call<CourseCategoriesModel>, response: Response<CourseCategoriesModel>) {
                val data = response.body()?.data
                if (response.isSuccessful && data != null) keep(COURSE_CATEGORIES, data)
            }

            override fun onFailure(call: Call<CourseCategoriesModel>, t: Throwable) {
            }
        })
    }
    // Each screen makes its own CourseViewModel, so the lists and the
    // selected course are kept in the app preferences (as JSON) and outlive any one instance.

    private fun <T> read(key: String, type: TypeToken<T>): T? = Gson().fromJson(sharedPreferences.getString(key, null), type.type)

    private fun keep(key: String, value: Any?) {
        editor.putString(key, Gson().toJson(value)).commit()
    }

    val allCourse: List<CourseModel>
        get() = read(ALL_COURSES, object : TypeToken<List<CourseModel>>() {}) ?: emptyList()

    val subscriptionCourses: List<CourseModel>
        get() = read(SUBSCRIPTION_COURSES, object : TypeToken<List<CourseModel>>() {}) ?: emptyList()

    val courseCategoriesFromCache: List<CourseCategoryItem>
        get() = read(COURSE_CATEGORIES, object : TypeToken<List<CourseCategoryItem>>() {}) ?: emptyList()

    /** The cached courses of one exam category, ignoring case. */
    fun getCategoryCourses(category: String?): List<CourseModel> = allCourse.filter { it.examCategory.equals(category, true) }

    fun getSubcriptionCategoryCourses(category: String?): List<CourseModel> = subscriptionCourses.filter { it.examCategory.equals(category, true) }

    fun getFitAppCategoryCourses(item: CourseCategoryItem?): List<CourseModel> = getCategoryCourses(item?.examCategory)

    fun setSelectedCourse(course: CourseModel?) = keep(SELECTED_COURSE, course)

    /** Hands the course last selected on any screen to the detail screen. */
    fun getSelectedCourse(listener: CourseDetailListener) {
        read(SELECTED_COURSE, object : TypeToken<CourseModel>() {})?.let { listener.setView(it) }
    }

    /**
     * A course list request: a list is kept under cacheKey (when given) and shown; no connection
     * or a failed request shows the no-connection layout, 401 ends the session.
     */
    private fun courses(listener: CourseListListener, call: Call<CourseResponseModel>, cacheKey: String?, show: (List<CourseModel>) -> Unit) {
        if (!isOnline()) return listener.setLayoutForNoConnection()
        call.enqueue(object : Callback<CourseResponseModel> {
            override fun onResponse(call: Call<CourseResponseModel>, response: Response<CourseResponseModel>) {
                listener.dismissPleaseWaitDialog()
                if (response.code() == 401) return handleError(listener, 401)
                if (!response.isSuccessful) return listener.setLayoutForNoConnection()
                val list = response.body()?.data ?: emptyList()
                if (cacheKey != null) keep(cacheKey, list)
                show(list)
            }

            override fun onFailure(call: Call<CourseResponseModel>, t: Throwable) {
                listener.dismissPleaseWaitDialog()
                listener.setLayoutForNoConnection()
            }
        })
    }

    fun fetchAllCourses(listener: CourseListListener) = courses(listener, api.allCourses, ALL_COURSES) { listener.setCourses(it) }

    fun fetchAllCoursesByClass(classNumber: Int, listener: CourseListListener) =
        courses(listener, api.getAllCoursesByClass(classNumber), null) { listener.setCourses(it) }

    fun fetchSubscriptionCourses(listener: CourseListListener) =
        courses(listener, api.subscriptionCourses, SUBSCRIPTION_COURSES) { listener.setCourseSubs(it) }

    /** A study-pass stack is a server of its own at baseUrl; its courses take the all-course cache. */
    fun fetchStackedCourses(listener: CourseListListener, baseUrl: String) =
        courses(listener, api.getAllCourses(baseUrl + "get/courselist"), ALL_COURSES) { listener.setCourses(it) }

    private fun categories(call: Call<CourseCategoriesModel>, show: (List<CourseCategoryItem>) -> Unit) {
        call.enqueue(object : Callback<CourseCategoriesModel> {
            override fun onResponse(call: Call<CourseCategoriesModel>, response: Response<CourseCategoriesModel>) {
                show(response.body()?.data ?: emptyList())
            }

            override fun onFailure(call: Call<CourseCategoriesModel>, t: Throwable) = show(emptyList())
        })
    }

    fun fetchCategories(listener: HomeListener) = categories(api.courseCategories) {
        if (it.isNotEmpty()) keep(COURSE_CATEGORIES, it)
        listener.setCategories(courseCategoriesFromCache)
    }

    /** The categories of the courses filed under several (get/course_multiple_categories). */
    fun fetchMultipleCategories(listener: StudyPassListener) = categories(api.courseMultipleCategories) { listener.setStudyPassCategories(it) }

    fun fetchStackedCategories(baseUrl: String?, listener: StudyPassListener) =
        categories(api.getCourseCategories(baseUrl + "get/coursecategories")) { listener.setStudyPassCategories(it) }

    /** The sub-categories of an exam category (get/coursesubcategories_by_exam). */
    fun getCategory(category: String?): LiveData<CourseSubCategoryResponse> {
        val data = MutableLiveData<CourseSubCategoryResponse>()
        api.getSubCategories(category).enqueue(object : Callback<CourseSubCategoryResponse> {
            override fun onResponse(call: Call<CourseSubCategoryResponse>, response: Response<CourseSubCategoryResponse>) {
                data.value = response.body()
            }

            override fun onFailure(call: Call<CourseSubCategoryResponse>, t: Throwable) {}
        })
        return data
    }

    /** The courses whose names hold the term (get/search); none when the request fails. */
    fun searchCourses(term: String, show: Consumer<List<CourseModel>>) {
        api.search(SearchRequestModel(term)).enqueue(object : Callback<SearchResponseModel> {
            override fun onResponse(call: Call<SearchResponseModel>, response: Response<SearchResponseModel>) =
                show.accept(response.body()?.courses ?: emptyList())

            override fun onFailure(call: Call<SearchResponseModel>, t: Throwable) = show.accept(emptyList())
        })
    }

    /** A teacher's courses (get/course_by_teacher_id); none when the request fails. */
    fun fetchTeacherCourses(teacherId: String?, show: Consumer<List<TeacherPaidCourseModel>>) {
        api.getCourseByTeacherId(teacherId).enqueue(object : Callback<TeacherPaidCourseResponseModel> {
            override fun onResponse(call: Call<TeacherPaidCourseResponseModel>, response: Response<TeacherPaidCourseResponseModel>) =
                show.accept(response.body()?.data ?: emptyList())

            override fun onFailure(call: Call<TeacherPaidCourseResponseModel>, t: Throwable) = show.accept(emptyList())
        })
    }

    /** The course with this id (get/course_by_id), when the server has it. */
    fun fetchCourseById(id: String, show: Consumer<CourseModel>) {
        api.getCourseByid(mapOf("id" to id)).enqueue(object : Callback<SliderCourseResponse> {
            override fun onResponse(call: Call<SliderCourseResponse>, response: Response<SliderCourseResponse>) {
                response.body()?.data?.firstOrNull()?.let { show.accept(it) }
            }

            override fun onFailure(call: Call<SliderCourseResponse>, t: Throwable) {}
        })
    }

    /** The signed-in user's purchased courses (get/mycourse); none when the request fails. */
    fun fetchMyCourses(show: Consumer<List<CourseModel>>) {
        api.getMyCourses(loginManager.userId).enqueue(object : Callback<CourseResponseModel> {
            override fun onResponse(call: Call<CourseResponseModel>, response: Response<CourseResponseModel>) =
                show.accept(response.body()?.data ?: emptyList())

            override fun onFailure(call: Call<CourseResponseModel>, t: Throwable) = show.accept(emptyList())
        })
    }

    /**
     * Registers the course's purchase with payment id "0" (post/purchaseapiv5) on the chosen pricing
     * plan; then for Paytm (paymentType 1) the listener starts the Paytm transaction, for Razorpay (0)
     * the order is created (post/createorderv2) with the coupon the server accepted (the shared
     * discount, used once), the chosen upsell items and the current instalment, and the listener
     * starts its payment.
     */
    fun callPaymentApi(listener: CourseDetailListener, course: CourseModel?, paymentType: Int, isStudyMaterialSelected: Int, isBookSelected: Int) {
        val itemId = course!!.id.toInt()
        val planId = sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        val material = isStudyMaterialSelected.toString()
        val book = isBookSelected.toString()
        post(api.postPurchase(loginManager.userId.toInt(), itemId, "0", PurchaseType.Course.key, course.price, material, book, planId)) {
            Toast.makeText(getApplication(), R.string.transaction_initiated, Toast.LENGTH_LONG).show()
            if (paymentType == 1) return@post listener.startPayTMTransaction()
            editor.putString("RAZORPAY_ORDER_ID", "").commit()
            val upSell = read(COURSE_UPSELL_ITEMS, object : TypeToken<Map<String, String>>() {})
            val installment = read(COURSE_INSTALLMENT_MODEL, object : TypeToken<CourseModel>() {})
            post(api.createRazorPayOrderV2(loginManager.userId, itemId, PurchaseType.Course.key, discount?.couponCode ?: "", material, book,
                if (AppUtil.isNullOrEmpty(upSell)) "" else AppUtil.getKeys(upSell),
                if (AppUtil.isNullOrEmpty(upSell)) "" else Gson().toJson(upSell),
                if (installment != null) AppUtil.getCurrentInstallmentId(installment.installationModels) else "", planId)) { order ->
                discount = null
                editor.putString("RAZORPAY_ORDER_ID", order.orderId).commit()
                listener.startPayment()
            }
        }
    }

    /** A purchase step: its answer goes on to next; a failed one tells the user. */
    private fun <T> post(call: Call<T>, next: (T) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) next(body) else onFailure(call, Exception())
            }

            override fun onFailure(call: Call<T>, t: Throwable) =
                Toast.makeText(getApplication(), R.string.transaction_initiation_failed, Toast.LENGTH_LONG).show()
        })
    }

    companion object {
        const val ALL_COURSES = "ALL_COURSES"
        const val SUBSCRIPTION_COURSES = "SUBSCRIPTION_COURSES"
        const val COURSE_CATEGORIES = "ALL_CATEGORIES_LIST"
        const val SELECTED_COURSE = "SELECTED_COURSE"
        const val COURSE_UPSELL_ITEMS = "COURSE_UPSELL_ITEMS"
        const val COURSE_INSTALLMENT_MODEL = "COURSE_INSTALLMENT_MODEL"
    }
}
