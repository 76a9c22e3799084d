/*
 * Reporter whose methods all do nothing, used by ReporterFactory as its initial prototype until
 * setPrototype replaces it.
 */
package net.weldalia.reporting;

public final class NullReporter extends Reporter {

    /**
     * Ignores the name passed in by the factory, since nothing is ever output.
     */
    @Override
    public final void initialize(String parameter) {
        // NOOP
    }

    @Override
    public final void report(String label, String message) {
        // NOOP
    }

    @Override
    public final void write(String label, String message) {
        // NOOP
    }

}
