package net.weldalia.reporting;

/**
 * Reports messages generated while executing an application component.
 * Subclasses MUST declare a PUBLIC, parameterless constructor.
 */
public abstract class Reporter {

    /**
     * New reporters start disabled; the factory then copies the prototype's flag.
     */
    private boolean enabled = false;

    /**
     * Called by the factory to give the newly created Reporter its name.
     */
    public abstract void initialize(String parameter);

    public abstract void report(String label, String message);

    /**
     * Nothing in this class reads the flag.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public abstract void write(String label, String message);

}
