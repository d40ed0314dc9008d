/*
 * Finds the data store or data type whose resource file has the same base name as the argument. It
 * opens that object's editor on the page registered for the argument's extension, then runs the
 * SWT event loop until the editor shell is disposed. In screenshot mode each page is activated in
 * turn and given time to lay out and paint. The shell's screen area is then captured to PNG, and
 * the shell is disposed so the loop ends at once.
 */
package org.zenlevik.example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.editor.IFormPage;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.ui.forms.CoreObjectEditor;
import org.zenlevik.core.ui.util.ZenlevikEditorUtils;

/**
 * edit FILE: opens the editor of the data type or data store whose .datatypebinding / .datastorebinding FILE names,
 * on that file's page, and runs until the window closes (Ctrl+S saves). With the environment variable
 * ZENLEVIK_SCREENSHOT=PREFIX it saves a PNG of each page (PREFIX-page.png) and closes instead.
 */
final class Edit {

    private Edit() {
    }

    static void run(Main.Model model, String arg) throws Exception {
        String name = new File(arg).getName();
        // The name is split at its last dot, so it must contain one. For example,
        // "Customer.datatypebinding" gives base "Customer" and extension "datatypebinding".
        String base = name.substring(0, name.lastIndexOf('.'));
        String extension = name.substring(name.lastIndexOf('.') + 1);
        List<Core> cores = new ArrayList<>(model.dataStores);
        cores.addAll(model.dataTypes);
        Core core = null;
        // Stores are listed before types and a later match overwrites an earlier one, so a data
        // type wins over a data store with the same base name.
        for (Core candidate : cores) {
            if (base.equals(candidate.eResource().getURI().trimFileExtension().lastSegment())) core = candidate;
        }
        if (core == null) throw new IllegalArgumentException("No data type or data store in the folder for " + arg);
        Display display = Display.getDefault();
        CoreObjectEditor editor = ZenlevikEditorUtils.openEditor(core.getReference(), true);
        // The extension alone picks the page, so a .datastorebinding argument opens the data store
        // binding page.
        IFormPage page = editor.findPageForFileExtension(extension);
        if (page == null) throw new IllegalArgumentException("No editor page for ." + extension + " files");
        editor.setActivePage(page.getId());
        System.out.println("Opened the editor of " + core.getName() + " on page \"" + page.getTitle() + "\"");
        String screenshot = System.getenv("ZENLEVIK_SCREENSHOT");
        if (screenshot != null) {
            for (IFormPage shown : editor.getPages()) {
                editor.setActivePage(shown.getId());
                settle(display);
                // Spaces in page IDs become underscores. For example, prefix "shots" and page ID
                // "Data Type" give "shots-Data_Type.png".
                String file = screenshot + "-" + shown.getId().replace(' ', '_') + ".png";
                save(display, editor.getShell().getBounds(), file);
                System.out.println("Screenshot of page \"" + shown.getTitle() + "\": " + file);
            }
            // Disposing the shell here makes the loop below exit right away instead of waiting for
            // the user.
            editor.getShell().dispose();
        }
        while (!editor.getShell().isDisposed()) {
            // Sleeps only when no event was pending, so the thread blocks until the next event
            // arrives.
            if (!display.readAndDispatch()) display.sleep();
        }
    }

    /**
     * Runs 20 rounds of dispatching every pending event and then sleeping 25 ms. That gives each
     * page at least half a second to lay out and paint before capture.
     */
    private static void settle(Display display) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            while (display.readAndDispatch()) {
                // dispatch until idle
            }
            Thread.sleep(25);
        }
    }

    /**
     * Copies the screen pixels inside the shell bounds, which are in display coordinates, using a
     * GC on the whole display. Anything drawn over the window at that moment is captured too. The
     * GC is disposed right after the copy, and the image only after its ImageData has been taken
     * for the PNG.
     */
    private static void save(Display display, Rectangle bounds, String file) {
        Image image = new Image(display, bounds.width, bounds.height);
        GC gc = new GC(display);
        gc.copyArea(image, bounds.x, bounds.y);
        gc.dispose();
        ImageLoader loader = new ImageLoader();
        loader.data = new ImageData[] { image.getImageData() };
        loader.save(file, SWT.IMAGE_PNG);
        image.dispose();
    }
}
