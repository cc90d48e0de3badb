package com.quadavik.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Shows what is typed into the hidden field one digit per cell, hides the wrong-code hint on each
 * change, and hands on the code once every cell is filled.
 */
fun bindCodeCells(field: EditText, cells: List<TextView>, wrongCode: View, onComplete: (String) -> Unit) {
    field.doAfterTextChanged { text ->
        val code = text.toString()
        // Cells past the typed length are set to "", so a deletion empties them again.
        cells.forEachIndexed { i, cell -> cell.text = code.getOrNull(i)?.toString() ?: "" }
        wrongCode.visibility = View.INVISIBLE
        // This fires on every change that leaves exactly cells.size characters, including a
        // retyped last digit after a deletion.
        if (code.length == cells.size) onComplete(code)
    }
}
