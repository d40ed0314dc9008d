/*
 * Stand-in for the host designer's JPT UI: the "new connection profile" wizard, reduced to one dialog whose entries
 * (name, JDBC URL, user, password, driver class, vendor, database) are added to the connection profiles file.
 */
package org.zenlevik.core.ui.jpt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactory;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;

public final class JPTUIFacade {

    static final String[] KEYS = { "name", "url", "user", "password", "driver", "vendor", "database" };

    private JPTUIFacade() {
    }

    /** The name of the new profile, or null when the user cancels or leaves the name or URL empty. */
    public static String createNewConnectionProfile() {
        Shell parent = Display.getCurrent().getActiveShell();
        String[] values = new String[KEYS.length];
        Dialog dialog = new Dialog(parent) {
            private final Text[] texts = new Text[KEYS.length];

            @Override
            protected void configureShell(Shell shell) {
                super.configureShell(shell);
                shell.setText("New Connection Profile");
            }

            @Override
            protected Control createDialogArea(Composite container) {
                Composite area = (Composite) super.createDialogArea(container);
                area.setLayout(new GridLayout(2, false));
                for (int i = 0; i < KEYS.length; i++) {
                    new Label(area, SWT.NONE).setText(KEYS[i]);
                    texts[i] = new Text(area, SWT.BORDER | (KEYS[i].equals("password") ? SWT.PASSWORD : SWT.NONE));
                    texts[i].setLayoutData(new GridData(300, SWT.DEFAULT));
                }
                return area;
            }

            @Override
            protected void okPressed() {
                for (int i = 0; i < KEYS.length; i++) values[i] = texts[i].getText().trim();
                super.okPressed();
            }
        };
        if (dialog.open() != Dialog.OK || values[0].isEmpty() || values[1].isEmpty()) return null;
        ConnectionProfileFactory factory = ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory();
        File file = factory.getProfilesFile();
        Properties profiles = factory.readProfiles();
        for (int i = 1; i < KEYS.length; i++) profiles.setProperty(values[0] + "." + KEYS[i], values[i]);
        try (OutputStream out = new FileOutputStream(file)) {
            if (file.getName().endsWith(".xml")) profiles.storeToXML(out, null); else profiles.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write connection profiles to " + file, e);
        }
        return values[0];
    }
}
