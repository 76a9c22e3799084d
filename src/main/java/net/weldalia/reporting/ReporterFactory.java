package net.weldalia.reporting;

/**
 * A factory for creating Reporter instances. Concrete Reporters MUST extend the
 * Reporter class and have a public, parameterless constructor.
 * 
 * <pre>
 * {@code
 * Reporter reporter = ReporterFactory.reporterFor(this);
 * reporter.report("status", "running step");
 * }
 * </pre>
 */
public abstract class ReporterFactory {

    /**
     * Only this object's class and enabled flag matter; every call builds a fresh instance of that
     * class.
     */
    private static Reporter prototype = new NullReporter();

    /**
     * Reporters created after this call are of the given reporter's class.
     */
    public static void setPrototype(Reporter reporter) {
        prototype = reporter;
    }

    public static Reporter reporterFor(Object object) {
        // A null object throws NullPointerException.
        return createReporter(object.getClass().getSimpleName());
    }

    private static Reporter createReporter(String name) {
        Reporter reporter = null;
        try {
            // a new instance of the prototype's class is created by reflection on every call
            reporter = (Reporter) prototype.getClass().newInstance();
            reporter.initialize(name);
            reporter.setEnabled(prototype.getEnabled());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Null when reflective construction fails; the exception is only printed.
        return reporter;
    }

}
