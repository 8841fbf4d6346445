/* Stand-in for android-pdf-viewer's PDFView (not served by Maven Central; the fork needs the native
   pdfium renderer). fromFile gives a Configurator whose chained setters hold the options; load()
   renders the default page with android.graphics.pdf.PdfRenderer, fitted to the view width, and
   when the platform cannot render (no renderer, bad or protected file) the view just holds the file. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PDFView extends View {
    private File file;
    private Bitmap page;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Only the page chosen by defaultPage is drawn, as one bitmap scaled to the view width,
     * whereas the library's PDFView shows all pages and scrolls between them; the swipe,
     * double-tap, annotation, antialiasing, spacing, scroll-handle and fit options are stored but
     * never read.
     */
    private void render(Configurator config) {
        file = config.file;
        page = null;
        // The password is never used, so an encrypted file fails to open and the view stays blank,
        // unlike the library, which opens it with that password.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int index = Math.max(0, Math.min(config.defaultPage, renderer.getPageCount() - 1));
            try (PdfRenderer.Page pdfPage = renderer.openPage(index)) {
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int height = Math.max(1, width * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page = bitmap;
            }
        } catch (Throwable e) {
            page = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page != null) {
            int height = getWidth() * page.getHeight() / page.getWidth();
            canvas.drawBitmap(page, null, new Rect(0, 0, getWidth(), height), null);
        }
    }

    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private boolean enableDoubletap = true;
        private int defaultPage;
        private boolean enableAnnotationRendering;
        private String password;
        private Object scrollHandle;
        private boolean enableAntialiasing = true;
        private int spacing;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            this.enableAnnotationRendering = enableAnnotationRendering;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(Object scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            this.enableAntialiasing = enableAntialiasing;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public void load() {
            render(this);
        }
    }
}
