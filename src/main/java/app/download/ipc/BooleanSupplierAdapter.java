/*
 * Adapts a ConditionSource to Conditions.Condition: of wraps the source, and each isMet call asks
 * the source's check afresh, storing no result of its own.
 */
package app.download.ipc;

public final class BooleanSupplierAdapter implements Conditions.Condition {
    private final ConditionSource source;

    private BooleanSupplierAdapter(ConditionSource source) {
        this.source = source;
    }

    public static Conditions.Condition of(ConditionSource source) {
        return new BooleanSupplierAdapter(source);
    }

    @Override
    public boolean isMet() {
        return this.source.check();
    }
}
