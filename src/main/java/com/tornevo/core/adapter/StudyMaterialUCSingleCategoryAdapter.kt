/*
 * Lists StudyModel notes in alternating white and grey rows, each either openable or offered for
 * sale depending on its free and purchased status. Free or already bought notes get a view button
 * that starts PdfViewerActivity with the title, link and save flag. Other notes show their price
 * on that button and reveal a buy button. The buy button asks the hosting activity for a payment
 * sheet, so it acts only when the adapter's context is a PDFDynamicCategoryActivity or a
 * PDFNotesDynamicActivity. Data arrives through addData and clearData, each followed by a full
 * refresh.
 */
package com.tornevo.core.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.activity.PDFDynamicCategoryActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.constant.BharatXConstants
import com.tornevo.core.databinding.ItemPdfNotesDynamicBinding
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.StudyModel
import com.tornevo.core.utils.AppUtil

class StudyMaterialUCSingleCategoryAdapter(private val context: Context) :
    RecyclerView.Adapter<StudyMaterialUCSingleCategoryAdapter.ViewHolder>() {

    private val list: ArrayList<StudyModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pdf_notes_dynamic, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: StudyModel = list[position]


        // Even rows are white and odd rows grey; a RecyclerView position is never negative, so
        // position % 2 is always 0 or 1 and these two cases cover every row.
        when (position % 2) {
            0 -> holder.binding.pdfNoteDynamicMainLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.white
                )
            )

            1 -> holder.binding.pdfNoteDynamicMainLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.background_list_grey
                )
            )
        }

        holder.binding.pdfNoteDynamicItemName.text = model.title
        holder.binding.pdfNoteDynamicItemName.isSelected = true

        // Paid and not yet purchased: show the price and the buy button
        if (!AppUtil.isNullOrEmpty(model.freeStatus) && Integer.parseInt(model.freeStatus) != 1 && Integer.parseInt(model.purchasedStatus) != 1) {
            // The label joins the rs string resource and the price with one space.
            val txt = this.context.resources.getString(R.string.rs) + " " + model.price
            holder.binding.pdfNoteDynamicItemViewButton.text = txt
            // The listener is cleared because a holder recycled from a free row would otherwise
            // still open that row's PDF.
            holder.binding.pdfNoteDynamicItemViewButton.setOnClickListener(null)
            holder.binding.pdfNoteDynamicItemBuyButton.visibility = View.VISIBLE
        } else {
            holder.binding.pdfNoteDynamicItemViewButton.text =
                this.context.resources.getString(R.string.view_pdf)

            holder.binding.pdfNoteDynamicItemViewButton.setOnClickListener {
                // Disabling the button for 2500 ms blocks repeated taps from launching several
                // viewer activities, and the delayed post on the main looper turns it back on.
                holder.binding.pdfNoteDynamicItemViewButton.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.binding.pdfNoteDynamicItemViewButton.isEnabled = true
                }, 2500)
                val intent = Intent(this.context, PdfViewerActivity::class.java)
                intent.putExtra("title", model.title)
                intent.putExtra("url", model.pdfLink)
                intent.putExtra("save_flag", model.saveFlag)
                context.startActivity(intent)
            }

            // Hiding the buy button here undoes a VISIBLE state left by a paid row that used this
            // holder before.
            holder.binding.pdfNoteDynamicItemBuyButton.visibility = View.GONE
        }

        holder.binding.pdfNoteDynamicItemBuyButton.setOnClickListener {
            if (Integer.parseInt(model.freeStatus) != 1) {

                // The payment sheet shows "EMI - " followed by the installment amount when
                // BharatXConstants.enablePayment accepts that amount, otherwise the plain price;
                // any other context type does nothing.
                when(context) {
                    is PDFDynamicCategoryActivity -> {
                        (context as PDFDynamicCategoryActivity).showBottomPaymentDialog(
                            Integer.parseInt(model.id),
                            PurchaseType.DynamicNotes.key,
                            model.title,
                            if (BharatXConstants.enablePayment(model.installmentAmount)) "EMI - ${model.installmentAmount}" else model.price
                        )
                    }

                    is PDFNotesDynamicActivity -> {
                        (context as PDFNotesDynamicActivity).showBottomPaymentDialog(
                            Integer.parseInt(model.id),
                            PurchaseType.DynamicNotes.key,
                            model.title,
                            if (BharatXConstants.enablePayment(model.installmentAmount)) "EMI - ${model.installmentAmount}" else model.price
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemPdfNotesDynamicBinding.bind(itemView)
    }

    fun addData(modelList: List<StudyModel>) {
        list.addAll(modelList)
        // The whole list is redrawn after each change, because no changed range is reported.
        notifyDataSetChanged()
    }

    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }
}
