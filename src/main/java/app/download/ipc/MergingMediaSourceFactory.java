/*
 * Combines any number of SequenceableLoader instances by wrapping the varargs array in one
 * CompositeSequenceableLoader.
 */
package app.download.ipc;

public final class MergingMediaSourceFactory implements MediaSourceFactory {
    @Override
    public SequenceableLoader merge(SequenceableLoader... sequenceableLoader) {
        return new CompositeSequenceableLoader(sequenceableLoader);
    }
}
