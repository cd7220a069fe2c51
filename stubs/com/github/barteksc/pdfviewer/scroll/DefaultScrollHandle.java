package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** Stand-in for the PDF viewer library's scroll handle: it draws nothing. */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
