/*
 * The plugin's document handlers.
 */
package registry;

import documentfile.DocumentFileHandler;
import documentfile.DocumentFileHelperHandler;

import documents.DocumentsContractHandler;

import sharedstorage.SharedStoragePlugin;

public final class DocumentHandlers {
    public final Object documentFile;
    public final Object documentFileHelper;
    public final Object documentsContract;
    public DocumentHandlers(SharedStoragePlugin plugin) {
        this.documentFile = new DocumentFileHandler(plugin);
        this.documentFileHelper = new DocumentFileHelperHandler(plugin);
        this.documentsContract = new DocumentsContractHandler();
    }
}
