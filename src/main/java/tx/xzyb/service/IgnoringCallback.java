package tx.xzyb.service;

import app.xzyb.ResultCallback;

/**
 * Takes the reply of a bug report and drops it: a report that fails is not reported again.
 */
class IgnoringCallback implements ResultCallback {
    final BugReporter reporter;

    IgnoringCallback(BugReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * Every reply is dropped, whatever its status; nothing is checked or thrown.
     */
    @Override
    public void handleResult(Object result) {
    }

    @Override
    public void handleError(Exception ex) {
    }
}
