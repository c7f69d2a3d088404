/*
 * Connects shared-storage handlers to the engine's binary messenger and to the host activity. On
 * engine attach it records the application context and opens one method channel each for
 * environment, media store, documents contract, document file and document file helper, the last
 * two also getting an event channel; each handler is installed as the callback of its own channel.
 * Engine detach unbinds and nulls every channel. Activity attach and reattach add, and config-change
 * detach removes, the two document handlers as result listeners.
 */
package sharedstorage;

import activity.ActivityBinding;
import activity.ActivityListener;

import android.content.Context;

import androidx.annotation.NonNull;

import binding.ActivityConnection;

import channel.Messenger;
import channel.PluginChannel;

import documentfile.DocumentFileHandler;
import documentfile.DocumentFileHelperHandler;

import documents.DocumentsContractHandler;

import engine.EngineBinding;
import engine.EnginePlugin;

import environment.EnvironmentHandler;

import mediastore.MediaStoreHandler;

import registry.DocumentHandlers;

public final class SharedStoragePlugin implements EnginePlugin, ActivityListener {
    /**
     * Application context from the last engine attach; null before then and not cleared on engine
     * detach.
     */
    public Context appContext;
    public final EnvironmentHandler environmentHolder;
    public final MediaStoreHandler mediaStoreHolder;
    /**
     * Built with this plugin; it holds the document handlers that the methods below cast to
     * concrete types.
     */
    public final DocumentHandlers pluginRegistry;
    /**
     * Current activity binding, replaced on attach or reattach and set to null on detach from the
     * activity.
     */
    public ActivityBinding activityBinding;
    public SharedStoragePlugin() {
        this.environmentHolder = new EnvironmentHandler(12, false);
        this.mediaStoreHolder = new MediaStoreHandler();
        this.pluginRegistry = new DocumentHandlers(this);
    }
    /**
     * Returns null until onAttachedToEngine has run.
     */
    public final Context getContext() {
        return this.appContext;
    }
    @Override
    public final void onAttachedToActivity(@NonNull ActivityBinding activityPluginBinding) {
        // Stored first so that a handler whose plugin is this instance sees the new binding; each
        // listener is added to the binding read through the handler's own plugin reference and
        // skipped when that binding is null.
        this.activityBinding = activityPluginBinding;
        DocumentFileHandler documentFileHandler = (DocumentFileHandler) pluginRegistry.documentFile;
        ActivityBinding documentFileBinding = documentFileHandler.plugin.activityBinding;
        if (documentFileBinding != null) {
            ((ActivityConnection) documentFileBinding).addResultListener(documentFileHandler);
        }
        DocumentFileHelperHandler documentFileHelperHandler = (DocumentFileHelperHandler) pluginRegistry.documentFileHelper;
        ActivityBinding documentFileHelperBinding = documentFileHelperHandler.plugin.activityBinding;
        if (documentFileHelperBinding != null) {
            ((ActivityConnection) documentFileHelperBinding).addResultListener(documentFileHelperHandler);
        }
    }
    @Override
    public final void onAttachedToEngine(@NonNull EngineBinding binding) {
        this.appContext = binding.applicationContext;
        Messenger binaryMessenger = binding.binaryMessenger;
        // Each start runs its matching stop first, so attaching again rebinds the channels rather
        // than leaving an older handler bound.
        this.startEnvironmentRegistry(binaryMessenger);
        this.startMediaStoreRegistry(binaryMessenger);
        this.startDocumentFileRegistry(binaryMessenger);
        this.startDocumentsContractRegistry(binaryMessenger);
        this.startDocumentFileHelper(binaryMessenger);
    }
    @Override
    public final void onDetachedFromActivity() {
        this.activityBinding = null;
    }
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // Listeners are removed, but activityBinding is kept until reattach replaces it.
        DocumentFileHandler documentFileHandler = (DocumentFileHandler) pluginRegistry.documentFile;
        ActivityBinding documentFileBinding = documentFileHandler.plugin.activityBinding;
        if (documentFileBinding != null) {
            ((ActivityConnection) documentFileBinding).resultListeners.remove(documentFileHandler);
        }
        DocumentFileHelperHandler documentFileHelperHandler = (DocumentFileHelperHandler) pluginRegistry.documentFileHelper;
        ActivityBinding documentFileHelperBinding = documentFileHelperHandler.plugin.activityBinding;
        if (documentFileHelperBinding != null) {
            ((ActivityConnection) documentFileHelperBinding).resultListeners.remove(documentFileHelperHandler);
        }
    }
    @Override
    public final void onDetachedFromEngine(@NonNull EngineBinding binding) {
        // Each stop checks for a null channel first, so a registry that was never started is
        // skipped without error.
        this.stopEnvironmentRegistry();
        this.stopMediaStoreRegistry();
        this.stopDocumentFileRegistry();
        this.stopDocumentsContractRegistry();
        this.stopDocumentFileHelper();
    }
    @Override
    public final void onReattachedToActivityForConfigChanges(@NonNull ActivityBinding activityPluginBinding) {
        this.onAttachedToActivity(activityPluginBinding);
    }
    private void startEnvironmentRegistry(Messenger binaryMessenger) {
        // Stopping first releases any channel left from an earlier attach before it is overwritten.
        this.stopEnvironmentRegistry();

        EnvironmentHandler registry = this.environmentHolder;
        PluginChannel methodChannel = new PluginChannel(binaryMessenger, "example.plugins/sharedstorage/environment", 1);
        // methodChannel keeps the channel so stopEnvironmentRegistry can find and unbind it.
        registry.methodChannel = methodChannel;
        methodChannel.setMethodHandler(registry);
    }
    private void stopEnvironmentRegistry() {
        EnvironmentHandler registry = this.environmentHolder;
        PluginChannel methodChannel = registry.methodChannel;
        // Null means not started or already stopped, making repeated stops no-ops.
        if (methodChannel != null) {
            methodChannel.setMethodHandler(null);
            registry.methodChannel = null;
        }
    }
    private void startMediaStoreRegistry(Messenger binaryMessenger) {
        this.stopMediaStoreRegistry();

        MediaStoreHandler registry = this.mediaStoreHolder;
        (registry.methodChannel = new PluginChannel(binaryMessenger, "example.plugins/sharedstorage/mediastore", 1)).setMethodHandler(registry);
    }
    private void stopMediaStoreRegistry() {
        MediaStoreHandler registry = this.mediaStoreHolder;
        PluginChannel methodChannel = registry.methodChannel;
        if (methodChannel != null) {
            methodChannel.setMethodHandler(null);
            registry.methodChannel = null;
        }
    }
    private void startDocumentFileRegistry(Messenger binaryMessenger) {
        DocumentFileHandler documentFileChannel = (DocumentFileHandler) this.pluginRegistry.documentFile;

        this.stopDocumentFileRegistry();

        documentFileChannel.methodChannel = new PluginChannel(binaryMessenger, "example.plugins/sharedstorage/documentfile", 1);
        documentFileChannel.methodChannel.setMethodHandler(documentFileChannel);

        // The event channel binds the same handler object through setStreamHandler, so one
        // instance serves both method calls and stream subscriptions.
        documentFileChannel.eventChannel = new PluginChannel(binaryMessenger, "example.plugins/sharedstorage/event/documentfile", 0);
        documentFileChannel.eventChannel.setStreamHandler(documentFileChannel);
    }
    private void stopDocumentFileRegistry() {
        DocumentFileHandler documentFileChannel = (DocumentFileHandler) this.pluginRegistry.documentFile;
        PluginChannel methodChannel = documentFileChannel.methodChannel;
        // The event channel is cleared only inside this check; start always opens both channels
        // together, so a set method channel means the event channel was opened too.
        if (methodChannel != null) {
            methodChannel.setMethodHandler(null);
            documentFileChannel.methodChannel = null;
            PluginChannel eventChannel = documentFileChannel.eventChannel;
            if (eventChannel != null) {
                eventChannel.setStreamHandler(null);
            }
            documentFileChannel.eventChannel = null;
        }
    }
    private void startDocumentsContractRegistry(Messenger binaryMessenger) {
        DocumentsContractHandler documentsContractChannel = (DocumentsContractHandler) this.pluginRegistry.documentsContract;

        this.stopDocumentsContractRegistry();

        PluginChannel methodChannel = new PluginChannel(binaryMessenger, "example.plugins/sharedstorage/documentscontract", 1);
        documentsContractChannel.methodChannel = methodChannel;
        methodChannel.setMethodHandler(documentsContractChannel);
    }
    private void stopDocumentsContractRegistry() {
        DocumentsContractHandler documentsContractChannel = (DocumentsContractHandler) this.pluginRegistry.documentsContract;
        PluginChannel methodChannel = documentsContractChannel.methodChannel;
        if (methodChannel != null) {
            methodChannel.setMethodHandler(null);
            documentsContractChannel.methodChannel = null;
        }
    }
    private void startDocumentFileHelper(Messenger binaryMessenger) {
        DocumentFileHelperHandler documentFileHelperChannel = (DocumentFileHelperHandler) this.pluginRegistry.documentFileHelper;

        // Same stop-before-start order as the other registries.
        this.stopDocumentFileHelper();

        documentFileHelperChannel.methodChannel = new PluginChannel(binaryMessenger, "example.plugins/sharedstorage/documentfilehelper", 1);
        documentFileHelperChannel.methodChannel.setMethodHandler(documentFileHelperChannel);

        documentFileHelperChannel.eventChannel = new PluginChannel(binaryMessenger, "example.plugins/sharedstorage/event/documentfilehelper", 0);
        documentFileHelperChannel.eventChannel.setStreamHandler(documentFileHelperChannel);
    }
    private void stopDocumentFileHelper() {
        DocumentFileHelperHandler documentFileHelperChannel = (DocumentFileHelperHandler) this.pluginRegistry.documentFileHelper;
        PluginChannel methodChannel = documentFileHelperChannel.methodChannel;
        // Like stopDocumentFileRegistry, with no method channel the event channel is left
        // untouched.
        if (methodChannel == null) {
            return;
        }
        methodChannel.setMethodHandler(null);
        documentFileHelperChannel.methodChannel = null;
        PluginChannel eventChannel = documentFileHelperChannel.eventChannel;
        if (eventChannel != null) {
            eventChannel.setStreamHandler(null);
        }
        documentFileHelperChannel.eventChannel = null;
    }
}
