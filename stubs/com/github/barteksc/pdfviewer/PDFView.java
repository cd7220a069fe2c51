package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF viewer library's view. It opens the asset it is given and keeps which
 * document it shows and in which mode, but renders no pages.
 */
public class PDFView extends View {
    private String document;
    private boolean nightMode;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public String getDocument() {
        return document;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public class Configurator {
        private final String assetName;
        private boolean nightMode;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        /**
         * Opens the asset at once and throws if it is missing; the library decodes in the
         * background and reports failure to an error listener.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                document = assetName;
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open asset " + assetName, e);
            }
            PDFView.this.nightMode = nightMode;
            setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
        }
    }
}
