/*
 * Holds one download progress report for a content item and, when invoked as a no-argument
 * function, forwards it to SSGameContentProxy.INSTANCE.onSSGameContentProxyDownloadState, which
 * returns Unit.
 */
package kr.co.sysavan;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class SSGameDownloadStateTask extends Lambda<Object> implements Function0<Object> {

    public final String contentId;
    public final long downloadedSize;
    public final SSGameContentProxy.DownloadState downloadState;
    public final long totalSize;

    public SSGameDownloadStateTask(String contentId, long downloadedSize, long totalSize, SSGameContentProxy.DownloadState downloadState) {
        // Arity 0 matches Function0, the no-argument invoke form.
        super(0);
        this.contentId = contentId;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
        this.downloadState = downloadState;
    }

    @Override
    public final Object invoke() {
        // The state crosses as its ordinal, so reordering the DownloadState constants changes the
        // number the proxy receives.
        SSGameContentProxy.INSTANCE.onSSGameContentProxyDownloadState(this.contentId, this.downloadedSize, this.totalSize, this.downloadState.ordinal());
        return Unit.INSTANCE;
    }
}
