/*
 * Supplies one image hyperlink that switches the enclosing form editor to its database
 * configuration page. getLinks finds the editor through the model provider and stores it in a
 * field, and the link's listener reads that field when the link is clicked. The switch therefore
 * works only when the model provider is a FormPage.
 */
package org.zenlevik.integration.data.persistence.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.zenlevik.core.ui.forms.IActivityLinkProvider;
import org.zenlevik.core.ui.images.ImageId;
import org.zenlevik.core.ui.images.SharedImages;
import org.zenlevik.eclipse.emf.ModelProvider;

/**
 * Presents a link to the database configuration page.
 */
public class DatabaseConfigurationLinkProvider implements IActivityLinkProvider
{
    /**
     * Must equal the id of a page in the editor, because setActivePage looks pages up by id; with
     * no match the click switches nothing.
     */
    private static final String PAGE_ID = "Database Configuration"; //$NON-NLS-1$

    /**
     * Overwritten on each getLinks call, so every link made by this instance targets the editor
     * from the most recent call.
     */
    private FormEditor editor;

    public List<Hyperlink> getLinks(FormToolkit toolkit, Composite parent, ModelProvider modelProvider)
    {
        List<Hyperlink> links = new ArrayList<Hyperlink>();
        ImageHyperlink databaseConfigurationLink = toolkit.createImageHyperlink(parent, SWT.NONE);
        
        this.editor = getFormEditor(modelProvider);
        
        databaseConfigurationLink.setText(Messages.DatabaseConfigurationLinkProvider_databaseConfigurationLinkText);
        databaseConfigurationLink.setImage(SharedImages.getInstance().getImage(ImageId.LINKS__DATABASECONFIG));
        
        databaseConfigurationLink.addHyperlinkListener(new HyperlinkAdapter()
        {
            public void linkActivated(HyperlinkEvent event)
            {
                // The editor is null when the model provider was not a FormPage, and the click is
                // then ignored.
                if (DatabaseConfigurationLinkProvider.this.editor != null)
                    DatabaseConfigurationLinkProvider.this.editor.setActivePage(DatabaseConfigurationLinkProvider.PAGE_ID);
            }
            
        });
        
        links.add(databaseConfigurationLink);
        
        return links;
    }
    
    /**
     * Returns null for any provider that is not a FormPage, null included.
     */
    private FormEditor getFormEditor(ModelProvider modelProvider)
    {
        FormEditor editor = null;
        
        if (modelProvider instanceof FormPage)
        {
            editor = ((FormPage) modelProvider).getEditor();
        }
        
        return editor;
    }

}
