/*
 * Binds item_pdf_notes_dynamic, a LinearLayout row holding a name text and two buttons, to typed
 * fields. inflate builds the tree detached and attaches it to the parent on request, then calls
 * bind. bind looks up the three children by id and stops at the first absent one with a
 * NullPointerException naming it. The row's main layout is the root itself, not a separate child.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;

/**
 * Binding for item_pdf_notes_dynamic: a notes PDF row: its name, the view or price button and the buy button.
 */
public final class ItemPdfNotesDynamicBinding implements ViewBinding {
    /**
     * Same object as pdfNoteDynamicMainLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button pdfNoteDynamicItemBuyButton;

    @NonNull
    public final TextView pdfNoteDynamicItemName;

    @NonNull
    public final Button pdfNoteDynamicItemViewButton;

    /**
     * Holds the root view, so setting padding or listeners on it affects the whole row.
     */
    @NonNull
    public final LinearLayout pdfNoteDynamicMainLayout;

    /**
     * Private; bind is the only caller, and it supplies the root twice, once as rootView and once
     * as the main layout.
     */
    private ItemPdfNotesDynamicBinding(@NonNull LinearLayout rootView, @NonNull Button pdfNoteDynamicItemBuyButton, @NonNull TextView pdfNoteDynamicItemName, @NonNull Button pdfNoteDynamicItemViewButton, @NonNull LinearLayout pdfNoteDynamicMainLayout) {
        this.rootView = rootView;
        this.pdfNoteDynamicItemBuyButton = pdfNoteDynamicItemBuyButton;
        this.pdfNoteDynamicItemName = pdfNoteDynamicItemName;
        this.pdfNoteDynamicItemViewButton = pdfNoteDynamicItemViewButton;
        this.pdfNoteDynamicMainLayout = pdfNoteDynamicMainLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdfNotesDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdfNotesDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root proper LayoutParams without adding
        // it. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_pdf_notes_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdfNotesDynamicBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            // Checked in the order buy button, name, view button; if more than one is absent, the
            // error names the earliest.
            id = R.id.pdf_note_dynamic_item_buy_button;
            Button pdfNoteDynamicItemBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (pdfNoteDynamicItemBuyButton == null) {
                break missingId;
            }

            id = R.id.pdf_note_dynamic_item_name;
            TextView pdfNoteDynamicItemName = ViewBindings.findChildViewById(rootView, id);
            if (pdfNoteDynamicItemName == null) {
                break missingId;
            }

            id = R.id.pdf_note_dynamic_item_view_button;
            Button pdfNoteDynamicItemViewButton = ViewBindings.findChildViewById(rootView, id);
            if (pdfNoteDynamicItemViewButton == null) {
                break missingId;
            }

            // No lookup or null check is needed because this is the root itself. The cast sits
            // after the child checks, so missing children are reported before a non-LinearLayout
            // root raises ClassCastException.
            LinearLayout pdfNoteDynamicMainLayout = (LinearLayout) rootView;

            return new ItemPdfNotesDynamicBinding((LinearLayout) rootView, pdfNoteDynamicItemBuyButton, pdfNoteDynamicItemName, pdfNoteDynamicItemViewButton, pdfNoteDynamicMainLayout);
        }
        // For example, with the buy button and name found but the view button absent, id is
        // R.id.pdf_note_dynamic_item_view_button, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
