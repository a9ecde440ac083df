/*
 * Abstract base that stores a StackTraceTracker.TraceClassifier source and a name, both set by its
 * constructor.
 */
package app.download.ipc;

abstract class BaseEntry {

    protected StackTraceTracker.TraceClassifier source;
    protected String name;

    BaseEntry(StackTraceTracker.TraceClassifier source, String name) {
        this.source = source;
        this.name = name;
    }
}
