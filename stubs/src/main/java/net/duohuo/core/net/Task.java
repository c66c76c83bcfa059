/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.net;

/**
 * The callbacks of a Net request. buildResult turns the Result into what onResult gets (the Result
 * itself unless overridden); onResult runs on the main thread, also when the server says it did
 * not succeed; onError is for a request that got no answer.
 */
public abstract class Task<T> {
    Result result;

    public abstract void onResult(T result);

    public void onError() {
    }

    public Object buildResult(Result result) {
        return result;
    }

    public void onProgress(long current, long total) {
    }

    /** The Result this task was called with; null before an answer. */
    public Result getResult() {
        return result;
    }
}
