package com.tornevo.core.viewmodel

import android.app.Application
import android.widget.Toast
import com.tornevo.core.R
import com.tornevo.core.listener.PDFNotesDynamicListener
import com.tornevo.core.listener.StudyMaterialListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Study material from the server: PDFs by type or category, their categories, the dynamic notes,
 * the store's products; and the purchase of one item.
 */
class StudyMaterialViewModel(application: Application) : CustomViewModel(application) {

    /** Study material of one type (get/studymaterialbytype), e.g. "4" e-books, "11" syllabus. */
    fun getStudyMaterialsByType(type: String, listener: StudyMaterialListener) {
        fetch(api.getStudyMaterials(mapOf("type" to type, "userid" to loginManager.userId)), listener, { it.data }, listener::setData)
    }

    /** The PDFs of one study-material category (get/studymaterialbytype). */
    fun getStudyMaterialsByCategory(category: String, listener: StudyMaterialListener) {
        fetch(api.getStudyMaterials(mapOf("category" to category, "userid" to loginManager.userId)), listener, { it.data }, listener::setData)
    }

    /** The study-material categories (get/studymaterial_unique_categories). */
    fun getStudyMaterialUniqueCategory(listener: StudyMaterialListener) {
        fetch(api.studyMaterialUniqueCategory, listener, { it.data }, listener::setCategories)
    }

    /** The store's products (get/productlist). */
    fun getProducts(listener: StudyMaterialListener) {
        fetch(api.products, listener, { it.data }, listener::setProducts)
    }

    /** The dynamic notes' category names (get/notes2_unique_categories). */
    fun getPDFNotesDynamic(listener: PDFNotesDynamicListener) {
        fetch(api.pdfNotesDynamic, listener, { it.data }) { data -> listener.setNoteCategories(data.map { it.category }) }
    }

    /** One page of a notes category's PDFs from start (get/notes2_list). */
    fun getPDFNotesDynamicList(start: Int, category: String, listener: PDFNotesDynamicListener) {
        fetch(api.getPDFNotesDynamicList(start, category), listener, { it.data }, listener::setNotes)
    }

    /** A non-empty list goes to show; an empty one, a failed request or no connection to noData. */
    private fun <T, R> fetch(call: Call<T>, listener: StudyMaterialListener, list: (T) -> List<R>?, show: (List<R>) -> Unit) {
        if (!isOnline()) return listener.noData()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val data = response.body()?.let(list)
                if (response.isSuccessful && !data.isNullOrEmpty()) show(data) else listener.noData()
            }

            override fun onFailure(call: Call<T>, t: Throwable) = listener.noData()
        })
    }

    /**
     * Registers the purchase with payment id "0" (post/purchaseapiv5), creates its Razorpay order
     * (post/createorderv2), then has the listener take the payment of that order.
     */
    fun startPayment(listener: StudyMaterialListener, itemId: Int, itemType: Int, amount: String?) {
        post(api.postPurchase(loginManager.userId.toInt(), itemId, "0", itemType, amount, "0", "0", "-1")) {
            post(api.createRazorPayOrderV2(loginManager.userId, itemId, itemType, "", "0", "0", "0", "-1")) { order ->
                listener.initiatePayment(order.orderId)
            }
        }
    }

    /** Records the paid purchase with the gateway's payment id. */
    fun paymentSuccess(itemId: Int, itemType: Int, amount: String?, paymentId: String) {
        post(api.postPurchase(loginManager.userId.toInt(), itemId, paymentId, itemType, amount, "0", "0", "-1")) {
            Toast.makeText(getApplication(), R.string.transaction_successful, Toast.LENGTH_LONG).show()
        }
    }

    private fun <T> post(call: Call<T>, next: (T) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) next(body) else onFailure(call, Exception())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Toast.makeText(getApplication(), R.string.transaction_initiation_failed, Toast.LENGTH_LONG).show()
            }
        })
    }
}
